/*
 * Stand-in for the outside ASM mode: the names are those of the stand-in cluster file's
 * asm.mode.
 */
package oracle.cluster.asm;

import oracle.cluster.util.EnumConstNotFoundException;

public enum ASMMode
{
  NONE, LEGACY, FLEX, CLIENT;

  public static ASMMode getEnumMember(String name) throws EnumConstNotFoundException
  {
    for (ASMMode m : values())
      if (m.name().equalsIgnoreCase(name))
        return m;
    throw new EnumConstNotFoundException("No ASM mode " + name);
  }
}
