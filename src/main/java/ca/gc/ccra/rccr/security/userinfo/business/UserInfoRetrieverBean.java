/*
 * Answers directory questions by delegating each one to a DirectoryInfoRetriever built in
 * ejbCreate: a user's groups, a group's members or DNs, user details by id or PRI, and the
 * principal behind a DN. The retriever gets the attribute map read from JNDI and the session
 * context, so setSessionContext has to run before ejbCreate, as the EJB lifecycle ensures. Most
 * methods go through serve, which turns a DirectoryException into an EJBException. The Async
 * variants simply call the synchronous ones.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.naming.PropertyHelper;
import ca.gc.ccra.rccr.security.AbstractPrincipal;
import ca.gc.ccra.rccr.security.GroupPrincipal;
import ca.gc.ccra.rccr.security.UserPrincipal;

import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean behind <code>UserInfoRetriever</code>: every call is served by a
 * <code>DirectoryInfoRetriever</code>, and a directory error reaches the caller as a remote
 * exception.
 */
public class UserInfoRetrieverBean implements SessionBean {

	/**
	 * JNDI context whose entries map an LDAP attribute name to the <code>UserInfo</code> key it
	 * fills.
	 */
	static final String ATTRIBUTE_MAP_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/attributes";

	/**
	 * Kept only so ejbCreate can pass it to the retriever.
	 */
	private SessionContext sessionContext;
	private DirectoryInfoRetriever directory;

	public void ejbCreate() throws CreateException {
		try {
			// Any exception here, from the JNDI read or from the retriever constructor, becomes a
			// CreateException that keeps only the original message, not the cause.
			Map<String, String> ldapAttributeMap = new PropertyHelper().getProperties(ATTRIBUTE_MAP_JNDI_NAME);
			directory = new DirectoryInfoRetriever(ldapAttributeMap);
			directory.setSessionContext(sessionContext);
		} catch (Exception e) {
			throw new CreateException("Couldn't create UserInfoRetriever: " + e.getMessage());
		}
	}

	/** Principals of the calling user: the user and each of its groups. */
	public AbstractPrincipal[] getPrincipals() {
		// The user comes from the retriever directly, so a failure in this call is not wrapped by
		// serve.
		String user = directory.getCurrentUser();
		String[] groups = getUserGroups(user);
		// A null group list, which an unknown user yields, leaves room only for the user. Slot 0
		// holds the user and slots 1 to n hold the groups in retriever order; for example, two
		// groups give length 3, and principals[2] comes from groups[1].
		AbstractPrincipal[] principals = new AbstractPrincipal[groups == null ? 1 : groups.length + 1];
		principals[0] = new UserPrincipal(user);
		for (int i = 1; i < principals.length; i++) {
			principals[i] = new GroupPrincipal(groups[i - 1]);
		}
		return principals;
	}

	public String[] getUserGroups(String userId) {
		// The flag true also returns groups reached through nested membership, while the top-level
		// form passes false.
		return serve(() -> directory.getUserGroups(userId, true));
	}

	public String[] getTopLevelUserGroups(String userId) {
		return serve(() -> directory.getUserGroups(userId, false));
	}

	public String[] getGroups(String userId) {
		return serve(() -> directory.getGroups(userId));
	}

	public String[] getGroupUsernames(String groupName) {
		return serve(() -> directory.getUsers(groupName, true));
	}

	public String[] getTopLevelGroupUsernames(String groupName) {
		return serve(() -> directory.getUsers(groupName, false));
	}

	public UserInfo getUserInfo() {
		return getUserInfo(directory.getCurrentUser());
	}

	public UserInfo getUserInfo(String userid) {
		return serve(() -> directory.getUserInfo(userid));
	}

	public UserInfo[] getUserInfo(String[] userIds) {
		return serve(() -> directory.getUserInfo(userIds));
	}

	/**
	 * Runs synchronously and returns exactly what getUserInfo returns.
	 */
	public UserInfo getUserInfoAsync(String userid) {
		return getUserInfo(userid);
	}

	public UserInfo[] getUserInfoAsync(String[] userIds) {
		return getUserInfo(userIds);
	}

	public AbstractPrincipal[] getGroupPrincipals(String groupName) {
		return serve(() -> directory.getPrincipals(groupName));
	}

	public AbstractPrincipal getPrincipalFromDN(String dn) {
		return serve(() -> directory.getUniqueMember(dn));
	}

	public AbstractPrincipal[] getPrincipalsFromDNs(String[] dns) {
		// Each DN is resolved separately, so the first directory error aborts the whole batch, and
		// a null array throws a NullPointerException.
		AbstractPrincipal[] principals = new AbstractPrincipal[dns.length];
		for (int i = 0; i < dns.length; i++) {
			principals[i] = getPrincipalFromDN(dns[i]);
		}
		return principals;
	}

	public String[] getGroupDNs(String groupName) {
		return getGroupDNs(groupName, false);
	}

	public String[] getGroupDNs(String groupName, boolean topLevelOnly) {
		// The retriever's flag means "include nested", so topLevelOnly is negated; as a result,
		// the one-argument form also returns nested DNs.
		return serve(() -> directory.getGroupDns(groupName, !topLevelOnly));
	}

	public UserInfo getUserInfoFromPri(String pri) {
		return serve(() -> directory.getUserInfoFromPri(pri));
	}

	public UserInfo[] getUserInfoFromPri(String[] pris) {
		return serve(() -> directory.getUserInfoFromPri(pris));
	}

	/** A directory call, which may fail with a DirectoryException. */
	private interface DirectoryCall<T> {
		T call() throws DirectoryException;
	}

	/** Runs a directory call; a directory error reaches the caller as an EJBException. */
	private static <T> T serve(DirectoryCall<T> call) {
		// Only DirectoryException is caught, so runtime exceptions from the retriever pass through
		// unchanged.
		try {
			return call.call();
		} catch (DirectoryException e) {
			throw new EJBException(e);
		}
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}
}
