package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.AbstractPrincipal;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The <code>UserInfoRetriever</code> EJB provides access to user information. 
 */
public interface UserInfoRetriever extends EJBObject {

	/**
	 * Returns an array containing authorized principal names.
	 * @return an array containing authorized principal names.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public AbstractPrincipal[] getPrincipals()
		throws RemoteException;

	/**
	 * Returns an array containing all group names associated with the specified
	 * user ID.
	 * @param userId the user ID.
	 * @return an array containing all group names associated with the
	 *         specified user ID.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getUserGroups(String userId)
		throws RemoteException;

	/**
	 * Returns an array containing all top-level group names associated with the
	 * specified user ID. A top-level group is defined as a group which is
	 * associated directly with a particular user ID.
	 * @param userId the user ID.
	 * @return an array containing all top-level group names associated with the
	 *         specified user ID.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getTopLevelUserGroups(String userId)
		throws RemoteException;

	/**
	 * Returns an array containing all groups names in the directory.
	 * @return an array containing all groups names in the directory.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getGroups(String userId)
		throws RemoteException;


	/**
	 * Returns an array containing all user names associated with the specified
	 * group name. This method will return the names of all users based on user
	 * principals in the group, as well as all user names associated with each
	 * group principal in the group.
	 * @param groupName the group name.
	 * @return an array containing all user names associated with the specified
	 *         group name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getGroupUsernames(String groupName)
		throws RemoteException;

	/**
	 * Returns an array containing all top level user names associated with the
	 * specified group name. A top-level user is defined as a user name that is
	 * associated directly with a particular group name.
	 * @param groupName the group name.
	 * @return an array containing all top level user names associated with the
	 *         specified group name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getTopLevelGroupUsernames(String groupName)
		throws RemoteException;

	/**
	 * Returns a <code>UserInfo</code> for the current user.
	 * @return a <code>UserInfo</code> for the current user.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo getUserInfo() throws RemoteException;

	/**
	 * Returns a <code>UserInfo</code> for the specified user ID.
	 * @param userid the user ID.
	 * @return a <code>UserInfo</code> for the specified user ID.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo getUserInfo(String userid) throws RemoteException;

	/**
	 * Returns an array of <code>UserInfo</code> objects for the specified
	 * user IDs.
	 * @param userIds the user IDs.
	 * @return an array of <code>UserInfo</code> objects for the specified
	 *         user IDs.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo[] getUserInfo(String[] userIds) throws RemoteException;

	/**
	 * Returns information about the specified user ID asynchronously.
	 * @param userid the user ID. 
	 * @return the user information.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo getUserInfoAsync(String userid) throws RemoteException;

	/**
	 * Returns an array of <code>UserInfo</code> objects for the specified
	 * user IDs asynchronously.
	 * @param userIds the user IDs. 
	 * @return the user information.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo[] getUserInfoAsync(String[] userIds) throws RemoteException;

	/**
	 * Returns an array of group principals for the specified group name.
	 * @param groupName the group name.
	 * @return an array of group principals for the specified group name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public AbstractPrincipal[] getGroupPrincipals(String groupName)
		throws RemoteException;

	/**
	 * Returns an <code>AbstractPrincipal</code> for the specified
	 * distinguished name.
	 * @param dn the distinguished name.
	 * @return an <code>AbstractPrincipal</code> for the specified
	 *         distinguished name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public AbstractPrincipal getPrincipalFromDN(String dn)
		throws RemoteException;

	/**
	 * Returns an array of <code>AbstractPrincipal</code> objects for the 
	 * specified distinguished names.
	 * @param dns the distinguished names.
	 * @return an array of <code>AbstractPrincipal</code> objects for the 
	 *         specified distinguished names.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public AbstractPrincipal[] getPrincipalsFromDNs(String[] dns)
		throws RemoteException;

	/**
	 * Returns an array of group distinguished names associated with the
	 * specified group name.
	 * @param groupName the group name.
	 * @return an array of group distinguished names associated with the
	 *         specified group name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getGroupDNs(String groupName)
		throws RemoteException;

	/**
	 * Returns an array of group distinguished names associated with the
	 * specified group name. This method returns only top-level group distinguished
	 * names if <code>topLevelOnly</code> is <code>true</code>.
	 * @param groupName the group name.
	 * @param topLevelOnly <code>true</code> to only return top-level group
	 *        distinguished names, <code>false</code> to return all group 
	 *        distinguished names.
	 * @return an array of group distinguished names associated with the
	 *         specified group name.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public String[] getGroupDNs(String groupName, boolean topLevelOnly)
		throws RemoteException;

	/**
	 * Returns a <code>UserInfo</code> for the specified PRI.
	 * @param pri the PRI.
	 * @return a <code>UserInfo</code> for the specified PRI.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo getUserInfoFromPri(String pri) throws RemoteException;

	/**
	 * Returns an array of <code>UserInfo</code> for the specified PRIs.
	 * @param pris the PRIs.
	 * @return an array of <code>UserInfo</code> for the specified PRIs.
	 * @throws RemoteException if a remote processing error occurs.
	 */
	public UserInfo[] getUserInfoFromPri(String[] pris) throws RemoteException;

}
