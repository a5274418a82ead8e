package oracle.ops.mgmt.has;

/**
 * Native methods for CLSR node down events.
 */
class CLSREventNative {

    /**
     * Native method to wait until a node down event is posted, and
     * consume it
     *
     * @param result object of the native method
     */
    static native void waitForNodeDownEvent(HASNativeResult result)
        throws HASContextException, CLSREventException;

    /**
     * Native method to post a node down event from the local node
     *
     * @param result object of the native method
     */
    static native void postNodeDownEvent(HASNativeResult result)
        throws HASContextException, CLSREventException;
}
