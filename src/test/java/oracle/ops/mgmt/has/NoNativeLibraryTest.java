package oracle.ops.mgmt.has;

import static org.junit.Assert.*;

import org.junit.Test;

/** Runs in a JVM whose java.library.path lacks the native library (see pom.xml). */
public class NoNativeLibraryTest
{
  @Test
  public void constructorReportsTheLibraryLoadFailureUnderItsCause()
  {
    try
    {
      new Util();
      fail("Util was created without its native library");
    }
    catch (UtilException e)
    {
      // The load failure shows as PRKH-1000 on a later line under PRKH-1010, and no context is
      // left behind.
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1010 : "));
      assertTrue(e.getMessage(), e.getMessage().contains("\nPRKH-1000 : "));
      assertNull(HASContext.getContext());
    }
  }
}
