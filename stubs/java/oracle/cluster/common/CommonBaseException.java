/*
 * Stand-in for the outside base of the product's common exceptions.
 */
package oracle.cluster.common;

public class CommonBaseException extends Exception
{
  public CommonBaseException()
  {
    super();
  }

  public CommonBaseException(String msg)
  {
    super(msg);
  }
}
