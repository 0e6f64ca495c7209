package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.UserPrincipal;

/**
 * The <code>LdapUserPrincipal</code> class represents a user retrieved from an
 * LDAP store.
 */
public class LdapUserPrincipal extends UserPrincipal {

	/**
	 * Package-visible and final; set once from the constructor argument.
	 */
	final String dn;

	/**
	 * A new <code>LdapUserPrincipal</code> with the specified user name and
	 * distinguished name.
	 * 
	 * @param name the user name.
	 * @param dn the distinguished name.
	 */
	public LdapUserPrincipal(String name, String dn) {

		// The user name goes to UserPrincipal; the distinguished name is kept only here.
		super(name);
		this.dn = dn;

	}

}
