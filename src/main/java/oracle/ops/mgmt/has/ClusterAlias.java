/*
 * Creates and deletes cluster aliases and adds or removes nodes from them, using a shared
 * HASContext obtained in the constructor with m_ref as the owner token and released by destroy or
 * finalize. Operations on the local node call the context directly. Operations naming other nodes
 * first check them against the currently active node list. They then build one remote join or
 * leave command per node, submit the batch, and inspect every command's result so that a single
 * exception names all failed nodes.
 */
package oracle.ops.mgmt.has;

import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 ClusterAlias creates and deletes cluster aliases and adds or removes
 nodes on them, locally or through remote commands.
*/
public class ClusterAlias
{
    /**
     * Shared context behind every local alias operation; it is null once finalize has run, which
     * makes later calls fail assertCtxNotNull.
     */
    private HASContext m_ctx;
    /**
     * Cached answer for isSupported: null until the first query, then reused for the rest of this
     * object's life.
     */
    private Boolean m_supported;
    /**
     * Owner token for the shared context; the same object handed to getInstance is the one passed
     * to releaseInstance.
     */
    private Object m_ref = new Object();

    public ClusterAlias()
    throws ClusterAliasException
    {
        // Bit mask built by OR-ing the three module flags the context must initialise for this
        // class.
        int moduleInit = HASContext.PRSR_INIT_SLTS | HASContext.PRSR_INIT_CLSS
                         | HASContext.PRSR_INIT_CLSR;

        try
        {
            m_ctx = HASContext.getInstance(moduleInit, m_ref);  
        }
        catch (HASContextException hce)
        {
            Trace.out("ClusterAlias Instance Allocation Failed: " + hce);
            // Construction fails here, so no ClusterAlias exists without a context; the
            // HASContextException is kept as the cause behind the localized message.
            throw new ClusterAliasException(NLSMessage.getHASInitFailed(), hce);
        }

        Trace.out("ClusterAlias Instance created.");
    }

    /**
     * Releases the context right away by calling finalize directly, instead of waiting for garbage
     * collection; any Throwable from it is reported as a ClusterAliasException.
     */
    public void destroy()
    throws ClusterAliasException
    {
        try
        {
            finalize();
        }
        catch (Throwable t)
        {
            throw new ClusterAliasException(NLSMessage.getInternalErrorMessage() + ":" + t.toString());
        }
    }

    protected void finalize()
    throws Throwable
    {
        Trace.out("ClusterAlias: finalized called for " + this);
        // This null check means a second call, or finalization after destroy, does not release the
        // context again.
        if(m_ctx != null)
        {
            m_ctx.releaseInstance(m_ref);
        }
        m_ctx = null;
    }

    /**
     * Always throws, so callers that fall through after calling it never reach their normal return
     * with a missing result.
     */
    private void handleUnexpectedException(HASContextException hce)
    throws ClusterAliasException
    {
        throw new ClusterAliasException(hce.getMessage(), hce);
    }

    /**
     * Keeps the not-found type so callers can tell a missing alias from other failures; msg
     * already lists the failed nodes.
     */
    private void handleRemoteOpException(String msg, Exception e)
    throws ClusterAliasException,
           ClusterAliasNotFoundException
    {
        if(e instanceof ClusterAliasNotFoundException)
        {
            throw new ClusterAliasNotFoundException(msg, e);
        }
        else
        {
            throw new ClusterAliasException(msg, e);
        }
    }

    /**
     * Wraps one name in an array so the single-node and multi-node paths share one check.
     */
    private void checkNode(String nodeName)
    throws NodeNotFoundException,
           ClusterAliasException
    {
        String[] nodeList = {nodeName};
        checkNode(nodeList);
    }

