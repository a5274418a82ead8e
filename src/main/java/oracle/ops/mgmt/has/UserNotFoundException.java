package oracle.ops.mgmt.has;

/**
   The user cannot be found or resolved

   @see oracle.ops.mgmt.has.UtilException
*/
public class UserNotFoundException
	extends UtilException
{
    /**
     * Extends UtilException, so a UtilException handler also catches it.
     */
    public UserNotFoundException( String msg )
    {
	super( msg );
    }
}
