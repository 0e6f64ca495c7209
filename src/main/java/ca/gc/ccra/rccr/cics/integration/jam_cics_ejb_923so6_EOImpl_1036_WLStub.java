/*
 * Acts as a client-side proxy for a remote CICSRequestHandler object. It forwards each EJBObject
 * and request-handling operation through the RemoteReference held in its StubInfo and casts the
 * reply. A shared method table and eight RuntimeMethodDescriptors are built once per class by the
 * first constructor under a static lock, and every instance uses them afterwards. Each operation
 * packs its arguments in parameter order into an Object array and pairs its own descriptor with
 * methods[k] at the matching position. Error, RuntimeException, RemoteException and the declared
 * CICSException or RemoveException are rethrown unchanged; any other Throwable becomes a
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.cics.integration;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class jam_cics_ejb_923so6_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, CICSRequestHandler, EJBObject
{
   private static RuntimeMethodDescriptor removeDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   /**
    * Becomes true only after all eight descriptors exist, so a failure while building them leaves
    * it false and a later constructor retries.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor handleRequestStringsDescriptor;
   private static RuntimeMethodDescriptor handleRequestDescriptor;
   private static RuntimeMethodDescriptor handleChannelRequestDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   /**
    * Per-instance reference taken from the StubInfo in the constructor; all eight operations
    * invoke through it.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   /**
    * Positions 0 to 7 are used both when building descriptors and when invoking, so both sets of
    * indices must change together.
    */
   private static Method[] methods;
   /**
    * Loaded by the first descriptor and reused for the remaining seven.
    */
   private static Class cachedCICSRequestHandlerClass;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;

   /**
    * The shared descriptors are ensured before the constructor returns, so no operation can run
    * with a null descriptor or method table.
    */
   public jam_cics_ejb_923so6_EOImpl_1036_WLStub(StubInfo stubinfo)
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
    * Synchronized on the class, so only one thread builds the shared state. Each descriptor takes
    * its timeout and object ID from the first StubInfo passed in, and later instances keep those
    * values.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo)
   {
      if (!initialized)
      {
         methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

         // All eight descriptors here pass false as the fourth flag, while the
         // CICSRequestHandlerHome stub passes true there; apart from that the flags match.
         getEJBHomeDescriptor = new MethodDescriptor(methods[0],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[0]), stubinfo.getRemoteRef().getObjectID());
         getHandleDescriptor = new MethodDescriptor(methods[1],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[1]), stubinfo.getRemoteRef().getObjectID());
         getPrimaryKeyDescriptor = new MethodDescriptor(methods[2],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[2]), stubinfo.getRemoteRef().getObjectID());
         handleChannelRequestDescriptor = new MethodDescriptor(methods[3],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[3]), stubinfo.getRemoteRef().getObjectID());
         handleRequestDescriptor = new MethodDescriptor(methods[4],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[4]), stubinfo.getRemoteRef().getObjectID());
         handleRequestStringsDescriptor = new MethodDescriptor(methods[5],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[5]), stubinfo.getRemoteRef().getObjectID());
         isIdenticalDescriptor = new MethodDescriptor(methods[6],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[6]), stubinfo.getRemoteRef().getObjectID());
         removeDescriptor = new MethodDescriptor(methods[7],
               cachedCICSRequestHandlerClass == null ? (cachedCICSRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cachedCICSRequestHandlerClass,
               false, true, false, false, stubinfo.getTimeOut(methods[7]), stubinfo.getRemoteRef().getObjectID());
         initialized = true;
      }
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error that needs no
    * throws clause on the callers, and keeps the original message.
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
    * No arguments are sent; the reply is cast to EJBHome.
    */
   public final EJBHome getEJBHome() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, params, methods[0]);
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

   public final Handle getHandle() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return (Handle) this.remoteRef.invoke(null, getHandleDescriptor, params, methods[1]);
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
    * Returns the reply without a cast because the declared type is Object, so no
    * ClassCastException can arise here.
    */
   public final Object getPrimaryKey() throws RemoteException
   {
      try
      {
         Object[] params = new Object[0];

         return this.remoteRef.invoke(null, getPrimaryKeyDescriptor, params, methods[2]);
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
    * Sends the ChannelRequest as the only argument and casts the reply to a raw Map; the key and
    * value types are not checked on this side.
    */
   public final Map handleChannelRequest(ChannelRequest param0) throws CICSException, RemoteException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         return (Map) this.remoteRef.invoke(null, handleChannelRequestDescriptor, params, methods[3]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (CICSException e)
      {
         // CICSException is checked and declared, so it is caught before Throwable and reaches the
         // caller unchanged rather than wrapped.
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
    * Uses its own descriptor with methods[4], keeping it apart from the four-string overload,
    * which uses methods[5].
    */
   public final CICSRequest handleRequest(CICSRequest param0) throws CICSException, RemoteException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         return (CICSRequest) this.remoteRef.invoke(null, handleRequestDescriptor, params, methods[4]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (CICSException e)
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
    * Places the four strings at positions 0 to 3 in call order, and the remote side receives them
    * by position. For example, a call with values "a", "b", "c" and "d" sends params as [a, b, c,
    * d].
    */
   public final String handleRequest(String param0, String param1, String param2, String param3) throws CICSException, RemoteException
   {
      try
      {
         Object[] params = new Object[4];
         params[0] = param0;
         params[1] = param1;
         params[2] = param2;
         params[3] = param3;

         return (String) this.remoteRef.invoke(null, handleRequestStringsDescriptor, params, methods[5]);
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (CICSException e)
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
    * Sends the other EJBObject as the argument and unboxes the Boolean reply. A null reply would
    * throw NullPointerException inside the try, and the RuntimeException clause rethrows it.
    */
   public final boolean isIdentical(EJBObject param0) throws RemoteException
   {
      try
      {
         Object[] params = new Object[1];
         params[0] = param0;

         return ((Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, params, methods[6])).booleanValue();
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
    * Sends no arguments and ignores the reply. RemoveException and RemoteException are both
    * declared, so each passes through unchanged.
    */
   public final void remove() throws RemoteException, RemoveException
   {
      try
      {
         Object[] params = new Object[0];

         this.remoteRef.invoke(null, removeDescriptor, params, methods[7]);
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
         // Only checked exceptions outside the declared list reach this clause; they are wrapped
         // with their cause so callers see an unchecked RemoteRuntimeException.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }
}
