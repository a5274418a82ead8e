package oracle.ops.mgmt.has;

import java.util.Hashtable;

import oracle.cluster.util.SRVMContext;
import oracle.cluster.util.SRVMContextException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class allocates new HAS Context. 
 * This allocates the underlying  HAS structures 
 * that is required for all the helper classes. All calls to obtain
 * an instance of this class return the reference to the same global
 * structure, which is freed once no references remain.
 */
public class HASContext implements Constants, PrkhMsgID
{

  // Module flags passed to the native context allocation
  public static final int PRSR_INIT_META = 0x01 ;
  public static final int PRSR_INIT_LSF    = 0x02 ;
  public static final int PRSR_INIT_SCLS   = 0x04 ;
  public static final int PRSR_INIT_SLTS   = 0x08 ;
  public static final int PRSR_INIT_CLSS   = 0x10 ;
  public static final int PRSR_INIT_CLSR   = 0x20 ;
  public static final int PRSR_INIT_CLSCRS = 0x40 ;

  /**
   * Union of every module flag: 0x01|0x02|0x04|0x08|0x10|0x20|0x40 = 0x7f. A new module bit must
   * be added here and get its own s_xxxInit flag.
   */
  public static final int PRSR_INIT_ALL    = 0x7f ;

  /**
   * One flag per module, set once the native side has been asked to initialise it and cleared
   * together in releaseInstance2. Guarded by s_instanceLock.
   */
  private static boolean s_metaInit   = false ;
  private static boolean s_lsfInit    = false ;
  private static boolean s_sclsInit   = false ;
  private static boolean s_sltsInit   = false ;
  private static boolean s_clssInit   = false ;
  private static boolean s_clsrInit   = false ;
  private static boolean s_clscrsInit = false ;

  /**
   * Monitor held around every native wrapper call in this package but the node down wait, so that,
   * besides a thread in that wait, only one thread is inside the native library at a time.
   * Distinct from s_instanceLock, which guards the singleton and the reference table.
   */
  static Object srvmlibSync = new Object () ;

  private static HASContext s_ctx ;
  private static Object s_instanceLock = new Object () ;
  /**
   * Holds one entry per live holder (key and value are the same object); its size is the reference
   * count that releaseInstance2 tests against zero.
   */
  private static Hashtable  s_referenceTable ;
  private MessageBundle m_rawMesgBdle = MessageBundle.getMessageBundle("Prkh");

  /**
   * Loads the message bundle.
   * Get the system definition.
   * Call the native method to get the HASContext allocated.
   * The constructor is private to prevent creation of the object directly.
   */
  private HASContext(int moduleInit) throws HASContextException
    {

      // The LSF module always needs to be initialised
      int modInit = moduleInit | PRSR_INIT_LSF ;

      Trace.out ("moduleInit = " + moduleInit) ;

      m_rawMesgBdle.setPackage("oracle.ops.mgmt.has.resource");

      // Must run before any native call below, which needs the library loaded.
      loadLibrary() ;
      
      /* Initialise the SRVMContext */
      try 
      {
          SRVMContext ctx = SRVMContext.getInstance();
          ctx.init();
          Trace.out ("Initialised SRVMContext");

      }
      catch (SRVMContextException sce)
      {
          Trace.out (sce.getMessage());
          throw new HASContextException(sce.getMessage()) ;
      }

      HASNativeResult result = new HASNativeResult() ;
      // The allocation outcome is carried in result rather than thrown; checkResult turns a
      // failure into an exception, so the constructor fails and s_ctx stays null.
      HASContextNative.allocHASContext(modInit, result) ;

      checkResult(result);

    }

  /**
   * Returns the message corresponding to the given id
   * @param id ID for the error message
   * @return The desired message.
   */
  String getNLSMessage(String id) {
      return m_rawMesgBdle.getMessage(id, true);
  }

  /**
   * Returns the message corresponding to the given id
   * @param id ID for the error message
   * @return The desired message, specific number of args
   */
  String getNLSMessage(String id, String[] args) {
      return m_rawMesgBdle.getMessage(id, true, args);
  }
  /**
   * Get the current reference count for debugging purpose 
   */
  int getReferenceCount() {
    // Zero before the first getInstance, when no table exists yet.
    if (s_referenceTable == null) return 0;
    return s_referenceTable.size();
  }

