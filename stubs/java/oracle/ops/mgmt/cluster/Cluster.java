/*
 * Stand-in for the outside cluster package. The cluster is the properties file named by the
 * environment variable SRVMHAS_CLUSTER, which the native stand-in reads and writes too.
 */
package oracle.ops.mgmt.cluster;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class Cluster
{
  /** This machine's node: SRVMHAS_NODE where set, else local.node of the cluster file. */
  public static String getLocalNode() throws ClusterException
  {
    String node = System.getenv("SRVMHAS_NODE");
    if (node != null && !node.isEmpty())
      return node;
    node = properties().getProperty("local.node");
    if (node == null)
      throw new ClusterException("local.node is not set in the cluster file");
    return node.trim();
  }

  /** The cluster file as it is now; unset or unreadable, the cluster is down. */
  public static Properties properties() throws ClusterException
  {
    String file = System.getenv("SRVMHAS_CLUSTER");
    if (file == null || file.isEmpty())
      throw new ClusterException("The cluster is down: SRVMHAS_CLUSTER is not set");
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      props.load(in);
    }
    catch (IOException e)
    {
      throw new ClusterException("The cluster is down: " + e.getMessage(), e);
    }
    return props;
  }

  /** The cluster's nodes, in the order of its nodes key. */
  public static List<String> getNodes(Properties props)
  {
    String nodes = props.getProperty("nodes", "").trim();
    return nodes.isEmpty() ? List.of() : Arrays.asList(nodes.split("\\s+"));
  }
}
