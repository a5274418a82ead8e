/*
 * Stand-in for the outside operation result: status 0 for success, else the exception.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

public class OperationResult implements Serializable
{
  private final int m_status;
  private final Exception m_exception;

  public OperationResult(int status, Exception exception)
  {
    m_status = status;
    m_exception = exception;
  }

  public int getStatus()
  {
    return m_status;
  }

  public Exception getException()
  {
    return m_exception;
  }
}
