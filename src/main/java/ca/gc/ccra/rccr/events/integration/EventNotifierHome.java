/*
 * Declares the remote home whose create call returns an EventNotifier, plus a JNDI_NAME constant
 * equal to the interface's fully qualified name.
 */
package ca.gc.ccra.rccr.events.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home interface.
 */
public interface EventNotifierHome extends EJBHome {

    String JNDI_NAME = "ca.gc.ccra.rccr.events.integration.EventNotifierHome";

    EventNotifier create() throws RemoteException, CreateException;
}
