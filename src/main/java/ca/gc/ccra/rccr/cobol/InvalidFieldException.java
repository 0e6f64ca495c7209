/*
 * Unchecked, so callers of CobolRecord's accessors need not declare or catch it.
 */
package ca.gc.ccra.rccr.cobol;

public class InvalidFieldException extends RuntimeException
{
	public InvalidFieldException(String s) {
		super(s);
	}
}