  /**
   * Set the reference table
   **/
  public void setReferenceTable(Hashtable ht)
  {
    s_referenceTable = ht;
  }

  /**
   * get the reference table 
   **/
  public Hashtable getReferenceTable()
  {
    return s_referenceTable;
  }

  /**
   * Returns the singleton HASContext instance
   */
  public static HASContext getContext() 
  {
    return s_ctx ;
  }
  
  /**
   * Each HASNativeResult will keep a reference to the exception object 
   * which happened in native and NULL for no error.
   */
  public void checkResult(HASNativeResult result) throws HASContextException
    { 
      // Two failure levels: getStatus false means the native call itself failed, getNativeResult
      // false means the call ran but the underlying operation failed. Either one throws; a result
      // that passes both returns normally.
      if (!result.getStatus())
	{
	  // With no native exception attached, fall back to message 1002.
	  if (result.getException () == null)
	    throw new HASContextException(getNLSMessage("1002")) ;
	  else
	    throw new HASContextException(NLSMessage.getInternalErrorMessage (), result.getException ()) ;
	}

      if (!result.getNativeResult())
	{
	  if (result.getException () == null)
	    {
	      // No cause to wrap, so the OS error code and string go into the debug message, which
	      // HASException only shows at trace level 16.
	      HASContextException hce = 
		new HASContextException (NLSMessage.getInternalErrorMessage ()) ;

              hce.setDebugMessage ("HAS Call Failed, no exception found. Result Data " + result.getOSErrCode () + ": " + result.getOSString ()) ;
              throw hce ;
	    }
	  else
	    throw new HASContextException(NLSMessage.getInternalErrorMessage (), result.getException ()) ;
	}
    }

  /**
   * Load the native SRVM HAS library.
   */
  private void loadLibrary() throws HASContextException
    {
      //Determine the native system.
      NativeSystem m_system;
      m_system = (new SystemFactory()).CreateSystem();

      // Serialised with getInstance and the release methods, which hold the same lock.
      synchronized (s_instanceLock)  
	{
	  try 
	    {
	      m_system.loadSRVMHASNativeLibrary() ;
	    }
	  catch (NativeException ne)
	    {
	      throw new HASContextException(getNLSMessage ("1000"), ne) ;
	    }
	}
    }

  /**
   * On the first call instantiate the HASContext, otherwise initialise
   * any requested modules not yet initialised.
   * Register the given reference and return the singleton.
   */
  public static HASContext getInstance (int moduleInit, Object ref) throws UnsatisfiedLinkError, HASContextException
    {
      // Internally keep track of what was initialised previously 
      // w.r.t to the global instance initialised from the previous call...
      int localModuleInit = 0 ;

      synchronized (s_instanceLock)
	{
	  if (!s_metaInit) 
	    localModuleInit = PRSR_INIT_META ;

	  if (!s_lsfInit) 
	    localModuleInit = localModuleInit | PRSR_INIT_LSF ;

	  if ((moduleInit & PRSR_INIT_SCLS) != 0)
	    {
	      if (!s_sclsInit) 
		localModuleInit = localModuleInit | PRSR_INIT_SCLS ;
	    }
	  
	  if ((moduleInit & PRSR_INIT_SLTS) != 0)
	    {
	      if (!s_sltsInit) localModuleInit = localModuleInit | PRSR_INIT_SLTS ;
	    }
	  
	  if ((moduleInit & PRSR_INIT_CLSS) != 0)
	    {
	      if (!s_clssInit) 
		localModuleInit = localModuleInit | PRSR_INIT_CLSS ;
	    }
	  
	  if ((moduleInit & PRSR_INIT_CLSR) != 0)
	    {
	      if (!s_clsrInit) 
		localModuleInit = localModuleInit | PRSR_INIT_CLSR ;
	    }
	  
	  if ((moduleInit & PRSR_INIT_CLSCRS) != 0)
	    {
	      if (!s_clscrsInit) 
		localModuleInit = localModuleInit | PRSR_INIT_CLSCRS ;
	    }
	  
	  // Either no context exists yet, or this caller asks for modules not yet initialised;
	  // otherwise nothing native is called.
	  if ((s_ctx == null) || 
	      (localModuleInit != 0))
	    {
	      if (s_ctx == null)
		{
		  // Pass the whole module list to be initialised 
		  s_ctx = new HASContext(localModuleInit) ;
		}
	      else
		{
		  // A failed allocation throws here, before the flags below are set.
		  HASNativeResult result = new HASNativeResult() ;
		  HASContextNative.allocHASContext(localModuleInit, result) ;
		  s_ctx.checkResult(result) ;
		}

	      // Flags are recorded only after the allocation line returns; if the allocation throws,
	      // none are set and the next call retries the same bits.
	      if ((localModuleInit & PRSR_INIT_META) != 0)
		s_metaInit = true ;

	      if ((localModuleInit & PRSR_INIT_LSF) != 0)
                s_lsfInit = true ;

	      if ((localModuleInit & PRSR_INIT_SCLS) != 0)
		s_sclsInit = true ;
	      
	      if ((localModuleInit & PRSR_INIT_SLTS) != 0)
		s_sltsInit = true ;
	      
	      if ((localModuleInit & PRSR_INIT_CLSS) != 0)
		s_clssInit = true ;
	      
	      if ((localModuleInit & PRSR_INIT_CLSR) != 0)
		s_clsrInit = true ;
	      
	      if ((localModuleInit & PRSR_INIT_CLSCRS) != 0)
		s_clscrsInit = true ;
	    }
      
	  if (s_referenceTable == null) 
	    s_referenceTable = new Hashtable() ;

	  // This should be the last statement in case of exceptions 
      
	  s_referenceTable.put(ref, ref);
	}

      return s_ctx;
    }

