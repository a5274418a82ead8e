import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.HASContext;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.VIP;

/**
 * Uses the library as a caller would: prints the cluster, its nodes with their configured
 * roles, the current user and this machine's interfaces, then releases its references.
 */
public class ClusterInfo
{
  public static void main(String[] args) throws Exception
  {
    // All three are created before the try, so if a constructor throws, the release in finally
    // does not run.
    ClusterUtil cluster = new ClusterUtil();
    Util util = new Util();
    VIP vip = new VIP();
    try
    {
      System.out.println("Cluster: " + cluster.getClusterName());
      for (String node : cluster.getNodeNames())
        System.out.println("Node " + node + ": " + cluster.getNodeConfiguredRole(node));
      System.out.println("User: " + util.getCurrentUser() + ", primary group "
                         + util.getCurrentUserPrimaryGroup());
      for (String netIf : vip.listInterfaces())
        System.out.println("Interface " + netIf + ": net mask " + vip.getNetMask(netIf));
    }
    finally
    {
      // Runs even when a call above throws, so the context's references are released on every
      // path, not only after a clean run.
      Util.releaseAllHASContext(HASContext.getContext());
    }
  }
}
