package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for the "CICS Interface" Enterprise Bean.
 */

public interface CICSRequestHandlerHome extends EJBHome {

	/**
	 * Creation method for the "CICS Interface" Enterprise Bean.
	 * 
	 * @return CICSRequestHandler an instance of the CICSRequestHandler ejb.
	 * @throws CreateException
	 * @throws RemoteException
	 */

	public CICSRequestHandler create() throws CreateException, RemoteException;
}
