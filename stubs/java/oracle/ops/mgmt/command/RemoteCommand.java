/*
 * Stand-in for the outside remote command: an operation bound to a node of the cluster, and the
 * result that ClusterCmd keeps for it.
 */
package oracle.ops.mgmt.command;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

public class RemoteCommand
{
  private final String m_node;
  private final Operation m_operation;
  private OperationResult m_result;

  public RemoteCommand(String node, Operation operation) throws ClusterException
  {
    if (!Cluster.getNodes(Cluster.properties()).contains(node))
      throw new ClusterException("Node " + node + " is not in the cluster");
    m_node = node;
    m_operation = operation;
  }

  public String getNode()
  {
    return m_node;
  }

  public Operation getOperation()
  {
    return m_operation;
  }

  public void setOperationResult(OperationResult result)
  {
    m_result = result;
  }

  public OperationResult getOperationResult() throws ClusterException
  {
    if (m_result == null)
      throw new ClusterException("No result from node " + m_node);
    return m_result;
  }
}
