package ca.gc.ccra.rccr.util;

import java.util.UUID;

/**
 * Generates universally unique identifiers, such as the id under which a transfer context is
 * stored.
 */
public class UUIDGen {
	/**
	 * @return a new random UUID in its 36 character text form.
	 */
	public String nextUUID() {
		// A random, version 4 UUID, so separate calls give distinct ids with overwhelming
		// likelihood.
		return UUID.randomUUID().toString();
	}
}
