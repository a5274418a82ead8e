/*
 * Exercises ClusterUtil against the cluster file that TestCluster writes: three fixed nodes plus a
 * CSS mode, an ASM mode, two DBORCL instances and a gsdgrp daemon. Tests rewrite the file midway,
 * and each rewrite replaces every line except the three-node base, so later assertions see only
 * the new settings. The failure and assertFails helpers turn an expected ClusterUtilException into
 * its message so that its text can be matched.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.cluster.asm.ASMMode;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.NodeRole;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClusterUtilTest
{
  private ClusterUtil cu;

  @Before
  public void setUp() throws Exception
  {
    // Group values read as node then number: the DBORCL entries give instance numbers, and the
    // gsdgrp entry gives a port.
    TestCluster.write("css.mode=2", "asm.mode=FLEX",
                      "group.DBORCL.orcl1=n1 1", "group.DBORCL.orcl2=n2 2",
                      "group.gsdgrp.n2=n2 7000");
    cu = new ClusterUtil();
  }

  @After
  public void tearDown() throws Exception
  {
    cu.destroy();
  }

  /** The message of the ClusterUtilException that the call throws. */
  private static String failure(ThrowingRunnable call) throws Exception
  {
    try
    {
      call.run();
    }
    catch (ClusterUtilException e)
    {
      return e.getMessage();
    }
    // fail throws, so the return below is never reached but Java requires it; any exception other
    // than ClusterUtilException propagates unchanged.
    fail("no ClusterUtilException");
    return null;
  }

  private static void assertFails(String expected, ThrowingRunnable call) throws Exception
  {
    String msg = failure(call);
    // Matching by contains lets the expected text be a fragment or a code prefix; the message
    // doubles as the assertion's failure text.
    assertTrue(msg, msg.contains(expected));
  }

  interface ThrowingRunnable
  {
    void run() throws Exception;
  }

  @Test
  public void clusterAndNodeIdentity() throws Exception
  {
    assertEquals("testcluster", cu.getClusterName());
    assertEquals("0123456789abcdef0123456789abcdef", cu.getClusterGUID());
    String guid = cu.generateClusterGUID();
    assertTrue(guid, guid.matches("[0-9a-f]{32}"));
    assertNotEquals(guid, cu.generateClusterGUID());
    assertEquals("n1", cu.getLocalNodeName());
    assertEquals("host2", cu.getHostName("n2"));
    assertFails("Node n9 is not in the cluster", () -> cu.getHostName("n9"));
  }

  @Test
  public void nodesByRoleAndActivity() throws Exception
  {
    // n3 has role 2 and active=false, so it appears among all nodes and rim nodes but not among
    // the active ones; order follows the nodes key.
    assertArrayEquals(new String[] { "n1", "n2", "n3" }, cu.getNodeNames());
    assertArrayEquals(new String[] { "n1", "n2" }, cu.getHUBNodes());
    assertArrayEquals(new String[] { "n3" }, cu.getRIMNodes());
    assertArrayEquals(new String[] { "n1", "n2" }, cu.getActiveNodes());
    assertEquals(NodeRole.HUB, cu.getNodeActiveRole());
    // The configured role comes from node.<n>.role, not from activerole: n2 has activerole 2 yet
    // is expected as HUB.
    assertEquals(NodeRole.HUB, cu.getNodeConfiguredRole("n2"));
    assertEquals(NodeRole.RIM, cu.getNodeConfiguredRole("n3"));
    assertTrue(cu.isNodeNum0Exists());
    // Activerole 7 matches no NodeRole code and is expected to give NONE rather than an exception.
    TestCluster.write("node.n1.activerole=7");
    assertEquals(NodeRole.NONE, cu.getNodeActiveRole());
  }

  @Test
  public void databaseAndDaemonGroups() throws Exception
  {
    assertTrue(cu.checkClustDb("DBORCL"));
    assertFalse(cu.checkClustDb("DBOTHER"));
    assertTrue(cu.checkInstance("DBORCL", "orcl1"));
    assertFalse(cu.checkInstance("DBORCL", "orcl2"));
    // Given as orcl and ORCL2, yet expected to resolve to group DBORCL and instance orcl2,
    // returning its number 2.
    assertEquals(2, cu.getInstanceNumber("orcl", "ORCL2"));
    assertFails("Instance orcl3 is not in group DBORCL", () -> cu.getInstanceNumber("orcl", "orcl3"));

    assertEquals(7000, cu.getGSDPortNum("gsdgrp", "n2"));
    assertArrayEquals(new String[] { "n2" }, cu.getLiveDaemons("gsdgrp"));
    assertNull(cu.getLiveDaemons("empty"));
    assertArrayEquals(new String[0], cu.get9iDaemons("empty"));
    // Registers the local node n1 on port 7001; the new line lands after n2's in the file, hence
    // the order n2, n1.
    cu.regInGroup("gsdgrp", 7001);
    assertEquals(7001, cu.getGSDPortNum("gsdgrp", "n1"));
    assertArrayEquals(new String[] { "n2", "n1" }, cu.get9iDaemons("gsdgrp"));
    assertTrue(TestCluster.read().contains("group.gsdgrp.n1=n1 7001\n"));
    cu.pollCSSGroup("gsdgrp");
    assertFails("Group empty has no member", () -> cu.pollCSSGroup("empty"));
  }

  @Test
  public void modesAndTheClusterDown() throws Exception
  {
    assertEquals(CSSMode.cssCLUSTER, cu.getCSSMode());
    assertEquals(ASMMode.FLEX, cu.getASMMode());
    // An unknown CSS code yields cssNULL, while an unknown ASM name raises an error that carries
    // the name.
    TestCluster.write("css.mode=9", "asm.mode=WRONG");
    assertEquals(CSSMode.cssNULL, cu.getCSSMode());
    assertFails("WRONG", () -> cu.getASMMode());

    // With the file gone the cluster reads as down, and the messages put the operation's PRKH code
    // first and the cause's code on the next line.
    Files.delete(TestCluster.FILE);
    String msg = failure(() -> cu.getCSSMode());
    assertTrue(msg, msg.matches("(?s)PRKH-1016 : [^\n]*\nPRKH-1053 : .*"));
    assertFails("PRKH-1057 : ", () -> cu.isNodeNum0Exists());
    assertFails("PRKH-1001 : ", () -> cu.getClusterName());
  }

  @Test
  public void usableDiskGroups() throws Exception
  {
    Path dir = TestCluster.folder("disks");
    Path d1 = Files.createFile(dir.resolve("d1")), d2 = Files.createFile(dir.resolve("d2"));
    // Only DATA is expected to be usable, because FRA names a disk path that was never created;
    // the dg.<name> value holds size, free space, redundancy, ASM and database compatibility, in
    // that order.
    TestCluster.write("dg.DATA.disks=" + d1 + " " + d2, "dg.DATA=2048 1024 NORMAL 19.0 12.2",
                      "dg.FRA.disks=" + dir.resolve("missing"), "dg.FRA=512 256 EXTERN 19.0 19.0");
    List<DiskGroup> groups = cu.getUsableDiskGroups();
    assertEquals(1, groups.size());
    DiskGroup dg = groups.get(0);
    assertEquals("DATA", dg.getName());
    assertEquals(List.of(d1.toString(), d2.toString()), dg.getDisks());
    assertEquals(2048, dg.getSize());
    assertEquals(1024, dg.getFreeSpace());
    assertEquals("NORMAL", dg.getRedundancy());
    assertEquals("19.0", dg.getASMCompatibility());
    assertEquals("12.2", dg.getDBCompatibility());
  }

  @Test
  public void clientIdAndLeaseRelease() throws Exception
  {
    String id = cu.getClientID("vip1", "ora.vip.type");
    assertEquals("testcluster-vip1-ora.vip.type", id);
    TestCluster.write("lease." + id + "=10.0.0.5");
    // Releasing removes the lease line from the file, so a second release finds nothing and fails.
    cu.DHCPReleaseLease(id);
    assertFalse(TestCluster.read().contains("lease."));
    assertFails("No lease is held for client id " + id, () -> cu.DHCPReleaseLease(id));
  }
}
