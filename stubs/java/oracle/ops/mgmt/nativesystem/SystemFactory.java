/*
 * Stand-in for the outside native-system package: gives the NativeSystem of this machine.
 */
package oracle.ops.mgmt.nativesystem;

public class SystemFactory
{
  public NativeSystem CreateSystem()
  {
    return new NativeSystem();
  }
}
