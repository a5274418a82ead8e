package oracle.ops.mgmt.has;

/**
 * Native methods for VIPs and network interfaces.
 */
class VIPNative {

    /**
     * Native method to create a VIP
     *
     * @param result object of the native method
     * @param interfaces the interfaces, or null for those whose subnet
     *        holds the address
     */
    static native void createVIP(HASNativeResult result, String vipName,
                                 String ip, String nodeName, String netMask,
                                 String[] interfaces)
        throws HASContextException, VIPException, NodeNotFoundException,
               AlreadyExistsException;

    /**
     * Native method to delete a VIP
     *
     * @param result object of the native method
     */
    static native void deleteVIP(HASNativeResult result, String vipName)
        throws HASContextException, VIPException, VIPNotFoundException;

    /**
     * Native method to list the interfaces with an IPv4 address,
     * loopback left out
     *
     * @param result object of the native method
     * @return interface names
     */
    static native String[] listNetInterfaces(HASNativeResult result)
        throws HASContextException, VIPException, NetInterfaceNotFoundException;

    /**
     * Native method to list every interface of this node
     *
     * @param result object of the native method
     * @return interface names
     */
    static native String[] listNetInterfacesEx(HASNativeResult result)
        throws HASContextException, VIPException;

    /**
     * Native method to get the net mask of an interface
     *
     * @param result object of the native method
     * @return the dotted net mask
     */
    static native String getNetMask(HASNativeResult result, String netIF)
        throws HASContextException, VIPException;

    /**
     * Native method to check that the addresses are all private
     *
     * @param result object of the native method
     * @return true if every address is in a private IPv4 range
     */
    static native boolean isInterfacesPrivate(HASNativeResult result,
                                              String[] addresses)
        throws HASContextException, VIPException;
}
