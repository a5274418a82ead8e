package oracle.ops.mgmt.has;

/**
   The object to be created, or the member to be added, exists already

   @see oracle.ops.mgmt.has.HASException
*/
public class AlreadyExistsException
	extends HASException
{
    /**
     * Declared by the native create and add-node calls for aliases and VIPs.
     */
    public AlreadyExistsException( String msg )
    {
	super( msg );
    }
}
