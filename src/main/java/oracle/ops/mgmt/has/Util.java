package oracle.ops.mgmt.has;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.util.SRVMContext;
import oracle.cluster.util.SRVMContextException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/*
 *  Util Class 
 */
public class Util
{

  /**
   * Passed in place of a null SID, so the native lookups always receive a non-null SID string.
   */
  private static final String NULLSID = "NULLSID";

  private HASContext m_ctx;

  /**
   * Per-instance key for the shared HASContext reference table; the same object must be passed to
   * getInstance and releaseInstance so only this instance's reference is dropped.
   */
  private Object     m_ref   = new Object();

/*
 * Public Methods
 */

/**
 * Constructor
 */
  public Util() throws UtilException
  {
    // Module code handed to HASContext.getInstance for this class; VIP passes a different value.
    int moduleInit = HASContext.PRSR_INIT_LSF | HASContext.PRSR_INIT_SCLS;

    try
    {
      m_ctx = HASContext.getInstance(moduleInit, m_ref);
    }
    catch (HASContextException hce)
    {
      throw new UtilException(NLSMessage.getHASInitFailed(), hce);
    }

    Trace.out("Util Instance created.");
  }

/**
 * destroy method will call the finalize method
 */
  public void destroy() throws UtilException
  {
    try
    {
      // Calling finalize directly releases the context at once instead of waiting for garbage
      // collection. Because finalize nulls m_ctx, a second destroy does nothing, and any later
      // call fails assertCtxNotNull.
      finalize();
    }
    catch (Throwable t)
    {
      throw new UtilException(t.toString());
    }
  }

/**
 * finalize method: releases the context reference held by this instance
 */
  @Override
  protected void finalize() throws Throwable
  {
    if (m_ctx != null)
    {
      m_ctx.releaseInstance(m_ref);
    }
    // Nulling the field makes release happen at most once, whether destroy runs first or the
    // collector does.
    m_ctx = null;
  }

  private void assertCtxNotNull() throws UtilException
  {
    HASDebug.assertFunc(this, m_ctx != null, "Util: m_ctx is null");
  }

  /**
   * Always throws; callers still write a return after it only so the compiler accepts the method.
   */
  private void handleUnexpectedException(HASContextException hce) throws UtilException
  {
    // for now, it will just convert the HASContextException to UtilException
    throw new UtilException(hce.getMessage(), hce);
  }

/**
 * get Oracle user
 */
  public String getOracleUser(String oracleHome,String oracleSID)
    throws UtilException, UserNotFoundException
  {
    HASDebug.assertStringArgument(oracleHome, "oracleHome");

    assertCtxNotNull();

    if (oracleSID == null)
    {
      oracleSID = NULLSID;
    }

    File f = new File(oracleHome);

    // The home must be an existing directory before the native lookup runs; a missing path or a
    // plain file gives the no-such-home error instead.
    if (f.exists() && f.isDirectory())
    {

      try
      {
        return m_ctx.getOracleUser(oracleHome, oracleSID);
      }
      catch (HASContextException hasce)
      {
        handleUnexpectedException(hasce);
        return null;
      }
    }
    else
    {
      throw new UtilException(NLSMessage.getNoSuchOracleHome(oracleHome));
    }
  }

/**
 * get Oracle user primary group
 */
  public String getOracleGroup(String oracleHome)
    throws UtilException, GroupNotFoundException
  {
    HASDebug.assertStringArgument(oracleHome, "oracleHome");

    assertCtxNotNull();

    File f = new File(oracleHome);

    if (f.exists() && f.isDirectory())
    {
      // Group lookup goes through NativeSystem rather than the HAS context, so it is not wrapped
      // in the srvm library lock here.
      NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();

      try
      {
        return nativeSystem.getOracleGroup(oracleHome);
      }
      catch (NativeException ne)
      {
        // if there is problem in getting the group, report it as not found
        throw new GroupNotFoundException(ne.getMessage());
      }
    }
    else
    {
      throw new UtilException(NLSMessage.getNoSuchOracleHome(oracleHome));
    }
  }

/**
 * return true if the given user belongs to the given group id.
 */
  public boolean isGroupMember(String userName, String groupName)
    throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.isGroupMember(userName, groupName);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return false;
    }
  }