  /**
   * Remove the given reference from the reference table.
   */
  public void releaseInstance(Object ref)  throws HASContextException
    {
      synchronized (s_instanceLock) 
	{
	  // Throws NullPointerException if called before any getInstance, since the table is created
	  // there.
	  s_referenceTable.remove(ref);
	}
    }
  
  /**
   * Free the native context once no references remain.
   */
  public void releaseInstance2() throws HASContextException
    {
      synchronized (s_instanceLock) 
	{
	  // Frees only when no holder remains and a context exists, so repeated calls after a free do
	  // nothing.
	  if ((s_referenceTable.size() == 0) && (s_ctx != null))
	    {
	      try
		{
		  HASNativeResult result = new HASNativeResult() ;
		  // The result of the free is not checked; the flags and s_ctx are reset even if the
		  // native free fails.
		  HASContextNative.freeHASContext(result) ;
		  
		  // All module flags are cleared so the next getInstance re-requests META, LSF and any
		  // module asked for.
		  s_metaInit    = false ;
		  s_lsfInit     = false ;
		  s_sclsInit  = false ;
                  s_sltsInit  = false ;
                  s_clssInit  = false ;
                  s_clsrInit  = false ;
                  s_clscrsInit = false ;
		}
	      finally
		{
		  Trace.out ("HAS Context released. Instance: "  + s_referenceTable.size()) ;
		  // In finally, so a later getInstance builds a fresh context even when the free threw.
		  s_ctx = null ;
		}
	    }
	}
    }


  /**
   * Wrappers for the underlying native library
   */

    /**
    * is Cluster Alias supported?
    * @return true if the platform supports cluster alias, 
    * false otherwise.
    * @throws HASContextException Could not initialize the HASContext
    * @throws ClusterAliasException lower level error
    */
  boolean isClusterAliasSupported()
     throws HASContextException, ClusterAliasException
   {
     AliasNativeResult result = new AliasNativeResult();
     boolean supported = false;

       // Native call under the library-wide lock; checkResult runs after the lock is released.
       synchronized (srvmlibSync)
       {
         supported = ClusterAliasNative.checkForClusterAliasSupport(result);
       }

       checkResult(result);
       return supported;
   }

   /**
    * Create a cluster alias.
    * @param clusterAlias The name of the cluster alias to create.
    * @param ip The ip address for the cluster alias.
    * @param netMask The netmask for the cluster alias.
    * @throws HASContextException Could not initialize the HASContext
    * @throws ClusterAliasException lower level error
    * @throws AlreadyExistsException If the cluster alias already exists.
    */   void createClusterAlias(String clusterAlias, String ip, String netMask) 
   throws HASContextException, ClusterAliasException, AlreadyExistsException
   {
     AliasNativeResult result = new AliasNativeResult();
   
      synchronized (srvmlibSync)
      {
      ClusterAliasNative.createClusterAlias(result, clusterAlias, ip, netMask);
      }
      
      checkResult(result);
   }

