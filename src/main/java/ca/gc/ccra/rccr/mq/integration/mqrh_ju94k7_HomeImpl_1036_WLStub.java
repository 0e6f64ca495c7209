/*
 * Client-side WebLogic RMI stub that turns each call on the MQRequestHandlerHome and EJBHome
 * interfaces into a remote invocation through a RemoteReference. The first construction calls
 * ensureInitialized, which resolves the remote methods into a static array and builds one static
 * MethodDescriptor per method; every later instance reuses them. Each public method packs its
 * arguments into an Object array and passes the matching descriptor and Method to
 * remoteRef.invoke. It then casts the returned value, or discards it for void calls. Declared
 * exceptions pass through unchanged, and any other checked Throwable is wrapped in
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.mq.integration;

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

/**
 * Client-side RMI stub for the MQRequestHandlerHome remote home interface.
 */
public final class mqrh_ju94k7_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, MQRequestHandlerHome, EJBHome, RemoteHome {
   /**
    * Ten static descriptors, each written once in ensureInitialized and shared by every stub
    * instance. Each one is paired with the entry of methods at a fixed index, and the call methods
    * below use that same index.
    */
   private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectWithKeyDescriptor;
   /**
    * Guarded by the class lock in ensureInitialized. It becomes true only after all ten
    * descriptors are built.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static RuntimeMethodDescriptor createDescriptor;
   private static RuntimeMethodDescriptor removeByHandleDescriptor;
   private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;
   /**
    * Taken from stubinfo at construction and used for every remote call this instance makes.
    */
   private final RemoteReference remoteRef;
   /**
    * Lazily cached Class object for MQRequestHandlerHome. It is filled by the first descriptor
    * built and reused by the other nine.
    */
   private static Class mqRequestHandlerHomeClass;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   /**
    * Remote methods resolved from the stub's interfaces. Index i must correspond to the method
    * whose descriptor and call site use index i, so the two must stay aligned.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;

   /**
    * Creates a new instance of mqrh_ju94k7_HomeImpl_1036_WLStub
    */
   public mqrh_ju94k7_HomeImpl_1036_WLStub(final StubInfo stubinfo) {
      // The superclass receives the same StubInfo that this class keeps for getStubInfo and for
      // reading the remote reference.
      super(stubinfo);
      this.stubinfo = stubinfo;
      this.remoteRef = this.stubinfo.getRemoteRef();

      // Runs after the instance fields are set. Only the first stub of this class does the work,
      // because later calls see initialized and return at once.
      mqrh_ju94k7_HomeImpl_1036_WLStub.ensureInitialized(this.stubinfo);
   }

   @Override
   public StubInfo getStubInfo() {
      // Returns the exact StubInfo object passed to the constructor.
      return stubinfo;
   }

