package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.GroupPrincipal;

/**
 * The <code>LdapGroupPrincipal</code> class represents a group retrieved
 * from an LDAP store.
 */
public class LdapGroupPrincipal extends GroupPrincipal {

	/**
	 * Package-visible and final so classes in this package can read the distinguished name, which
	 * is fixed at construction.
	 */
	final String dn;

	/**
	 * A new <code>LdapGroupPrincipal</code> with the specified group name and
	 * distinguished name.
	 * @param name the group name.
	 * @param  dn dthe distinguished name.
	 */
	public LdapGroupPrincipal(String name, String dn) {

		// The group name goes to GroupPrincipal; the distinguished name is kept only here.
		super(name);
		this.dn = dn;

	}

}
