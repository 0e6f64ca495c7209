package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface.
 */
public interface JAMEJBRequestHandlerHome extends EJBHome {
	/** Creation method. */
	public JAMEJBRequestHandler create() throws CreateException,
			RemoteException;
}
