/*
 * Stand-in for the outside native-system package: a failure of the operating system layer.
 */
package oracle.ops.mgmt.nativesystem;

public class NativeException extends Exception
{
  public NativeException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
