package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/** 
   Helper class to HASContext to get information about users and groups. 
   Creation of this object triggers the call to initialize the HASContext if
   the context hasnt been created already.
   All calls are mapped to the wrapper calls in UserGroupNative.

   @see oracle.ops.mgmt.has.HASContext 
*/
public class UserGroup
  {

    private HASContext m_ctx = null ;
    /**
     * Private identity object used as the reference-table key, so each UserGroup counts once no
     * matter how equals is defined elsewhere.
     */
    private Object     m_ref = new Object();

    /**
       User Group Constructor.  
       This performs the initialization of the HASContext 
    */
    public UserGroup () throws UserGroupException 
      {
	// Requests LSF and SCLS; getInstance adds META, and LSF, if not yet initialised.
	int moduleInit = HASContext.PRSR_INIT_LSF | HASContext.PRSR_INIT_SCLS ;

	try
	  {
	    m_ctx = HASContext.getInstance (moduleInit, m_ref) ;
	  }
	catch (HASContextException hce)
	  {
	    Trace.out ("UserGroup Instance Allocation Failed: " + hce) ;
	    // Wraps the failure so callers only have to handle UserGroupException.
	    throw new UserGroupException (NLSMessage.getHASInitFailed (), hce) ;
	  }
	Trace.out ("UserGroup Instance created.") ;
      }

    /**
       Finalizer.
    */
    protected void finalize() throws Throwable  
      {
	Trace.out ("UserGroup: finalized called for " + this) ;

        // Drops this instance's reference on collection. It does not free the native context; that
        // needs releaseInstance2.
        if (m_ctx != null)
          m_ctx.releaseInstance(m_ref) ;
        // Cleared so a second finalisation does not release again.
        m_ctx = null ;
      }

    /** 
	Obtain the name of group corresponding to the gid.
	@param gid   The group id 

        @returns  The group name 
        @throws   UserGroupException If the name cannot be found, 
	          or an unexpected error occurs
        
    **/
    public String getGroupByID (String  gid) throws UserGroupException
      {
	try
	  {
	    HASNativeResult   result  = new HASNativeResult () ;
            String            group = null ;
	    
	    // Uses the same lock as HASContext so calls from here and from HASContext never enter the
	    // native library at once.
	    synchronized (HASContext.srvmlibSync)
	      {
		group = UserGroupNative.getGroupByID (result, gid) ;
	      }

	    m_ctx.checkResult(result) ;

	    return group ;
	  }
	catch (HASContextException hasce)
	  {
	    // Always throws; the return after it is only there to satisfy the compiler.
	    handleUnexpectedException (hasce) ;
            return null ;
	  }
	catch (UtilException ue)
	  {

	    Trace.out ("Caught UtilException " + ue.getMessage()) ;
	    throw new UserGroupException(ue);
	  }
      }

    /**
       Utility function for common exception handling
    */
    private void handleUnexpectedException (HASContextException hce) throws UserGroupException
      {

        throw new UserGroupException(NLSMessage.getInternalErrorMessage (), hce) ;
      }

    /** 
	Obtain the group ID for the given group name.
	@param group  The group name

        @returns  The group id 
        @throws   UserGroupException If the id cannot be found, 
	          or an unexpected error occurs
	
    **/
    public String getGroupID (String group) throws UserGroupException
      {
	try
	  {
	    HASNativeResult   result = new HASNativeResult () ;
            String            gid    = null ;
	    

	    synchronized (HASContext.srvmlibSync)
	      {
		Trace.out ("Calling") ;
		gid = UserGroupNative.getGroupID (result, group) ;
		Trace.out ("Done.") ;
	      }

	    m_ctx.checkResult(result) ;

	    return gid ;
	  }
	catch (HASContextException hasce)
	  {
	    handleUnexpectedException (hasce) ;
            return null ;
	  }
	catch (UtilException ue)
	  {

	    Trace.out ("Caught UtilException " + ue.getMessage()) ;
	    throw new UserGroupException(ue);
	  }
      }


    /** 
	Obtain the user name for the given user id.
	@param id  The user id

        @returns  The user name 
        @throws   UserGroupException If the name cannot be found, 
	          or an unexpected error occurs
	      
    **/
    public String getUserByID (String id) throws UserGroupException
      {
	try
	  {
	    HASNativeResult   result = new HASNativeResult () ;
            String            user    = null ;
	    
	    synchronized (HASContext.srvmlibSync)
	      {
		user = UserGroupNative.getUserByID (result, id) ;
	      }

	    m_ctx.checkResult(result) ;

	    return user ;
	  }
	catch (HASContextException hasce)
	  {
	    handleUnexpectedException (hasce) ;
            return null ;
	  }
	catch (UtilException ue)
	  {

	    Trace.out ("Caught UtilException " + ue.getMessage()) ;
	    throw new UserGroupException(ue);
	  }
      }

    /** 
	Obtain the user ID for the given user name.
	@param user  The user name 

        @returns  The user id
        @throws   UserGroupException If the id cannot be found, 
	          or an unexpected error occurs
	      
    **/
    public String getUserID (String user) throws UserGroupException
      {
	try
	  {
	    HASNativeResult   result = new HASNativeResult () ;
            String            uid    = null ;
	    
	    synchronized (HASContext.srvmlibSync)
	      {
		uid = UserGroupNative.getUserID (result, user) ;
	      }

	
	    m_ctx.checkResult(result) ;

	    return uid ;
	  }
	catch (HASContextException hasce)
	  {
	    handleUnexpectedException (hasce) ;
            return null ;
	  }
	catch (UtilException ue)
	  {

	    Trace.out ("Caught UtilException " + ue.getMessage()) ;
	    throw new UserGroupException(ue);
	  }
      }

  }
