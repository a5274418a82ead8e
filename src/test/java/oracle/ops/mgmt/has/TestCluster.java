package oracle.ops.mgmt.has;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cluster file that SRVMHAS_CLUSTER names for the tests (see pom.xml), and test homes. */
final class TestCluster
{
  /**
   * SRVMHAS_CLUSTER must be set: Paths.get throws on null, and the class then fails to initialise.
   */
  static final Path FILE = Paths.get(System.getenv("SRVMHAS_CLUSTER"));

  /** Three nodes: n1 (this one) and n2 hubs, n3 a rim; n3 is not active. */
  static final String[] THREE_NODES = {
    "cluster.name=testcluster", "cluster.guid=0123456789abcdef0123456789abcdef",
    "local.node=n1", "nodes=n1 n2 n3",
    "node.n1.hostname=host1", "node.n1.number=1", "node.n1.role=1", "node.n1.activerole=1",
    "node.n1.active=true",
    "node.n2.hostname=host2", "node.n2.number=2", "node.n2.role=1", "node.n2.activerole=2",
    "node.n2.active=true",
    "node.n3.hostname=host3", "node.n3.number=0", "node.n3.role=2", "node.n3.activerole=2",
    "node.n3.active=false",
  };

  /** Writes the three nodes and the given lines. */
  static void write(String... lines) throws IOException
  {
    List<String> all = new ArrayList<>(Arrays.asList(THREE_NODES));
    all.addAll(Arrays.asList(lines));
    // This replaces the whole file, so keys from earlier writes are dropped. write() with no lines
    // leaves only the nodes.
    Files.write(FILE, all);
  }

  static String read() throws IOException
  {
    return new String(Files.readAllBytes(FILE));
  }

  /** A world-readable folder under target/. */
  static Path folder(String prefix) throws IOException
  {
    // The folder is placed beside the cluster file. It is readable by all, so it can still be
    // reached after a test switches to user nobody.
    Path dir = Files.createTempDirectory(FILE.getParent(), prefix);
    Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxr-xr-x"));
    return dir;
  }

  /** A home with bin/oracle owned by uid and gid. */
  static Path home(int uid, int gid) throws IOException
  {
    Path home = folder("home");
    Path exe = Files.createFile(Files.createDirectories(home.resolve("bin")).resolve("oracle"));
    // Changing the owner needs root; every test that calls home assumes it.
    Files.setAttribute(exe, "unix:uid", uid);
    Files.setAttribute(exe, "unix:gid", gid);
    return home;
  }

  static boolean isRoot()
  {
    // Root is judged by the user.name property, not by the uid.
    return "root".equals(System.getProperty("user.name"));
  }
}
