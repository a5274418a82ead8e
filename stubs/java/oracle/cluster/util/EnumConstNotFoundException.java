/*
 * Stand-in for the outside enum lookup exception: no constant has the given name.
 */
package oracle.cluster.util;

public class EnumConstNotFoundException extends Exception
{
  public EnumConstNotFoundException(String msg)
  {
    super(msg);
  }
}
