package oracle.ops.mgmt.has;

/**
   The cluster alias does not exist

   @see oracle.ops.mgmt.has.ClusterAliasException
*/
public class ClusterAliasNotFoundException
	extends ClusterAliasException
{
    /**
     * Extends ClusterAliasException, so a handler of the parent also catches this.
     */
    public ClusterAliasNotFoundException( String msg )
    {
	super( msg );
    }

    public ClusterAliasNotFoundException( String msg, Exception e )
    {
	super( msg, e );
    }
}
