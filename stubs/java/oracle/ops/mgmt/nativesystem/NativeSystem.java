/*
 * Stand-in for the outside native-system package: only the members that the library calls,
 * for a Unix machine. The native library is the C stand-in libsrvmhas, found on
 * java.library.path.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;

public class NativeSystem
{
  public void loadSRVMHASNativeLibrary() throws NativeException
  {
    try
    {
      System.loadLibrary("srvmhas");
    }
    catch (UnsatisfiedLinkError e)
    {
      throw new NativeException(e.getMessage(), e);
    }
  }

  /** The group that owns <oracleHome>/bin/oracle. */
  public String getOracleGroup(String oracleHome) throws NativeException
  {
    File exe = new File(new File(oracleHome, "bin"), getExeName("oracle"));
    try
    {
      return Files.readAttributes(exe.toPath(), PosixFileAttributes.class).group().getName();
    }
    catch (IOException | UnsupportedOperationException e)
    {
      throw new NativeException(exe + ": " + e, e);
    }
  }

  public String getExeName(String name)
  {
    return name;
  }
}
