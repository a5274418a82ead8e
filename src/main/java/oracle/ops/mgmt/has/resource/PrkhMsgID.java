package oracle.ops.mgmt.has.resource;

/**
 * Marks the PRKH message bundles, and the classes that report their messages by the ids of the
 * facility "Prkh" ("1000" and up).
 */
public interface PrkhMsgID
{
}