   /**
    * Delete a cluster alias.
    * @param clusterAlias name of the Cluster Alias to be deleted
    * @throws HASContextException Could not initialize the HASContext
    * @throws ClusterAliasException lower level error
    * @throws ClusterAliasNotFoundException If the cluster alias does not exist.
    */   void deleteClusterAlias(String clusterAlias) 
   throws ClusterAliasException, ClusterAliasNotFoundException, HASContextException
   {
   AliasNativeResult result = new AliasNativeResult();
   
      synchronized (srvmlibSync)
      {
      ClusterAliasNative.deleteClusterAlias(result, clusterAlias);
      }
      
      checkResult(result);
   }


   /**
    * Add a node to an existing cluster alias.
    * @param clusterAlias The name of the cluster alias.
    * @throws HASContextException Could not initialize the HASContext
    * @throws ClusterAliasException lower level error
    * @throws ClusterAliasNotFoundException If the cluster alias does not exist.
    * @throws NodeNotFoundException If the node is not in the Cluster
    * @throws AlreadyExistsException If the node is already in the cluster alias.
    */   void addNodeToClusterAlias(String clusterAlias) 
   throws ClusterAliasException, HASContextException, NodeNotFoundException, 
          ClusterAliasNotFoundException, AlreadyExistsException
   {
     AliasNativeResult result = new AliasNativeResult();
   
      synchronized (srvmlibSync)
      {
       ClusterAliasNative.addNodeToClusterAlias(result, clusterAlias);
      }
      
      checkResult(result);
   }


   /**
    * Remove a node from an an existing  cluster alias.
    * @param clusterAlias The name of the cluster alias.
    * @throws HASContextException Could not initialize the HASContext
    * @throws ClusterAliasException lower level error
    * @throws NodeNotFoundException If the node is not in the Cluster
    */   void removeNodeFromClusterAlias(String clusterAlias) 
       throws HASContextException, ClusterAliasException, NodeNotFoundException
   {
     AliasNativeResult result = new AliasNativeResult();
   
    synchronized (srvmlibSync)
    {
       ClusterAliasNative.removeNodeFromClusterAlias(result, clusterAlias);
    }
      
      checkResult(result);
   }

  /**
   * Get the cluster name.
   * @return cluster name string
   * @throws HASContextException Could not initialize the HASContext
   * @throws ClusterUtilException lower level error
   */ 
   String getClusterName()
       throws HASContextException, ClusterUtilException
    {

    HASNativeResult result = new HASNativeResult();   
    String clusterName = null;
   
    synchronized (srvmlibSync)
    {
    clusterName = ClusterUtilNative.getClusterName(result);
    }
      
    checkResult(result);
    return clusterName;
    }

   /**
   * Create a VIP.
   * @param vipName The name of the vip to create.
   * @param ip The ip address for the vip.
   * @param node Node on which to create VIP
   * @param netMask The netMask for the interface.
   * @param interfaces Names of the network interfaces.
   * @throws HASContextException Could not initialize the HASContext
   * @throws VIPException lower level error
   * @throws NodeNotFoundException If the Node is not part of the cluster
   * @throws AlreadyExistsException If the Vip already exists.
   */  
    void createVIP(String vipName, String ip, String node, String netMask, String[] interfaces)
    throws HASContextException, VIPException, NodeNotFoundException, AlreadyExistsException
    {
    VIPNativeResult result = new VIPNativeResult();
   
    synchronized (srvmlibSync)
    {
       VIPNative.createVIP(result, vipName, ip, node, netMask, interfaces);
    }
      
      checkResult(result);
   
    }

   /**
    * Delete a VIP.
    * @param vipName The name of the vip to delete.
    * @throws HASContextException Could not initialize the HASContext
    * @throws VIPException lower level error
    * @throws VIPNotFoundException If the Vip Does not exists.
    */  
    void deleteVIP(String vipName)
    throws HASContextException, VIPException, VIPNotFoundException
    {
    VIPNativeResult result = new VIPNativeResult();
   
    synchronized (srvmlibSync)
    {
       VIPNative.deleteVIP(result, vipName);
    }
      
      checkResult(result);
   
    }

