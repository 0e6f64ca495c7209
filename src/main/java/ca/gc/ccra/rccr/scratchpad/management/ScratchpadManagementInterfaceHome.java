/*
 * Remote EJB home whose create call yields a ScratchpadManagementInterface, declaring
 * CreateException and RemoteException failures.
 */
package ca.gc.ccra.rccr.scratchpad.management;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface ScratchpadManagementInterfaceHome extends EJBHome
{
  public abstract ScratchpadManagementInterface create()
    throws CreateException, RemoteException;
}
