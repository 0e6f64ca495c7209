/*
 * Names a group as a principal, passing its name straight to AbstractPrincipal.
 */
package ca.gc.ccra.rccr.security;

import java.io.Serializable;

public class GroupPrincipal extends AbstractPrincipal implements Serializable {
	public GroupPrincipal(String name) {
		super(name);
	}
}
