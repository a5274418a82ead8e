package oracle.ops.mgmt.has;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * The operation that a RemoteCommand carries to a node: there the node
 * leaves the cluster alias.
 */
class ClusterAliasLeaveOperation implements Operation
{
    private String m_alias;

    ClusterAliasLeaveOperation(String alias)
    {
        m_alias = alias;
    }

    /**
     * Runs on the node; status 0, or 1 with the exception that failed it.
     */
    public OperationResult run()
    {
        // Shares the join path with join false, so both operations keep the same status codes and
        // cleanup.
        return ClusterAliasJoinOperation.run(m_alias, false);
    }
}
