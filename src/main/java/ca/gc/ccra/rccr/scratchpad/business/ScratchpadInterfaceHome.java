/*
 * Remote home interface whose single create call returns a ScratchpadInterface.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ScratchpadInterfaceHome extends EJBHome {

	ScratchpadInterface create() throws CreateException, RemoteException;

}
