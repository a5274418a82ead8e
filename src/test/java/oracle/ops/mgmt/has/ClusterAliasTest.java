/*
 * Drives ClusterAlias and the HASContext node-down events against a cluster state kept as
 * key=value lines, which TestCluster writes and reads back as text. setUp seeds alias support and
 * an active n3 before each test, and tearDown destroys the ClusterAlias it built. Results are
 * checked through that text or through the PRKH id and node names in the thrown exception's
 * message.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClusterAliasTest
{
  private ClusterAlias ca;

  @Before
  public void setUp() throws Exception
  {
    TestCluster.write("alias.supported=true", "node.n3.active=true");
    ca = new ClusterAlias();
  }

  @After
  public void tearDown() throws Exception
  {
    ca.destroy();
  }

  /**
   * A null node list means the alias has no members line at all; otherwise the list must match
   * exactly up to the newline, so "n1" does not pass for "n1 n2".
   */
  private static void assertMembers(String alias, String nodes) throws Exception
  {
    String file = TestCluster.read();
    if (nodes == null)
      assertFalse(file, file.contains("alias." + alias + ".nodes="));
    else
      assertTrue(file, file.contains("alias." + alias + ".nodes=" + nodes + "\n"));
  }

  @Test
  public void createAndDeleteAliases() throws Exception
  {
    assertTrue(ca.isSupported());
    assertEquals("testcluster", ca.getClusterName());
    ca.create("a1", "10.0.0.50", "255.255.255.0");
    assertTrue(TestCluster.read().contains("alias.a1=10.0.0.50 255.255.255.0\n"));
    try
    {
      ca.create("a1", "10.0.0.51", "255.255.255.0");
      fail();
    }
    catch (AlreadyExistsException e)
    {
    }
    ca.addNode("a1");
    ca.delete("a1");
    assertFalse(TestCluster.read().contains("alias.a1"));
    try
    {
      ca.delete("a1");
      fail();
    }
    catch (ClusterAliasNotFoundException e)
    {
    }
    TestCluster.write("alias.supported=false");
    assertFalse(new ClusterAlias().isSupported());
  }

  @Test
  public void nodesJoinAndLeaveHereAndOnOtherNodes() throws Exception
  {
    ca.create("a1", "10.0.0.50", "255.255.255.0");
    // The local join followed by a remote join of n1 still yields just "n1", so here the local
    // node is n1 and joining twice is no error.
    ca.addNode("a1");
    ca.addNode("a1", "n1");
    assertMembers("a1", "n1");
    ca.addNode("a1", "n2");
    assertMembers("a1", "n1 n2");
    // n2 is already a member, and the result lists it once.
    ca.addNode("a1", new String[] { "n2", "n3" });
    assertMembers("a1", "n1 n2 n3");

    ca.removeNode("a1", "n2");
    assertMembers("a1", "n1 n3");
    ca.removeNode("a1", new String[] { "n1", "n3" });
    assertMembers("a1", null);
    try
    {
      ca.removeNode("a1");
      fail();
    }
    catch (NodeNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().matches("PRKH-1006 : .*n1"));
    }
    try
    {
      // Leaving by a node that is no longer a member fails remotely: the 1005 text names the alias
      // and n2, and the node's own 1006 message follows on the next line.
      ca.removeNode("a1", "n2");
      fail();
    }
    catch (ClusterAliasException e)
    {
      assertTrue(e.getMessage(), e.getMessage().matches("(?s)PRKH-1005 : .*a1.* n2\n.*PRKH-1006.*"));
    }
  }

  @Test
  public void unknownAliasesNodesAndEmptyLists() throws Exception
  {
    try
    {
      ca.addNode("zz");
      fail();
    }
    catch (ClusterAliasNotFoundException e)
    {
    }
    try
    {
      ca.addNode("zz", "n2");
      fail();
    }
    catch (ClusterAliasNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1004 : "));
    }
    TestCluster.write("alias.a1=10.0.0.50 255.255.255.0");
    try
    {
      // The rewrite dropped the active n3 line, so n9 and n3 fail and are reported in input order,
      // while n2 passes.
      ca.addNode("a1", new String[] { "n9", "n2", "n3" });
      fail();
    }
    catch (NodeNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().matches("PRKH-1006 : .*n9 n3"));
    }
    try
    {
      ca.removeNode("a1", new String[0]);
      fail();
    }
    catch (IllegalArgumentException e)
    {
    }
    assertMembers("a1", null);
  }

  @Test
  public void nodeDownEventPostedDuringAWaitEndsIt() throws Exception
  {
    HASContext ctx = HASContext.getInstance(0, this);
    Thread waiter = start(ctx::waitForNodeDownEvent);
    // Gives the waiter time to block before the post arrives.
    Thread.sleep(300);
    Thread poster = start(ctx::postNodeDownEvent);
    waiter.join(5000);
    boolean ended = !waiter.isAlive();
    if (!ended)  // ends a wait that holds the native lock, so that the other tests can run
      Files.write(TestCluster.FILE, "event.nodedown=n1\n".getBytes(), StandardOpenOption.APPEND);
    waiter.join();
    poster.join();
    ctx.releaseInstance(this);
    assertTrue("the post waited for the wait to end", ended);
    assertFalse(TestCluster.read().contains("event.nodedown"));
  }

  private static Thread start(ClusterUtilTest.ThrowingRunnable call)
  {
    Thread t = new Thread(() -> {
      try
      {
        call.run();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    t.start();
    return t;
  }
}
