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
        try
        {
            ClusterAlias ca = new ClusterAlias();
            try
            {
                ca.addNode(m_alias);
            }
            finally
            {
                ca.destroy();
            }
            return new OperationResult(0, null);
        }
        catch (Exception e)
        {
            return new OperationResult(1, e);
        }
    }
}
