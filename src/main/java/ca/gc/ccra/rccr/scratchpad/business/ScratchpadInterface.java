/*
 * Remote EJB contract for storing a ScratchpadRecord and later fetching one back by its string
 * key.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ScratchpadInterface
		extends EJBObject
{
	public void store(ScratchpadRecord record)
			throws RemoteException;

	public ScratchpadRecord retrieve(String key)
			throws RemoteException;
}
