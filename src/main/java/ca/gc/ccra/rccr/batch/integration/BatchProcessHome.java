/*
 * Remote home through which callers obtain a BatchProcess; create is its only factory method.
 */
package ca.gc.ccra.rccr.batch.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface BatchProcessHome
  extends EJBHome
{
  public abstract BatchProcess create()
    throws CreateException, RemoteException;
}
