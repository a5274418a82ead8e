package oracle.ops.mgmt.has;

/**
 * Native methods for the HAS context.
 */
class HASContextNative {

    /**
     * Native method to allocate the HAS context, or to initialise more
     * modules of the one allocated
     *
     * @param moduleInit the HASContext.PRSR_INIT_* flags to initialise
     * @param result object of the native method
     */
    static native void allocHASContext(int moduleInit, HASNativeResult result);

    /**
     * Native method to free the HAS context
     *
     * @param result object of the native method
     */
    static native void freeHASContext(HASNativeResult result);
}
