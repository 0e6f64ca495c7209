/*
 * Base record field: a name plus a byte range [iOffset, iOffset+iLength) inside a record array
 * that every call receives, so the field keeps no record bytes of its own. As text it is
 * left-justified, truncated to iLength and padded with spaces.
 */
package ca.gc.ccra.rccr.cobol;

public class CobolField
{
	protected String sName;
	protected int iOffset;
	protected int iLength;
	protected String sValue;
	protected boolean bGroup;
	
	public CobolField(String sName, int iOffset, int iLength, String sValue, boolean bGroup) {
		this.sName = sName;
		this.iOffset = iOffset;
		this.iLength = iLength;
		this.sValue = sValue;
		this.bGroup = bGroup;
	}
	
	/**
	 * A null initial value leaves the whole field as spaces.
	 */
	public void initialize(byte[] rec) {
		if (sValue == null) {
			setContents("", rec);
		} else {
			setContents(sValue, rec);
		}
	}
	
	public String getStringContents(byte[] rec) {
		return new String(rec, iOffset, iLength);
	}
	
	public byte[] getByteContents(byte[] rec) {
		int i=0, j=iOffset;
		byte[] ret = new byte[iLength];
		
		while (i < iLength) {
			ret[i] = rec[j];
			i++;
			j++;
		}
		
		return ret;
	}
	
	public void setContents(String s, byte[] rec) {
		int i, j;
		byte[] temp;
		
		i = iOffset;
		// getBytes uses the platform default charset, so a character that encodes to several bytes
		// fills several positions.
		temp = s.getBytes();
		
		for (j=0; j<iLength; j++) {
			if (j < temp.length) {
				rec[i] = temp[j];
			} else {
				rec[i] = (byte)' ';
			}
			
			i++;
		}
	}
	
	public void setContents(byte[] bytes, byte[] rec) {
		int i, j;
		
		i = iOffset;
		
		for (j=0; j<iLength; j++) {
			if (j < bytes.length) {
				rec[i] = bytes[j];
			} else {
				rec[i] = (byte)' ';
			}
			
			i++;
		}
	}
	
	public String getName() {
		return sName;
	}
	
	public int getOffset() {
		return iOffset;
	}
	
	public int getLength() {
		return iLength;
	}
	
	public boolean isGroup() {
		return bGroup;
	}
}
