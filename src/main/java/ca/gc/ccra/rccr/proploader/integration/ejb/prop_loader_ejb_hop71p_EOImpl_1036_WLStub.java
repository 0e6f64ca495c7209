/*
 * Client stub for a PropLoader EJB object that forwards each EJBObject call through the server's
 * RMI remote reference. The constructor keeps the StubInfo and its RemoteReference, then
 * ensureInitialized builds, once per class, a table of the remote interface methods and one method
 * descriptor for each. Every call packs its arguments into an array and calls remoteRef.invoke
 * with the matching descriptor and Method, found by a fixed index. Errors, runtime exceptions,
 * RemoteException and any declared checked exception pass through unchanged; anything else is
 * wrapped in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.proploader.integration.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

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

public final class prop_loader_ejb_hop71p_EOImpl_1036_WLStub
        extends Stub
        implements StubInfoIntf, PropLoader, EJBObject
{
  /**
   * Filled by ensureInitialized and shared by all instances; call sites use fixed indexes 0 to 4,
   * so the order getRemoteRMIMethods returns must match them.
   */
  private static Method[] methods = (Method[])null;

  private static RuntimeMethodDescriptor getEJBHomeDescriptor = null;

  private static RuntimeMethodDescriptor handleDescriptor = null;

  private static RuntimeMethodDescriptor primaryKeyDescriptor = null;

  private static RuntimeMethodDescriptor isIdenticalDescriptor = null;

  private static RuntimeMethodDescriptor removeDescriptor = null;
  private final StubInfo stubinfo;
  private static Class propLoaderClass;
  private final RemoteReference remoteRef;
  /**
   * Read and set only under the class lock in ensureInitialized, and set last, so a failure
   * partway through leaves it false and the next constructor builds the tables again.
   */
  private static boolean initialized = false;

  public prop_loader_ejb_hop71p_EOImpl_1036_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);

    this.stubinfo = stubInfo;
    // Kept per instance so each call goes straight to the reference without asking StubInfo again.
    this.remoteRef = this.stubinfo.getRemoteRef();

    // Only the first stub built fills the static tables; later stubs reuse descriptors made from
    // that first StubInfo's timeouts and object ID.
    ensureInitialized(this.stubinfo);
  }

  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Synchronized on the class so concurrent constructors build the tables once.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo)
  {
    if (initialized)
    {
      return;
    }
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());

    // Each descriptor binds one Method to the PropLoader class, that method's timeout from
    // StubInfo and the remote object's ID; the four flags are identical for all five descriptors.
    getEJBHomeDescriptor = new MethodDescriptor(
            methods[0], propLoaderClass == null ? (propLoaderClass = classForName(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass, false, true, false, false, stubInfo
            .getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID());

    handleDescriptor = new MethodDescriptor(
            methods[1], propLoaderClass == null ? (propLoaderClass = classForName(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass, false, true, false, false, stubInfo
            .getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID());

    primaryKeyDescriptor = new MethodDescriptor(
            methods[2], propLoaderClass == null ? (propLoaderClass = classForName(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass, false, true, false, false, stubInfo
            .getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID());

    isIdenticalDescriptor = new MethodDescriptor(
            methods[3], propLoaderClass == null ? (propLoaderClass = classForName(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass, false, true, false, false, stubInfo
            .getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID());

    removeDescriptor = new MethodDescriptor(
            methods[4], propLoaderClass == null ? (propLoaderClass = classForName(
            "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass, false, true, false, false, stubInfo
            .getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID());

    initialized = true;
  }

  /**
   * Turns a missing class into NoClassDefFoundError so the lookups inside the static initializer
   * need no checked handling.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException $ex)
    {
      throw new NoClassDefFoundError($ex.getMessage());
    }
  }

  public final EJBHome getEJBHome()
          throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];

      // getEJBHome takes no parameters, so an empty argument array is sent and the returned object
      // is cast to EJBHome.
      return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[0]);
    }
    catch (Error e)
    {
      // Error and RuntimeException are rethrown as they are so the final catch of Throwable does
      // not wrap them.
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
      // Any other checked exception is undeclared here, so it is wrapped in the unchecked
      // RemoteRuntimeException with the original kept as its cause.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  public final Handle getHandle()
          throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];

      return (Handle)this.remoteRef.invoke(null, handleDescriptor, args, methods[1]);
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

  public final Object getPrimaryKey()
          throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];

      return this.remoteRef.invoke(null, primaryKeyDescriptor, args, methods[2]);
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

  public final boolean isIdentical(EJBObject obj)
          throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = obj;

      // The reply comes back boxed and is unboxed to the primitive result.
      return ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, methods[3])).booleanValue();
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

  public final void remove()
          throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[0];

      // remove has no result, so the value returned by invoke is dropped.
      this.remoteRef.invoke(null, removeDescriptor, args, methods[4]);
      return;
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
      // Caught before Throwable so a failed removal reaches the caller as the declared
      // RemoveException rather than wrapped.
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
}
