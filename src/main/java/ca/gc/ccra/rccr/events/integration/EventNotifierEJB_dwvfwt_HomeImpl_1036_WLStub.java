/*
 * Client-side proxy for the home interface that sends each home call, from create to undeploy, as
 * a remote invocation through the RemoteReference held in its StubInfo. As in the object stub, the
 * first constructor builds a shared static table of ten method descriptors under a class-wide
 * lock, and every instance reuses it. Each method packs its arguments in declared order and
 * invokes with the descriptor and Method of the same index. It then casts the reply to its return
 * type. Errors, runtime exceptions and each method's declared checked exceptions pass through, and
 * any other Throwable becomes a RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.events.integration;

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
 * stub code implementation for remote home instances
 */
@SuppressWarnings("deprecation")
public final class EventNotifierEJB_dwvfwt_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, EventNotifierHome,
        EJBHome, RemoteHome {

    /**
     * Guards the one-time build of the static table; touched only inside the synchronized
     * ensureInitialized and set after all ten descriptors exist.
     */
    private static boolean initialized;
    /**
     * EventNotifierHome class, loaded while building the first descriptor and reused for the other
     * nine.
     */
    private static Class eventNotifierHomeClass;
    private final StubInfo stubinfo;
    /**
     * Every call of this instance goes through this reference, fixed at construction.
     */
    private final RemoteReference remoteRef;
    /**
     * Ten descriptors indexed to match the methods array; each public method below uses the same
     * number for both, for example 2 for create.
     */
    private static RuntimeMethodDescriptor methodDescriptor0;
    private static RuntimeMethodDescriptor methodDescriptor1;
    private static RuntimeMethodDescriptor methodDescriptor2;
    private static RuntimeMethodDescriptor methodDescriptor3;
    private static RuntimeMethodDescriptor methodDescriptor4;
    private static RuntimeMethodDescriptor methodDescriptor5;
    private static RuntimeMethodDescriptor methodDescriptor6;
    private static RuntimeMethodDescriptor methodDescriptor7;
    private static RuntimeMethodDescriptor methodDescriptor8;
    private static RuntimeMethodDescriptor methodDescriptor9;
    /**
     * Remote methods of the stub's interfaces in the order getRemoteRMIMethods returns; indexes 0
     * to 9 are read, so fewer than ten entries ends initialization with
     * ArrayIndexOutOfBoundsException.
     */
    private static Method[] methods;

    public EventNotifierEJB_dwvfwt_HomeImpl_1036_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.remoteRef = this.stubinfo.getRemoteRef();
        // Only the first constructor's StubInfo supplies the timeouts and object ID in the shared
        // descriptors; later instances reuse them whatever their own StubInfo holds.
        ensureInitialized(this.stubinfo);
    }

    @Override
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class so concurrent first constructors build the table only once;
     * callers arriving after initialized is true return immediately.
     */
    @SuppressWarnings("rawtypes")
    private static synchronized void ensureInitialized(StubInfo si) {
        if (!initialized) {

            // get all the remote methods
            methods = Utilities.getRemoteRMIMethods(si.getInterfaces());

            // Same argument shape as the object stub's descriptors except the fourth flag, which
            // is true here for all ten; timeouts are looked up per method from the StubInfo.
            methodDescriptor0 = new MethodDescriptor(methods[0],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[0]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor1 = new MethodDescriptor(methods[1],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[1]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor2 = new MethodDescriptor(methods[2],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[2]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor3 = new MethodDescriptor(methods[3],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[3]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor4 = new MethodDescriptor(methods[4],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[4]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor5 = new MethodDescriptor(methods[5],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[5]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor6 = new MethodDescriptor(methods[6],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[6]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor7 = new MethodDescriptor(methods[7],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[7]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor8 = new MethodDescriptor(methods[8],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[8]),
                    si.getRemoteRef().getObjectID());
            methodDescriptor9 = new MethodDescriptor(methods[9],
                    (eventNotifierHomeClass == null ? (eventNotifierHomeClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifierHome")) : eventNotifierHomeClass),
                    false, true, false, true,
                    si.getTimeOut(methods[9]),
                    si.getRemoteRef().getObjectID());
            // Set only after every descriptor is built; if loadClass throws, it stays false and
            // the next constructor starts over.
            initialized = true;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so ensureInitialized and the
     * constructor need no throws clause for it.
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
     * Zero-argument allocation through descriptor 0; the reply is cast to EJBObject, so any other
     * type fails with ClassCastException, which is rethrown unchanged.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final EJBObject allocateEJBObject() throws RemoteException {
        try {
            Object args[] = new Object[0];
            return (EJBObject) this.remoteRef.invoke(null, methodDescriptor0, args, methods[0]);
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

    /**
     * Overload that sends the key as the single argument; a null key goes along as a null element,
     * with no check here.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final EJBObject allocateEJBObject(Object primaryKey) throws RemoteException {
        try {
            Object args[] = new Object[1];
            args[0] = primaryKey;
            return (EJBObject) this.remoteRef.invoke(null, methodDescriptor1, args, methods[1]);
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

    /**
     * Obtains a bean reference through descriptor 2 and casts the reply to EventNotifier.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final EventNotifier create() throws RemoteException, CreateException {
        try {
            Object args[] = new Object[0];
            return (EventNotifier) this.remoteRef.invoke(null, methodDescriptor2, args, methods[2]);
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
        catch (CreateException _eex) {
            throw _eex;
        }
        catch (Throwable _ee) {
            throw new RemoteRuntimeException("Unexpected Exception", _ee);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object args[] = new Object[0];
            // No arguments are sent, and the reply is cast to EJBMetaData.
            return (EJBMetaData) this.remoteRef.invoke(null, methodDescriptor3, args, methods[3]);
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
    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object args[] = new Object[0];
            // The reply is cast to HomeHandle, so another type fails with ClassCastException,
            // passed on by the runtime catch.
            return (HomeHandle) this.remoteRef.invoke(null, methodDescriptor4, args, methods[4]);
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
    public final String getIsIdenticalKey() throws RemoteException {
        try {
            Object args[] = new Object[0];
            // The reply is cast to String; a null reply comes back as null because casting null
            // never fails.
            return (String) this.remoteRef.invoke(null, methodDescriptor5, args, methods[5]);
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

    /**
     * Removes by key via descriptor 6; RemoveException joins RemoteException as a checked type
     * rethrown unwrapped.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void remove(Object primaryKey) throws RemoteException, RemoveException {
        try {
            Object args[] = new Object[1];
            args[0] = primaryKey;
            this.remoteRef.invoke(null, methodDescriptor6, args, methods[6]);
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

    /**
     * Handle overload of remove; it differs from the key form only in its argument and in using
     * descriptor 7.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            Object args[] = new Object[1];
            args[0] = handle;
            this.remoteRef.invoke(null, methodDescriptor7, args, methods[7]);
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

    /**
     * Sends no arguments and ignores the reply, so success shows only as the absence of an
     * exception.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void undeploy() throws RemoteException {
        try {
            Object args[] = new Object[0];
            this.remoteRef.invoke(null, methodDescriptor8, args, methods[8]);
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

    /**
     * The reply is cast to Boolean and unboxed; a null reply raises NullPointerException, which
     * the runtime catch passes on.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final boolean usesBeanManagedTx() throws RemoteException {
        try {
            Object args[] = new Object[0];
            return ((Boolean) this.remoteRef.invoke(null, methodDescriptor9, args, methods[9])).booleanValue();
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
}
