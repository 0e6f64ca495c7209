/*
 * Serves as the client-side proxy for a remote home interface. Each public method puts its
 * arguments in an Object array, sends them through the instance's RemoteReference with a fixed
 * descriptor, and casts the reply to its declared return type. The ten descriptors and the Method
 * array are static: the first constructor call builds them, and every instance then shares them.
 * Method N always pairs _mN with remoteMethods[N], so the order of the array from
 * Utilities.getRemoteRMIMethods decides which remote operation each call reaches.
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

public final class ctg_cics_ejb_ha_q7lhus_HomeImpl_1036_WLStub
  extends Stub
  implements StubInfoIntf, CICSRequestHandlerHome, EJBHome, RemoteHome
{
  /**
   * Descriptors _m0 to _m9 are static and written only inside ensureInitialized. The number in
   * each name is the index into remoteMethods that it describes.
   */
  private static RuntimeMethodDescriptor _m0;
  private static RuntimeMethodDescriptor _m1;
  private static RuntimeMethodDescriptor _m2;
  private static RuntimeMethodDescriptor _m3;
  private static RuntimeMethodDescriptor _m4;
  private static RuntimeMethodDescriptor _m5;
  private static RuntimeMethodDescriptor _m6;
  private static RuntimeMethodDescriptor _m7;
  private static RuntimeMethodDescriptor _m8;
  private static RuntimeMethodDescriptor _m9;
  /**
   * Read and written only under the class lock held by ensureInitialized, and set true only after
   * all ten descriptors exist.
   */
  private static boolean initialized;
  private final StubInfo stubinfo;
  private final RemoteReference remoteRef;
  /**
   * Static, so the array fetched for the first instance serves every later one. The methods read
   * it without locking, which depends on ensureInitialized having run in the constructor first.
   */
  private static Method[] remoteMethods;
  /**
   * Filled lazily by the ternaries in ensureInitialized. It is null when the first descriptor is
   * built, so the class is loaded then, and the next nine descriptors reuse it.
   */
  private static Class cicsRequestHandlerHomeClass;
  
  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }
  
  /**
   * The superclass is set up first, then the reference is cached, then ensureInitialized runs.
   * This way the static descriptors exist before any method on this instance can be called.
   */
  public ctg_cics_ejb_ha_q7lhus_HomeImpl_1036_WLStub(StubInfo localStubInfo)
  {
    super(localStubInfo);
    this.stubinfo = localStubInfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    ensureInitialized(this.stubinfo);
  }
  
  /**
   * Synchronized on the class, so two stubs built at the same moment cannot both build the
   * descriptors. The first caller does the work and later callers return at once.
   */
  private static synchronized void ensureInitialized(StubInfo paramStubInfo)
  {
    if (initialized) {
      return;
    }
    // Must run before any descriptor is built, because each one takes its Method from this array.
    // An array with fewer than ten entries throws ArrayIndexOutOfBoundsException below and leaves
    // initialized false.
    remoteMethods = Utilities.getRemoteRMIMethods(paramStubInfo.getInterfaces());
    // The timeout and object ID come from the StubInfo of the first instance only, so instances
    // built later with another StubInfo still share these values.
    _m0 = new MethodDescriptor(remoteMethods[0], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      0]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m1 = new MethodDescriptor(remoteMethods[1], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      1]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m2 = new MethodDescriptor(remoteMethods[2], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      2]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m3 = new MethodDescriptor(remoteMethods[3], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      3]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m4 = new MethodDescriptor(remoteMethods[4], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      4]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m5 = new MethodDescriptor(remoteMethods[5], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      5]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m6 = new MethodDescriptor(remoteMethods[6], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      6]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m7 = new MethodDescriptor(remoteMethods[7], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      7]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m8 = new MethodDescriptor(remoteMethods[8], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      8]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m9 = new MethodDescriptor(remoteMethods[9], cicsRequestHandlerHomeClass == null ? (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")) : cicsRequestHandlerHomeClass, false, true, false, true, paramStubInfo.getTimeOut(remoteMethods[
      9]), paramStubInfo.getRemoteRef().getObjectID());
    
    // Set last: if any step above throws, the flag stays false and the next constructor call
    // starts initialization again from the beginning.
    initialized = true;
  }
  
  /**
   * Loads the named class through the loader of this class. It turns the checked
   * ClassNotFoundException into an unchecked NoClassDefFoundError with the same message, so it can
   * be called inside the ternary expressions of ensureInitialized without a try block.
   */
  static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  /**
   * Sends a call with no arguments through _m0 and casts the reply to EJBObject. A reply of
   * another type throws ClassCastException, which the first catch passes on unchanged.
   */
  public final EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (EJBObject)this.remoteRef
        .invoke(null, _m0, arrayOfObject, remoteMethods[0]);
    }
    catch (Error|RuntimeException localError)
    {
      // Errors and runtime exceptions are rethrown untouched. Without this catch they would fall
      // through to the Throwable catch and be wrapped.
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      // RemoteException is the checked exception this method declares, so it passes through as is.
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      // Any other checked Throwable, which the signature cannot declare, is wrapped with the
      // original kept as its cause.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Follows the same path as the no-argument overload, but sends a one-element array holding the
   * argument through _m1. A null argument is sent as a null element.
   */
  public final EJBObject allocateEJBObject(Object paramObject)
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      return 
        (EJBObject)this.remoteRef
        .invoke(null, _m1, arrayOfObject, remoteMethods[1]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Sends a no-argument call through _m2 and casts the reply to CICSRequestHandler.
   * CreateException and RemoteException are both declared and rethrown; neither is a subclass of
   * the other, so the order of their catches does not matter.
   */
  public final CICSRequestHandler create()
    throws CreateException, RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (CICSRequestHandler)this.remoteRef
        .invoke(null, _m2, arrayOfObject, remoteMethods[2]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (CreateException localCreateException)
    {
      throw localCreateException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (EJBMetaData)this.remoteRef
        .invoke(null, _m3, arrayOfObject, remoteMethods[3]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Fetches a HomeHandle through _m4; the cast is the only processing done on this side.
   */
  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (HomeHandle)this.remoteRef
        .invoke(null, _m4, arrayOfObject, remoteMethods[4]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public final String getIsIdenticalKey()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (String)this.remoteRef
        .invoke(null, _m5, arrayOfObject, remoteMethods[5]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * The compiler picks this overload by the static type of the argument. An Object argument goes
   * through _m6, while the Handle overload below uses _m7.
   */
  public final void remove(Object paramObject)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      this.remoteRef
        .invoke(null, _m6, arrayOfObject, remoteMethods[6]);
      return;
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteRuntimeException)
    {
      throw localRemoteRuntimeException;
    }
    catch (RemoveException localRemoveException)
    {
      throw localRemoveException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Wraps the Handle in a one-element array and sends it through _m7. RemoteException and
   * RemoveException are each rethrown unchanged.
   */
  public final void remove(Handle paramHandle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramHandle;
      this.remoteRef
        .invoke(null, _m7, arrayOfObject, remoteMethods[7]);
      return;
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteRuntimeException)
    {
      throw localRemoteRuntimeException;
    }
    catch (RemoveException localRemoveException)
    {
      throw localRemoveException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Sends a no-argument call through _m8 and discards the reply, because the method is void.
   */
  public final void undeploy()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      this.remoteRef
        .invoke(null, _m8, arrayOfObject, remoteMethods[8]);
      return;
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public final boolean usesBeanManagedTx()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      // The reply is cast to Boolean and unboxed. A null reply throws NullPointerException and a
      // reply of another type throws ClassCastException; both pass through the first catch.
      return 
        ((Boolean)this.remoteRef
        .invoke(null, _m9, arrayOfObject, remoteMethods[9])).booleanValue();
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
}
