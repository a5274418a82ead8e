/*
 * Stand-in for the outside operation type: work that a RemoteCommand carries to a node.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

public interface Operation extends Serializable
{
  OperationResult run();
}
