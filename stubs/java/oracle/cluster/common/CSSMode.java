/*
 * Stand-in for the outside CSS mode: the codes are those of the stand-in cluster file's
 * css.mode (0 none, 1 local, 2 cluster).
 */
package oracle.cluster.common;

public enum CSSMode
{
  cssNULL(0), cssLOCAL(1), cssCLUSTER(2);

  private final int m_mode;

  CSSMode(int mode)
  {
    m_mode = mode;
  }

  public static CSSMode getEnumMember(int mode)
  {
    for (CSSMode m : values())
      if (m.m_mode == mode)
        return m;
    throw new EnumConstantNotPresentException(CSSMode.class, String.valueOf(mode));
  }
}
