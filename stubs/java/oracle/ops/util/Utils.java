/*
 * Stand-in for the outside utility class: only the member that the library calls.
 */
package oracle.ops.util;

public class Utils
{
  /** The strings joined by the separator; an absent array gives the empty string. */
  public static String getString(String[] strings, String separator)
  {
    return strings == null ? "" : String.join(separator, strings);
  }
}
