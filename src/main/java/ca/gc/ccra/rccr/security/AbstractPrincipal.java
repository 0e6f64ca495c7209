package ca.gc.ccra.rccr.security;

import java.io.Serializable;
import java.security.Principal;

/**
 * A principal known only by its name. Two principals are equal when they are of the same class
 * and carry the same name.
 */
public abstract class AbstractPrincipal implements Principal, Serializable {
	private final String name;

	protected AbstractPrincipal(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		// String.valueOf lets a null name compare and hash without throwing. The exact class check
		// keeps a UserPrincipal and a GroupPrincipal with the same name unequal.
		return o != null && o.getClass() == getClass() && String.valueOf(name).equals(String.valueOf(((AbstractPrincipal) o).name));
	}

	public int hashCode() {
		// Hashes the same text that equals compares, so equal principals always share a hash.
		return String.valueOf(name).hashCode();
	}

	public String toString() {
		return name;
	}
}
