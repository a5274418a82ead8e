package oracle.ops.mgmt.has;

/**
   Exception class for Util errors

   @see oracle.ops.mgmt.has.HASException
*/
public class UtilException
	extends HASException
{
    /**
     * Base of the user, group, privilege and not-found exceptions in this package.
     */
    public UtilException( String msg )
    {
	super( msg );
    }

    public UtilException( String msg, Exception e )
    {
	super( msg, e );
    }

    public UtilException( Exception e )
    {
	super( e );
    }
}
