/*
 * Stand-in for WebLogic's StubInfo: the remote reference a stub forwards to and the remote
 * interfaces it serves.
 */
package weblogic.rmi.internal;

import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;

public class StubInfo implements Serializable {
   private final RemoteReference remoteRef;
   private final Class[] interfaces;

   public StubInfo(RemoteReference remoteRef, Class[] interfaces) {
      this.remoteRef = remoteRef;
      this.interfaces = interfaces;
   }

   public RemoteReference getRemoteRef() {
      return remoteRef;
   }

   public Class[] getInterfaces() {
      return interfaces;
   }

   /** No call times out in the stand-in. */
   public int getTimeOut(Method method) {
      return 0;
   }
}
