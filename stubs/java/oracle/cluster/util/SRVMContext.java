/*
 * Stand-in for the outside SRVM context: one per process, initialised before the native HAS
 * context is allocated and terminated after it is freed. Here there is nothing behind it to set
 * up or tear down.
 */
package oracle.cluster.util;

public class SRVMContext
{
  private static final SRVMContext s_instance = new SRVMContext();

  public static SRVMContext getInstance()
  {
    return s_instance;
  }

  public void init() throws SRVMContextException
  {
  }

  public void term() throws SRVMContextException
  {
  }
}
