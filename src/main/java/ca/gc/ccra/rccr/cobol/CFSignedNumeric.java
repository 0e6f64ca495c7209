package ca.gc.ccra.rccr.cobol;

/**
 * Numeric field whose first byte holds a '+' or '-' sign in place of the leading digit.
 */
public class CFSignedNumeric extends CFNumeric
{
	public CFSignedNumeric(String sName, int iOffset, int iLength, String sValue, int iDecimalPlaces) {
		super(sName, iOffset, iLength, sValue, iDecimalPlaces);
	}
	
	public void setContents(double d, byte[] rec) {
		// The leading digit written by the parent is overwritten by the sign, so the value must
		// fit in iLength minus one digits.
		super.setContents(d, rec);
		
		if (d >= 0) {
			rec[iOffset] = (byte)'+';
		} else {
			rec[iOffset] = (byte)'-';
		}
	}
	
	public void setContents(int i, byte[] rec) {
		super.setContents(i, rec);
		
		if (i >= 0) {
			rec[iOffset] = (byte)'+';
		} else {
			rec[iOffset] = (byte)'-';
		}
	}
	
	public void setContents(String sIn, byte[] rec) {
		// Determine whether or not the number is positive
		String s = sIn.trim();
		boolean isPositive = true;
		
		try {
			// Unparseable input counts as positive, and the parent then writes zero.
			double d = (Double.valueOf(s)).doubleValue();
			
			if (d < 0)
				isPositive = false;
		} catch (NumberFormatException e) { }
		
		// The parent writes the digits only; a sign left in the text would land among them.
		super.setContents(s.replaceFirst("^[+-]", ""), rec);
		
		if (isPositive) {
			rec[iOffset] = (byte)'+';
		} else {
			rec[iOffset] = (byte)'-';
		}
	}
}
