/*
 * Client-side proxy for a remote EJB home: each public home operation packs its arguments into an
 * Object array and passes them, with a per-method descriptor and reflective Method, to the
 * RemoteReference taken from the StubInfo. The constructor runs a one-time static setup that fills
 * the shared methods array and the ten descriptors, and every call relies on that array and those
 * descriptors sharing the same index. Results come back as Object and are cast to the declared
 * return type. Any throwable that is not an Error, a RuntimeException or a declared checked
 * exception is wrapped in RemoteRuntimeException.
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

public final class jam_ejbrh_glo6ck_HomeImpl_1036_WLStub extends Stub
  implements StubInfoIntf, JAMEJBRequestHandlerHome, EJBHome, RemoteHome
{
  /**
   * Kept so getStubInfo can return the same StubInfo the stub was built from.
   */
  private final StubInfo stubinfo;
  /**
   * Taken from the StubInfo once, so each call goes straight to invoke without asking the StubInfo
   * again.
   */
  private final RemoteReference remoteRef;
  /**
   * Shared by all instances. Each is set once in ensureInitialized from the Method at its index in
   * methods, and stays null until the first stub is constructed.
   */
  private static RuntimeMethodDescriptor allocateEJBObjectDesc = null; private static RuntimeMethodDescriptor allocateEJBObjectWithKeyDesc = null; private static RuntimeMethodDescriptor createDesc = null; private static RuntimeMethodDescriptor getEJBMetaDataDesc = null; private static RuntimeMethodDescriptor getHomeHandleDesc = null; private static RuntimeMethodDescriptor getIsIdenticalKeyDesc = null; private static RuntimeMethodDescriptor removeByKeyDesc = null; private static RuntimeMethodDescriptor removeByHandleDesc = null; private static RuntimeMethodDescriptor undeployDesc = null; private static RuntimeMethodDescriptor usesBeanManagedTxDesc = null;

  /**
   * Remote methods of the stub's interfaces as returned by Utilities. Each stub method reads the
   * entry whose index matches its descriptor; for example, create uses entry 2 together with
   * createDesc.
   */
  private static Method[] methods = null;

  /**
   * Holds the home interface class after the first descriptor looks it up, so the following nine
   * descriptors reuse it instead of calling Class.forName again.
   */
  private static Class jamHomeClass = null;

  public jam_ejbrh_glo6ck_HomeImpl_1036_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);

    this.stubinfo = stubInfo;
    this.remoteRef = stubInfo.getRemoteRef();
    // Setup runs here rather than in a static initializer because it needs the interfaces,
    // timeouts and object ID of a live StubInfo. The first instance's values are then used for all
    // later instances.
    ensureInitialized(this.stubinfo);
  }
  public StubInfo getStubInfo() {
    return this.stubinfo;
  }

  // Resolves the remote methods and builds their descriptors once per class.
  private static synchronized void ensureInitialized(StubInfo info) {
    // The method is synchronized on the class, so concurrent first constructions cannot build the
    // descriptors twice; later calls return here at once.
    if (initialized) {
      return;
    }

    // Every later index into this array, 0 through 9, assumes it has at least ten entries in the
    // order the descriptors below are assigned.
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());

    // Each descriptor gets the Method at its index, the home interface class, the same four flags,
    // the timeout StubInfo reports for that Method and the object ID of the remote reference.
    allocateEJBObjectDesc = new MethodDescriptor(methods[0], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());

    allocateEJBObjectWithKeyDesc = new MethodDescriptor(methods[1], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());

    createDesc = new MethodDescriptor(methods[2], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());

    getEJBMetaDataDesc = new MethodDescriptor(methods[3], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());

    getHomeHandleDesc = new MethodDescriptor(methods[4], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());

    getIsIdenticalKeyDesc = new MethodDescriptor(methods[5], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());

    removeByKeyDesc = new MethodDescriptor(methods[6], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());

    removeByHandleDesc = new MethodDescriptor(methods[7], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());

    undeployDesc = new MethodDescriptor(methods[8], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());

    usesBeanManagedTxDesc = new MethodDescriptor(methods[9], jamHomeClass == null ? (jamHomeClass = lookupClass("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome")) : jamHomeClass, false, true, false, true, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());

    // Set only after all ten descriptors are built, so if a lookup throws, the flag stays false
    // and the next construction retries the whole setup.
    initialized = true;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static setup needs
   * no checked-exception handling and the failure keeps the original message.
   */
  static Class lookupClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public final EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      // No-argument calls still pass an array, of length zero.
      Object[] args = new Object[0];
      // The first argument to invoke is null for every call in this stub, and the Method passed
      // last must be the one the descriptor was built from.
      Object result = this.remoteRef.invoke(null, 
        allocateEJBObjectDesc, args, methods[0]);

      // A result of another type raises ClassCastException here, which the RuntimeException clause
      // rethrows unchanged.
      return (EJBObject)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      // Wrapping keeps undeclared checked exceptions out of the method signature while keeping the
      // cause.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final EJBObject allocateEJBObject(Object key)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      // The key is sent as the sole argument, and index 1 pairs it with
      // allocateEJBObjectWithKeyDesc.
      args[0] = key;

      Object result = this.remoteRef.invoke(null, 
        allocateEJBObjectWithKeyDesc, args, methods[1]);

      return (EJBObject)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final JAMEJBRequestHandler create() throws CreateException, RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        createDesc, args, methods[2]);

      return (JAMEJBRequestHandler)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        getEJBMetaDataDesc, args, methods[3]);

      return (EJBMetaData)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        getHomeHandleDesc, args, methods[4]);

      return (HomeHandle)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final String getIsIdenticalKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        getIsIdenticalKeyDesc, args, methods[5]);

      return (String)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Chosen at compile time when the argument's static type is not Handle. It uses index 6, while
   * remove(Handle) uses index 7.
   */
  public final void remove(Object key)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = key;

      // No result is read; success is shown only by returning without an exception.
      this.remoteRef.invoke(null, 
        removeByKeyDesc, args, methods[6]); }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = handle;

      this.remoteRef.invoke(null, 
        removeByHandleDesc, args, methods[7]); }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final void undeploy()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      this.remoteRef.invoke(null, 
        undeployDesc, args, methods[8]); }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final boolean usesBeanManagedTx()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        usesBeanManagedTxDesc, args, methods[9]);

      // The result is unboxed from Boolean. A null result raises NullPointerException, which
      // passes through the RuntimeException clause.
      return ((Boolean)result).booleanValue(); }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Set to false during class initialization, which completes before any constructor can call
   * ensureInitialized, so its place after the methods does not matter.
   */
  private static boolean initialized = false;
}
