/*
 * Serves as the client-side proxy for one remote object. Each public method puts its arguments in
 * an Object array, sends them through the instance's RemoteReference with a fixed descriptor, and
 * casts the reply. The eight static descriptors and the shared Method array are built once, under
 * the class lock, by the first constructor call. Method N always pairs _mN with remoteMethods[N],
 * so the order of the array from Utilities.getRemoteRMIMethods decides which remote operation each
 * call reaches.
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

public final class ctg_cics_ejb_idms_c8tgpg_EOImpl_1036_WLStub
  extends Stub
  implements StubInfoIntf, CICSRequestHandler, EJBObject
{
  private static RuntimeMethodDescriptor _m0;
  private static RuntimeMethodDescriptor _m1;
  private static RuntimeMethodDescriptor _m2;
  private static RuntimeMethodDescriptor _m3;
  private static RuntimeMethodDescriptor _m4;
  private static RuntimeMethodDescriptor _m5;
  private static RuntimeMethodDescriptor _m6;
  private static RuntimeMethodDescriptor _m7;
  /**
   * Checked and set only inside the synchronized ensureInitialized. It turns true only after all
   * eight descriptors exist.
   */
  private static boolean initialized;
  private final StubInfo stubinfo;
  /**
   * Each instance keeps the reference from its own StubInfo, while the descriptors are shared by
   * all instances.
   */
  private final RemoteReference remoteRef;
  /**
   * Shared by every instance; the interfaces of the first StubInfo fix its contents and order.
   */
  private static Method[] remoteMethods;
  /**
   * Holds the result of classForName. It is loaded while building _m0 and reused for _m1 to _m7.
   */
  private static Class cicsRequestHandlerClass;
  
  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }
  
  /**
   * Initialization runs last in the constructor, so the statics are ready before any call on the
   * new instance.
   */
  public ctg_cics_ejb_idms_c8tgpg_EOImpl_1036_WLStub(StubInfo localStubInfo)
  {
    super(localStubInfo);
    this.stubinfo = localStubInfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    ensureInitialized(this.stubinfo);
  }
  
  /**
   * Later calls see initialized as true and return. The descriptors keep the timeouts and object
   * ID of the first StubInfo passed in.
   */
  private static synchronized void ensureInitialized(StubInfo paramStubInfo)
  {
    if (initialized) {
      return;
    }
    // An array with fewer than eight entries throws ArrayIndexOutOfBoundsException in the lines
    // below. That leaves the flag false, so a later constructor tries again.
    remoteMethods = Utilities.getRemoteRMIMethods(paramStubInfo.getInterfaces());
    _m0 = new MethodDescriptor(remoteMethods[0], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      0]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m1 = new MethodDescriptor(remoteMethods[1], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      1]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m2 = new MethodDescriptor(remoteMethods[2], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      2]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m3 = new MethodDescriptor(remoteMethods[3], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      3]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m4 = new MethodDescriptor(remoteMethods[4], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      4]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m5 = new MethodDescriptor(remoteMethods[5], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      5]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m6 = new MethodDescriptor(remoteMethods[6], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      6]), paramStubInfo.getRemoteRef().getObjectID());
    
    _m7 = new MethodDescriptor(remoteMethods[7], cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass, false, true, false, false, paramStubInfo.getTimeOut(remoteMethods[
      7]), paramStubInfo.getRemoteRef().getObjectID());
    
    initialized = true;
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so it can be
   * called inside an expression without handling a checked exception.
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
   * Sends a no-argument call through _m0 and casts the reply to EJBHome.
   */
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (EJBHome)this.remoteRef
        .invoke(null, _m0, arrayOfObject, remoteMethods[0]);
    }
    catch (Error|RuntimeException localError)
    {
      // Errors and runtime exceptions, including a ClassCastException from the cast above, leave
      // unchanged. Without this catch the Throwable catch would wrap them.
      throw localError;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      // Only checked exceptions that the method does not declare reach here; the original is kept
      // as the cause.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        (Handle)this.remoteRef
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
   * The reply from _m2 is returned without a cast, so an object of any type, or null, reaches the
   * caller.
   */
  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return 
        this.remoteRef
        .invoke(null, _m2, arrayOfObject, remoteMethods[2]);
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
   * Sends the request as the only argument through _m3 and casts the reply to a raw Map.
   * CICSException is a declared checked type and is rethrown as is.
   */
  public final Map handleChannelRequest(ChannelRequest paramChannelRequest)
    throws CICSException, RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramChannelRequest;
      return 
        (Map)this.remoteRef
        .invoke(null, _m3, arrayOfObject, remoteMethods[3]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (CICSException localCICSException)
    {
      throw localCICSException;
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
   * The compiler chooses this overload for a CICSRequest argument. It goes through _m4, and the
   * reply is cast back to CICSRequest.
   */
  public final CICSRequest handleRequest(CICSRequest paramCICSRequest)
    throws CICSException, RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramCICSRequest;
      return 
        (CICSRequest)this.remoteRef
        .invoke(null, _m4, arrayOfObject, remoteMethods[4]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (CICSException localCICSException)
    {
      throw localCICSException;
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
   * The four strings are placed in the array in parameter order, which must match the parameter
   * order of remoteMethods[5]. Null strings are sent as null elements.
   */
  public final String handleRequest(String userid, String password, String requestData, String transId)
    throws CICSException, RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = userid;
      arrayOfObject[1] = password;
      arrayOfObject[2] = requestData;
      arrayOfObject[3] = transId;
      return 
        (String)this.remoteRef
        .invoke(null, _m5, arrayOfObject, remoteMethods[5]);
    }
    catch (Error|RuntimeException localError)
    {
      throw localError;
    }
    catch (CICSException localCICSException)
    {
      throw localCICSException;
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
   * The other object is sent as the only argument through _m6, and the Boolean reply is unboxed,
   * so a null reply throws NullPointerException.
   */
  public final boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramEJBObject;
      return 
        ((Boolean)this.remoteRef
        .invoke(null, _m6, arrayOfObject, remoteMethods[6])).booleanValue();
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
   * Sends a no-argument call through _m7 and discards the reply. RemoteException and
   * RemoveException are unrelated types, so the order of their catches does not matter.
   */
  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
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
}