    // if any nodes are not found, throw NodeNotFoundException with the nodes
    private void checkNode(String[] nodeList)
    throws NodeNotFoundException,
           ClusterAliasException
    {
        String[] activeList = null;
        GetActiveNodes nodeMgr = null;

        try
        {
            // The active node list is queried fresh on each check and is not cached.
            nodeMgr = GetActiveNodes.create();
            activeList = nodeMgr.getNodeList();
        }
        catch(ClusterException ce)
        {
            throw new ClusterAliasException(ce);
        }

        // Collects the requested names missing from the active list, in input order, using exact
        // case-sensitive comparison. For example, a request of {a,b,c} against active nodes {a,c}
        // yields {b}. A missing name given twice appears twice.
        Vector v = new Vector(nodeList.length);

        for(int i=0; i < nodeList.length; i++)
        {
            boolean found = false;
            for(int j=0; j < activeList.length; j++)
            {
                if(nodeList[i].equals(activeList[j]))
                {
                    found = true;
                    break;
                }
            }

            if(! found)
                v.addElement(nodeList[i]);
        }

        // Nothing is thrown when every node is active, so the caller goes on to build commands.
        if(v.size() > 0)
        {
            String notFound[] = new String[v.size()];
            int i = 0;
            Enumeration e = v.elements();

            while(e.hasMoreElements())
            {
                notFound[i++] = (String)e.nextElement();
            }

            throw new NodeNotFoundException(notFound);
        }
    }


    /**
     * Builds one join operation and command per node. i is declared outside the loop so the catch
     * block can name the node whose command could not be built; commands already built are
     * dropped.
     */
    private RemoteCommand[] createJoinCommands(String alias, String[] nodeList)
    throws ClusterAliasException
    {
        RemoteCommand remoteCommands[] = new RemoteCommand[nodeList.length];
        ClusterAliasJoinOperation joinOp;
        int i=0;

        try
        {
            for(i=0; i < nodeList.length; i++)
            {
                joinOp = new ClusterAliasJoinOperation(alias);
                remoteCommands[i] = new RemoteCommand(nodeList[i], joinOp);
            }
        }
        catch(ClusterException ce)
        {
            String args[] = {alias};

            // Uses message key "1004" with the alias as argument, the same key
            // processRemoteOperationResult uses for join failures, followed by the offending node.
            throw new ClusterAliasException(m_ctx.getNLSMessage("1004", args) + " " +
                                            nodeList[i]);
        }

        return remoteCommands;
    }


    /**
     * Mirrors createJoinCommands with leave operations and message key "1005".
     */
    private RemoteCommand[] createLeaveCommands(String alias, String[] nodeList)
    throws ClusterAliasException
    {
        RemoteCommand remoteCommands[] = new RemoteCommand[nodeList.length];
        ClusterAliasLeaveOperation leaveOp;
        int i=0;

        try
        {
            for(i=0; i < nodeList.length; i++)
            {
                leaveOp = new ClusterAliasLeaveOperation(alias);
                remoteCommands[i] = new RemoteCommand(nodeList[i], leaveOp);
            }
        }
        catch(ClusterException ce)
        {
            String args[] = {alias};
            throw new ClusterAliasException(m_ctx.getNLSMessage("1005", args) + " " +
                                            nodeList[i]);
        }

        return remoteCommands;
    }
	
