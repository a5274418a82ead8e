/*
 * Stand-in for the outside active-node lookup: the cluster's nodes whose node.<n>.active is true.
 */
package oracle.ops.mgmt.cluster;

import java.util.Properties;

public class GetActiveNodes
{
  private final Properties m_props;

  private GetActiveNodes(Properties props)
  {
    m_props = props;
  }

  public static GetActiveNodes create() throws ClusterException
  {
    return new GetActiveNodes(Cluster.properties());
  }

  public String[] getNodeList()
  {
    return Cluster.getNodes(m_props).stream()
      .filter(n -> Boolean.parseBoolean(m_props.getProperty("node." + n + ".active", "").trim()))
      .toArray(String[]::new);
  }
}
