package oracle.ops.mgmt.has;

/**
   Exception class for UserGroup errors

   @see oracle.ops.mgmt.has.HASException
*/
public class UserGroupException
	extends HASException
{
    /** Constructor */
    public UserGroupException( String msg )
    {
	super( msg );
    }

    /**
     * Keeps e as the cause; its message and stack trace are appended by HASException.
     */
    public UserGroupException( String msg, Exception e )
    {
	super( msg, e );
    }

    public UserGroupException( Exception e )
    {
	super( e );
    }

}
