/*
 * Stand-in for the outside SRVM context: one per process, initialised before the native HAS
 * context is allocated and terminated after it is freed.
 */
package oracle.cluster.util;

public class SRVMContext
{
  private static final SRVMContext s_instance = new SRVMContext();
  private boolean m_initialised;

  public static SRVMContext getInstance()
  {
    return s_instance;
  }

  public synchronized void init() throws SRVMContextException
  {
    m_initialised = true;
  }

  public synchronized void term() throws SRVMContextException
  {
    m_initialised = false;
  }
}