   /**
    * Resolves the remote methods and builds their descriptors once per class.
    */
   private static synchronized void ensureInitialized(final StubInfo stubinfo) {
      // Because this method is static synchronized, concurrent first constructions serialize here,
      // and only one builds the descriptors.
      if (mqrh_ju94k7_HomeImpl_1036_WLStub.initialized) {
         return;
      }

      // Every descriptor below and every call site index into this array. The ten uses (indices 0
      // to 9) require it to hold at least ten methods, or an ArrayIndexOutOfBoundsException stops
      // initialization.
      mqrh_ju94k7_HomeImpl_1036_WLStub.methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

      // Index 0, used by allocateEJBObject(). The conditional loads the home interface class on
      // first use and stores it, so the lookups in the remaining descriptors hit the cache. Each
      // descriptor also takes that method's timeout from stubinfo and the remote object's ID.
      mqrh_ju94k7_HomeImpl_1036_WLStub.allocateEJBObjectDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[0],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[0]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.allocateEJBObjectWithKeyDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[1],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[1]), stubinfo
                  .getRemoteRef().getObjectID());
      // Index 2, used by create(). The same flag pattern and timeout lookup apply as for the other
      // descriptors.
      mqrh_ju94k7_HomeImpl_1036_WLStub.createDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[2],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[2]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.getEJBMetaDataDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[3],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[3]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.getHomeHandleDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[4],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[4]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.getIsIdenticalKeyDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[5],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[5]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.removeByPrimaryKeyDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[6],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[6]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.removeByHandleDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[7],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[7]), stubinfo
                  .getRemoteRef().getObjectID());
      mqrh_ju94k7_HomeImpl_1036_WLStub.undeployDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[8],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[8]), stubinfo
                  .getRemoteRef().getObjectID());
      // Index 9, the last descriptor, used by usesBeanManagedTx().
      mqrh_ju94k7_HomeImpl_1036_WLStub.usesBeanManagedTxDescriptor = new MethodDescriptor(
            mqrh_ju94k7_HomeImpl_1036_WLStub.methods[9],
            (mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass == null ? mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome")
                  : mqrh_ju94k7_HomeImpl_1036_WLStub.mqRequestHandlerHomeClass), false, true, false,
            true, stubinfo.getTimeOut(mqrh_ju94k7_HomeImpl_1036_WLStub.methods[9]), stubinfo
                  .getRemoteRef().getObjectID());

      // Set only after every descriptor is assigned. If an exception is thrown earlier (for
      // example NoClassDefFoundError from loadClass), the flag stays false, and the next
      // construction retries the whole setup.
      mqrh_ju94k7_HomeImpl_1036_WLStub.initialized = true;
   }

   /**
    * Converts a checked ClassNotFoundException into an unchecked error, so it can be used inside
    * the field assignments above.
    */
   static Class loadClass(final String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Only the message is carried over. The original exception is not attached as the cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   @Override
   public final EJBObject allocateEJBObject() throws RemoteException {
      try {
         // The no-argument variant still passes an array, of length zero, because invoke takes the
         // arguments as an array.
         final Object[] args = new Object[0];
         // The Method at index 0 must match allocateEJBObjectDescriptor. Both come from the same
         // position in methods.
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.allocateEJBObjectDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[0]);

         return (EJBObject) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         // Any checked Throwable not declared by this method ends up as a RemoteRuntimeException
         // with this message, with the original as the wrapped value.
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final EJBObject allocateEJBObject(final Object pk) throws RemoteException {
      try {
         // A single-slot array carries the primary key unchanged, even if it is null.
         final Object[] args = new Object[1];
         args[0] = pk;
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.allocateEJBObjectWithKeyDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[1]);

         // A ClassCastException from this cast is a RuntimeException, so the second catch rethrows
         // it unchanged.
         return (EJBObject) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final MQRequestHandler create() throws RemoteException, CreateException {
      try {
         final Object[] args = new Object[0];
         // Uses index 2 together with createDescriptor, matching the pairing set up in
         // ensureInitialized.
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.createDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[2]);

         return (MQRequestHandler) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         final Object[] args = new Object[0];
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.getEJBMetaDataDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[3]);

         return (EJBMetaData) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final HomeHandle getHomeHandle() throws RemoteException {
      try {
         final Object[] args = new Object[0];
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.getHomeHandleDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[4]);

         return (HomeHandle) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final String getIsIdenticalKey() throws RemoteException {
      try {
         final Object[] args = new Object[0];
         // The result is cast to String, and a null result is returned as null.
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.getIsIdenticalKeyDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[5]);

         return (String) $ret;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final void remove(final Object key) throws RemoteException, RemoveException {
      try {
         final Object[] args = new Object[1];
         args[0] = key;
         // The invoke result is ignored, since the remove operation returns nothing.
         remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.removeByPrimaryKeyDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[6]);

         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final void remove(final Handle key) throws RemoteException, RemoveException {
      try {
         final Object[] args = new Object[1];
         args[0] = key;
         // Uses index 7 and removeByHandleDescriptor, the Handle-typed counterpart of the remove
         // above.
         remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.removeByHandleDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[7]);

         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final void undeploy() throws RemoteException {
      try {
         final Object[] args = new Object[0];
         // No arguments and no result. Only exceptions from the remote side reach the caller.
         remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.undeployDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[8]);

         return;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }

   @Override
   public final boolean usesBeanManagedTx() throws RemoteException {
      try {
         final Object[] args = new Object[0];
         final Object $ret = remoteRef.invoke(null, mqrh_ju94k7_HomeImpl_1036_WLStub.usesBeanManagedTxDescriptor, args, mqrh_ju94k7_HomeImpl_1036_WLStub.methods[9]);

         // The result is unboxed. A null result would raise NullPointerException, which the
         // RuntimeException catch rethrows unchanged.
         return ((Boolean) $ret).booleanValue();
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable t) {
         throw new RemoteRuntimeException("Unexpected Exception", t);
      }
   }
}
