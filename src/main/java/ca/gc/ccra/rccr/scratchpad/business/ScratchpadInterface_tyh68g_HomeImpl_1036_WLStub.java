/*
 * Acts as a client-side proxy for a remote EJB home. Each home operation packs its arguments into
 * an Object array and passes them to the shared RemoteReference, together with a per-method
 * descriptor and the matching reflective Method. The method table and the descriptors are static;
 * the first constructor call builds them from the interfaces and timeouts in its StubInfo, and
 * later instances reuse them. Each result is cast to the declared return type. Errors, runtime
 * exceptions and the checked exceptions a method declares pass through unchanged, and any other
 * Throwable is wrapped in a RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.scratchpad.business;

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
 * Implements both the application home interface and the platform's RemoteHome, so one instance
 * serves callers of either type. Per-call state is limited to remoteRef; everything else an
 * operation needs is in the static fields below.
 */
public final class ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, ScratchpadInterfaceHome, EJBHome, RemoteHome {
    private static RuntimeMethodDescriptor allocateEJBObjectNoArgDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    /**
     * Guards ensureInitialized. It is set only after all ten descriptors are built, so if any step
     * throws, the next constructor call starts the whole build again.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor allocateEJBObjectObjectDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    /**
     * Taken from the StubInfo once in the constructor; every remote operation below sends its call
     * through this reference.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    /**
     * The home interface Class, loaded lazily by whichever descriptor is built first and then
     * reused by the other nine, so the class is looked up only once.
     */
    private static Class scratchpadInterfaceHomeClass;
    /**
     * Remote methods in the order Utilities returns them for the StubInfo interfaces. Each index
     * is hard-wired to one descriptor and one operation below (index 2 with create, 6 with
     * remove(Object), 9 with usesBeanManagedTx), so that order must match the code's pairing.
     */
    private static Method[] rmiMethods;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor removeHandleDescriptor;
    private static RuntimeMethodDescriptor removeObjectDescriptor;

    public ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub(final StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Read once so each call uses the final field directly instead of asking stubinfo each
        // time.
        this.remoteRef = this.stubinfo.getRemoteRef();
        // Runs after the instance fields are set. Because the table is static, only the first
        // successful construction does the work; the rest return at once.
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized so that two stubs constructed at the same time cannot both build the table. The
     * timeouts and object ID baked into the descriptors come from the first StubInfo seen; a later
     * stub with a different StubInfo still uses them.
     */
    private static synchronized void ensureInitialized(final StubInfo stubinfo) {
        if (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.initialized) {
            return;
        }
        // The code below indexes entries 0 through 9, so fewer than ten methods would throw
        // ArrayIndexOutOfBoundsException and leave initialized false.
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        // Each descriptor combines the reflective method, the home interface class, four fixed
        // boolean flags, that method's timeout from stubinfo, and the remote object's ID. The same
        // pattern repeats for indices 1 to 9.
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.allocateEJBObjectNoArgDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[0], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[0]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.allocateEJBObjectObjectDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[1], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[1]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.createDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[2], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[2]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getEJBMetaDataDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[3], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[3]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getHomeHandleDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[4], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[4]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getIsIdenticalKeyDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[5], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[5]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.removeObjectDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[6], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[6]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.removeHandleDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[7], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[7]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.undeployDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[8], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[8]), stubinfo.getRemoteRef().getObjectID());
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.usesBeanManagedTxDescriptor = new MethodDescriptor(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[9], (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass == null) ? (ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome")) : ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.scratchpadInterfaceHomeClass, false, true, false, true, stubinfo.getTimeOut(ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[9]), stubinfo.getRemoteRef().getObjectID());
        // Set last, so a partly built table is never treated as ready.
        ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.initialized = true;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can
     * be called inside the descriptor expressions without a throws clause. The message is kept but
     * the original exception is not attached as a cause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends an empty argument array with descriptor 0 and casts the reply to EJBObject. A reply of
     * another type raises ClassCastException inside the try, and it is rethrown unchanged as a
     * RuntimeException.
     */
    public final EJBObject allocateEJBObject() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.allocateEJBObjectNoArgDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[0]);
            return (EJBObject)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Wraps arg0 in a one-element array even when it is null, so the remote side always receives
     * exactly one argument.
     */
    public final EJBObject allocateEJBObject(final Object arg0) throws RemoteException {
        try {
            final Object[] args = new Object[] { arg0 };
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.allocateEJBObjectObjectDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[1]);
            return (EJBObject)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * CreateException and RemoteException are separate checked types, and both are rethrown as the
     * caller declared them. Only other checked exceptions fall through to the wrapping catch.
     */
    public final ScratchpadInterface create() throws CreateException, RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.createDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[2]);
            return (ScratchpadInterface)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (CreateException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Same call pattern with descriptor 3; the reply is cast to EJBMetaData.
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getEJBMetaDataDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[3]);
            return (EJBMetaData)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Uses descriptor 4 and casts the reply to HomeHandle, which callers can keep to reach this
     * home later.
     */
    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getHomeHandleDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[4]);
            return (HomeHandle)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Uses descriptor 5; the reply is cast to String, and a null reply is returned as null.
     */
    public final String getIsIdenticalKey() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.getIsIdenticalKeyDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[5]);
            return (String)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Overloads are chosen at compile time by the static type. A Handle held in a variable typed
     * Object goes through this method and descriptor 6, not through remove(Handle) and descriptor
     * 7.
     */
    public final void remove(final Object arg0) throws RemoteException, RemoveException {
        try {
            final Object[] args = new Object[] { arg0 };
            this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.removeObjectDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[6]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (RemoveException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Uses descriptor 7 and method 7; with no return value, any reply from invoke is ignored.
     */
    public final void remove(final Handle arg0) throws RemoteException, RemoveException {
        try {
            final Object[] args = new Object[] { arg0 };
            this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.removeHandleDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[7]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (RemoveException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends no arguments and discards whatever invoke returns; only exceptions report failure.
     */
    public final void undeploy() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.undeployDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[8]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * The reply is cast to Boolean and auto-unboxed. A null reply throws NullPointerException
     * inside the try, and as a RuntimeException it is rethrown unchanged.
     */
    public final boolean usesBeanManagedTx() throws RemoteException {
        try {
            final Object[] args = new Object[0];
            final Object result = this.remoteRef.invoke(null, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.usesBeanManagedTxDescriptor, args, ScratchpadInterface_tyh68g_HomeImpl_1036_WLStub.rmiMethods[9]);
            return (Boolean)result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
}
