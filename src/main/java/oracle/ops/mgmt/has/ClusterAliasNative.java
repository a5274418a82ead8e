package oracle.ops.mgmt.has;

/**
 * Native methods for cluster aliases; node calls act on the local node.
 */
class ClusterAliasNative {

    /**
     * Native method to check for cluster alias support
     *
     * @param result object of the native method
     * @return true if cluster aliases are supported
     */
    static native boolean checkForClusterAliasSupport(HASNativeResult result)
        throws HASContextException, ClusterAliasException;

    /**
     * A second create under an existing name throws AlreadyExistsException, as the test expects.
     */
    static native void createClusterAlias(HASNativeResult result,
                                          String clusterAlias, String ip,
                                          String netMask)
        throws HASContextException, ClusterAliasException,
               AlreadyExistsException;

    static native void deleteClusterAlias(HASNativeResult result,
                                          String clusterAlias)
        throws HASContextException, ClusterAliasException,
               ClusterAliasNotFoundException;

    /**
     * Acts on the local node; a missing alias, an unknown node and an existing membership each
     * have their own exception.
     */
    static native void addNodeToClusterAlias(HASNativeResult result,
                                             String clusterAlias)
        throws HASContextException, ClusterAliasException,
               NodeNotFoundException, ClusterAliasNotFoundException,
               AlreadyExistsException;

    /**
     * Declares NodeNotFoundException for a node that is not a member; it declares no not-found
     * exception for the alias.
     */
    static native void removeNodeFromClusterAlias(HASNativeResult result,
                                                  String clusterAlias)
        throws HASContextException, ClusterAliasException,
               NodeNotFoundException;
}