   /**
    * Get list of network interfaces configured on this node.
    * @throws HASContextException Could not initialize the HASContext
    * @throws NetInterfaceNotFoundException if interfaces were not found
    * @throws VIPException lower level error
    * @return All the network interfaces on this node
    */  
    String[] listInterfaces()
    throws HASContextException, NetInterfaceNotFoundException, VIPException
    {
    VIPNativeResult result = new VIPNativeResult();
    String[] interfaces = null;
   
    synchronized (srvmlibSync)
    {
      interfaces = VIPNative.listNetInterfaces(result);
    }
      
      checkResult(result);
      return interfaces;
    }

   /**
    * Get extended list of network interfaces configured on this node.
    * @throws HASContextException Could not initialize the HASContext
    * @throws VIPException lower level error
    * @return The network interfaces on this node
    */  
    String[] listInterfacesEx()
    throws HASContextException, VIPException
    {
    VIPNativeResult result = new VIPNativeResult();
    String[] interfaces = null;
   
    synchronized (srvmlibSync)
    {
      interfaces = VIPNative.listNetInterfacesEx(result);
    }
      
      checkResult(result);
      return interfaces;
    }

   /**
    * Get net mask for a interface.
    * @param netIF The name of the interface.
    * @throws HASContextException Could not initialize the HASContext
    * @throws VIPException lower level error
    * @return The netMask
    */  
    String getNetMask(String netIF)
    throws HASContextException, VIPException
    {
    VIPNativeResult result = new VIPNativeResult();
    String netmask = null;
   
    synchronized (srvmlibSync)
    {
      netmask = VIPNative.getNetMask(result, netIF);
    }
      
      checkResult(result);
      return netmask;
    }

  /**
   * Get name of oracle installation owner.
   * @param oraHome The ORACLE_HOME
   * @param oraSID The ORACLE_SID
   * @throws HASContextException Could not initialize the HASContext
   * @throws UtilException lower level error
   * @return The owner information  
   */   String getOracleUser(String oraHome, String oraSID)
    throws HASContextException, UtilException
    {
    HASNativeResult result = new HASNativeResult();
    String user      = null;
   
    synchronized (srvmlibSync)
    {
      user = UtilNative.getOracleUser(result, oraHome, oraSID);
    }
      
      checkResult(result);
      return user;
    }

   /**
    * Get name of the current user.
    * @throws HASContextException Could not initialize the HASContext
    * @throws UtilException lower level error
    * @return The current user name  
    */   String getCurrentUser()
    throws HASContextException, UtilException
    {
    HASNativeResult result = new HASNativeResult();
    String user      = null;
   
    synchronized (srvmlibSync)
    {
      user = UtilNative.getCurrentUser(result);
    }
      
      checkResult(result);
      return user;
    }
   /**
    * Get primary unix group name of the current user.
    * @throws HASContextException Could not initialize the HASContext
    * @throws UtilException lower level error
    * @return The primary unix group name of the current user
    */  
   String getCurrentUserPrimaryGroup()
    throws HASContextException, UtilException
    { 
    HASNativeResult result = new HASNativeResult();
    String user      = null;
   
    synchronized (srvmlibSync)
    {
      user = UtilNative.getCurrentUserPrimaryGroup(result);
    }
      
      checkResult(result);
      return user;
    }

   /**
    * Get primary group name of the given user name.
    * @param userName The user name whose primary group is requested.
    * @throws HASContextException Could not initialize the HASContext
    * @throws UtilException lower level error
    * @return The primary unix group name of the given user.
    */  
   String getPrimaryGroup(String userName)
    throws HASContextException, UtilException
    { 
    HASNativeResult result = new HASNativeResult();
    String user = null;
   
    synchronized (srvmlibSync)
    {
      user = UtilNative.getPrimaryGroup(result, userName);
    }
      
   checkResult(result);
   return user;
  }

