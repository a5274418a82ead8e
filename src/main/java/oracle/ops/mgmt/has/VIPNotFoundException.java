package oracle.ops.mgmt.has;

/**
   The VIP does not exist

   @see oracle.ops.mgmt.has.VIPException
*/
public class VIPNotFoundException
	extends VIPException
{
    /**
     * Declared by the native deleteVIP for a VIP that does not exist.
     */
    public VIPNotFoundException( String msg )
    {
	super( msg );
    }
}
