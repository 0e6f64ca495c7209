/*
 * Unsigned numeric display field with an implied decimal point: the last iDecimalPlaces bytes hold
 * the fraction digits and the bytes before them hold the integer digits. Numbers and strings are
 * turned into plain decimal text and written by setContents(String), which right-aligns the
 * integer part and left-aligns the fraction, zero-filling both. getDoubleContents rejoins the two
 * parts around a point and parses them.
 */
package ca.gc.ccra.rccr.cobol;

public class CFNumTrail extends CobolField
{
	protected int iDecimalPlaces;
	
	public CFNumTrail(String sName, int iOffset, int iLength, String sValue, int iDecimalPlaces) {
		super(sName, iOffset, iLength, sValue, false);
		this.iDecimalPlaces = iDecimalPlaces;
	}
	
	public void initialize(byte[] rec) {
		if (sValue == null) {
			setContents(0.0, rec);
		} else {
			setContents(sValue, rec);
		}
	}
	
	public int getIntContents(byte[] rec) {
		return (int)getDoubleContents(rec);
	}
	
	public double getDoubleContents(byte[] rec) {
		String sFrac;
		
		// With no decimal places the fraction is taken as "0", so a field holding "123" is read as
		// "123.0".
		if (iDecimalPlaces > 0) {
			sFrac = new String(rec, iOffset+iLength-iDecimalPlaces, iDecimalPlaces);
		} else {
			sFrac = "0";
		}
		
		String s = new String(rec, iOffset, iLength-iDecimalPlaces) + "." + sFrac;
		
		// Bytes that don't parse, such as an all-space field, read as 0.0.
		try {
			double d = (Double.valueOf(s)).doubleValue();
			return d;
		} catch (NumberFormatException e) {
		}
		
		return 0.0;
	}
	
	public void setContents(String sIn, byte[] rec) {
		String s = sIn.trim();
		int iDec;
		int i, j;
		byte[] temp;
		
		try {
			double d = (Double.valueOf(s)).doubleValue();
		} catch (NumberFormatException e) {
			s = "0";
		}
		
		iDec = s.indexOf('.');
		
		if (iDec < 0) {
			iDec = s.length();
			s += ".0";
		}
		
		// Integer digits go right to left from the last integer position; if there are more than
		// fit, the leftmost are dropped, so "12345" in three positions writes "345".
		temp = s.substring(0, iDec).getBytes();
		
		i = iOffset + iLength - iDecimalPlaces - 1;
		for (j=temp.length-1; i>=iOffset; j--) {
			if (j >= 0) {
				rec[i] = temp[j];
			} else {
				rec[i] = (byte)'0';
			}
			
			i--;
		}
		
		temp = s.substring(iDec+1).getBytes();
		
		i = iOffset + iLength - iDecimalPlaces;
		for (j=0; j<iDecimalPlaces; j++) {
			if (j < temp.length) {
				rec[i] = temp[j];
			} else {
				rec[i] = (byte)'0';
			}
			
			i++;
		}
	}
	
	public void setContents(int i, byte[] rec) {
		double dVal = i;
		setContents(dVal, rec);
	}
	
	/**
	 * Any sign is dropped; only the absolute value is written.
	 */
	public void setContents(double d, byte[] rec) {
		if (d < 0) {
			d = d * (-1);
		}
		
		String s = (String.valueOf(d)).toUpperCase();
		int iE = s.indexOf('E');
		
		// A negative exponent, such as 5.0E-4, is written out as plain digits ("0.00050")
		if (iE >= 0 && s.charAt(iE+1) == '-') {
			s = new java.math.BigDecimal(s).toPlainString();
			iE = -1;
		}
		
		if (iE >= 0) {
			int i = s.indexOf('+');
			
			if (i >= 0) {
				s = new String(s.substring(0,i) + s.substring(i+1));
			}
			
			int iDecCount = Integer.valueOf(s.substring(iE+1, s.length()));
			int iDec = s.indexOf('.');
			StringBuffer sb = new StringBuffer(s.substring(0, iDec));
			int j = iDec + s.substring(iDec+1, iE).length();
			
			for (i=iDec+1; i<iDec+iDecCount+1; i++) {
				if (i > j) {
					sb.append("0");
				} else {
					sb.append(s.charAt(i));
				}
			}
			
			s = s.substring(0, iE);
			
			if (i < s.length()) {
				sb.append(".");
			}
			
			for (; i<s.length(); i++) {
				sb.append(s.charAt(i));
			}
			
			s = new String(sb.toString());
		}
		
		setContents(s, rec);
	}
}
