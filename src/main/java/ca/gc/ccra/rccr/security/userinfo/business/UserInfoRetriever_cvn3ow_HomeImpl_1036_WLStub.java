/*
 * Client-side proxy for the UserInfoRetrieverHome remote interface, where each home method packs
 * its arguments into an Object array and forwards them through the remote reference together with
 * a per-method descriptor, then casts the reply to the declared return type. The ten descriptors
 * and the method array are static, built once by ensureInitialized and shared by every instance;
 * the constructor calls it, so they exist before any method can be invoked. Errors, runtime
 * exceptions, RemoteException and each method's declared checked exception pass through unchanged,
 * while any other Throwable is wrapped in a RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub 
   extends Stub 
   implements StubInfoIntf, UserInfoRetrieverHome, EJBHome, RemoteHome {

   /**
    * Class object for UserInfoRetrieverHome, looked up on the first descriptor's construction and
    * reused by the other nine through the conditional expression in ensureInitialized.
    */
   private static Class userInfoRetrieverHomeClass;
   /**
    * Descriptor N always travels with methods[N] in an invoke call, so the order returned by
    * getRemoteRMIMethods decides which remote method each descriptor serves.
    */
   private static RuntimeMethodDescriptor methodDescriptor0;
   private static RuntimeMethodDescriptor methodDescriptor1;
   private static RuntimeMethodDescriptor methodDescriptor2;
   private static RuntimeMethodDescriptor methodDescriptor3;
   private static RuntimeMethodDescriptor methodDescriptor4;
   private static RuntimeMethodDescriptor methodDescriptor5;
   private static RuntimeMethodDescriptor methodDescriptor6;
   private static RuntimeMethodDescriptor methodDescriptor7;
   private static RuntimeMethodDescriptor methodDescriptor8;
   private static RuntimeMethodDescriptor methodDescriptor9;
   /**
    * Must hold at least ten entries, since ensureInitialized and the calls below index it up to 9.
    */
   private static Method[] methods;
   /**
    * Read and written only inside the synchronized ensureInitialized, so concurrent first
    * constructions build the descriptors once.
    */
   private static boolean initialized;
   private final StubInfo stubinfo;
   /**
    * Taken from the stub info at construction; every call below invokes through this reference.
    */
   private final RemoteReference remoteReference;

   public UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub(StubInfo stubinfo) {
      super( stubinfo );
      this.stubinfo = stubinfo;
      this.remoteReference = this.stubinfo.getRemoteRef();
      // Only the first construction builds the descriptors, so the timeouts and object ID stored
      // in them come from that instance's stub info and later instances reuse them.
      ensureInitialized( this.stubinfo );
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Initializes the static method descriptors once, on first use.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo) {
      // Later calls return here without touching the stub info they were given.
      if (initialized) {
         return;
      }
      // Index positions in this array are what each descriptor and each invoke call below rely on.
      methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
      // All ten descriptors share the same class and flag arguments; they differ only in the
      // method, its timeout as reported by the stub info, and the remote reference's object ID.
      methodDescriptor0 = new MethodDescriptor ( 
         methods[0],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[0]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor1 = new MethodDescriptor ( 
         methods[1],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[1]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor2 = new MethodDescriptor ( 
         methods[2],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[2]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor3 = new MethodDescriptor ( 
         methods[3],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[3]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor4 = new MethodDescriptor ( 
         methods[4],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[4]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor5 = new MethodDescriptor ( 
         methods[5],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[5]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor6 = new MethodDescriptor ( 
         methods[6],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[6]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor7 = new MethodDescriptor ( 
         methods[7],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[7]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor8 = new MethodDescriptor ( 
         methods[8],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[8]),
         stubinfo.getRemoteRef().getObjectID());
   
      methodDescriptor9 = new MethodDescriptor ( 
         methods[9],
         (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass != null ? UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass : (UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.userInfoRetrieverHomeClass = UserInfoRetriever_cvn3ow_HomeImpl_1036_WLStub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome"))),
         false,
         true,
         false,
         true,
         stubinfo.getTimeOut(methods[9]),
         stubinfo.getRemoteRef().getObjectID());
   
      // Set last, so if a lookup above throws, the flag stays false and the next construction
      // tries the whole setup again.
      initialized = true;
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
    * lookup can sit inside an expression in ensureInitialized without a throws clause.
    */
   static Class classForName(String s) {
      try {
         return Class.forName(s);
      }
      catch (ClassNotFoundException cnf) {
         throw new NoClassDefFoundError(cnf.getMessage());
      }
   }

   /**
    * No-argument form, sent with descriptor 0 and an empty parameter array.
    */
   public final EJBObject allocateEJBObject()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         // The null first argument is passed for every call in this class; a reply of another type
         // fails the cast with a ClassCastException, which the RuntimeException clause rethrows as
         // is.
         return (EJBObject) this.remoteReference.invoke(null,methodDescriptor0,params,methods[0]);
      }
      catch (Error err) {
         // Catch order matters: Error and RuntimeException come first so unchecked failures reach
         // the caller unwrapped before the broad Throwable clause.
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         // Declared by the method, so it is rethrown rather than wrapped.
         throw rex;
      }
      catch (Throwable th) {
         // Only a checked exception the method does not declare reaches this clause; it is wrapped
         // so it can leave a method whose throws clause omits it.
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   public final EJBObject allocateEJBObject(Object principal)
      throws RemoteException {
      try {
         // Array length matches the remote method's argument count; here one slot holding the
         // principal as given, null included.
         Object[] params = new Object[1];
         params[0] = principal;
         return (EJBObject) this.remoteReference.invoke(null,methodDescriptor1,params,methods[1]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Remote creation of a UserInfoRetriever, sent with descriptor 2.
    */
   public final UserInfoRetriever create()
      throws RemoteException, CreateException {
      try {
         Object[] params = new Object[0];
         return (UserInfoRetriever) this.remoteReference.invoke(null,methodDescriptor2,params,methods[2]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (CreateException ex) {
         throw ex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Same forwarding pattern as above, with descriptor 3 and the reply cast to EJBMetaData.
    */
   public final EJBMetaData getEJBMetaData()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         return (EJBMetaData) this.remoteReference.invoke(null,methodDescriptor3,params,methods[3]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Forwards with descriptor 4; the reply is cast to HomeHandle.
    */
   public final HomeHandle getHomeHandle()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         return (HomeHandle) this.remoteReference.invoke(null,methodDescriptor4,params,methods[4]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Forwards with descriptor 5; the reply is cast to String.
    */
   public final String getIsIdenticalKey()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         return (String) this.remoteReference.invoke(null,methodDescriptor5,params,methods[5]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Primary-key removal, sent with descriptor 6; the reply is discarded.
    */
   public final void remove(Object primaryKey)
      throws RemoteException, RemoveException {
      try {
         Object[] params = new Object[1];
         params[0] = primaryKey;
         this.remoteReference.invoke(null,methodDescriptor6,params,methods[6]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (RemoveException ex) {
         throw ex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Handle-based removal uses descriptor 7, separate from the primary-key overload's descriptor
    * 6.
    */
   public final void remove(Handle handle)
      throws RemoteException, RemoveException {
      try {
         Object[] params = new Object[1];
         params[0] = handle;
         this.remoteReference.invoke(null,methodDescriptor7,params,methods[7]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (RemoveException ex) {
         throw ex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   /**
    * Forwards with descriptor 8, no arguments and no result.
    */
   public final void undeploy()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         this.remoteReference.invoke(null,methodDescriptor8,params,methods[8]);
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }

   public final boolean usesBeanManagedTx()
      throws RemoteException {
      try {
         Object[] params = new Object[0];
         // The reply is unboxed from Boolean; a null reply raises a NullPointerException, which
         // the RuntimeException clause passes on unwrapped.
         return ((Boolean) this.remoteReference.invoke(null,methodDescriptor9,params,methods[9])).booleanValue();
      }
      catch (Error err) {
         throw err;
      }
      catch (RuntimeException rex) {
         throw rex;
      }
      catch (RemoteException rex) {
         throw rex;
      }
      catch (Throwable th) {
         throw new RemoteRuntimeException("Unexpected Exception", th);
      }
   }
}
