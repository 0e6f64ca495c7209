/* Stand-in for WebLogic's MethodDescriptor: what a stub tells its reference about a call. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor {
   public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
         boolean idempotent, boolean home, int timeOut, int objectID) {
   }
}
