/*
 * A condition field: it reads as true when the record bytes under it equal its value, and setting
 * it writes that value.
 */
package ca.gc.ccra.rccr.cobol;

public class CF88Level extends CobolField {
	public CF88Level(String sName, int iOffset, int iLength, String sValue) {
		super(sName, iOffset, iLength, sValue, false);
	}
	
	public void initialize() {}
	
	public boolean getBooleanContents(byte[] rec) {
		if (super.getStringContents(rec).equals(sValue)) {
			return true;
		}
		
		return false;
	}
	
	public void setContents(boolean b, byte[] rec) {
		setContents(sValue, rec);
	}
}