	/**
	 * Checks every command, even after a failure, so the message lists all failed nodes. For
	 * example, if n2 and n3 fail among n1..n3, the message is the localized text plus " n2 n3\n",
	 * and the cause is n3's exception.
	 */
	private void processRemoteOperationResult(String alias, RemoteCommand cmds[], boolean join)
    throws ClusterAliasException,
           ClusterAliasNotFoundException,
           NodeNotFoundException
    {
        StringBuffer sb = new StringBuffer();
        Exception resultException = null;
        boolean status = true;

        for(int i=0; i < cmds.length; i++)
        {
            try
            {
                OperationResult result = cmds[i].getOperationResult();
                // A nonzero status counts as failure for that node.
                if(result.getStatus() != 0)
                {
                    status = false;
                    // Overwritten on each failure, so only the last failing node's exception
                    // (possibly null) becomes the cause.
                    resultException = result.getException();
                    sb.append(" " + cmds[i].getNode());
                }
            }
            catch (ClusterException ce)
            {
                // There is no way to get results for this particular node.
                // Fail this operation with the appropriate messages.
                Trace.out("Failed to get remote operation result for node: " + cmds[i].getNode());
                Trace.out(ce);
                resultException = ce;
                sb.append(" " + cmds[i].getNode());
                status = false;
            }
        }

        if(!status)
        {
            String args[] = {alias};
            // The join flag selects the join ("1004") or leave ("1005") message key.
            String msg = join?
                    (m_ctx.getNLSMessage("1004", args) + sb.toString() + "\n"):
                (m_ctx.getNLSMessage("1005", args) + sb.toString() + "\n");

            // Reached when the last failing node's result carried no exception, so no cause is
            // attached.
            if(resultException == null)
            {
                throw new ClusterAliasException(msg);
            }
            else
            {
                // Rethrow as ClusterAliasNotFoundException if that was the cause,
                // otherwise wrap the caught exception in ClusterAliasException
                handleRemoteOpException(msg, resultException);
            }
        }
    }

    private void assertCtxNotNull()
    throws ClusterAliasException
    {
        HASDebug.assertFunc(this, (m_ctx != null), "ClusterAlias: ctx is null");
    }

    /**
     * Synchronized so concurrent first callers do not both query the context; the cached Boolean
     * is unboxed on return.
     */
    public synchronized boolean isSupported()
    throws ClusterAliasException
    {
    	HASDebug.assertFunc(this, (m_ctx != null), "ClusterAlias: ctx is null");

        if(m_supported == null)
        {
            try
            {
                m_supported = new Boolean(m_ctx.isClusterAliasSupported());
            }
            catch(HASContextException hce)
            {
                // Always throws, so m_supported is never null when the method returns.
                handleUnexpectedException(hce);
            }
        }

        return m_supported;
    }

 
    /**
     * All three arguments go through assertStringArgument before the context is touched; any
     * HASContextException becomes a ClusterAliasException.
     */
    public void create(String alias, String ip, String netMask)
    throws ClusterAliasException, IllegalArgumentException,
           AlreadyExistsException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        HASDebug.assertStringArgument(ip, "IP Address");
        HASDebug.assertStringArgument(netMask, "NetMask");
        assertCtxNotNull();

