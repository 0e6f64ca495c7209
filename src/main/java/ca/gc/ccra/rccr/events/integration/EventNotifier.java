/*
 * Declares the remote EJB interface whose one call, fireEvent, passes four strings to the server
 * and returns nothing.
 */
package ca.gc.ccra.rccr.events.integration;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote object interface.
 */
public interface EventNotifier extends EJBObject {

    void fireEvent(String eApplId, String severity, String errorCode, String description) throws RemoteException;
}
