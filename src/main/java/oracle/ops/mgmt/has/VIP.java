package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/*
 *  VIP class
 */
public class VIP
{

  private HASContext m_ctx;

  private Object     m_ref = new Object();

/*
 * Public Methods
 */

/**
 * Constructor
 */
  public VIP() throws VIPException
  {
    // Module code handed to HASContext.getInstance for VIP; Util passes LSF and SCLS.
    int moduleInit = HASContext.PRSR_INIT_CLSR;

    try
    {
      m_ctx = HASContext.getInstance(moduleInit, m_ref);
    }
    catch (HASContextException hce)
    {
      throw new VIPException(NLSMessage.getHASInitFailed(), hce);
    }

    Trace.out("VIP Instance created.");
  }

/**
 * destroy method will call the finalize method
 */
  public void destroy() throws VIPException
  {
    try
    {
      // Calling finalize releases the shared context reference at once; afterwards m_ctx is null
      // and further calls fail assertCtxNotNull.
      finalize();
    }
    catch (Throwable t)
    {
      throw new VIPException(t.toString());
    }
  }

/**
 * finalize method: releases the context reference held by this instance
 */
  @Override
  protected void finalize() throws Throwable
  {
    Trace.out("VIP: finalized called for " + this);

    if (m_ctx != null)
    {
      m_ctx.releaseInstance(m_ref);
    }

    // Clearing the field keeps a second destroy, or a later collector run, from releasing the
    // reference again.
    m_ctx = null;
  }

  private void assertCtxNotNull() throws VIPException
  {
    HASDebug.assertFunc(this, m_ctx != null, "VIP: ctx is null");
  }

  private void handleUnexpectedException(HASContextException hce) throws
    VIPException
  {
    // for now, it will just convert the HASContextException to VIPException
    throw new VIPException(hce.getMessage(), hce);
  }

/**
 * This method will setup the VIP
 * Throws AlreadyExistsException if the vip already exists.
 * @param vipName VIP name to be created.
 * @param ip IP for the VIP to be created.
 * @param nodeName The node name for the VIP to be created.
 * @param netMask The net mask for the VIP to be created.
 * @return nothing 
 */
  public void create(String vipName, String ip, String nodeName,
    String netMask) throws VIPException, IllegalArgumentException,
                           NodeNotFoundException, AlreadyExistsException
  {
    // A null interface list lets the context choose the interfaces; the public overload with a
    // list refuses null or empty.
    createVIP(vipName, ip, nodeName, netMask, null);
  }

  public void create(String vipName, String ip, String nodeName,
    String netMask, String[] interfaces) throws VIPException,
                                                IllegalArgumentException,
                                                NodeNotFoundException,
                                                AlreadyExistsException
  {
    // An explicit list must hold at least one entry, so null cannot arrive from this overload by
    // mistake.
    if (interfaces == null || interfaces.length == 0)
    {
      throw new IllegalArgumentException(NLSMessage.
        getIllegalNullArgumentErrorMessage("interfaces"));
    }
    else
    {
      createVIP(vipName, ip, nodeName, netMask, interfaces);
    }
  }

  private void createVIP(String vipName, String ip, String nodeName,
    String netMask, String[] interfaces) throws VIPException,
                                                IllegalArgumentException,
                                                NodeNotFoundException,
                                                AlreadyExistsException
  {
    // All four string arguments are checked before the context is touched, so a bad argument fails
    // without any native call.
    HASDebug.assertStringArgument(vipName, "vipName");
    HASDebug.assertStringArgument(ip, "ip");
    HASDebug.assertStringArgument(nodeName, "nodeName");
    HASDebug.assertStringArgument(netMask, "netMask");

    assertCtxNotNull();

    try
    {
      m_ctx.createVIP(vipName, ip, nodeName, netMask, interfaces);
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);
    }
  }

/**
 * This method will deInitialize the VIP
 * Throws VIPException
 * @param vipName VIP name to be deleted
 * @return nothing 
 */
  public void delete(String vipName) throws VIPException,
                                            IllegalArgumentException,
                                            VIPNotFoundException
  {
    HASDebug.assertStringArgument(vipName, "vipName");

    assertCtxNotNull();

    try
    {
      m_ctx.deleteVIP(vipName);
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);
    }
  }

/**
 * This method will return the list of interfaces on the current node.
 * @param none
 * @return interfaces
 */
  public String[] listInterfaces() throws VIPException,
                                          IllegalArgumentException,
                                          NetInterfaceNotFoundException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.listInterfaces();
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);
      return null;
    }
  }

/**
 *
 * list interfaces of the current node.
 * @param none
 * @return the list of interface names.
 */
  public String[] listInterfacesEx() throws VIPException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.listInterfacesEx();
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);
      return null;
    }
  }

/**
 * get network netMask for a given interface name.
 * netIF the name of the interface
 * @return the net mask of the interface
 */
  public String getNetMask(String netIF) throws VIPException
  {
    assertCtxNotNull();

    try
    {
      return m_ctx.getNetMask(netIF);
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);
      return null;
    }
  }

/**
 * Determine if the list of well known ip are private.
 * interfaces the list of well known ip
 * @return true if the interfaces are private
 */
  public boolean isInterfacesPrivate(String[] interfaces) throws VIPException
  {
    boolean isPrivate = false;

    assertCtxNotNull();

    try
    {
      VIPNativeResult result = new VIPNativeResult();

      // The native check must run while holding the srvm library lock, like every other native
      // call.
      synchronized (HASContext.srvmlibSync) {
        isPrivate = VIPNative.isInterfacesPrivate(result, interfaces);
      }

      // Its result type is VIPNativeResult, yet it is checked by the same HASContext.checkResult
      // used for HASNativeResult.
      m_ctx.checkResult(result);

      return isPrivate;
    }
    catch (HASContextException hce)
    {
      handleUnexpectedException(hce);

      // Not reached with a value, because handleUnexpectedException always throws; the return only
      // satisfies the compiler.
      return isPrivate; 
    }
  }

}

// end of VIP Class
