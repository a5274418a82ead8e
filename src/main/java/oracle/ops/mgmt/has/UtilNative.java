package oracle.ops.mgmt.has;

/**
 * Interface Class for Native: This is the UtilNative.java file (Utility Native Call)
 *
 */
class UtilNative
{

  /**
   * Each native method reports its status through the supplied result object, which the Java side
   * passes to HASContext.checkResult.
   */
  static native String getOracleUser(HASNativeResult result, 
    String oracleHome, String oracleID) throws UtilException;

  static native String getCurrentUser(HASNativeResult result)
    throws UtilException;

  static native String getCurrentUserPrimaryGroup(HASNativeResult result)
    throws UtilException;

  static native String getPrimaryGroup(HASNativeResult result, String userName)
    throws UtilException;

  static native boolean hasHAPrivilege(HASNativeResult result)
    throws UtilException;

  static native void becomeOracleUser(HASNativeResult result, 
    String oracleHome, 
    String oracleID) 
    throws HASContextException, 
           InsufficientPrivilegeException, 
           UserNotFoundException,
           IllegalArgumentException;
  // synchronized
  // w/ srvm lib lock
  static native void becomeHAPrivilegedUser(HASNativeResult result)
    throws HASContextException, InsufficientPrivilegeException;

  // synchronized w/ srvm lib lock
  static native String getCRSHome(HASNativeResult result)
    throws HASContextException, UtilException;

  // synchronized w/ srvm lib lock
  static native String getOrabaseHome(HASNativeResult result, String oracleHome) throws
                                      HASContextException, UtilException, 
                                      NotFoundException;

  // synchronized w/ srvm lib lock
  static native int getMaxServices(HASNativeResult result)
    throws HASContextException;

  // synchronized w/ srvm lib lock
  static native boolean isGroupMember(HASNativeResult result, 
    String userName, 
    String gName)
    throws HASContextException, UtilException;

  // synchronized w/ srvm lib lock
  static native void makeDaemon(HASNativeResult result, 
    String exePath, 
    String argv[], 
    String env[])
    throws HASContextException, UtilException;

  // synchronized w/ srvm lib lock
  static native String getLocalHostName(HASNativeResult result)
    throws HASContextException, UtilException;

  // synchronized w/ srvm lib lock
  static native void writeToAlertLog(HASNativeResult result, int msgNumber, String arg) 
    throws HASContextException, UtilException;

  // synchronized w/ srvm lib lock
  static native void terminateAlertLogContext(HASNativeResult result)
    throws HASContextException, UtilException;

  /** 
   * check if the given user name is valid
   */
  // synchronized w/ srvm lib lock
  static native boolean isUserValid(HASNativeResult result, String userName) 
    throws HASContextException,
           UtilException;

  /** 
   * Get HAS Targetsize hub
   */
  // synchronized w/ srvm lib lock
  static native int getTargetHubSize(HASNativeResult result)
    throws HASContextException, UtilException;
} // end of UtilNative class

// end of UtilNative.java file
