/*
 * Stand-in for the outside SRVM context's exception.
 */
package oracle.cluster.util;

public class SRVMContextException extends Exception
{
  public SRVMContextException(String msg)
  {
    super(msg);
  }
}
