/*
 * Declares the remote home whose create method hands clients a new CryptoService reference.
 */
package ca.gc.ccra.rccr.security.crypto.business;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for the CryptoService.
 */
public interface CryptoServiceHome extends EJBHome
{
    public CryptoService create() throws RemoteException, CreateException;

}
