package ca.gc.ccra.rccr.mq.integration;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for the MQ request handler EJB.
 */
public interface MQRequestHandler extends EJBObject {

  /**
   * MQ send
   * 
   * @param qName -
   *          MQ Queue Name
   * @param message -
   *          Message String to send
   * @throws RemoteException -
   *           if the remote call fails
   */
  public void send(String qName, String message) throws RemoteException;

  /**
   * MQ send of several messages
   * 
   * @param qName -
   *          MQ Queue Name
   * @param message -
   *          Message Strings to send
   * @throws RemoteException -
   *           if the remote call fails
   * 
   */
  public void send(String qName, String[] message) throws RemoteException;

  /**
   * XA enabled MQ send
   * 
   * @param qName -
   *          MQ Queue Name
   * @param message -
   *          Message to send
   * @throws RemoteException -
   *           if the remote call fails
   */
  public void xaSend(String qName, String message) throws RemoteException;

  /**
   * XA enabled MQ send of several messages
   * 
   * @param qName -
   *          MQ Queue Name
   * @param messages -
   *          Message Strings to send
   * @throws RemoteException -
   *           if the remote call fails
   */
  public void xaSend(String qName, String[] messages) throws RemoteException;

  /**
   * MQ receive. Receives message without waiting and returns <code>String</code>
   * containing message.
   * 
   * @param qName -
   *          MQ Queue Name
   * @return String containing the next message from MQ.
   * @throws RemoteException -
   *           if the remote call fails
   */
  public String receiveNoWait(String qName) throws RemoteException;

  /**
   * XA enabled MQ receive. Receives message without waiting and returns <code>String</code>
   * containing message.
   * 
   * @param qName -
   *          MQ Queue Name
   * @throws RemoteException -
   *           if the remote call fails
   * @return String containing the next message from MQ.
   */
  public String xaReceiveNoWait(String qName) throws RemoteException;

}
