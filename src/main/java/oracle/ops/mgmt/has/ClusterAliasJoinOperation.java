package oracle.ops.mgmt.has;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * The operation that a RemoteCommand carries to a node: there the node
 * joins the cluster alias.
 */
class ClusterAliasJoinOperation implements Operation
{
    private String m_alias;

    ClusterAliasJoinOperation(String alias)
    {
        m_alias = alias;
    }

    /**
     * Runs on the node; status 0, or 1 with the exception that failed it.
     */
    public OperationResult run()
    {
        // Join path of the shared run; ClusterAliasLeaveOperation passes false to the same method.
        return run(m_alias, true);
    }

    /**
     * This node joins the alias, or leaves it when join is false.
     */
    static OperationResult run(String alias, boolean join)
    {
        try
        {
            ClusterAlias ca = new ClusterAlias();
            try
            {
                if (join)
                    ca.addNode(alias);
                else
                    ca.removeNode(alias);
            }
            finally
            {
                // Runs even when addNode or removeNode throws; a failure of destroy itself is
                // caught below as status 1.
                ca.destroy();
            }
            return new OperationResult(0, null);
        }
        catch (Exception e)
        {
            // Never throws to the caller; any Exception, even from the constructor, becomes status
            // 1.
            return new OperationResult(1, e);
        }
    }
}
