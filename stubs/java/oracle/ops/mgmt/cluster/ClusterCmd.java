/*
 * Stand-in for the outside command dispatcher that runs operations on other nodes. Here each
 * command's operation runs as its node in a child JVM, with this JVM's class and library paths
 * and SRVMHAS_NODE set to that node; the child reads the operation on its standard input and
 * writes the OperationResult on its standard output.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

public class ClusterCmd
{
  public void submit(RemoteCommand[] cmds) throws ClusterException
  {
    ClusterException failure = null;
    for (RemoteCommand cmd : cmds)
    {
      try
      {
        cmd.setOperationResult(runAs(cmd.getNode(), cmd.getOperation()));
      }
      catch (Exception e)
      {
        failure = new ClusterException("Could not run the operation on node " + cmd.getNode(), e);
      }
    }
    if (failure != null)
      throw failure;
  }

  private OperationResult runAs(String node, Operation op) throws Exception
  {
    ProcessBuilder pb = new ProcessBuilder(
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-cp", System.getProperty("java.class.path"),
      "-Djava.library.path=" + System.getProperty("java.library.path"),
      ClusterCmd.class.getName());
    pb.environment().put("SRVMHAS_NODE", node);
    pb.redirectError(ProcessBuilder.Redirect.INHERIT);
    Process child = pb.start();
    try (ObjectOutputStream out = new ObjectOutputStream(child.getOutputStream()))
    {
      out.writeObject(op);
    }
    OperationResult result;
    try (ObjectInputStream in = new ObjectInputStream(child.getInputStream()))
    {
      result = (OperationResult) in.readObject();
    }
    child.waitFor();
    return result;
  }

  /** The child's side: runs one operation as the node named by SRVMHAS_NODE. */
  public static void main(String[] args) throws Exception
  {
    OutputStream resultOut = System.out;
    System.setOut(new PrintStream(System.err, true));
    Operation op = (Operation) new ObjectInputStream(System.in).readObject();
    OperationResult result = op.run();
    try (ObjectOutputStream out = new ObjectOutputStream(resultOut))
    {
      out.writeObject(result);
    }
    System.exit(0);
  }
}
