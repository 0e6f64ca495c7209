/*
 * Extends the scratchpad business interface with remote list and sweep operations, each able to
 * throw RemoteException.
 */
package ca.gc.ccra.rccr.scratchpad.management;

import ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface;

import java.rmi.RemoteException;
import java.util.List;

public abstract interface ScratchpadManagementInterface extends ScratchpadInterface
{
  public abstract List list()
    throws RemoteException;

  public abstract void sweep()
    throws RemoteException;
}
