/*
 * HASException subclass for ClusterUtil failures, built from a message, a message and its causing
 * exception, or the cause alone.
 */
package oracle.ops.mgmt.has;

/**
   Exception class for ClusterUtil errors

   @see oracle.ops.mgmt.has.HASException
*/
public class ClusterUtilException
	extends HASException
{
    public ClusterUtilException( String msg )
    {
	super( msg );
    }

    public ClusterUtilException( String msg, Exception e )
    {
	super( msg, e );
    }

    public ClusterUtilException( Exception e )
    {
	super( e );
    }
}
