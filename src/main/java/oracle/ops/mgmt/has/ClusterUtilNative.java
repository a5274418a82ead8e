package oracle.ops.mgmt.has;

/**
 * Native methods for cluster utility.
 */
public class ClusterUtilNative {

    /**
     * Native method to get the cluster name
     *
     * @param result object of the native method
     * @return cluster name
     */
    static native String getClusterName(HASNativeResult result)
        throws HASContextException, ClusterUtilException;

    /**
     * Native method to get the cluster GUID
     *
     * @param result object of the native method
     * @return cluster GUID
     */
    static native String getClusterGUID(HASNativeResult result)
        throws HASContextException, ClusterUtilException;    
    
    /**
     * Native method to get the local node name
     *
     * @param result object of the native method
     * @return local node name
     */
    static native String getLocalNodeName(HASNativeResult result)
        throws HASContextException, ClusterUtilException;
 
    /**
     * Native method to get node names of all cluster nodes 
     *
     * @param result object of the native method
     * @return array of node names
     */
    static native String[] getNodeNames(HASNativeResult result, int flag, boolean isActive)
        throws HASContextException, ClusterUtilException;

    /**
     * Native method to get hostname of node from clusterware node
     *
     * @param result object of the native method
     * @param nodeName clusterware node name
     * @return HostName of specified node
     */
    static native String getHostName(HASNativeResult result, String nodeName)
        throws HASContextException, ClusterUtilException;

    /**
     * Native method to get the active cluster node role
     *
     * @param result object of the native method
     * @return Active node role
     */
    static native int getNodeActiveRole(HASNativeResult result)
        throws HASContextException, ClusterUtilException;
    
    /**
     * Native method to get the Configured cluster node role
     *
     * @param result object of the native method
     * @return Configured node role
     */
    static native int getNodeConfiguredRole(HASNativeResult result, String nodeName)
        throws HASContextException, ClusterUtilException;


     /**
     * Check if any instance of the specified database is running on this 
     * node.
     *
     * @param result - return value of the native method
     * @param groupName - database group name
     * @return boolean if database is running 
     */
    static native boolean checkClustDb(HASNativeResult result, 
                                       String groupName,
				      boolean bskgxn)
        throws HASContextException, ClusterUtilException;

    /**
     * Check if the clustered database instance is running.
     *
     * @param result - return value of the native method
     * @param groupName - database group name
     * @param instanceName - instance name
     * @return boolean if instance is running
     */
    static native boolean checkInstance(HASNativeResult result, 
                                        String groupName, 
                                        String instanceName,
					boolean bskgxn)
        throws HASContextException, ClusterUtilException;

    /**
     * Gets instance number for given instance name.  
     * 
     * @param result object of the native method
     * @param dbGroupName database group name
     * @param instanceName instance name
     * @return int instance number 
     */
    static native int getInstanceNumber(HASNativeResult result, 
                                        String dbGroupName, 
                                        String instanceName)
        throws HASContextException, ClusterUtilException;
	
    /**
     * Gets gsd port number for given group name.  
     * 
     * @param result object of the native method
     * @param groupName gsd groupname
     * @param nodeName node name
     * @return int portNumber to be used for client connection
     */
    static native int getGSDPortNum(HASNativeResult result, 
                                    String groupName,
                                    String nodeName,
				    boolean bskgxn)
        throws HASContextException, ClusterUtilException;
    
    /**
     * Gets the names of all nodes running gsd on the cluster. 
     * 
     * @param result object of the native method
     * @param groupName gsd groupname
     * @return String[] array of node names of all the nodes currently 
     * running gsd daemon
     */
    static native String[] getLiveDaemons(HASNativeResult result, 
                                          String groupName,
					  boolean bskgxn)
        throws HASContextException, ClusterUtilException;
    /**
     * Register gsd server on this node to the gsd group.
     * 
     * @param result object of the native method
     * @param groupName gsd groupname
     * @return void
     */
    static native void regInGroup(HASNativeResult result, 
                                 String groupName,
				 int gsdPort,
				 boolean bskgxn)
        throws HASContextException, ClusterUtilException;
    /**
     * Poll the given CSS group.
     * 
     * @param result object of the native method
     * @param groupName group name
     * @return void
     */
    static native void pollCSSGroup(HASNativeResult result, 
                                 String groupName)
        throws HASContextException, ClusterUtilException;
    /**
     * Gets the names of all nodes running 9i Daemon on the cluster. 
     * 
     * @param result object of the native method
     * @param groupName 9i Daemon groupname
     * @return String[] array of node names of all the nodes currently 
     * running 9i Daemon
     */
    static native String[] get9iDaemons(HASNativeResult result, 
                                          String groupName)
        throws HASContextException, ClusterUtilException;
    /**
     * Gets the CSS mode . 
     * 
     * @param result object of the native method
     * @return int CSS mode 
     */
    static native int getCSSMode(HASNativeResult result)
        throws HASContextException, ClusterUtilException;

    /**
     * Called with the cluster name from ClusterUtil.getClusterName plus the resource name and
     * type, and returns the client id string.
     */
    static native String getClientID(HASNativeResult result,String clusterName, String resourceName, String resourceType)
        throws HASContextException, ClusterUtilException; 
    /**
     * Releases the lease held under the given client id; the outcome is reported through result.
     */
    static native void DHCPReleaseLease(HASNativeResult result,String clientId) 
	throws HASContextException, ClusterUtilException;

     /**
     * Checks if node number 0 exists on the cluster
     * 
     * @param result object of the native method
     * @return boolean 0 exists - true, 0 does not exist - false
     */
    static native boolean isNodeNum0Exists(HASNativeResult result)
        throws HASContextException, ClusterUtilException;


    /**
     * Returns the mode as a string, which ClusterUtil converts with ASMMode.getEnumMember.
     */
    static native String getASMMode(HASNativeResult result)
        throws HASContextException, ClusterUtilException;    
    /**
     * Native method to generate a cluster GUID
     *
     * @param result object of the native method
     * @return generated cluster GUID
     */
    static native String generateClusterGUID(HASNativeResult result)
        throws HASContextException, ClusterUtilException; 
    
    /**
     * Returns nothing directly; it fills result through DiskGroupNativeResult.addDisk and
     * setDGAttributes.
     */
    static native void getDiskGroups(DiskGroupNativeResult result)
        throws HASContextException, ClusterUtilException;
}
