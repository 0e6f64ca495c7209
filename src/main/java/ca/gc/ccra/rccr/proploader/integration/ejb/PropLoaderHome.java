package ca.gc.ccra.rccr.proploader.integration.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the <code>PropLoader</code> - EJB Home interface.
 *
 * @see javax.ejb.CreateException
 */
public interface PropLoaderHome extends EJBHome {

  /**
   * Creates a <code>PropLoader</code>.
   *
   * @exception javax.ejb.CreateException
   * @exception java.rmi.RemoteException
   *
   * @return PropLoader EJB.
   */
  PropLoader create() throws CreateException, RemoteException;
}
