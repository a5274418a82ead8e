package oracle.ops.mgmt.has;

/**
   Class to provide access to native functions related
   to Oracle/User/Group concepts.
   @see oracle.ops.mgmt.has.UserGroup
*/
public class UserGroupNative 
{


    /** 
	Obtain the group name for the given gid.
	@param gid  The group id

        @returns  The group name 
        @throws   UtilException If the lookup fails
        
    **/
    native static String getGroupByID (HASNativeResult result, String  gid) 
                                       throws UtilException ;
    
    /** 
	Obtain the group ID for the given group name.
	@param group  The group name

        @returns  The group id 
        @throws   UtilException If the lookup fails
	
    **/
    native static String getGroupID (HASNativeResult result, String group) 
                                     throws UtilException ;

    /** 
	Obtain the user name for the given user id.
	@param id  The user id

         @returns  The user name 
         @throws   UtilException If the lookup fails
	      
    **/
    native static String getUserByID (HASNativeResult result, String id) 
                                      throws UtilException ;
    
    /** 
	Obtain the user ID for the given user name.
	@param user  The user name 

        @returns  The user id
        @throws   UtilException If the lookup fails
	      
    **/
    native static String getUserID (HASNativeResult result, String user) 
                                    throws UtilException ;
}
