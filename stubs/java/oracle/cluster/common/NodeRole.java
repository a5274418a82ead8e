/*
 * Stand-in for the outside node role: the codes are those of the stand-in cluster file's
 * node.<n>.role and node.<n>.activerole (0 none, 1 hub, 2 rim).
 */
package oracle.cluster.common;

public enum NodeRole
{
  NONE(0), HUB(1), RIM(2);

  private final int m_role;

  NodeRole(int role)
  {
    m_role = role;
  }

  public int getRole()
  {
    return m_role;
  }

  public static NodeRole getEnumMember(int role)
  {
    for (NodeRole r : values())
      if (r.m_role == role)
        return r;
    throw new EnumConstantNotPresentException(NodeRole.class, String.valueOf(role));
  }
}
