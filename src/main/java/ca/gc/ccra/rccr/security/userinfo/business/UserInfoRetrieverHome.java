package ca.gc.ccra.rccr.security.userinfo.business;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The <code>UserInfoRetrieverHome</code> interface is the home interface for
 * the  <code>UserInfoRetrieverHome</code> enterprise bean.
 */
public interface UserInfoRetrieverHome extends EJBHome {

	/**
	 * JNDI name of the <code>UserInfoRetrieverHome</code> EJB. 
	 */
	public static final String JNDI_NAME = 
		"ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome";

	/**
	 * Create an instance of the <code>UserInfoRetriever</code> EJB.
	 * @return a <code>UserInfoRetriever</code> EJB instance.
	 */
	public UserInfoRetriever create()
		throws RemoteException, CreateException;

}