        try
        {
            m_ctx.createClusterAlias(alias, ip, netMask);
        }
        catch(HASContextException hce)
        {
            handleUnexpectedException(hce);
        }
    }

    /**
     * Deletes through the local context; its failures are wrapped the same way as in create.
     */
    public void delete(String alias)
    throws ClusterAliasException,
           ClusterAliasNotFoundException,
           IllegalArgumentException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        assertCtxNotNull();

        try
        {
            m_ctx.deleteClusterAlias(alias);
        }
        catch(HASContextException hce)
        {
            handleUnexpectedException(hce);
        }
    }

    /**
     * Adds the local node only, through the context rather than a remote command.
     */
    public void addNode(String alias)
    throws ClusterAliasException, IllegalArgumentException,
           NodeNotFoundException,
           ClusterAliasNotFoundException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        assertCtxNotNull();

        try
        {
            // Ignore AlreadyExistsException; function is idempotent.
            m_ctx.addNodeToClusterAlias(alias);
        }
        catch(HASContextException hce)
        {
            handleUnexpectedException(hce);
        }
        catch (oracle.ops.mgmt.has.AlreadyExistsException e) { }
    }

    /**
     * A name equal to Cluster.getLocalNode() takes the direct context path; any other name becomes
     * a one-element remote request. A ClusterException from looking up the local node is wrapped.
     */
    public void addNode(String alias, String nodeName)
    throws ClusterAliasException, IllegalArgumentException,
           NodeNotFoundException,
           ClusterAliasNotFoundException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        HASDebug.assertStringArgument(nodeName, "NodeName");
        assertCtxNotNull();

        try
        {
            if(nodeName.equals(Cluster.getLocalNode()))
            {
                addNode(alias);
            }
            else
            {
                String[] nodeList = {nodeName};
                addNode(alias, nodeList);
            }

        }
        catch(ClusterException ce)
        {
            throw new ClusterAliasException(ce);
        }
    }

    /**
     * Rejects an empty list and requires every node to be active before anything is submitted, so
     * one inactive node means no node is changed.
     */
    public void addNode(String alias, String[] nodeList)
    throws ClusterAliasException, IllegalArgumentException,
           NodeNotFoundException,
           ClusterAliasNotFoundException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");

        if(nodeList.length <= 0)
        {
            throw new IllegalArgumentException("Node list has no members.");
        }
        checkNode(nodeList);

        RemoteCommand cmds[] = createJoinCommands(alias, nodeList);
        try
        {
            // A submit failure is only traced. processRemoteOperationResult then reports it
            // through the per-command results.
            ClusterCmd mgr = new ClusterCmd();
            mgr.submit(cmds);
        }
        catch (ClusterException ce)
        {
            // Trace and eat exception so that we continue processing.
            Trace.out("Could not submit join cluster alias commands:" + ce.getMessage());
        }

        processRemoteOperationResult(alias, cmds, true);
    }

    /**
     * Removes the local node through the context; HASContextException is wrapped as in the other
     * local operations.
     */
    public void removeNode(String alias)
    throws ClusterAliasException,
           ClusterAliasNotFoundException, IllegalArgumentException,
           NodeNotFoundException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        assertCtxNotNull();

        try
        {
            m_ctx.removeNodeFromClusterAlias(alias);
        }
        catch(HASContextException hce)
        {
            handleUnexpectedException(hce);
        }
    }

    /**
     * Same local-or-remote choice as addNode(String, String), using leave commands for remote
     * nodes.
     */
    public void removeNode(String alias, String nodeName)
    throws ClusterAliasException, NodeNotFoundException,
           IllegalArgumentException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");
        HASDebug.assertStringArgument(nodeName, "NodeName");
        assertCtxNotNull();

        try
        {
            if(nodeName.equals(Cluster.getLocalNode()))
            {
                removeNode(alias);
            }
            else
            {
                String[] nodeList = {nodeName};
                removeNode(alias, nodeList);
            }

        }
        catch(ClusterException ce)
        {
            throw new ClusterAliasException(ce);
        }
    }

    /**
     * Same validation, all-active check and batch handling as addNode(String, String[]), but with
     * leave commands.
     */
    public void removeNode(String alias, String[] nodeList)
    throws ClusterAliasException, IllegalArgumentException,
           NodeNotFoundException,
           ClusterAliasNotFoundException
    {
        HASDebug.assertStringArgument(alias, "ClusterAlias");

        if(nodeList.length <= 0)
        {
            throw new IllegalArgumentException("Node list has no members.");
        }
        checkNode(nodeList);

        RemoteCommand cmds[] = createLeaveCommands(alias, nodeList);

        try
        {
            ClusterCmd mgr = new ClusterCmd();
            mgr.submit(cmds);
        }
        catch (ClusterException ce)
        {
            // Trace and eat exception so that we continue processing.
            Trace.out("Could not submit leave cluster alias commands:" + ce.getMessage());
        }

        // false selects the leave message key.
        processRemoteOperationResult(alias, cmds, false);
    }

    /**
     * Returns the cluster name from the context; both of its exception types are reported as
     * ClusterAliasException.
     */
    public String getClusterName()
    throws UtilException,
           ClusterAliasException
    {
        assertCtxNotNull();

        String cluster = null;
        try
        {
            cluster = m_ctx.getClusterName();
        }
        catch(HASContextException hasce)
        {
            handleUnexpectedException(hasce);
        }
        catch(ClusterUtilException cue)
        {
            throw new ClusterAliasException(cue);
        }

        return cluster;
    }
}
