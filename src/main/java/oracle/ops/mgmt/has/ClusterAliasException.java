/*
 * Checked failure of cluster alias calls; it can carry a message, a message with its causing
 * exception, or just that cause.
 */
package oracle.ops.mgmt.has;

/**
   Exception class for ClusterAlias errors

   @see oracle.ops.mgmt.has.HASException
*/
public class ClusterAliasException
	extends HASException
{
    public ClusterAliasException( String msg )
    {
	super( msg );
    }

    public ClusterAliasException( String msg, Exception e )
    {
	super( msg, e );
    }

    public ClusterAliasException( Exception e )
    {
	super( e );
    }
}
