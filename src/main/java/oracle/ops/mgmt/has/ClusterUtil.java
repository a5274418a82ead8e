package oracle.ops.mgmt.has;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.asm.ASMMode;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.NodeRole;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Facade over the native cluster calls: every instance holds one reference on the shared
 * HASContext, keyed by its own m_ref, until destroy or finalize releases it.
 */
public class ClusterUtil implements PrkhMsgID {

   
    private HASContext  m_ctx = null;
    private boolean m_bSKGXN;
    /**
     * Private token identifying this instance to HASContext, so the release in finalize drops
     * exactly the reference taken in the constructor.
     */
    private Object m_ref  = new Object();

   /**
    * Default constructor
    * Get an singleton instance of HASContext.
    * Please call destroy when done using HAS utility functions.
    */

    public ClusterUtil() throws ClusterUtilException {
        int moduleInit = HASContext.PRSR_INIT_CLSS;

        try {
            // The same m_ref must be passed to releaseInstance later; a different object would
            // leave this reference held.
            m_ctx = HASContext.getInstance(moduleInit, m_ref);
        } catch(HASContextException hce) {
            throw new ClusterUtilException(NLSMessage.getHASInitFailed(), hce);
        }

  
        Trace.out("ClusterUtil Instance created");
        //Whether to use SKGXN or not
         this.m_bSKGXN = !Boolean.getBoolean("srvm.daemon.use_css");
         Trace.out("ClusterUtil m_bSKGXN=" + m_bSKGXN);

    }
    /**
     * Call this method for HAS cleanup
     * It will do the destroying internally.
     */
    public void destroy() throws ClusterUtilException {
        // Runs the same release as finalize; calling destroy more than once is harmless because
        // m_ctx is null after the first call.
        try {
            finalize();
        } catch(Throwable e) {
            // Any failure during release, including errors, is rewrapped as a ClusterUtilException
            // carrying only the message text of the cause.
            throw new ClusterUtilException(NLSMessage.getInternalErrorMessage() + ": " + e);
        }
    }
    
    protected void finalize() throws Throwable {
        if (Trace.getTraceFile() != null) {
            Trace.out("ClusterUtil: finalized called for " + this);
        }
        // The null check lets destroy and a later finalize by the garbage collector both run
        // without releasing the context twice.
        if(m_ctx != null)
            m_ctx.releaseInstance(m_ref);
        // After this every public method that uses m_ctx throws NullPointerException, so no method
        // may be called after destroy.
        m_ctx = null;
    }

        /** 
     * Throw internal error message
     */
    private void handleUnexpectedException(HASContextException hce) throws ClusterUtilException { 
        // Always throws; callers still return a placeholder afterwards only to satisfy the
        // compiler.
        throw new ClusterUtilException(NLSMessage.getInternalErrorMessage(), hce);
    }
    
    /** 
     * Map the error from HASContext to the corresponding CSS error
     */
    private void handleHASContextException(HASContextException e, String errMsgFromCaller) throws ClusterUtilException {
        // Any code not listed below falls through to "1056" and gets the raw code appended, e.g.
        // code 7 yields message 1056 followed by "(error code[7])".
        String cssErrCode = "";
        String strErrCode = "";

        switch (e.getCode()) {
            case 2:
                cssErrCode = "1051";
                break;

            case 3:
                cssErrCode = "1054";
                break;

            case 6:
                cssErrCode = "1058";
                break;

            case 11:
                cssErrCode = "1053";
                break;

            case 13:
                cssErrCode = "1050";
                break;

            case 16:
                cssErrCode = "1052";
                break;

            case 21:
                cssErrCode = "1055";
                break;

            default:
                cssErrCode = "1056";
                //append the raw error code to the message
                strErrCode = "(error code[" + Integer.toString(e.getCode()) + "])";
        }

        MessageBundle messageBundle = MessageBundle.getMessageBundle("Prkh");
        String cssErrMsg = messageBundle.getMessage(cssErrCode, true) + strErrCode;
        
         // The caller's context message comes first, then the mapped message on its own line.
         cssErrMsg = errMsgFromCaller
                + System.getProperty("line.separator")
                + cssErrMsg;
        // Always throws, like handleUnexpectedException.
        throw new ClusterUtilException(cssErrMsg, e);
    }