   /**
    * Check to see if user is a member of specified group.
    * @throws HASContextException Could not initialize the HASContext
    * @throws UtilException lower level error
    * @return boolean
    */  
   boolean isGroupMember(String userName, String groupName)
    throws HASContextException, UtilException
    { 
    HASNativeResult result = new HASNativeResult();
    boolean isMbr = false;
   
    synchronized (srvmlibSync)
    {
      isMbr = UtilNative.isGroupMember(result, userName, groupName);
    }
      
      checkResult(result);
      return isMbr;
    }
   /**
    * Check to see if user belongs to an HA privileged group.
    * @throws HASContextException Could not initialize the HASContext
    * @throws UtilException lower level error
    * @return boolean
    */  
   boolean hasHAPrivilege()
    throws HASContextException, UtilException
    { 
    HASNativeResult result = new HASNativeResult();
    boolean hasPrivs = false;
   
    synchronized (srvmlibSync)
    {
      hasPrivs = UtilNative.hasHAPrivilege(result);
    }
      
   checkResult(result);
   return hasPrivs;
    }

   /**
    * Assume the name and permission of the specified user.
    * @param oraHome The ORACLE_HOME of the user we want to impersonate.
    * @param oraSID The ORACLE_SID of the user we want to impersonate.
    * @throws HASContextException Could not initialize the HASContext
    * @throws InsufficientPrivilegeException Insufficient permission to 
                                             perform the operation
    * @throws UserNotFoundException Could not derive the user who owns 
                                    specified Oracle Home and SID
    */  

   void becomeOracleUser(String oraHome, String oraSID)
    throws HASContextException, InsufficientPrivilegeException, UserNotFoundException, IllegalArgumentException
    { 
    HASNativeResult result = new HASNativeResult();
   
    synchronized (srvmlibSync)
    {
       UtilNative.becomeOracleUser(result, oraHome, oraSID);
    }
      
      checkResult(result);
    }
   /**
    * Assume the name and permission of an HA privileged-user.
    * @throws HASContextException Could not initialize the HASContext
    * @throws InsufficientPrivilegeException Insufficient permission to 
                                             perform the operation
    */  
   void becomeHAPrivilegedUser()
    throws HASContextException, InsufficientPrivilegeException
    { 
    HASNativeResult result = new HASNativeResult();
   
    synchronized (srvmlibSync)
    {
      UtilNative.becomeHAPrivilegedUser(result);
    }
      
      checkResult(result);
    }

    /**
     * Get CRS Home
     */
   String getCRSHome() throws HASContextException, UtilException, NotFoundException
   {
    HASNativeResult result = new HASNativeResult();
    String home = null;

    synchronized (srvmlibSync)
    {
      home = UtilNative.getCRSHome(result);
    }

    // Traced before checkResult, so a null or partial value is logged even when the call failed.
    Trace.out (home);
      checkResult(result);
      return home;
   }

    /**
     * Get ORABASE Home
     */
   String getOrabaseHome(String oracleHome) throws HASContextException, UtilException
   {
    HASNativeResult result = new HASNativeResult();
    String obaseHome = null;

    synchronized (srvmlibSync)
    {
      // oracleHome is trimmed before the native call; a null value throws NullPointerException
      // here.
      obaseHome = UtilNative.getOrabaseHome(result, oracleHome.trim());
    }

    Trace.out (obaseHome);
      
      checkResult(result);
      return obaseHome;
   }

  /**
   * Wait for the local CLSR to fire a node down event
   */  

   void waitForNodeDownEvent()
    throws HASContextException, CLSREventException
    { 
    // Made without srvmlibSync: the wait lasts until an event arrives, and holding the lock for
    // it would block every other native wrapper call, posting the event among them.
    HASNativeResult result = new HASNativeResult();
   
    CLSREventNative.waitForNodeDownEvent(result);
      
      checkResult(result);
    }

  /**
   * Post a nodedown event from the local node
   */  

   void postNodeDownEvent()
    throws HASContextException, CLSREventException
    { 
    HASNativeResult result = new HASNativeResult();
   
    synchronized (srvmlibSync)
    {
      CLSREventNative.postNodeDownEvent(result);
    }
      
      checkResult(result);
    }
  /**
   * Check if a user is valid
   * @throws HASContextException Could not initialize the HASContext
   * @throws UtilException lower level error
   * @return bool
   */  
  boolean isUserValid(String userName)
  throws HASContextException, UtilException
  { 
   HASNativeResult result = new HASNativeResult();
 
   boolean isUsr = false;
 
 synchronized (srvmlibSync)
 {
     isUsr = UtilNative.isUserValid(result, userName);
 }
   
   checkResult(result);
   return isUsr;
 }
}
