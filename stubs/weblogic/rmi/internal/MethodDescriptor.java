/* Stand-in for WebLogic's MethodDescriptor: what a stub tells its reference about a call. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor {
   private final Method method;
   private final Class remoteInterface;
   private final int timeOut;
   private final int objectID;

   public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
         boolean idempotent, boolean home, int timeOut, int objectID) {
      this.method = method;
      this.remoteInterface = remoteInterface;
      this.timeOut = timeOut;
      this.objectID = objectID;
   }

   public Method getMethod() {
      return method;
   }

   public Class getRemoteInterface() {
      return remoteInterface;
   }
}
