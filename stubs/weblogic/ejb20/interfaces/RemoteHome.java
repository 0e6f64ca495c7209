/*
 * Stand-in for WebLogic's RemoteHome: the container's extra home methods. They are default
 * methods because the IIOP home stubs implement this interface without them.
 */
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RemoteHome {
   default EJBObject allocateEJBObject() throws RemoteException {
      throw new RemoteException("allocateEJBObject is not served here");
   }

   default EJBObject allocateEJBObject(Object key) throws RemoteException {
      throw new RemoteException("allocateEJBObject is not served here");
   }

   default String getIsIdenticalKey() throws RemoteException {
      throw new RemoteException("getIsIdenticalKey is not served here");
   }

   default void undeploy() throws RemoteException {
      throw new RemoteException("undeploy is not served here");
   }

   default boolean usesBeanManagedTx() throws RemoteException {
      throw new RemoteException("usesBeanManagedTx is not served here");
   }
}
