/*
 * Stand-in for the outside message package: only the members that the library calls.
 * One bundle per facility ("Prkh"), shared by all callers. Messages come from the class
 * <package>.<Facility>Msg, a ListResourceBundle whose values are {message, cause, action}.
 */
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class MessageBundle
{
  private static final Map<String, MessageBundle> s_bundles = new HashMap<>();

  private final String m_facility;
  private String m_package;

  private MessageBundle(String facility)
  {
    m_facility = facility;
  }

  public static synchronized MessageBundle getMessageBundle(String facility)
  {
    return s_bundles.computeIfAbsent(facility, MessageBundle::new);
  }

  public synchronized void setPackage(String pkg)
  {
    m_package = pkg;
  }

  public String getMessage(String id, boolean withId)
  {
    return getMessage(id, withId, null);
  }

  /**
   * The message slot of the entry, its {n} filled from args when args are given, after
   * "PRKH-<id> : " when withId is true.
   */
  public String getMessage(String id, boolean withId, Object[] args)
  {
    String pkg;
    synchronized (this)
    {
      pkg = m_package;
    }
    ResourceBundle bundle = ResourceBundle.getBundle(pkg + "." + m_facility + "Msg");
    String msg = ((String[]) bundle.getObject(id))[0];
    if (args != null)
      msg = MessageFormat.format(msg, args);
    return withId ? m_facility.toUpperCase() + "-" + id + " : " + msg : msg;
  }
}
