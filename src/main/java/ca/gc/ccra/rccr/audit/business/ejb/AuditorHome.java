package ca.gc.ccra.rccr.audit.business.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home interface for the Auditor session EJB.
 */
public interface AuditorHome extends EJBHome {

    /**
     * Returns an Auditor object.
     *
     * @return the Auditor object
     *
     * @throws RemoteException if an EJB-related error occurs.
     * @throws CreateException if an EJB-related error occurs.
     */
    Auditor create() throws CreateException, RemoteException;

}
