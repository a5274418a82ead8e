/*
 * Stand-in for the outside trace package: only the members that the library calls.
 * Silent unless the system property srvm.trace.level is set to a level above 0; then every line
 * goes to the file named by srvm.trace.file, or to standard error when that is not set.
 */
package oracle.ops.mgmt.trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class Trace
{
  private static final int s_level = Integer.getInteger("srvm.trace.level", 0);
  private static final String s_file = System.getProperty("srvm.trace.file");
  private static PrintStream s_out;

  public static boolean isLevelEnabled(int level)
  {
    return s_level > 0 && level <= s_level;
  }

  /** The file that trace lines go to, or null when they go nowhere or to standard error. */
  public static String getTraceFile()
  {
    return s_level > 0 ? s_file : null;
  }

  public static void out(String msg)
  {
    if (s_level <= 0)
      return;
    synchronized (Trace.class)
    {
      if (s_out == null)
      {
        try
        {
          s_out = s_file == null ? System.err
                                 : new PrintStream(new FileOutputStream(s_file, true), true);
        }
        catch (IOException e)
        {
          s_out = System.err;
        }
      }
      s_out.println("[" + Thread.currentThread().getName() + "] " + msg);
    }
  }

  public static void out(String format, Object... args)
  {
    if (s_level > 0)
      out(String.format(format, args));
  }

  public static void out(Throwable t)
  {
    if (s_level > 0)
      out(t.toString());
  }
}
