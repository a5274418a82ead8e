/*
 * Stand-in for the outside cluster constants interface; the library uses none of its values.
 */
package oracle.ops.mgmt.cluster;

public interface Constants
{
}
