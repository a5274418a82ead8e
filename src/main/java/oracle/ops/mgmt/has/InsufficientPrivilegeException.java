package oracle.ops.mgmt.has;

/**
   The process lacks the privilege for the requested operation

   @see oracle.ops.mgmt.has.UtilException
*/
public class InsufficientPrivilegeException
	extends UtilException
{
    /**
     * Extends UtilException, so a UtilException handler also catches it.
     */
    public InsufficientPrivilegeException( String msg )
    {
	super( msg );
    }
}
