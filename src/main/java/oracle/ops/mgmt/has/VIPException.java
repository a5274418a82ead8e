package oracle.ops.mgmt.has;

/**
   Exception class for VIP errors

   @see oracle.ops.mgmt.has.HASException
*/
public class VIPException
	extends HASException
{
    /**
     * Base of VIPNotFoundException and NetInterfaceNotFoundException; catching it catches both.
     */
    public VIPException( String msg )
    {
	super( msg );
    }

    public VIPException( String msg, Exception e )
    {
	super( msg, e );
    }
}
