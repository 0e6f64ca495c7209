/* Stand-in for WebLogic's RuntimeMethodDescriptor. */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RuntimeMethodDescriptor {
   Method getMethod();
}
