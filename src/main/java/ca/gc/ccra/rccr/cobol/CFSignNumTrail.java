package ca.gc.ccra.rccr.cobol;

/**
 * Numeric field whose last byte holds a '+' or '-' sign.
 */
public class CFSignNumTrail extends CFNumTrail
{
	public CFSignNumTrail(String sName, int iOffset, int iLength, String sValue, int iDecimalPlaces) {
		super(sName, iOffset, iLength, sValue, iDecimalPlaces);
	}
	
	public double getDoubleContents(byte[] rec) {
		// The digits stand before the sign byte, the last iDecimalPlaces of them the fraction.
		int iDigits = iLength - 1 - iDecimalPlaces;
		
		try {
			double d = Double.valueOf(new String(rec, iOffset, iDigits) + "." + new String(rec, iOffset+iDigits, iDecimalPlaces));
			return (rec[iOffset+iLength-1] == '-') ? -d : d;
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}
	
	public void setContents(double d, byte[] rec) {
		// The parent stores the absolute value, so the sign is taken from d itself.
		super.setContents(d, rec);
		
		if (d >= 0) {
			rec[iOffset+iLength-1] = (byte)'+';
		} else {
			rec[iOffset+iLength-1] = (byte)'-';
		}
	}
	
	public void setContents(int i, byte[] rec) {
		super.setContents(i, rec);
		
		if (i >= 0) {
			rec[iOffset+iLength-1] = (byte)'+';
		} else {
			rec[iOffset+iLength-1] = (byte)'-';
		}
	}
	
	public void setContents(String sIn, byte[] rec) {
		// Determine whether or not the number is positive
		String s = sIn.trim();
		boolean isPositive = true;
		
		try {
			// The sign is taken here and the parent is handed the digits only; unparseable
			// input counts as positive.
			double d = (Double.valueOf(s)).doubleValue();
			
			if (d < 0)
				isPositive = false;
		} catch (NumberFormatException e) { }
		
		super.setContents(s.replaceFirst("^[+-]", ""), rec);
		
		// Slide the field over by one character so we can overwrite one digit with the sign.
		for (int ix=iOffset+1; ix<iOffset+iLength; ix++) {
			rec[ix-1] = rec[ix];
		}
		
		if (isPositive) {
			rec[iOffset+iLength-1] = (byte)'+';
		} else {
			rec[iOffset+iLength-1] = (byte)'-';
		}
	}
}
