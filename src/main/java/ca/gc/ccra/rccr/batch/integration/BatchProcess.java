/*
 * Remote component interface whose single business call, execute, takes one string.
 */
package ca.gc.ccra.rccr.batch.integration;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public abstract interface BatchProcess
  extends EJBObject
{
  public abstract void execute(String paramString)
    throws RemoteException;
}
