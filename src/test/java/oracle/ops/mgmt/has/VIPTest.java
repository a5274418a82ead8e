/*
 * Exercises VIP against the machine's real network interfaces and the cluster file. Setup writes
 * the bare three-node file, creates the VIP and gathers every IPv4 address on non-loopback
 * interfaces; tests that need one are skipped when there is none. The name and mask helpers give
 * the interface owning an address and its prefix as a dotted mask, which are the values VIP is
 * expected to report and record.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeFalse;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VIPTest
{
  private VIP vip;
  /**
   * Filled in setUp in the JDK's enumeration order; its first entry supplies the address for
   * createAndDelete.
   */
  private List<InterfaceAddress> ipv4 = new ArrayList<>();

  @Before
  public void setUp() throws Exception
  {
    TestCluster.write();
    vip = new VIP();
    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
      if (!ni.isLoopback())
        for (InterfaceAddress a : ni.getInterfaceAddresses())
          if (a.getAddress() instanceof Inet4Address)
            ipv4.add(a);
  }

  @After
  public void tearDown() throws Exception
  {
    vip.destroy();
  }

  private static String name(InterfaceAddress a) throws Exception
  {
    return NetworkInterface.getByInetAddress(a.getAddress()).getName();
  }

  private static String mask(InterfaceAddress a)
  {
    // Shifts all ones left by the host-bit count and keeps 32 bits; for example, prefix 24 gives
    // 0xffffff00, printed as 255.255.255.0. A long is used because an int shift by 32 for prefix 0
    // would leave all ones, while the long shift clears to 0.
    long bits = (0xffffffffL << (32 - a.getNetworkPrefixLength())) & 0xffffffffL;
    return (bits >> 24) + "." + ((bits >> 16) & 255) + "." + ((bits >> 8) & 255) + "." + (bits & 255);
  }

  @Test
  public void interfacesAndNetMasks() throws Exception
  {
    assumeFalse(ipv4.isEmpty());
    TreeSet<String> expected = new TreeSet<>();
    for (InterfaceAddress a : ipv4)
    {
      expected.add(name(a));
      assertEquals(mask(a), vip.getNetMask(name(a)));
    }
    // The set comparison ignores order, and the length check catches any interface listed twice.
    assertEquals(expected, new TreeSet<>(Arrays.asList(vip.listInterfaces())));
    assertEquals(expected.size(), vip.listInterfaces().length);

    // listInterfacesEx is expected to list every entry under /sys/class/net, including loopback
    // and interfaces without an address.
    List<String> all = Files.list(Paths.get("/sys/class/net"))
      .map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
    String[] ex = vip.listInterfacesEx();
    Arrays.sort(ex);
    assertEquals(all, Arrays.asList(ex));
    assertEquals("255.0.0.0", vip.getNetMask("lo"));
    try
    {
      vip.getNetMask("no-such-if0");
      fail();
    }
    catch (VIPException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("no-such-if0"));
    }
  }

  @Test
  public void privateAddresses() throws Exception
  {
    assertTrue(vip.isInterfacesPrivate(new String[] { "10.1.2.3", "172.31.0.1", "192.168.7.7" }));
    assertFalse(vip.isInterfacesPrivate(new String[] { "10.1.2.3", "172.32.0.1" }));
    assertFalse(vip.isInterfacesPrivate(new String[] { "192.169.0.1" }));
    try
    {
      vip.isInterfacesPrivate(new String[] { "10.1.2" });
      fail();
    }
    catch (VIPException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("10.1.2 is not an IPv4 address"));
    }
  }

  @Test
  public void createAndDelete() throws Exception
  {
    assumeFalse(ipv4.isEmpty());
    InterfaceAddress a = ipv4.get(0);
    String ip = a.getAddress().getHostAddress();
    vip.create("vip1", ip, "n2", mask(a));
    vip.create("vip2", "10.9.9.9", "n3", "255.255.255.0", new String[] { "eth9", "eth8" });
    String file = TestCluster.read();
    assertTrue(file, file.contains("vip.vip1=" + ip + " n2 " + mask(a) + " " + name(a) + "\n"));
    assertTrue(file, file.contains("vip.vip2=10.9.9.9 n3 255.255.255.0 eth9,eth8\n"));

    // Names must be unique, nodes must be in the cluster, and an address with a /32 mask on no
    // local interface finds no interface.
    try
    {
      vip.create("vip1", ip, "n1", mask(a));
      fail();
    }
    catch (AlreadyExistsException e)
    {
    }
    try
    {
      vip.create("vip3", ip, "n9", mask(a));
      fail();
    }
    catch (NodeNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().matches("PRKH-1006 : .*n9"));
    }
    try
    {
      vip.create("vip3", "203.0.113.9", "n1", "255.255.255.255");
      fail();
    }
    catch (NetInterfaceNotFoundException e)
    {
    }

    vip.delete("vip1");
    assertFalse(TestCluster.read().contains("vip.vip1="));
    try
    {
      vip.delete("vip1");
      fail();
    }
    catch (VIPNotFoundException e)
    {
    }
  }

  @Test
  public void emptyArgumentsAreRefusedBeforeAnyChange() throws Exception
  {
    // Null and empty interface lists are both refused with PRKH-1008, as is an empty name, whose
    // message names vipName; the last check shows that none of them wrote a record.
    for (String[] ifs : new String[][] { null, {} })
    {
      try
      {
        vip.create("vip1", "10.0.0.1", "n1", "255.0.0.0", ifs);
        fail();
      }
      catch (IllegalArgumentException e)
      {
        assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1008 : "));
      }
    }
    try
    {
      vip.create("", "10.0.0.1", "n1", "255.0.0.0");
      fail();
    }
    catch (IllegalArgumentException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("vipName"));
    }
    assertFalse(TestCluster.read().contains("vip."));
  }
}
