package ca.gc.ccra.rccr.cics.integration;

import java.io.Serializable;

/**
 * This is a wrapper class for CICS request parameters.
 */

public class CICSRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	// Parameters for CICS RequestHandler
	public String userid;
	public String password;
	public byte[] commarea;
	public String transId;

	public CICSRequest() {
	}

	/**
	 * The commarea array is stored as passed, so the caller and this request share the same bytes.
	 */
	public CICSRequest(String _userid, String _password, byte[] _commarea,
			String _transId) {
		userid = _userid;
		password = _password;
		commarea = _commarea;
		transId = _transId;
	}
}
