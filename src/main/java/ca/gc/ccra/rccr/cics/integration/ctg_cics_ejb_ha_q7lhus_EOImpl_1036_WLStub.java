/*
 * Acts as the client-side proxy for a CICSRequestHandler remote object. Each method, whether a
 * standard EJBObject operation or one of the request handlers, builds an argument array and passes
 * it to the RemoteReference from the StubInfo, along with a matching static descriptor and
 * reflected Method. The constructor calls ensureInitialized, which fills the method array and the
 * eight descriptors once for the class, so all instances share them. Errors, runtime exceptions
 * and each method's declared checked exceptions, such as CICSException, RemoveException and
 * RemoteException, pass through unchanged; any other Throwable becomes a RemoteRuntimeException.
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

public final class ctg_cics_ejb_ha_q7lhus_EOImpl_1036_WLStub
extends Stub
implements StubInfoIntf,
CICSRequestHandler,
EJBObject {
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor handleStringRequestDescriptor;
    /**
     * Becomes true only after all eight descriptors are built. If setup fails before then, the
     * next construction repeats it.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor handleChannelRequestDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    /**
     * Reference used for every remote call, cached from the StubInfo at construction.
     */
    private final RemoteReference remoteReference;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor handleRequestDescriptor;
    /**
     * Remote methods in the order the descriptors assume: index i is both the Method sent and the
     * source of descriptor i.
     */
    private static Method[] methods;
    /**
     * Class of CICSRequestHandler, loaded on the first descriptor and reused for the other seven.
     */
    private static Class cicsRequestHandlerClass;
    private static RuntimeMethodDescriptor removeDescriptor;

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    public ctg_cics_ejb_ha_q7lhus_EOImpl_1036_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.remoteReference = this.stubinfo.getRemoteRef();
        // Called last in the constructor. Only the first instance's StubInfo provides the timeouts
        // and object ID stored in the shared descriptors.
        ctg_cics_ejb_ha_q7lhus_EOImpl_1036_WLStub.ensureInitialized(this.stubinfo);
    }

    /*
     * Resolves the remote methods and builds their descriptors once for the class.
     */
    private static synchronized void ensureInitialized(StubInfo info) {
        // Later constructions skip setup entirely, ignoring the StubInfo they pass in.
        if (initialized) {
            return;
        }
        // Eight entries, indexes 0 to 7, are read below. A shorter array throws
        // ArrayIndexOutOfBoundsException before initialized is set.
        methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
        // Each descriptor combines the Method, the CICSRequestHandler Class, four fixed boolean
        // flags, that method's timeout and the remote object ID.
        getEJBHomeDescriptor = new MethodDescriptor(methods[0],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
        getHandleDescriptor = new MethodDescriptor(methods[1],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[2],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
        // handleChannelRequest pairs with methods[3]; the two handleRequest overloads use separate
        // entries 4 and 5.
        handleChannelRequestDescriptor = new MethodDescriptor(methods[3],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
        handleRequestDescriptor = new MethodDescriptor(methods[4],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
        handleStringRequestDescriptor = new MethodDescriptor(methods[5],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
        isIdenticalDescriptor = new MethodDescriptor(methods[6],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
        removeDescriptor = new MethodDescriptor(methods[7],
                cicsRequestHandlerClass == null
                ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
                : cicsRequestHandlerClass, false, true, false, false,
                info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
        // Set at the end, so a loadClass failure above leaves setup to be redone.
        initialized = true;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so setup
     * raises an Error rather than a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public final EJBHome getEJBHome() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            // The result is cast to EJBHome; a wrong type raises ClassCastException, which leaves
            // through the RuntimeException branch.
            return (EJBHome)this.remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[0]);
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
            // Only checked exceptions the method does not declare reach this branch; they are
            // wrapped with the original as cause.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final Handle getHandle() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            return (Handle)this.remoteReference.invoke(null, getHandleDescriptor, args, methods[1]);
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

    public final Object getPrimaryKey() throws RemoteException {
        try {
            Object[] args = new Object[]{};
            // Returned without a cast, so any key type, including null, reaches the caller as is.
            return this.remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[2]);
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

    public final Map handleChannelRequest(ChannelRequest channelRequest) throws CICSException, RemoteException {
        try {
            Object[] args = new Object[]{channelRequest};
            // The result is cast to the raw Map type, so its key and value types are not checked
            // here.
            return (Map)this.remoteReference.invoke(null, handleChannelRequestDescriptor, args, methods[3]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (CICSException cicsException) {
            throw cicsException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final CICSRequest handleRequest(CICSRequest request) throws CICSException, RemoteException {
        try {
            Object[] args = new Object[]{request};
            // Takes the CICSRequest-argument overload and sends methods[4]; the remote result is
            // cast back to CICSRequest.
            return (CICSRequest)this.remoteReference.invoke(null, handleRequestDescriptor, args, methods[4]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (CICSException cicsException) {
            throw cicsException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final String handleRequest(String first, String second, String third, String fourth) throws CICSException, RemoteException {
        try {
            // The four strings keep their parameter order in the array, which must match the
            // remote method's parameter order.
            Object[] args = new Object[]{first, second, third, fourth};
            return (String)this.remoteReference.invoke(null, handleStringRequestDescriptor, args, methods[5]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (CICSException cicsException) {
            throw cicsException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final boolean isIdentical(EJBObject object) throws RemoteException {
        try {
            Object[] args = new Object[]{object};
            // The result is unboxed from Boolean; a null result throws NullPointerException
            // through the RuntimeException branch.
            return (Boolean)this.remoteReference.invoke(null, isIdenticalDescriptor, args, methods[6]);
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

    public final void remove() throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[]{};
            // The invoke result is ignored, since remove returns nothing.
            this.remoteReference.invoke(null, removeDescriptor, args, methods[7]);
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
}
