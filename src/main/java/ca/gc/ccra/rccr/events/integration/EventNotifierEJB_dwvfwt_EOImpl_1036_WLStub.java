/*
 * Client-side proxy that turns each call on an EventNotifier reference into a remote invocation
 * through the RemoteReference taken from its StubInfo. The first constructor call fills shared
 * static state: the remote method array and one descriptor per method. That state is built under a
 * class-wide lock and guarded by the initialized flag. Each public method packs its arguments into
 * an Object array in declared order, then hands that array, its descriptor and the matching Method
 * to invoke. All methods share one exception policy: Errors, runtime exceptions and declared
 * checked exceptions pass through unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.events.integration;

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

/**
 * stub code implementation for remote instances
 */
public final class EventNotifierEJB_dwvfwt_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, EventNotifier, EJBObject {

    /**
     * Read and written only inside the synchronized ensureInitialized; once true, later
     * constructors skip rebuilding the descriptors.
     */
    private static boolean initialized;
    /**
     * Cached EventNotifier class, loaded while building the first descriptor and reused for the
     * remaining five.
     */
    private static Class eventNotifierClass;
    private final StubInfo stubinfo;
    /**
     * Every call of this instance goes through this reference, fixed at construction from the
     * StubInfo.
     */
    private final RemoteReference remoteRef;
    /**
     * Descriptors 0 to 5 line up by index with the methods array, and each public method uses the
     * pair with its own number, so this numbering must follow the order getRemoteRMIMethods
     * returns.
     */
    private static RuntimeMethodDescriptor methodDescriptor0;
    private static RuntimeMethodDescriptor methodDescriptor1;
    private static RuntimeMethodDescriptor methodDescriptor2;
    private static RuntimeMethodDescriptor methodDescriptor3;
    private static RuntimeMethodDescriptor methodDescriptor4;
    private static RuntimeMethodDescriptor methodDescriptor5;
    /**
     * Indexes 0 to 5 are read during initialization, so fewer than six entries ends it with
     * ArrayIndexOutOfBoundsException.
     */
    private static Method[] methods;

    public EventNotifierEJB_dwvfwt_EOImpl_1036_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.remoteRef = this.stubinfo.getRemoteRef();
        // Only the first instance's StubInfo supplies the timeouts and object ID stored in the
        // shared descriptors; later instances reuse them unchanged whatever their own StubInfo
        // holds.
        ensureInitialized(this.stubinfo);
    }

    @Override
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class so two threads constructing stubs at once cannot both build the
     * table; callers arriving after initialized is true return at once.
     */
    @SuppressWarnings("rawtypes")
    private static synchronized void ensureInitialized(StubInfo si) {
        if (!initialized) {

            // get all the remote methods
            methods = Utilities.getRemoteRMIMethods(si.getInterfaces());

            // Each descriptor gets its Method, the EventNotifier class, four fixed flags, that
            // method's timeout from the StubInfo and the remote object's ID.
            methodDescriptor0 = new MethodDescriptor(methods[0],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[0]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor1 = new MethodDescriptor(methods[1],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[1]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor2 = new MethodDescriptor(methods[2],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[2]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor3 = new MethodDescriptor(methods[3],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[3]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor4 = new MethodDescriptor(methods[4],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[4]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor5 = new MethodDescriptor(methods[5],
                    (eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass),
                    false, true, false, false,
                    si.getTimeOut(methods[5]),
                    si.getRemoteRef().getObjectID());
            // Set last, so if loadClass throws above, the flag stays false and the next
            // constructor retries the whole build.
            initialized = true;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * ensureInitialized and the constructor need no throws clause for it.
     */
    @SuppressWarnings("rawtypes")
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The four strings are sent positionally as args[0] to args[3], so their order, not the
     * parameter names, decides which remote parameter each fills.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void fireEvent(String category, String source, String identifier, String payload) throws RemoteException {
        try {
            Object args[] = new Object[4];
            args[0] = category;
            args[1] = source;
            args[2] = identifier;
            args[3] = payload;
            // No result is read back; descriptor 0 and methods[0] must both describe fireEvent for
            // the call to reach the right method.
            this.remoteRef.invoke(null, methodDescriptor0, args, methods[0]);
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final EJBHome getEJBHome() throws RemoteException {
        try {
            // Empty array because there are no parameters; the reply is cast to EJBHome, so any
            // other type fails with ClassCastException, which the runtime catch rethrows
            // unchanged.
            Object args[] = new Object[0];
            return (EJBHome) this.remoteRef.invoke(null, methodDescriptor1, args, methods[1]);
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Handle getHandle() throws RemoteException {
        try {
            Object args[] = new Object[0];
            return (Handle) this.remoteRef.invoke(null, methodDescriptor2, args, methods[2]);
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object getPrimaryKey() throws RemoteException {
        try {
            Object args[] = new Object[0];
            // Returned as received with no cast, since the declared return type is Object.
            return this.remoteRef.invoke(null, methodDescriptor3, args, methods[3]);
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        try {
            Object args[] = new Object[1];
            args[0] = ejbObject;
            // The reply is cast to Boolean and unboxed; a null reply would raise
            // NullPointerException, passed on unchanged by the runtime catch.
            return ((Boolean) this.remoteRef.invoke(null, methodDescriptor4, args, methods[4])).booleanValue();
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void remove() throws RemoteException, RemoveException {
        try {
            Object args[] = new Object[0];
            this.remoteRef.invoke(null, methodDescriptor5, args, methods[5]);
        }
        catch (Error _ee) {
            throw _ee;
        }
        catch (RuntimeException _rex) {
            throw _rex;
        }
        catch (RemoteException _eex) {
            throw _eex;
        }
        catch (RemoveException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }
}
