package oracle.ops.mgmt.has;

/**
   No such network interface, or none on this node

   @see oracle.ops.mgmt.has.VIPException
*/
public class NetInterfaceNotFoundException
	extends VIPException
{
    /**
     * Declared by listNetInterfaces when this node has no matching interface.
     */
    public NetInterfaceNotFoundException( String msg )
    {
	super( msg );
    }
}
