package ca.gc.ccra.rccr.mq.integration;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home factory interface for the MQ request handler EJB.
 * 
 */
public interface MQRequestHandlerHome extends EJBHome {
  /**
   * Returns a new remote handler reference; callers use it for the send and receive calls.
   */
  public MQRequestHandler create() throws RemoteException, CreateException;
}