    /**
     * Get the cluster name
     */
    public String getClusterName() throws ClusterUtilException {
        String clusterName = null;
        try {
            clusterName = m_ctx.getClusterName();
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return clusterName;
    }

    /**
     * Get the cluster GUID
     */
    public String getClusterGUID() throws ClusterUtilException {
        String clusterGUID = null;
        try {
            HASNativeResult result = new HASNativeResult();

            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                clusterGUID = ClusterUtilNative.getClusterGUID(result);
            }

            // The native call reports failure through result rather than by throwing; checkResult
            // turns a failed status into a HASContextException.
            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return clusterGUID;
    }
    
    /**
     * Generate a cluster GUID
     */
    public String generateClusterGUID() throws ClusterUtilException {
        String clusterGUID = null;
        try {
            HASNativeResult result = new HASNativeResult();

            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                clusterGUID = ClusterUtilNative.generateClusterGUID(result);
            }
            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return clusterGUID;
    }

    /**
     * The cluster name is looked up inside the srvmlibSync block, so that lookup runs while the
     * lock is held.
     */
    public String getClientID(String resourceName,String resourceType) throws ClusterUtilException 
    {
	String clientid = null;
	try {
            HASNativeResult result = new HASNativeResult();

            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                clientid = ClusterUtilNative.getClientID(result,this.getClusterName(),resourceName,resourceType);
            }

            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return clientid;
    }

    public void DHCPReleaseLease(String clientid) throws ClusterUtilException 
    {
	try {
            HASNativeResult result = new HASNativeResult();

            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                ClusterUtilNative.DHCPReleaseLease(result,clientid);
            }

            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
    }

    /**
     * Get the local node name.
     */
    public String getLocalNodeName() throws ClusterUtilException {
        try {
            HASNativeResult result = new HASNativeResult();
            String localNode = null;
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                localNode = ClusterUtilNative.getLocalNodeName(result);
            }
            m_ctx.checkResult(result);
            return localNode;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return null;
    }

    /**
     * Gets array of cluster member node names 
     */
    public String[] getNodeNames(oracle.cluster.common.NodeRole role) 
    throws ClusterUtilException 
    {
        // flag is the integer role code of NodeRole; NONE is used for all nodes regardless of
        // role.
        return getActiveNodesHelper(role.getRole(),false /*get configured nodes, not active nodes*/);
    }

    public String[] getNodeNames() 
    throws ClusterUtilException 
    {
        return getNodeNames(oracle.cluster.common.NodeRole.NONE);
    }

    /**
     * Gets array of cluster member RIM nodes
     */
    public String[] getRIMNodes() 
    throws ClusterUtilException 
    {
        return getNodeNames(oracle.cluster.common.NodeRole.RIM);
    }

    /**
     * Gets array of cluster member HUB nodes
     */
    public String[] getHUBNodes() 
    throws ClusterUtilException 
    {
        return getNodeNames(oracle.cluster.common.NodeRole.HUB);
    }


     private String[] getActiveNodesHelper(int flag, boolean isActive)  
     throws ClusterUtilException 
    { 
        try {
            HASNativeResult result = new HASNativeResult();
            String[] nodes = null;
            //The callee owns the resposibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                nodes = ClusterUtilNative.getNodeNames(result,flag,isActive);
            } 
            m_ctx.checkResult(result);
            return nodes;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }

        return null;
    }

    /**
     * Gets array of active cluster member node names.
     */
    public String[] getActiveNodes()
    throws ClusterUtilException {
        return getActiveNodesHelper(NodeRole.NONE.getRole(), true);
     }

    /**
     * Given clusterware node name, get corresponding hostname
     *
     * @param nodeName The clusterware node name
     * @return String The node hostname
     */
    public String getHostName(String nodeName) throws ClusterUtilException {
        try {
            HASNativeResult result = new HASNativeResult();
            String hostName = null;

            // The callee owns the responsibility of getting the lock on the
            // global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                hostName = ClusterUtilNative.getHostName(result, nodeName);
            }

            m_ctx.checkResult(result);
            return hostName;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }

