/*
 * Client-side proxy for the CryptoService home: each remote home operation packs its arguments
 * into an Object array and hands them, with a per-operation descriptor and Method, to the
 * RemoteReference taken from the StubInfo. A stub must be constructed before any call, because
 * construction fills the static method table and descriptors once through ensureInitialized, and
 * every instance then shares them. Results come back as Object and are cast to each declared
 * return type. Every method rethrows errors, runtime exceptions, RemoteException and its declared
 * checked exception unchanged, and wraps anything else in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.security.crypto.business;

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

public final class crypto_ejb_nvyulh_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, CryptoServiceHome,
   EJBHome, RemoteHome {
   /**
    * Per-operation descriptors are static, so every stub instance reuses the ones built on first
    * construction; each is paired with the entry of methods at a fixed index.
    */
   private static RuntimeMethodDescriptor removeObjectDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   /**
    * Read and set only inside the synchronized ensureInitialized, so the table is built once even
    * when stubs are constructed from several threads.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static RuntimeMethodDescriptor createDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectKeyDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private final RemoteReference remoteRef;
   /**
    * Loaded by the first descriptor built, then reused by the remaining nine.
    */
   private static Class cryptoServiceHomeClass;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   /**
    * Remote methods of the stub's interfaces; indexes 0 to 9 are fixed both in the descriptors and
    * in the calls below, so the order returned by getRemoteRMIMethods decides which operation each
    * index names.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor removeHandleDescriptor;

   /**
    * ensureInitialized runs on every construction but only the first does any work; StubInfo
    * objects passed later, with their own timeouts and object ID, leave the shared descriptors as
    * they are.
    */
   public crypto_ejb_nvyulh_HomeImpl_1036_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   private static synchronized void ensureInitialized(StubInfo info) {
      if (!initialized) {
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
         // Each descriptor takes the timeout info gives for the matching method and the object ID
         // of the remote reference in the StubInfo of the first construction.
         allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
         allocateEJBObjectKeyDescriptor = new MethodDescriptor(methods[1], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
         createDescriptor = new MethodDescriptor(methods[2], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
         getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
         getHomeHandleDescriptor = new MethodDescriptor(methods[4], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
         getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
         removeObjectDescriptor = new MethodDescriptor(methods[6], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
         removeHandleDescriptor = new MethodDescriptor(methods[7], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
         undeployDescriptor = new MethodDescriptor(methods[8], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
         usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], cryptoServiceHomeClass == null ? (cryptoServiceHomeClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome")) : cryptoServiceHomeClass, false, true, false, true, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
         // Set only after all ten descriptors exist; if loadClass throws, the flag stays false and
         // the next construction tries again.
         initialized = true;
      }

   }

   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static setup need
    * not declare a checked exception.
    */
   static Class loadClass(String className) {
      try {
         Class clazz = Class.forName(className);
         return clazz;
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The call carries an empty argument array with the descriptor and methods[0]; the first
    * argument to invoke is passed as null.
    */
   public final EJBObject allocateEJBObject() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Any other checked exception is not declared by this method, so it is wrapped with the
         // original kept as cause.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBObject allocateEJBObject(Object key) throws RemoteException {
      try {
         // The key goes through as the only argument, unchanged and possibly null.
         Object[] args = new Object[]{key};
         return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectKeyDescriptor, args, methods[1]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Besides the common rethrows, CreateException from the remote call passes through as declared;
    * the result is cast to CryptoService, so a reply of another type fails with
    * ClassCastException, which the RuntimeException clause rethrows.
    */
   public final CryptoService create() throws RemoteException, CreateException {
      try {
         Object[] args = new Object[0];
         return (CryptoService)this.remoteRef.invoke(null, createDescriptor, args, methods[2]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final HomeHandle getHomeHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The result is cast to String; a null reply passes through as null.
    */
   public final String getIsIdenticalKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * RemoveException passes through as declared, and the value returned by invoke is ignored.
    */
   public final void remove(Object key) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{key};
         this.remoteRef.invoke(null, removeObjectDescriptor, args, methods[6]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Differs from remove(Object) only by parameter type; its own descriptor and index 7 keep the
    * two remote calls apart.
    */
   public final void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{handle};
         this.remoteRef.invoke(null, removeHandleDescriptor, args, methods[7]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Takes no arguments and discards whatever invoke returns.
    */
   public final void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final boolean usesBeanManagedTx() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The result is cast to Boolean and unboxed, so a null reply throws NullPointerException,
         // which the RuntimeException clause rethrows as is.
         return (Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }
}
