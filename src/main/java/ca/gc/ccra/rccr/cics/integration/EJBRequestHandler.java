package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface.
 */
public interface EJBRequestHandler extends EJBObject {
	/** Send a string and get one back. */
	public String handleRequest(String request) throws RemoteException;
}
