/*
 * Acts as the client-side proxy for the CICSRequestHandlerHome remote home interface. Each home
 * method packs its arguments into an Object array and passes them to the RemoteReference taken
 * from the StubInfo, together with a per-method descriptor and the reflected Method. The
 * constructor calls ensureInitialized, which builds the method array and the ten descriptors once;
 * they are static, so every instance shares them. Results come back as Object and are cast to the
 * declared return type. Errors, runtime exceptions and each method's declared checked exceptions
 * pass through unchanged, while any other Throwable is wrapped in RemoteRuntimeException.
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

public final class ctg_cics_ejb_6xmx2e_HomeImpl_1036_WLStub
extends Stub
implements StubInfoIntf,
CICSRequestHandlerHome,
EJBHome,
RemoteHome {
    /**
     * Descriptor for the one-argument allocateEJBObject, paired with methods[1]. Like every
     * descriptor field here, it is assigned only inside ensureInitialized.
     */
    private static RuntimeMethodDescriptor allocateEJBObjectByKeyDescriptor;
    private static RuntimeMethodDescriptor removePrimaryKeyDescriptor;
    /**
     * Guard for ensureInitialized. It becomes true only after all ten descriptors exist, so if
     * setup fails part way it stays false and the next construction retries the whole setup.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    /**
     * Reference that every call is routed through. It is read from the StubInfo once, in the
     * constructor.
     */
    private final RemoteReference remoteReference;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    /**
     * Remote methods of the stub's interfaces. Each call passes methods[i] together with the
     * descriptor built from that same entry, so index i must name the same method in both places,
     * or calls are sent with the wrong signature.
     */
    private static Method[] methods;
    /**
     * Cache for the CICSRequestHandlerHome Class. The first ternary in ensureInitialized loads it,
     * and the remaining nine descriptors reuse it.
     */
    private static Class cicsRequestHandlerHomeClass;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor removeHandleDescriptor;

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    public ctg_cics_ejb_6xmx2e_HomeImpl_1036_WLStub(StubInfo stubinfo) {
        // The superclass receives the same StubInfo before this class stores its own copy and the
        // reference.
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.remoteReference = this.stubinfo.getRemoteRef();
        // Runs after both final fields are set. Only the first instance's StubInfo supplies the
        // method list, timeouts and object ID, because later calls return at the initialized
        // check.
        ctg_cics_ejb_6xmx2e_HomeImpl_1036_WLStub.ensureInitialized(this.stubinfo);
    }

    /*
     * Resolves the remote methods and builds their descriptors once for the class.
     */
    private static synchronized void ensureInitialized(StubInfo info) {
        // Every construction after the first returns here. Descriptors built from the first
        // StubInfo are kept even if a later StubInfo reports different timeouts or a different
        // object ID.
        if (initialized) {
            return;
        }
        // Indexes 0 to 9 are read from this array below. If the interfaces yield fewer than ten
        // remote methods, the indexing throws ArrayIndexOutOfBoundsException and initialized stays
        // false.
        methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
        // Each descriptor combines one Method, the home interface Class, the same four boolean
        // flags, that method's timeout from the StubInfo and the remote object's ID.
        allocateEJBObjectDescriptor = new MethodDescriptor(methods[0],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
        // Pairs with the one-argument allocateEJBObject, which passes methods[1] at call time.
        allocateEJBObjectByKeyDescriptor = new MethodDescriptor(methods[1],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
        createDescriptor = new MethodDescriptor(methods[2],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
        getEJBMetaDataDescriptor = new MethodDescriptor(methods[3],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
        getHomeHandleDescriptor = new MethodDescriptor(methods[4],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
        getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
        removePrimaryKeyDescriptor = new MethodDescriptor(methods[6],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
        removeHandleDescriptor = new MethodDescriptor(methods[7],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
        // Pairs with undeploy, which passes methods[8].
        undeployDescriptor = new MethodDescriptor(methods[8],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
        usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9],
                cicsRequestHandlerHomeClass == null
                ? (cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome"))
                : cicsRequestHandlerHomeClass, false, true, false, true,
                info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
        // Set only after every descriptor is assigned, so a NoClassDefFoundError from loadClass
        // above leaves the whole setup to be redone on the next construction.
        initialized = true;
    }

    /**
     * Converts a missing class into NoClassDefFoundError carrying the same message. The failure
     * then surfaces as an Error, which the static setup and the constructor need not declare.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends a call with no arguments. If the result is not an EJBObject, the cast throws
     * ClassCastException inside the try, and it leaves unchanged through the RuntimeException
     * branch.
     */
    public final EJBObject allocateEJBObject() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            return (EJBObject)this.remoteReference.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            // Any checked exception the method does not declare is wrapped, so the caller gets an
            // unchecked RemoteRuntimeException with the original as its cause.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final EJBObject allocateEJBObject(Object object) throws RemoteException {
        try {
            // The key is the single array element, stored unchanged even when it is null.
            Object[] args = new Object[]{object};
            return (EJBObject)this.remoteReference.invoke(null, allocateEJBObjectByKeyDescriptor, args, methods[1]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final CICSRequestHandler create() throws CreateException, RemoteException {
        try {
            Object[] args = new Object[]{};
            return (CICSRequestHandler)this.remoteReference.invoke(null, createDescriptor, args, methods[2]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (CreateException createException) {
            throw createException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            return (EJBMetaData)this.remoteReference.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            return (HomeHandle)this.remoteReference.invoke(null, getHomeHandleDescriptor, args, methods[4]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final String getIsIdenticalKey() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            // The String cast accepts null, so a null remote result reaches the caller as null.
            return (String)this.remoteReference.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final void remove(Object object) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[]{object};
            // The invoke result is ignored, since removal by key returns nothing.
            this.remoteReference.invoke(null, removePrimaryKeyDescriptor, args, methods[6]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (RemoveException removeException) {
            throw removeException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The caller's static argument type picks this overload over remove(Object), sending
     * methods[7] with removeHandleDescriptor instead of methods[6].
     */
    public final void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[]{handle};
            this.remoteReference.invoke(null, removeHandleDescriptor, args, methods[7]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (RemoveException removeException) {
            throw removeException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final void undeploy() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            // With no arguments and no result, only RemoteException and unchecked throwables leave
            // unwrapped.
            this.remoteReference.invoke(null, undeployDescriptor, args, methods[8]);
            return;
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final boolean usesBeanManagedTx() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            // The result is cast to Boolean and unboxed. A null result throws
            // NullPointerException, which leaves through the RuntimeException branch.
            return (Boolean)this.remoteReference.invoke(null, usesBeanManagedTxDescriptor, args, methods[9]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }
}
