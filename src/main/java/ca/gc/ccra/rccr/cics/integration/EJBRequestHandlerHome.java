package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface.
 */
public interface EJBRequestHandlerHome extends EJBHome {
	/** Creation method. */
	public EJBRequestHandler create() throws CreateException, RemoteException;
}
