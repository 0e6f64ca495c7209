/*
 * Stand-in for WebLogic's EJB container: one deployed session bean. Its home WLStub is bound in
 * JNDI (as a Reference, so each lookup gets a home that knows the caller's principal), create()
 * makes a bean with the EJB 2 life cycle and hands back the EOImpl WLStub, and every call on that
 * stub reaches the bean's public method of the same name and parameters.
 */
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.security.UserPrincipal;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

public class EJBDeployment {
   private static final Map<String, EJBDeployment> DEPLOYED = new ConcurrentHashMap<String, EJBDeployment>();

   private final String jndiName;
   private final Class homeStubClass;
   private final Class objectStubClass;
   private final Class beanClass;

   /**
    * @param stubPrefix the package and name the two WLStubs share, such as
    *        <code>ca.gc.ccra.rccr.security.crypto.business.crypto_ejb_nvyulh</code>.
    */
   public EJBDeployment(String jndiName, String stubPrefix, String beanClassName) throws ClassNotFoundException {
      this.jndiName = jndiName;
      this.homeStubClass = Class.forName(stubPrefix + "_HomeImpl_1036_WLStub");
      this.objectStubClass = Class.forName(stubPrefix + "_EOImpl_1036_WLStub");
      this.beanClass = Class.forName(beanClassName);
   }

   /** Binds the home at its JNDI name. */
   public void deploy(Context context) throws Exception {
      DEPLOYED.put(jndiName, this);
      Reference ref = new Reference(homeStubClass.getName(), new StringRefAddr("jndiName", jndiName),
            HomeFactory.class.getName(), null);
      ContextUtil.bind(context, jndiName, ref, true);
   }

   /** What a JNDI lookup of a deployed home returns: its WLStub, for the caller the environment names. */
   public static class HomeFactory implements ObjectFactory {
      public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env) throws Exception {
         EJBDeployment deployment = DEPLOYED.get(((Reference) obj).get("jndiName").getContent());
         Object user = env == null ? null : env.get(Context.SECURITY_PRINCIPAL);
         return deployment.newHome(new UserPrincipal(user == null ? "<anonymous>" : user.toString()));
      }
   }

   private Object newHome(final Principal caller) throws Exception {
      return newStub(homeStubClass, new Ref() {
         public Object invoke(Remote stub, RuntimeMethodDescriptor d, Object[] args, Method m) throws Throwable {
            if (m.getName().startsWith("create")) {
               return create(m, args, caller);
            }
            // Only create methods answer here; a container's home also serves remove,
            // getEJBMetaData and getHomeHandle.
            throw new RemoteException(m.getName() + " is not served by the container stand-in");
         }
      });
   }

   private Object create(Method createMethod, Object[] args, Principal caller) throws Throwable {
      final Object bean = beanClass.getDeclaredConstructor().newInstance();
      final EJBObject[] object = new EJBObject[1];
      object[0] = (EJBObject) newStub(objectStubClass, new Ref() {
         public Object invoke(Remote stub, RuntimeMethodDescriptor d, Object[] a, Method m) throws Throwable {
            if (m.getDeclaringClass() != EJBObject.class) {
               return call(bean, m.getName(), m.getParameterTypes(), a);
            }
            if (m.getName().equals("getHandle")) {
               return (Handle) () -> object[0];
            }
            if (m.getName().equals("remove")) {
               // A session bean's handle stays good after remove, as a stateless bean's does.
               return null;
            }
            // isIdentical and getEJBHome throw here, though a container answers both for a session
            // bean.
            throw new RemoteException(m.getName() + " is not served by a session bean");
         }
      });
      if (bean instanceof SessionBean) {
         ((SessionBean) bean).setSessionContext(sessionContext(caller));
      }
      String ejbCreate = "ejbC" + createMethod.getName().substring(1);
      // A bean with no matching ejbCreate is still handed out here, whereas an EJB 2 container
      // rejects such a bean at deployment.
      if (hasMethod(ejbCreate, createMethod.getParameterTypes())) {
         call(bean, ejbCreate, createMethod.getParameterTypes(), args);
      }
      return object[0];
   }

   private boolean hasMethod(String name, Class[] types) {
      try {
         beanClass.getMethod(name, types);
         return true;
      } catch (NoSuchMethodException e) {
         return false;
      }
   }

   /** A bean's runtime exception reaches the caller as a RemoteException, a declared one as itself. */
   private static Object call(Object bean, String name, Class[] types, Object[] args) throws Throwable {
      try {
         return bean.getClass().getMethod(name, types).invoke(bean, args);
      } catch (InvocationTargetException e) {
         Throwable cause = e.getCause();
         if (cause instanceof RuntimeException || cause instanceof Error) {
            throw new RemoteException("EJB exception: " + cause, cause);
         }
         throw cause;
      }
   }

   private static SessionContext sessionContext(final Principal caller) {
      InvocationHandler handler = new InvocationHandler() {
         public Object invoke(Object proxy, Method m, Object[] args) {
            if (m.getName().equals("getCallerPrincipal")) {
               return caller;
            }
            if (m.getName().equals("toString")) {
               return "SessionContext[" + caller.getName() + "]";
            }
            // Every method but these two throws here, hashCode and equals included, unlike a
            // container's context, where getEJBObject and the like answer.
            throw new IllegalStateException(m.getName() + " is not served by the container stand-in");
         }
      };
      return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
            new Class[] {SessionContext.class}, handler);
   }

   private static Object newStub(Class stubClass, RemoteReference ref) throws Exception {
      List<Class> interfaces = new ArrayList<Class>();
      for (Class c : stubClass.getInterfaces()) {
         if (c != StubInfoIntf.class) {
            interfaces.add(c);
         }
      }
      return stubClass.getConstructor(StubInfo.class).newInstance(new StubInfo(ref, interfaces.toArray(new Class[0])));
   }

   /** The remote reference of a stub made here: the object ID is not used in one process. */
   private abstract static class Ref implements RemoteReference {
      public int getObjectID() {
         return 0;
      }
   }
}
