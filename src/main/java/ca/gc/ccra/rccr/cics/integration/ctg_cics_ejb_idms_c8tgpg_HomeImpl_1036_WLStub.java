/*
 * Acts as a client-side proxy for the remote CICSRequestHandlerHome. Each home operation packs its
 * arguments into an Object array, forwards them through the RemoteReference taken from the
 * StubInfo, and casts the reply to the declared return type. A class-wide table of reflected
 * remote methods, with one RuntimeMethodDescriptor per operation, is built once under a lock by
 * the first constructor call and then shared by all instances. Operation k always pairs its own
 * descriptor with methods[k]. Declared exceptions, Error and RuntimeException pass through
 * unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.cics.integration;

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

public final class ctg_cics_ejb_idms_c8tgpg_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, CICSRequestHandlerHome, EJBHome, RemoteHome
{
   /**
    * The descriptors are static, so every instance shares them; they stay null until
    * ensureInitialized has run.
    */
   private static RuntimeMethodDescriptor allocateEJBObjectWithKeyDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   /**
    * Set only after all ten descriptors are built. If building fails partway, for example when
    * loadClass throws NoClassDefFoundError, it stays false and the next constructor rebuilds
    * everything from the start.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static RuntimeMethodDescriptor createDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;
   /**
    * Per-instance reference taken once from the StubInfo; every operation below invokes through
    * it.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   /**
    * Reflected remote methods in the order Utilities.getRemoteRMIMethods returns them; positions 0
    * to 9 are hard-wired both in ensureInitialized and in each operation.
    */
   private static Method[] methods;
   /**
    * Holds the loaded CICSRequestHandlerHome class once the first descriptor has loaded it, so
    * later descriptors reuse it instead of calling Class.forName again.
    */
   private static Class cachedCICSRequestHandlerHomeClass;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor removeByHandleDescriptor;

   /**
    * Stores the StubInfo and its remote reference, then calls ensureInitialized, so the shared
    * table and descriptors exist before any operation on this instance can run.
    */
   public ctg_cics_ejb_idms_c8tgpg_HomeImpl_1036_WLStub(StubInfo stubinfo)
   {
      super(stubinfo);
      this.stubinfo = stubinfo;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }

   public StubInfo getStubInfo()
   {
      return this.stubinfo;
   }

   /**
    * Static and synchronized, so concurrent constructors build the shared state only once, and
    * later calls see initialized as true and return at once. The timeouts and object ID inside
    * each descriptor come from whichever StubInfo arrives first, and later instances reuse them.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo)
   {
      if (!initialized)
      {
         // If the remote interface gains or loses a method, the positions used by every descriptor
         // below and by every operation must be checked again, because a shift would pair calls
         // with the wrong method.
         methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

         // The ternary loads the home interface class for the first descriptor and reuses the
         // cached Class for the other nine. Each descriptor combines its method, that method's
         // timeout from the StubInfo and the remote object's ID. The four boolean flags are the
         // same for all ten here.
         allocateEJBObjectDescriptor = new MethodDescriptor(methods[0],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[0]), stubinfo.getRemoteRef().getObjectID());
         allocateEJBObjectWithKeyDescriptor = new MethodDescriptor(methods[1],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[1]), stubinfo.getRemoteRef().getObjectID());
         createDescriptor = new MethodDescriptor(methods[2],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[2]), stubinfo.getRemoteRef().getObjectID());
         getEJBMetaDataDescriptor = new MethodDescriptor(methods[3],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[3]), stubinfo.getRemoteRef().getObjectID());
         getHomeHandleDescriptor = new MethodDescriptor(methods[4],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[4]), stubinfo.getRemoteRef().getObjectID());
         getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[5]), stubinfo.getRemoteRef().getObjectID());
         removeByPrimaryKeyDescriptor = new MethodDescriptor(methods[6],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[6]), stubinfo.getRemoteRef().getObjectID());
         removeByHandleDescriptor = new MethodDescriptor(methods[7],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[7]), stubinfo.getRemoteRef().getObjectID());
         undeployDescriptor = new MethodDescriptor(methods[8],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[8]), stubinfo.getRemoteRef().getObjectID());
         usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9],
               cachedCICSRequestHandlerHomeClass == null ? (cachedCICSRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cachedCICSRequestHandlerHomeClass,
               false, true, false, true, stubinfo.getTimeOut(methods[9]), stubinfo.getRemoteRef().getObjectID());
         initialized = true;
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so it
    * can leave ensureInitialized and the constructor without a throws clause. The original
    * exception's message is kept.
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends an empty argument array because the remote method takes none. A reply of another type
    * would raise ClassCastException inside the try, and the RuntimeException clause rethrows it.
    */
   public final EJBObject allocateEJBObject() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (EJBObject) this.remoteRef.invoke(null, allocateEJBObjectDescriptor, params, methods[0]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         // Reached only by checked exceptions this method does not declare, which Java would not
         // let it throw directly. They are wrapped so the caller gets an unchecked
         // RemoteRuntimeException with the cause attached.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Puts the single argument, null included, into a one-element array and uses the second
    * descriptor with methods[1].
    */
   public final EJBObject allocateEJBObject(Object param0) throws RemoteException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         return (EJBObject) this.remoteRef.invoke(null, allocateEJBObjectWithKeyDescriptor, params, methods[1]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Forwards like the other operations, but CreateException also passes through unchanged because
    * this method declares it. That catch must come before Throwable, or the exception would be
    * wrapped.
    */
   public final CICSRequestHandler create() throws CreateException, RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (CICSRequestHandler) this.remoteRef.invoke(null, createDescriptor, params, methods[2]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (CreateException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * No arguments are sent; the reply is cast to EJBMetaData.
    */
   public final EJBMetaData getEJBMetaData() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (EJBMetaData) this.remoteRef.invoke(null, getEJBMetaDataDescriptor, params, methods[3]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * No arguments are sent; the reply is cast to HomeHandle.
    */
   public final HomeHandle getHomeHandle() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (HomeHandle) this.remoteRef.invoke(null, getHomeHandleDescriptor, params, methods[4]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * No arguments are sent; the remote reply is returned cast to String.
    */
   public final String getIsIdenticalKey() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (String) this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, params, methods[5]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The reply is discarded, so failure shows only as an exception. RemoveException is declared
    * and therefore rethrown as it is.
    */
   public final void remove(Object param0) throws RemoteException, RemoveException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         this.remoteRef.invoke(null, removeByPrimaryKeyDescriptor, params, methods[6]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (RemoveException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Differs from remove(Object) only in its descriptor and methods[7]. Java selects this overload
    * when the argument's static type is Handle.
    */
   public final void remove(Handle param0) throws RemoteException, RemoveException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         this.remoteRef.invoke(null, removeByHandleDescriptor, params, methods[7]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (RemoveException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Takes no arguments and ignores the reply.
    */
   public final void undeploy() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         this.remoteRef.invoke(null, undeployDescriptor, params, methods[8]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final boolean usesBeanManagedTx() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         // The reply must be a Boolean to unbox. A null reply would raise NullPointerException
         // inside the try, which the RuntimeException clause rethrows.
         return ((Boolean) this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, params, methods[9])).booleanValue();
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }
}
