/*
 * Exercises Util and UserGroup against the local system: user and group lookups, home ownership
 * read from bin/oracle, CRS and Oracle base homes, identity switching, detached daemons, and
 * alert-log and cluster settings. Setup writes the bare three-node cluster file before creating
 * the Util, and teardown destroys it so that its context reference is released. Tests that read
 * chown'd ownership or switch users run only as root and are skipped by assumeTrue otherwise.
 * Expected failures are checked by the PRKH code at the start of the message.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UtilTest
{
  private Util util;

  @Before
  public void setUp() throws Exception
  {
    TestCluster.write();
    util = new Util();
  }

  @After
  public void tearDown() throws Exception
  {
    util.destroy();
  }

  @Test
  public void usersAndGroups() throws Exception
  {
    assumeTrue(TestCluster.isRoot());
    assertEquals("root", util.getCurrentUser());
    assertEquals("root", util.getCurrentUserPrimaryGroup());
    assertTrue(util.hasHAPrivilege());
    // nobody's primary group is taken from the system rather than fixed, and it must differ from
    // root for the negative membership check.
    String nobodyGroup = util.getPrimaryGroup("nobody");
    assertNotEquals("root", nobodyGroup);
    assertTrue(util.isGroupMember("root", "root"));
    assertTrue(util.isGroupMember("nobody", nobodyGroup));
    assertFalse(util.isGroupMember("nobody", "root"));
    assertTrue(util.isUserValid("nobody"));
    assertFalse(util.isUserValid("no-such-user"));
    // The expected name is the kernel's hostname file, trimmed of its newline.
    assertEquals(new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim(),
                 util.getLocalHostName());

    // An unknown user raises UserNotFoundException with PRKH-1012, and an unknown group raises
    // GroupNotFoundException.
    try
    {
      util.getPrimaryGroup("no-such-user");
      fail();
    }
    catch (UserNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1012 : "));
    }
    try
    {
      util.isGroupMember("root", "no-such-group");
      fail();
    }
    catch (GroupNotFoundException e)
    {
    }
  }

  @Test
  public void userGroupLookupsByNameAndId() throws Exception
  {
    UserGroup ug = new UserGroup();
    assertEquals("0", ug.getUserID("root"));
    assertEquals("65534", ug.getUserID("nobody"));
    assertEquals("nobody", ug.getUserByID("65534"));
    assertEquals("0", ug.getGroupID("root"));
    assertEquals("root", ug.getGroupByID("0"));
    // Only a round trip is checked here, since the name of group 65534 is not fixed.
    assertEquals(ug.getGroupID(ug.getGroupByID("65534")), "65534");
    // Neither string names a user, so each lookup must throw.
    for (String bad : new String[] { "no-such-user", "12x" })
    {
      try
      {
        ug.getUserID(bad);
        fail(bad);
      }
      catch (UserGroupException e)
      {
      }
    }
    try
    {
      ug.getGroupByID("12x");
      fail();
    }
    catch (UserGroupException e)
    {
    }
  }

  @Test
  public void homesAndTheirOwners() throws Exception
  {
    assumeTrue(TestCluster.isRoot());
    // TestCluster.home makes bin/oracle owned by the given uid and gid, which is where a home's
    // owner is expected to be read from.
    Path rootHome = TestCluster.home(0, 0);
    Path nobodyHome = TestCluster.home(65534, 65534);
    assertEquals("root", util.getOracleUser(rootHome.toString(), null));
    assertEquals("nobody", util.getOracleUser(nobodyHome.toString(), "SID1"));
    assertEquals("root", util.getOracleGroup(rootHome.toString()));
    assertEquals(util.getPrimaryGroup("nobody"), util.getOracleGroup(nobodyHome.toString()));

    // With true, the current user must own the home: root's home passes, and nobody's home passes
    // without the flag but fails with it (PRKH-1014).
    util.checkOracleUser(rootHome.toString(), true);
    util.checkOracleUser(nobodyHome.toString());
    try
    {
      util.checkOracleUser(nobodyHome.toString(), true);
      fail();
    }
    catch (UtilException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1014 : "));
    }

    // A missing home gives PRKH-1013, an empty path gives IllegalArgumentException with PRKH-1008,
    // and a home with no bin/oracle gives UserNotFoundException.
    String missing = rootHome.resolve("missing").toString();
    try
    {
      util.getOracleUser(missing, null);
      fail();
    }
    catch (UtilException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1013 : "));
    }
    try
    {
      util.getOracleGroup("");
      fail();
    }
    catch (IllegalArgumentException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1008 : "));
    }
    try
    {
      util.getOracleUser(TestCluster.folder("empty").toString(), null);
      fail();
    }
    catch (UserNotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1012 : "));
    }
  }

  @Test
  public void crsHomeAndOracleBaseHome() throws Exception
  {
    assumeTrue(TestCluster.isRoot());
    Path crs = TestCluster.home(65534, 65534);
    // crs.home names the CRS home; its user is the owner of its bin/oracle, here nobody.
    TestCluster.write("crs.home=" + crs);
    assertEquals(crs.toString(), util.getCRSHome());
    assertEquals("nobody", util.getCRSUser());

    Path home = TestCluster.folder("home");
    Path other = TestCluster.folder("home");
    Files.createDirectories(home.resolve("install"));
    // Lines read home:base:name:flag; the Y entry maps its home to base/homes/name, while the N
    // entry leaves the other home as its own base.
    Files.write(home.resolve("install/orabasetab"),
                ("#home:base:name:flag\n" + other + ":/u01/base:OraHome2:N\n"
                 + home + ":/u01/base:OraHome1:Y\n").getBytes());
    assertEquals("/u01/base/homes/OraHome1", util.getOrabaseHome(home.toString()));
    assertEquals(other.toString(), util.getOrabaseHome(other.toString()));

    // Rewriting the file without crs.home makes the lookup fail with PRKH-1009.
    TestCluster.write();
    try
    {
      util.getCRSHome();
      fail();
    }
    catch (NotFoundException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1009 : "));
    }
  }

  @Test
  public void becomeTheHomeOwnerAndRevert() throws Exception
  {
    assumeTrue(TestCluster.isRoot());
    Path nobodyHome = TestCluster.home(65534, 65534);
    Path noExe = TestCluster.folder("home");
    // Switches the process identity to the home's owner; the finally block must revert it, or
    // later tests would run as nobody.
    util.becomeOracleUser(nobodyHome.toString(), null);
    try
    {
      assertEquals("nobody", util.getCurrentUser());
      assertFalse(util.hasHAPrivilege());
      // noExe has no bin/oracle, so the given name is what is checked: nobody, the current user,
      // passes and root fails with PRKH-1014.
      util.checkOracleUser(noExe.toString(), "nobody");
      try
      {
        util.checkOracleUser(noExe.toString(), "root");
        fail();
      }
      catch (UtilException e)
      {
        assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1014 : "));
      }
    }
    finally
    {
      util.revertToHAPrivilegedUser();
    }
    assertEquals("root", util.getCurrentUser());
    assertEquals("root", util.getCurrentUserPrimaryGroup());
  }

  @Test
  public void daemonRunsDetachedWithItsArgumentsAndEnvironment() throws Exception
  {
    Path out = TestCluster.folder("daemon").resolve("out");
    util.makeDaemon("/bin/sh",
                    new String[] { "-c", "echo $GREETING $(cut -d' ' -f6 /proc/$$/stat) > " + out },
                    new String[] { "GREETING=hello" });
    // Polls up to 100 times at 50 ms, about five seconds, because the detached process writes the
    // file, not the call.
    for (int i = 0; i < 100 && !(Files.exists(out) && Files.size(out) > 0); i++)
      Thread.sleep(50);
    String[] line = new String(Files.readAllBytes(out)).trim().split(" ");
    assertEquals("hello", line[0]);
    String session = new String(Files.readAllBytes(Paths.get("/proc/self/stat"))).split(" ")[5];
    // A session different from this JVM's shows the daemon was detached into its own session.
    assertNotEquals(session, line[1]);

    try
    {
      // A path that does not exist must fail with PRKH-1015.
      util.makeDaemon(out.getParent().resolve("no-such-exe").toString(), new String[0], null);
      fail();
    }
    catch (UtilException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1015 : "));
    }
  }

  @Test
  public void alertLogAndClusterSettings() throws Exception
  {
    Path crs = TestCluster.folder("crs");
    TestCluster.write("crs.home=" + crs, "max.services=64", "target.hub.size=5");
    assertEquals(64, util.getMaxServices());
    assertEquals(5, util.getTargetHubSize());

    String host = util.getLocalHostName();
    // Entries land under the CRS home at log/<host>/alert<host>.log as a timestamp, the bracketed
    // number and the message; the file is read only after terminateAlertLogContext.
    util.writeToAlertLog(1234, "first");
    util.writeToAlertLog(5678, "second");
    util.terminateAlertLogContext();
    Path log = crs.resolve("log").resolve(host).resolve("alert" + host + ".log");
    String text = new String(Files.readAllBytes(log));
    assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d [0-9:.]+ \\[1234\\] first\n"
                                  + "\\d{4}-\\d\\d-\\d\\d [0-9:.]+ \\[5678\\] second\n"));

    // Without these keys all three calls fail with PRKH-1001, the same code getClusterName gave
    // when the cluster was down.
    TestCluster.write();
    // max.services, target.hub.size and crs.home are gone now.
    for (ClusterUtilTest.ThrowingRunnable call : new ClusterUtilTest.ThrowingRunnable[] {
           util::getMaxServices, util::getTargetHubSize, () -> util.writeToAlertLog(1, "third")})
    {
      try
      {
        call.run();
        fail();
      }
      catch (UtilException e)
      {
        assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1001 : "));
      }
    }
  }
}