/**
 * Start a client as specified process: there is no args on the exePath.
 * @param   exePath - full path name of the executable
 * @param   input - the arguments for the executable
 * @param   env - the environment for the executable
 * @return  none
 */
  public void makeDaemon(String exePath, String input[],String env[])
    throws UtilException
  {
    HASException re = null;

    assertCtxNotNull();

    try
    {
      HASNativeResult result = new HASNativeResult();

      // Every UtilNative call is made while holding HASContext.srvmlibSync so that only one thread
      // enters the native library at a time.
      synchronized (HASContext.srvmlibSync) {
        UtilNative.makeDaemon(result, exePath, input, env);
      }

      // Native failures come back in result, not as thrown exceptions; checkResult turns a failed
      // result into an exception.
      m_ctx.checkResult(result);
    }
    catch (HASContextException exp)
    {
      re = exp;
    }
    catch (UtilException exp)
    {
      re = exp;
    }

    // Both failure paths are rethrown as message 1015, which carries the executable, its arguments
    // and environment joined by spaces, and the cause text.
    if (null != re)
    {
      throw new UtilException(m_ctx.getNLSMessage(
        "1015", new String[] { exePath,
          Utils.getString(input, " "),
          Utils.getString(env, " "),re.getMessage() }), re);
    }
  }

/**
 * return current user executing this process.
 */
  public String getCurrentUser() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.getCurrentUser();
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }

/**
 * return current user's primary group executing this process.
 */
  public String getCurrentUserPrimaryGroup() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.getCurrentUserPrimaryGroup();
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }

/**
 * return given user's primary group name.
 */
  public String getPrimaryGroup(String userName) throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.getPrimaryGroup(userName);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }

/**
 * return true if the current user has privilege to manage HA
 */
  public boolean hasHAPrivilege() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.hasHAPrivilege();
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return false;
    }
  }

  public void checkOracleUser(String orclHome)
    throws UtilException
  {
    checkOracleUser(orclHome, false);
  }

  /**
   * check if the current user and oracle owner is same
   */
  public void checkOracleUser(String orclHome, boolean always)
    throws UtilException
  {
    // A caller with HA privilege skips the owner check unless always is true.
    if (!always && hasHAPrivilege())
    {
      // if current user has HA priv, don't do the check
      return;
    }

    String oUser = getOracleUser(orclHome, null);
    String myUser = getCurrentUser();

    // A null current user passes the check; otherwise names are compared without regard to case.
    if (myUser != null && !myUser.equalsIgnoreCase(oUser))
    {
      throw new UtilException(NLSMessage.getMisMatchOracleUser(myUser, 
        oUser, orclHome));
    }
  }

  /**
   * check if the current user and the Oracle CRS key owner is same
   */
  public void checkOracleUser(String orclHome, String ocrKeyOwner) throws
    UtilException
  {
    // get the oracle executable path
    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
    // Builds <orclHome>/bin/<platform name of "oracle">, for example /u01/app/db/bin/oracle, to
    // decide which owner check to apply.
    StringBuffer oracleExePath = new StringBuffer();

    oracleExePath.append(orclHome);
    oracleExePath.append(File.separator);
    oracleExePath.append("bin");
    oracleExePath.append(File.separator);
    oracleExePath.append(nativeSystem.getExeName("oracle"));

    File exeFile = new File(oracleExePath.toString());

    // check if the oracle executable exists or not
    if (exeFile.exists())
    {
      // call the check to see if current user is same as that of the
      // oracle owner.
      checkOracleUser(orclHome);
    }
    else if (!hasHAPrivilege())
    {
      // if the oracle user doesn't have this executable, just check that
      // current user is the same as the ocr key owner.
      String myUser = getCurrentUser();
      if (myUser != null && !myUser.equalsIgnoreCase(ocrKeyOwner))
      {
        throw new UtilException(NLSMessage.getMisMatchOracleUser(myUser, 
          ocrKeyOwner, orclHome));
      }
    }
  }

/**
 * Become Oracle user: A native method
 */
  public void becomeOracleUser(String oracleHome,String oracleSID) 
      throws UtilException, 
	     InsufficientPrivilegeException, 
	     UserNotFoundException,
             IllegalArgumentException
  {
    HASDebug.assertStringArgument(oracleHome, "oracleHome");

    assertCtxNotNull();

    if (oracleSID == null)
    {
      oracleSID = NULLSID;
    }

    try
    {
      m_ctx.becomeOracleUser(oracleHome, oracleSID);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
    }
  }

/**
 * Revert to HA Privileged user: For HA related action, we all regard the
 * user who can manage HA as a HA Privileged user. For the root user, of course
 * it has both HA Privilege and Oracle install user privilege.
 */
  public void revertToHAPrivilegedUser() throws UtilException,
                                                InsufficientPrivilegeException
  {
    assertCtxNotNull();

    try
    {
      // The switch is attempted only when the caller lacks HA privilege; a privileged caller is
      // left as it is.
      if (!hasHAPrivilege())
      {
        m_ctx.becomeHAPrivilegedUser();
      }
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
    }
  }

  /**
   * get the CRS user
   *
   * @return java.lang.String
   */
  public String getCRSUser() throws UtilException, NotFoundException,
    UserNotFoundException
  {

    String home = getCRSHome();
    Trace.out("getCRSHome: ret=" + home);

    return getOracleUser(home,null);
  }

