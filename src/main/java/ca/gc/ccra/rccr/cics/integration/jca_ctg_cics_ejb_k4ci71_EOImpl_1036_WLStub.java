/*
 * Client-side proxy for a remote bean object that forwards the standard EJBObject operations and
 * three request-handling calls through the RemoteReference held in its StubInfo. Construction
 * triggers a one-time, class-wide setup that fills the methods array and eight descriptors, and
 * each call uses the same index into both. Arguments are packed into an Object array and the
 * result is cast to the declared type. Throwables other than Errors, RuntimeExceptions and
 * declared checked exceptions are wrapped in RemoteRuntimeException.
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

public final class jca_ctg_cics_ejb_k4ci71_EOImpl_1036_WLStub extends Stub
  implements StubInfoIntf, CICSRequestHandler, EJBObject
{
  /**
   * Returned as is by getStubInfo.
   */
  private final StubInfo stubinfo;
  /**
   * Taken from the StubInfo at construction and used by every remote call on this instance.
   */
  private final RemoteReference remoteRef;
  /**
   * Static, so all instances share them. They stay null until the first constructor runs
   * ensureInitialized.
   */
  private static RuntimeMethodDescriptor getEJBHomeDesc = null; private static RuntimeMethodDescriptor getHandleDesc = null; private static RuntimeMethodDescriptor getPrimaryKeyDesc = null; private static RuntimeMethodDescriptor handleChannelRequestDesc = null; private static RuntimeMethodDescriptor handleRequestDesc = null; private static RuntimeMethodDescriptor handleRequestStringsDesc = null; private static RuntimeMethodDescriptor isIdenticalDesc = null; private static RuntimeMethodDescriptor removeDesc = null;

  /**
   * Indexed 0 to 7 by the call methods. For example, both handleRequest overloads depend on
   * entries 4 and 5 being in the same order as handleRequestDesc and handleRequestStringsDesc.
   */
  private static Method[] methods = null;

  /**
   * Caches the interface class resolved for the first descriptor so the remaining seven reuse it.
   */
  private static Class cicsRequestHandlerClass = null;

  public jca_ctg_cics_ejb_k4ci71_EOImpl_1036_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);

    this.stubinfo = stubInfo;
    this.remoteRef = stubInfo.getRemoteRef();
    // Needs the live StubInfo for interfaces, timeouts and object ID, which is why setup happens
    // here rather than at class load. Values from the first instance are kept for all later ones.
    ensureInitialized(this.stubinfo);
  }
  public StubInfo getStubInfo() {
    return this.stubinfo;
  }

  // Resolves the remote methods and builds their descriptors once per class.
  private static synchronized void ensureInitialized(StubInfo info) {
    // Synchronized on the class, so two threads building the first stubs cannot fill the
    // descriptors twice.
    if (initialized) {
      return;
    }

    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());

    // All eight descriptors share the interface class and flags and differ only in Method, timeout
    // and index. The last flag here is false, whereas the home stub passes true.
    getEJBHomeDesc = new MethodDescriptor(methods[0], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());

    getHandleDesc = new MethodDescriptor(methods[1], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());

    getPrimaryKeyDesc = new MethodDescriptor(methods[2], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());

    handleChannelRequestDesc = new MethodDescriptor(methods[3], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());

    handleRequestDesc = new MethodDescriptor(methods[4], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());

    handleRequestStringsDesc = new MethodDescriptor(methods[5], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());

    isIdenticalDesc = new MethodDescriptor(methods[6], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());

    removeDesc = new MethodDescriptor(methods[7], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = lookupClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());

    // Reached only if every descriptor was built. An exception earlier leaves the flag false, so
    // the next constructor repeats the setup.
    initialized = true;
  }

  static Class lookupClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked lookup failure becomes an Error carrying the same message, so
      // ensureInitialized and the constructor declare no checked exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // Passes null as the first invoke argument, as every call in this stub does, together with
      // the descriptor and Method at index 0.
      Object result = this.remoteRef.invoke(null, 
        getEJBHomeDesc, args, methods[0]);

      // A wrongly typed result gives ClassCastException, which the RuntimeException clause passes
      // on unchanged.
      return (EJBHome)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        getHandleDesc, args, methods[1]);

      return (Handle)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      Object result = this.remoteRef.invoke(null, 
        getPrimaryKeyDesc, args, methods[2]);

      // Returned without a cast, since the primary key can be any object.
      return result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final Map handleChannelRequest(ChannelRequest request) throws CICSException, RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      // The request object is the single argument.
      args[0] = request;
      Object result = this.remoteRef.invoke(null, 
        handleChannelRequestDesc, args, methods[3]);

      // The result is cast to a raw Map, so callers cast its keys and values themselves.
      return (Map)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (CICSException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final CICSRequest handleRequest(CICSRequest request)
    throws CICSException, RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = request;
      Object result = this.remoteRef.invoke(null, 
        handleRequestDesc, args, methods[4]);

      return (CICSRequest)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (CICSException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final String handleRequest(String arg1, String arg2, String arg3, String arg4)
    throws CICSException, RemoteException
  {
    try
    {
      // The four strings are placed in parameter order; swapping two would send them to the wrong
      // parameters on the remote side.
      Object[] args = new Object[4];
      args[0] = arg1;
      args[1] = arg2;
      args[2] = arg3;
      args[3] = arg4;
      Object result = this.remoteRef.invoke(null, 
        handleRequestStringsDesc, args, methods[5]);

      return (String)result; }
    catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (CICSException e) {
      throw e;
    } catch (RemoteException e) {
      throw e; } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = object;
      Object result = this.remoteRef.invoke(null, 
        isIdenticalDesc, args, methods[6]);

      // Unboxing a null result would raise NullPointerException, which is rethrown like any
      // RuntimeException.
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

  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[0];
      // Nothing is returned. A RemoveException from the remote side is rethrown with its own type
      // rather than wrapped.
      this.remoteRef.invoke(null, 
        removeDesc, args, methods[7]); }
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

  /**
   * Initialized to false while the class loads, before any constructor can run, so its place at
   * the end does not matter.
   */
  private static boolean initialized = false;
}
