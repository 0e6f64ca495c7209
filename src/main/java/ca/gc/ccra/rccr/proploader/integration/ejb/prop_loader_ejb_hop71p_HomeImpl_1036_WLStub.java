/*
 * Client-side proxy for the PropLoaderHome remote home. Each home method packs its arguments into
 * an Object array and passes them to a RemoteReference, together with a matching method descriptor
 * and reflected Method, then casts the returned value to its declared type. The descriptors and
 * the Method array are static and are built once by ensureInitialized. Each constructor runs
 * ensureInitialized before any call can be made, so all instances share them. Each method rethrows
 * errors, runtime exceptions and its declared checked exceptions unchanged, and wraps any other
 * Throwable in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.proploader.integration.ejb;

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

public final class prop_loader_ejb_hop71p_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, PropLoaderHome, EJBHome, RemoteHome {
   /**
    * Each descriptor field is written only inside ensureInitialized and is read by the one stub
    * method whose remoteMethods index it was built from.
    */
   private static RuntimeMethodDescriptor allocateDescriptor;
   private static RuntimeMethodDescriptor allocateWithKeyDescriptor;
   /**
    * Set to true only after all ten descriptors are built; if any step throws first, it stays
    * false and the next constructor repeats the whole setup.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor createDescriptor;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   /**
    * Read from stubinfo in the constructor; every remote call in this class goes through this one
    * reference.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;
   /**
    * Loaded by the first descriptor expression that finds it null and reused by the rest, so later
    * descriptors skip the class lookup.
    */
   private static Class propLoaderHomeClass;
   /**
    * Remote methods of the stub's interfaces; each stub method passes the entry at its own fixed
    * index, from 0 to 9, alongside its descriptor.
    */
   private static Method[] remoteMethods;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor removeByHandleDescriptor;

   /**
    * Order matters here: remoteRef is read from the stored stubinfo, and ensureInitialized runs
    * last so the static descriptors exist before this instance can invoke anything.
    */
   public prop_loader_ejb_hop71p_HomeImpl_1036_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Builds the shared method descriptors once, indexed by the order of the remote methods
   private static synchronized void ensureInitialized(StubInfo info) {
      // Because the method is synchronized and checks this flag, concurrent first constructions
      // build the descriptors once; their timeouts and object ID come from the first StubInfo
      // seen, and later instances reuse them.
      if (!initialized) {
         // The fixed indices below assume getRemoteRMIMethods returns at least ten methods, in the
         // order the stub methods use; with fewer, an ArrayIndexOutOfBoundsException is thrown
         // before initialized is set.
         remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces());
         // Each descriptor gets its Method, the home interface class, four fixed flags, the
         // per-method timeout looked up in info, and the remote object's ID.
         allocateDescriptor = new MethodDescriptor(remoteMethods[0], propLoaderHomeClass == null ? (propLoaderHomeClass = loadClass(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome")) : propLoaderHomeClass, false, true, false, true, info.getTimeOut(
            remoteMethods[0]), info.getRemoteRef().getObjectID());
         allocateWithKeyDescriptor = new MethodDescriptor(remoteMethods[1], propLoaderHomeClass == null ? (propLoaderHomeClass = loadClass(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome")) : propLoaderHomeClass, false, true, false, true, info.getTimeOut(
            remoteMethods[1]), info.getRemoteRef().getObjectID());
         createDescriptor = new MethodDescriptor(remoteMethods[2], propLoaderHomeClass == null ? (propLoaderHomeClass = loadClass(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome")) : propLoaderHomeClass, false, true, false, true, info.getTimeOut(
            remoteMethods[2]), info.getRemoteRef().getObjectID());
         getEJBMetaDataDescriptor = new MethodDescriptor(remoteMethods[3], propLoaderHomeClass == null ? (propLoaderHomeClass = loadClass(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome")) : propLoaderHomeClass, false, true, false, true, info.getTimeOut(
            remoteMethods[3]), info.getRemoteRef().getObjectID());
         getHomeHandleDescriptor = new MethodDescriptor(remoteMethods[4], propLoaderHomeClass == null ? (propLoaderHomeClass = loadClass(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome")) : propLoaderHomeClass, false, true, false, true, info.getTimeOut(
            remoteMethods[4]), info.getRemoteRef().getObjectID());
         getIsIdenticalKeyDescriptor = new MethodDescriptor(remoteMethods[5], propLoaderHomeClass == null
            ? (propLoaderHomeClass = loadClass("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome"))
            : propLoaderHomeClass, false, true, false, true, info.getTimeOut(remoteMethods[5]), info.getRemoteRef().getObjectID());
         removeByPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[6], propLoaderHomeClass == null
            ? (propLoaderHomeClass = loadClass("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome"))
            : propLoaderHomeClass, false, true, false, true, info.getTimeOut(remoteMethods[6]), info.getRemoteRef().getObjectID());
         removeByHandleDescriptor = new MethodDescriptor(remoteMethods[7], propLoaderHomeClass == null
            ? (propLoaderHomeClass = loadClass("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome"))
            : propLoaderHomeClass, false, true, false, true, info.getTimeOut(remoteMethods[7]), info.getRemoteRef().getObjectID());
         undeployDescriptor = new MethodDescriptor(remoteMethods[8], propLoaderHomeClass == null
            ? (propLoaderHomeClass = loadClass("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome"))
            : propLoaderHomeClass, false, true, false, true, info.getTimeOut(remoteMethods[8]), info.getRemoteRef().getObjectID());
         usesBeanManagedTxDescriptor = new MethodDescriptor(remoteMethods[9], propLoaderHomeClass == null
            ? (propLoaderHomeClass = loadClass("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome"))
            : propLoaderHomeClass, false, true, false, true, info.getTimeOut(remoteMethods[9]), info.getRemoteRef().getObjectID());
         initialized = true;
      }
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
    * can sit inside the descriptor expressions; only the message is carried over, not the cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public final EJBObject allocateEJBObject() throws RemoteException {
      try {
         // Calls with no arguments still pass an empty array, not null.
         Object[] args = new Object[0];
         // The result is cast to EJBObject; a value of another type raises ClassCastException,
         // which the RuntimeException branch passes on unchanged.
         return (EJBObject)this.remoteRef.invoke(null, allocateDescriptor, args, remoteMethods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Only checked exceptions not named in the throws clause reach this branch; they are
         // wrapped so the method need not declare them.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBObject allocateEJBObject(Object key) throws RemoteException {
      try {
         // key is placed in the array as given, including null.
         Object[] args = new Object[]{key};
         return (EJBObject)this.remoteRef.invoke(null, allocateWithKeyDescriptor, args, remoteMethods[1]);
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

   public final PropLoader create() throws CreateException, RemoteException {
      try {
         Object[] args = new Object[0];
         return (PropLoader)this.remoteRef.invoke(null, createDescriptor, args, remoteMethods[2]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, remoteMethods[3]);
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
         // Same pattern as the other calls, with index 4 and its own descriptor; the result is
         // cast to HomeHandle.
         return (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, remoteMethods[4]);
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

   public final String getIsIdenticalKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, remoteMethods[5]);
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

   public final void remove(Object primaryKey) throws RemoteException, RemoveException {
      try {
         // remove(Object) and remove(Handle) differ only in the descriptor and method index they
         // pass, 6 here and 7 below; the array holds the single argument in either case.
         Object[] args = new Object[]{primaryKey};
         this.remoteRef.invoke(null, removeByPrimaryKeyDescriptor, args, remoteMethods[6]);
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

   public final void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{handle};
         this.remoteRef.invoke(null, removeByHandleDescriptor, args, remoteMethods[7]);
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

   public final void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // Any value returned by invoke is ignored, since undeploy returns nothing.
         this.remoteRef.invoke(null, undeployDescriptor, args, remoteMethods[8]);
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
         // The result is unboxed from Boolean; a null result would throw NullPointerException
         // here, and the RuntimeException branch passes it on unchanged.
         return (Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, remoteMethods[9]);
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
