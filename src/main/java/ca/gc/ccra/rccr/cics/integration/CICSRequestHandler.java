package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Remote interface for the "CICS Interface" Enterprise Bean.
 */

public interface CICSRequestHandler extends EJBObject {

	/**
	 * Main business logic method.
	 * 
	 * @param cicsRequest
	 *            holds the input parameters and the CICS response
	 * @return the result of the CICS invocation
	 * @throws CICSException
	 * @throws RemoteException
	 */
	public CICSRequest handleRequest(CICSRequest cicsRequest)
			throws CICSException, RemoteException;

	/**
	 * Variant of handleRequest(CICSRequest) with inputs and response passed
	 * as strings (as opposed to bytes in CICSRequest objects).
	 * 
	 * @param userid
	 * @param password
	 * @param requestData
	 * @param transId
	 * @return the response data
	 * @throws CICSException
	 * @throws RemoteException
	 */
	public String handleRequest(String userid, String password,
			String requestData, String transId) throws CICSException,
			RemoteException;

	/**
	 * Unlike the two handleRequest variants, this method has no counterpart in CICSDelegate.
	 */
	public Map handleChannelRequest(ChannelRequest channelRequest)
			throws CICSException, RemoteException;
}
