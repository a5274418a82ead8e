package oracle.ops.mgmt.has;

/**
   The group cannot be found or resolved

   @see oracle.ops.mgmt.has.UtilException
*/
public class GroupNotFoundException
	extends UtilException
{
    /**
     * Extends UtilException, so a UtilException handler also catches it.
     */
    public GroupNotFoundException( String msg )
    {
	super( msg );
    }
}