/**
 * get CRS HOME
 */
  public String getCRSHome() throws UtilException, NotFoundException
  {
    assertCtxNotNull();

    try
    {
      String home = m_ctx.getCRSHome();
      Trace.out("getCRSHome: ret=" + home);
      return home;
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }

/**
 * get ORABASE HOME
 */
  public String getOrabaseHome(String oracleHome) throws UtilException
  {
    assertCtxNotNull();

    try
    {
      String orabasehome = m_ctx.getOrabaseHome(oracleHome);
      Trace.out("getOrabaseHome ret=" + orabasehome);

      return orabasehome;
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }


  /**
   * get the maximum number of services
   *
   * @return a int number of max number of services allowed
   */
  public int getMaxServices() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      HASNativeResult result = new HASNativeResult();
      int maxsvcs=0;

      synchronized (HASContext.srvmlibSync) {
        maxsvcs = UtilNative.getMaxServices(result);
      }

      // The native count is returned only after checkResult accepts the result, so a failed call
      // never yields the default 0.
      m_ctx.checkResult(result);
      return maxsvcs;
    }
    catch (HASContextException e)
    {
      throw new UtilException(e.getMessage(), e);
    }

  }

/**
 * return local host name
 */
  public String getLocalHostName() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      HASNativeResult result = new HASNativeResult();
      String localHost=null;
      synchronized (HASContext.srvmlibSync)
      {
        localHost = UtilNative.getLocalHostName(result);
      }

      m_ctx.checkResult(result);
      return localHost;

    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return null;
    }
  }

  /**
   * Wrapper for the native alert log write
   *
   *  @param msgNumber int message number
   *  @param arg       String additional message
   *  throws UtilException
   *
   */
  public void writeToAlertLog(int msgNumber, String arg) throws UtilException
  {
    assertCtxNotNull();

    try
    {
      HASNativeResult result = new HASNativeResult();
      synchronized (HASContext.srvmlibSync)
      {
        UtilNative.writeToAlertLog(result, msgNumber, arg);
      }
      m_ctx.checkResult(result);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
    }
  }

  /**
   * Wrapper for terminateAlertLogContext
   *
   *  @return none
   *  throws UtilException
   *
   */
  public void terminateAlertLogContext() throws UtilException
  {
    assertCtxNotNull();

    try
    {
      HASNativeResult result = new HASNativeResult();
      synchronized (HASContext.srvmlibSync)
      {
        UtilNative.terminateAlertLogContext(result);
      }
      m_ctx.checkResult(result);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
    }
  }

/**
 * return true if the given userName valid
 */
  public boolean isUserValid(String userName) throws UtilException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.isUserValid(userName);
    }
    catch (HASContextException hasce)
    {
      handleUnexpectedException(hasce);
      return false;
    }
  }

  // Get HAS Targetsize hub
  public int getTargetHubSize() throws UtilException {
    assertCtxNotNull();
    try {
       HASNativeResult result = new HASNativeResult();
       int targetHubSize;
       synchronized (HASContext.srvmlibSync) {
         targetHubSize= UtilNative.getTargetHubSize(result);
       }
       m_ctx.checkResult(result);

       return targetHubSize;
    } catch (HASContextException hasce) {
       handleUnexpectedException(hasce);
       return 0;
    }
  }

  /**
  * Releases all references held by reference table in the given HASContext
  *
  * @param ctx HASContext reference. 
  * @throws UtilException if any exception occurs
  */
  public static void releaseAllHASContext(HASContext ctx) throws UtilException
  {
    Hashtable          ht       = null;
    // Keys are copied to a list first so that removing them from the table does not happen while
    // its key iterator is in use.
    List<Object> contexts = new ArrayList<Object>();

    try {
        try {
          // The whole release runs under the srvm library lock so that no native call runs while
          // the contexts are being torn down.
          synchronized (HASContext.srvmlibSync) 
          {
            ht = ctx.getReferenceTable(); 
            Iterator iter = ht.keySet().iterator();
            while (iter.hasNext())
            {
              Object ref = iter.next();
              contexts.add(ref);
            }
            // The context and SRVMContext are terminated only when at least one reference was
            // present; an empty table leaves both alone.
            if (contexts.size() > 0)
            {
              for (Object ref:contexts)
              {
                 Trace.out("Releasing ref =" + ref);
                 ht.remove(ref);
              }
              ctx.setReferenceTable(ht);
              ctx.releaseInstance2(); 
              Trace.out("Ternminating SRVMContext");
              SRVMContext sctx = SRVMContext.getInstance();
              sctx.term();
            }
            contexts = null;
          }
        }
        catch (SRVMContextException sce)
        {
          Trace.out(sce.getMessage());
          throw new UtilException(sce);
        }
        catch (HASContextException hasce)
        {
          throw new UtilException(hasce);
        }
     } catch (Throwable  e)
       {
         contexts = null;
         throw e;
       } 
  }

}
// end of Util class
