/*
 * Client-side stub that forwards calls on the Auditor remote bean through WebLogic RMI. Each
 * remote method packs its arguments into an Object array and passes it to the RemoteReference
 * taken from the StubInfo, together with a static method descriptor and the reflected Method at
 * the same fixed index. The descriptors and the Method array are static, built once under the
 * class lock by the first constructor call, and shared by every stub instance. Errors, runtime
 * exceptions, RemoteException and each method's declared checked exceptions are rethrown
 * unchanged; any other Throwable is wrapped in a RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.audit.business.ejb;

import java.lang.reflect.Method;

final public class mq_audit_ejb_phwxqo_EOImpl_1036_WLStub extends weblogic.rmi.internal.Stub implements weblogic.rmi.internal.StubInfoIntf, ca.gc.ccra.rccr.audit.business.ejb.Auditor, javax.ejb.EJBObject
{
    private final weblogic.rmi.internal.StubInfo stubinfo;
    private final weblogic.rmi.extensions.server.RemoteReference remoteRef;

    // Constructor
    public mq_audit_ejb_phwxqo_EOImpl_1036_WLStub(weblogic.rmi.internal.StubInfo stubinfo) {

        super(stubinfo);

        this.stubinfo = stubinfo;
        // Every remote method below invokes through this cached reference, so it must be set
        // before any call.
        this.remoteRef = this.stubinfo.getRemoteRef();
        // Runs after both fields are assigned; only the first construction builds the descriptors,
        // and later ones return at the guard.
        ensureInitialized(this.stubinfo);
    }

    public weblogic.rmi.internal.StubInfo getStubInfo() { return stubinfo; }

    // Builds the shared method descriptors once for all stub instances
    private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo info) {
       // The flag is set only after all six descriptors exist, so if loadClass throws, it stays
       // false and the next construction retries the whole build.
       if (initialized) return;
       // The code relies on this array's order: index 0 serves getEJBHome, 1 getHandle, 2
       // getPrimaryKey, 3 isIdentical, 4 remove and 5 writeRecord, so a different order would send
       // calls to the wrong method.
       methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(info.getInterfaces());

    // Each descriptor takes the Auditor class, the timeout the stub info gives for that method,
    // and the remote object's ID; the first of these six statements also fills the auditorClass
    // cache.
    md0 =
     new weblogic.rmi.internal.MethodDescriptor(methods[0], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());

    md1 =
     new weblogic.rmi.internal.MethodDescriptor(methods[1], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());

    md2 =
     new weblogic.rmi.internal.MethodDescriptor(methods[2], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());

    md3 =
     new weblogic.rmi.internal.MethodDescriptor(methods[3], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());

    md4 =
     new weblogic.rmi.internal.MethodDescriptor(methods[4], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());

    md5 =
     new weblogic.rmi.internal.MethodDescriptor(methods[5], (auditorClass == null ? auditorClass = loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass), false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
    initialized = true;
    }

    // Loads a class by name, turning a missing class into an error.
    static Class loadClass(String className) {
        try {
            // Turning ClassNotFoundException into NoClassDefFoundError, an Error, lets
            // ensureInitialized and the constructor declare no checked exceptions.
            return(Class.forName(className));
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Static Variables
     private static boolean initialized;

     /**
      * Static and filled once, so every instance indexes the same six Method objects.
      */
     private static Method[] methods;


 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md0;

 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md1;

 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md2;

 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md3;

 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md4;

 private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md5;

 /**
  * Stays null until the first descriptor is built, then is reused by the other five.
  */
 private static Class auditorClass;






// Remote Methods
    public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
    Object[] arguments = new Object[0];
    // The untyped result is cast to the declared return type, so a value of another type fails
    // with ClassCastException.
    return (javax.ejb.EJBHome) remoteRef.invoke(null, md0, arguments, methods[0]);
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;

    } catch (Throwable e) {
      // Reached only by checked exceptions this method does not declare, which the language would
      // not let it throw directly.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

    public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    try {
    Object[] arguments = new Object[0];
    return (javax.ejb.Handle) remoteRef.invoke(null, md1, arguments, methods[1]);
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;

    } catch (Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

    public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
    Object[] arguments = new Object[0];
    return remoteRef.invoke(null, md2, arguments, methods[2]);
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;

    } catch (Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

    public final boolean isIdentical(javax.ejb.EJBObject object) throws java.rmi.RemoteException {
    try {

    Object[] arguments = new Object[1];
    arguments[0] = object;

    // The reply is unboxed from Boolean, so a null result would throw NullPointerException.
    return ((Boolean) remoteRef.invoke(null, md3, arguments, methods[3])).booleanValue();
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;

    } catch (Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

    public final void remove() throws java.rmi.RemoteException ,javax.ejb.RemoveException {
    try {
    Object[] arguments = new Object[0];
    // Unlike the getters, remove also rethrows RemoveException, because it declares that
    // exception.
    remoteRef.invoke(null, md4, arguments, methods[4]);
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;
    } catch (javax.ejb.RemoveException e) { throw e;
    } catch (Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

    public final void writeRecord(ca.gc.ccra.rccr.audit.business.Record record, java.lang.String text) throws java.rmi.RemoteException ,ca.gc.ccra.rccr.audit.business.AuditException {
    try {

    // Arguments go in parameter order, record first and then text, to match the signature of
    // methods[5].
    Object[] arguments = new Object[2];
    arguments[0] = record;
    arguments[1] = text;

    remoteRef.invoke(null, md5, arguments, methods[5]);
    } catch (Error e) { throw e;
    } catch (java.lang.RuntimeException e) { throw e;
    } catch (java.rmi.RemoteException e) { throw e;
    } catch (ca.gc.ccra.rccr.audit.business.AuditException e) { throw e;
    } catch (Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
    }

}
