/*
 * Client-side proxy for the AuditorHome remote home. Each home method packs its arguments into an
 * Object array and forwards them through the RemoteReference taken from the StubInfo, together
 * with a prebuilt descriptor and the matching reflective Method. The first constructor call fills
 * a set of static descriptors that every instance shares, all indexed against one array of remote
 * methods, so that work must finish before any forwarding method runs. Exceptions coming back are
 * rethrown as they are when they are unchecked or declared, and anything else is wrapped in a
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.audit.business.ejb;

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
 * Final, like every forwarding method, so the pairing of each interface method with its descriptor
 * slot cannot be overridden.
 */
public final class mq_audit_ejb_phwxqo_HomeImpl_1036_WLStub
  extends Stub
  implements StubInfoIntf, AuditorHome, EJBHome, RemoteHome
{
  /**
   * Each static descriptor pairs with one slot of methods; all are null until ensureInitialized
   * completes and are not reassigned after initialized becomes true.
   */
  private static RuntimeMethodDescriptor undeployDescriptor = null;
  private static RuntimeMethodDescriptor removeByHandleDescriptor = null;
  /**
   * Set only after all ten descriptors are built, so a failure part-way leaves it false and the
   * next constructor starts over.
   */
  private static boolean initialized = false;
  private static RuntimeMethodDescriptor metaDataDescriptor = null;
  private static RuntimeMethodDescriptor createDescriptor = null;
  private static RuntimeMethodDescriptor allocateDescriptor = null;
  private static RuntimeMethodDescriptor allocateByKeyDescriptor = null;
  /**
   * Cached AuditorHome Class, resolved on first use inside ensureInitialized and reused for the
   * remaining descriptors.
   */
  private static Class auditorHomeClass = null;
  /**
   * Per-instance reference read from the StubInfo; every forwarding call goes through it.
   */
  private final RemoteReference remoteRef;
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor homeHandleDescriptor = null;
  /**
   * Remote methods of the StubInfo's interfaces; the wrappers read indexes 0 to 9, each paired
   * with the descriptor built from the same slot.
   */
  private static Method[] methods = null;
  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor = null;
  private static RuntimeMethodDescriptor removeByKeyDescriptor = null;
  private static RuntimeMethodDescriptor isIdenticalKeyDescriptor = null;
  
  public mq_audit_ejb_phwxqo_HomeImpl_1036_WLStub(StubInfo paramStubInfo)
  {
    super(paramStubInfo);
    // stubinfo must be stored before remoteRef, which is read from it on the next line.
    this.stubinfo = paramStubInfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    // Runs last so the shared descriptors exist before this instance can forward a call; after the
    // first successful run it returns at once.
    ensureInitialized(this.stubinfo);
  }
  
  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }
  
  // Builds the shared remote method descriptors once for all stub instances.
  private static synchronized void ensureInitialized(StubInfo paramStubInfo)
  {
    if (initialized) {
      return;
    }
    // The code requires this array to hold at least ten entries in the order the wrappers expect;
    // fewer throws ArrayIndexOutOfBoundsException before initialized is set.
    methods = Utilities.getRemoteRMIMethods(paramStubInfo.getInterfaces());
    
    // Each descriptor takes its method's timeout from the StubInfo and the remote object ID; since
    // the fields are static, a later stub with a different StubInfo still uses the values of the
    // first. The conditional resolves AuditorHome here and reuses the cached Class on the lines
    // below.
    allocateDescriptor = new MethodDescriptor(methods[0], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[0]), paramStubInfo.getRemoteRef().getObjectID());
    allocateByKeyDescriptor = new MethodDescriptor(methods[1], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[1]), paramStubInfo.getRemoteRef().getObjectID());
    createDescriptor = new MethodDescriptor(methods[2], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[2]), paramStubInfo.getRemoteRef().getObjectID());
    metaDataDescriptor = new MethodDescriptor(methods[3], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[3]), paramStubInfo.getRemoteRef().getObjectID());
    homeHandleDescriptor = new MethodDescriptor(methods[4], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[4]), paramStubInfo.getRemoteRef().getObjectID());
    isIdenticalKeyDescriptor = new MethodDescriptor(methods[5], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[5]), paramStubInfo.getRemoteRef().getObjectID());
    removeByKeyDescriptor = new MethodDescriptor(methods[6], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[6]), paramStubInfo.getRemoteRef().getObjectID());
    removeByHandleDescriptor = new MethodDescriptor(methods[7], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[7]), paramStubInfo.getRemoteRef().getObjectID());
    undeployDescriptor = new MethodDescriptor(methods[8], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[8]), paramStubInfo.getRemoteRef().getObjectID());
    usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], auditorHomeClass == null ? (auditorHomeClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.AuditorHome")) : auditorHomeClass, false, true, false, true, paramStubInfo.getTimeOut(methods[9]), paramStubInfo.getRemoteRef().getObjectID());
    
    initialized = true;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
   * it can be called inside the descriptor expressions without a throws clause; the exception
   * itself is not attached as cause.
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
   * Forwards with no arguments through slot 0 and casts the reply to EJBObject; a reply of another
   * type raises ClassCastException, which the RuntimeException branch rethrows.
   */
  public final EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (EJBObject)this.remoteRef.invoke(null, allocateDescriptor, arrayOfObject, methods[0]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      // Reached only for checked exceptions this method does not declare; they are wrapped so the
      // caller gets an unchecked exception with the original as cause.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Like the no-argument form but sends the key as the single array element through slot 1; a null
   * key is still sent, as a null element.
   */
  public final EJBObject allocateEJBObject(Object paramObject)
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      return (EJBObject)this.remoteRef.invoke(null, allocateByKeyDescriptor, arrayOfObject, methods[1]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
   * Unlike most wrappers here, CreateException is declared and so gets its own branch that
   * rethrows it unwrapped.
   */
  public final Auditor create()
    throws CreateException, RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (Auditor)this.remoteRef.invoke(null, createDescriptor, arrayOfObject, methods[2]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
  
  /**
   * No arguments; forwards through slot 3 and casts the reply to EJBMetaData.
   */
  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (EJBMetaData)this.remoteRef.invoke(null, metaDataDescriptor, arrayOfObject, methods[3]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
   * No arguments; forwards through slot 4 and casts the reply to HomeHandle.
   */
  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (HomeHandle)this.remoteRef.invoke(null, homeHandleDescriptor, arrayOfObject, methods[4]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
   * No arguments; forwards through slot 5 and casts the reply to String.
   */
  public final String getIsIdenticalKey()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      return (String)this.remoteRef.invoke(null, isIdenticalKeyDescriptor, arrayOfObject, methods[5]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
   * Overloads are picked by static type at compile time, so a Handle held in an Object variable
   * comes here and is sent through slot 6 with the key descriptor.
   */
  public final void remove(Object paramObject)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramObject;
      // Any reply is discarded.
      this.remoteRef.invoke(null, removeByKeyDescriptor, arrayOfObject, methods[6]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (RemoveException localRemoveException)
    {
      // RemoteException and RemoveException have separate branches ahead of Throwable, so both
      // declared types reach the caller unwrapped.
      throw localRemoveException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  /**
   * Chosen only when the argument's static type is Handle; forwards through slot 7.
   */
  public final void remove(Handle paramHandle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramHandle;
      this.remoteRef.invoke(null, removeByHandleDescriptor, arrayOfObject, methods[7]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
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
   * No arguments, forwards through slot 8 and ignores any reply.
   */
  public final void undeploy()
    throws RemoteException
  {
    try
    {
      Object[] arrayOfObject = new Object[0];
      this.remoteRef.invoke(null, undeployDescriptor, arrayOfObject, methods[8]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
      // The reply is cast to Boolean and unboxed; a null reply throws NullPointerException, which
      // the RuntimeException branch rethrows as it is.
      return ((Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, arrayOfObject, methods[9])).booleanValue();
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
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