        return null;
    }


    /**
     * Get the active role of node
     * See the enum NodeRole for more detail.
     */
    
    public NodeRole getNodeActiveRole() throws ClusterUtilException {
        try {
            HASNativeResult result = new HASNativeResult();
            int role = 0;
            
            //The callee owns the responsibility of getting the lock on the
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                role = ClusterUtilNative.getNodeActiveRole(result);
                Trace.out("Get NodeActiveRole " + role);
            }
             m_ctx.checkResult(result);
            // A role code with no matching NodeRole constant is reported as NONE instead of
            // failing.
            return NodeRole.getEnumMember(role);           
            
        } catch (HASContextException hasce) {
                handleUnexpectedException(hasce);
        } catch (EnumConstantNotPresentException ecnpe) {
            return NodeRole.NONE;
        }
        return NodeRole.NONE;

    }

  /**
     * Get the Configured  role of node
     * See the enum NodeRole for more detail.
     */
    public NodeRole getNodeConfiguredRole(String nodeName) throws ClusterUtilException {
          try {
            HASNativeResult result = new HASNativeResult();
            int role = 0;

            //The callee owns the responsibility of getting the lock on the
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                role = ClusterUtilNative.getNodeConfiguredRole(result, nodeName);
                Trace.out("NodeConfiguredRole is " + role);
            }
             m_ctx.checkResult(result);
            // An unrecognised configured role code is likewise mapped to NONE.
            return NodeRole.getEnumMember(role);

        } catch (HASContextException hasce) {
                handleUnexpectedException(hasce);
        } catch (EnumConstantNotPresentException ecnpe) {
            return NodeRole.NONE;
        }
        return NodeRole.NONE;
    }


    /**
     * Check if any instance of the specified database is 
     * running on this node.
     * @param groupName database group name
     * @return boolean if database is alive
     */
    public boolean checkClustDb(String groupName) throws ClusterUtilException {
        // Defaults bskgxn to false, independent of the srvm.daemon.use_css setting held in
        // m_bSKGXN.
        return checkClustDb(groupName, false); 
    }

    public boolean checkClustDb(String groupName, boolean bskgxn) throws ClusterUtilException {
         try {
            HASNativeResult result = new HASNativeResult();
            boolean alive = false;
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                alive = ClusterUtilNative.checkClustDb(result, groupName, bskgxn);
            }
            Trace.out("Returned back from native code in ClusterUtil alive=" + alive);
            m_ctx.checkResult(result);
            return alive;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
            return false;
        }
    }

    /**
     * Check if the clustered database instance is running on this node.
     *
     * @param groupName - database group name
     * @param instanceName - instance name                 
     * @return boolean if the instance is alive
     */
   public boolean checkInstance(String groupName,String instanceName) 
   throws ClusterUtilException 
   {
       // Defaults bskgxn to false, as checkClustDb does.
       return checkInstance(groupName, instanceName, false);
   }

   public boolean checkInstance(String groupName,String instanceName, boolean bskgxn) 
   throws ClusterUtilException 
   {

        try {
            HASNativeResult result = new HASNativeResult();
            boolean alive = false;
            //The callee owns the responsibility of getting the lock on the
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                alive = ClusterUtilNative.checkInstance(result, groupName, instanceName, bskgxn);
            }
            Trace.out("alive = " + alive);
            m_ctx.checkResult(result);

            return alive;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return false;
   }

    /**
     * Get the instance number for the given dbUniqueName and instanceName.
     *
     * @param dbUniqueName
     * @param instanceName
     * @return instanceNumber
     */
    public int getInstanceNumber(String dbUniqueName, String instanceName)
    throws ClusterUtilException {
        try {
            HASNativeResult result = new HASNativeResult();
            // The native call expects the group name "DB" plus the upper-cased unique name and a
            // lower-cased instance name, e.g. "orcl" becomes "DBORCL". A null dbUniqueName or
            // instanceName throws NullPointerException here.
            String dbGrpName = "DB" + dbUniqueName.toUpperCase();
            int instNum = -1;
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                instNum = ClusterUtilNative.getInstanceNumber(result, dbGrpName,
                                                              instanceName.toLowerCase());
            }
            Trace.out("instNum = " + instNum);
            m_ctx.checkResult(result);
            return instNum;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return -1;
    }

    /**
     * Get the gsd port number for the given group name.
     *
     * @param groupName
     * @param nodeName
     * @return int portNumber - the port to be used for client connection
     */
    public int getGSDPortNum(String groupName, String nodeName) 
    throws ClusterUtilException 
    {
        Trace.out(" groupname = " + groupName + 
                  " nodename-" + nodeName);

        try {
            HASNativeResult result = new HASNativeResult();
            int port = -1;
             //The callee owns the responsibility of getting the lock on the 
             //global srvmlibSync object
             synchronized (HASContext.srvmlibSync) {
                 port = ClusterUtilNative.getGSDPortNum(result, groupName, nodeName, m_bSKGXN);
             }
             m_ctx.checkResult(result);

            return port;
         } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        // Unreachable in practice because handleUnexpectedException always throws; 0 rather than
        // -1 is returned here.
        return 0;
    }

    /**
     * Get the node names of all the nodes running GSD on the cluster.
     *
     * @param groupName String gsd groupname
     * @return String[] array of node names of all the GSD nodes 
     */
    public String[] getLiveDaemons(String groupName) 
    throws ClusterUtilException 
    {
        try {
            HASNativeResult result = new HASNativeResult();
            String[] liveNodes = null;
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                liveNodes = ClusterUtilNative.getLiveDaemons(result, groupName, m_bSKGXN);
            }
            Trace.out("Out of getLiveDaemons");
            m_ctx.checkResult(result);

            // An empty array is returned to callers as null, so callers must check for null rather
            // than for length 0. If native code returned null, this line throws
            // NullPointerException.
            if(liveNodes.length == 0){
                Trace.out("Returning null");
                return null; 
            } else {
                Trace.out("No of LiveDaemons " + liveNodes.length);
                Trace.out("Result " + result.getStatus());
                return liveNodes;
            }
        } catch (HASContextException hasce) {
            Trace.out("Exception in getting LiveDaemons");
            Trace.out(hasce);
            handleUnexpectedException(hasce);
        }
        return null;
    }

  /**
     * Register gsd server on this node to the gsd group.
     *
     * @param groupName String gsd groupname
     * @return void
     */
    public void regInGroup(String groupName, int portNum) 
    throws ClusterUtilException 
    {
        try {
            HASNativeResult result = new HASNativeResult();
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                ClusterUtilNative.regInGroup(result, groupName, portNum, m_bSKGXN);
            }
            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
    }

    /**
     * Poll the given CSS group.
     *
     * @param groupName String group name
     * @return void
     */
    public void pollCSSGroup(String groupName) 
    throws ClusterUtilException 
    {
        try {
            HASNativeResult result = new HASNativeResult();
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                ClusterUtilNative.pollCSSGroup(result, groupName);
            }
            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
    }

    /**
     * Get the node names of all the nodes running 9i daemon on the cluster.
     *
     * @param groupName String 9i daemon groupname
     * @return String[] array of node names of all the nodes currently 
     * running 9i daemon or null for non-clustered environment.
     */
    public String[] get9iDaemons(String groupName) 
    throws ClusterUtilException 
    { 
        try {
            HASNativeResult result = new HASNativeResult();
            Trace.out("Inside ClusterUtil.get9iDaemons");
            String[] daemons = null;
            //The callee owns the resposibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                daemons = ClusterUtilNative.get9iDaemons(result, groupName);
            }
            Trace.out("Returned from native code");
            m_ctx.checkResult(result);
            return daemons;
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return null;
    }

    /**
     * Get the CSS mode.
     * See the enum CSSMode for more detail.
     */
    public CSSMode getCSSMode() throws ClusterUtilException {
        try {
            HASNativeResult result = new HASNativeResult();
            Trace.out("Returned from native code");
            int mod = 0;
            //The callee owns the resposibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                mod = ClusterUtilNative.getCSSMode(result);
            }
            Trace.out("Returned from native code");
            m_ctx.checkResult(result);

            // A mode code with no CSSMode constant yields cssNULL.
            return CSSMode.getEnumMember(mod);
        } catch (HASContextException hasce) {
            // Errors are reported through handleHASContextException, so the caller sees the
            // CSS-specific message for the error code instead of the generic internal error.
            String errMsg = m_ctx.getNLSMessage("1016");
            handleHASContextException(hasce, errMsg);
        } catch (EnumConstantNotPresentException ecnpe) {
           return CSSMode.cssNULL;
        }
        return CSSMode.cssNULL;
    }
    
    public boolean isNodeNum0Exists() 
    throws ClusterUtilException 
    {
        boolean n0exists = false;
        try {
            HASNativeResult result = new HASNativeResult();
            Trace.out("Calling native code isNodeNum0Exists");
            //The callee owns the resposibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                n0exists = ClusterUtilNative.isNodeNum0Exists(result);
            }
            Trace.out("Returned from native code");
            m_ctx.checkResult(result);
        } catch (HASContextException hasce) {
            String errMsg = m_ctx.getNLSMessage("1057");
            handleHASContextException(hasce, errMsg);
        }
        return n0exists;
    }
    
    public ASMMode getASMMode()
    throws ClusterUtilException {
        String modestr = null;
        try {
            HASNativeResult result = new HASNativeResult();
            Trace.out("Calling native code getASMMode");
            //The callee owns the responsibility of getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                modestr = ClusterUtilNative.getASMMode(result);
            }
            Trace.out("Returned from native code");
            Trace.out("mode string returned from native code is " + modestr);
            m_ctx.checkResult(result);
            // Convert the string to the corresponding enum entry
            return ASMMode.getEnumMember(modestr);
        } catch (HASContextException hasce) {
            String errMsg = m_ctx.getNLSMessage("1059");
            handleHASContextException(hasce, errMsg);
        } catch (EnumConstNotFoundException ecnpe) {
            // An unknown mode string is an error here, unlike the role and CSS mode lookups, which
            // fall back to a default.
            throw new ClusterUtilException(ecnpe);    
        }
        return ASMMode.NONE; //This will never happen
    }

    private List<DiskGroup> getDiskGroups() throws ClusterUtilException{
        try {
            DiskGroupNativeResult result = new DiskGroupNativeResult();
            Trace.out("Calling native code getDiskGroups");
            //The callee owns the resposibility for getting the lock on the 
            //global srvmlibSync object
            synchronized (HASContext.srvmlibSync) {
                ClusterUtilNative.getDiskGroups(result);
            }
            Trace.out("Returned from native code");
            m_ctx.checkResult(result);
            return result.getDiskgroups();
        } catch (HASContextException hasce) {
            handleUnexpectedException(hasce);
        }
        return null;
    }
    
    public List<DiskGroup> getUsableDiskGroups() throws ClusterUtilException{
        List<DiskGroup> usablediskGroups = new ArrayList<>();
        try {    
            // If getDiskGroups returned null, the loop below would throw NullPointerException.
            List<DiskGroup> diskGroups = getDiskGroups();
            
            for(DiskGroup dg: diskGroups){
                // A group is usable only if every one of its disk paths is both readable and
                // writable by this process; a group with no disks counts as usable.
                if(isReadAndWriteDisk(dg.getDisks())){
                    usablediskGroups.add(dg);
                }
            }
            
            return usablediskGroups;  
        }catch(ClusterUtilException e){
                throw e;
        }
            
    }
    
    /**
     * Returns true for an empty list; stops at the first disk that is not both readable and
     * writable.
     */
    private boolean isReadAndWriteDisk(List<String> disks){
        boolean result = true;
        for(String d: disks){
            File df = new File(d);
            if(df.canWrite() && df.canRead()){}else{
                result = false;
                break;
            }
        }
        return result;
    }
    
}
