/*
 * Checked exception with an optional message passed to Exception's constructor.
 */
package ca.gc.ccra.rccr.cics.integration;

public class UnavailableException extends Exception {
	public UnavailableException() {
	}

	public UnavailableException(String msg) {
		super(msg);
	}
}
