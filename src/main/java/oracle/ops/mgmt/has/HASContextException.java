package oracle.ops.mgmt.has;

/**
   Exception class for errors of the shared HASContext and its native calls

   @see oracle.ops.mgmt.has.HASException
*/
public class HASContextException
	extends HASException
{
    /**
     * Declared by the native alias, node event and VIP calls; the context calls declare none.
     */
    public HASContextException( String msg )
    {
	super( msg );
    }

    public HASContextException( String msg, Exception e )
    {
	super( msg, e );
    }
}
