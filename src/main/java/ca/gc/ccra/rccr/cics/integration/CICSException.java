/*
 * Checked exception whose message is the debug text given at construction.
 */
package ca.gc.ccra.rccr.cics.integration;

public class CICSException extends Exception {
	private String debugDesc;

	public CICSException(String debugDesc) {
		this.debugDesc = debugDesc;
	}

	public String getMessage() {
		return debugDesc;
	}
}
