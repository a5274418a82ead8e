package oracle.ops.mgmt.has;

/**
   Exception class for CLSR event errors

   @see oracle.ops.mgmt.has.HASException
*/
public class CLSREventException
	extends HASException
{
    /**
     * Declared by the native wait and post calls for node down events.
     */
    public CLSREventException( String msg )
    {
	super( msg );
    }
}
