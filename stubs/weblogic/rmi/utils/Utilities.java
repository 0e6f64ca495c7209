/* Stand-in for WebLogic's RMI Utilities: the remote methods in the order every WLStub indexes. */
package weblogic.rmi.utils;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Utilities {
   private Utilities() {
   }

   /**
    * The methods of the given interfaces and their super-interfaces that a remote call can reach,
    * one per signature, sorted by name and then by JVM descriptor.
    */
   public static Method[] getRemoteRMIMethods(Class[] interfaces) {
      Map<String, Method> methods = new TreeMap<String, Method>();
      List<Class> pending = new ArrayList<Class>();
      for (Class c : interfaces) {
         pending.add(c);
      }
      while (!pending.isEmpty()) {
         Class c = pending.remove(0);
         for (Method m : c.getDeclaredMethods()) {
            if (!m.isSynthetic() && !Modifier.isStatic(m.getModifiers())) {
               methods.putIfAbsent(m.getName() + " "
                  + MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString(), m);
            }
         }
         for (Class s : c.getInterfaces()) {
            pending.add(s);
         }
      }
      return methods.values().toArray(new Method[0]);
   }

}
