/*
 * Checked exception type with an optional detail message for callers.
 */
package ca.gc.ccra.rccr.cics.integration;

public class ValidationError extends Exception {
	public ValidationError() {
	}

	public ValidationError(String msg) {
		super(msg);
	}
}
