package oracle.ops.mgmt.has;

/**
   A required setting, such as the CRS home, is not defined

   @see oracle.ops.mgmt.has.UtilException
*/
public class NotFoundException
	extends UtilException
{
    /**
     * Extends UtilException, so a UtilException handler also catches it.
     */
    public NotFoundException( String msg )
    {
	super( msg );
    }
}
