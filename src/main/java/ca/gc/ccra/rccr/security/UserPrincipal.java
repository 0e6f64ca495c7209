/*
 * Names a user as a principal, passing its name straight to AbstractPrincipal.
 */
package ca.gc.ccra.rccr.security;

import java.io.Serializable;

public class UserPrincipal extends AbstractPrincipal implements Serializable {
	public UserPrincipal(String name) {
		super(name);
	}
}
