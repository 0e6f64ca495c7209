package ca.gc.ccra.rccr.audit.business;

import java.io.Serializable;

/**
 * "Record" serves as a container for auditing record information produced by Auditors.
 * 
 */
public interface Record extends Serializable {
	
	public void setData(byte[] data);
	public byte[] getData();

}
