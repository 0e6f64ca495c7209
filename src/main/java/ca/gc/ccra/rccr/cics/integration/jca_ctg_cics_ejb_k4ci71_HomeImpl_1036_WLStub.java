/*
 * Client-side proxy for a remote EJB home whose bean interface is CICSRequestHandler: each public
 * method packs its arguments into an Object array and passes them to the per-instance
 * RemoteReference with a prebuilt RuntimeMethodDescriptor and the matching reflected Method. The
 * constructor stores the StubInfo and its remote reference, then calls ensureInitialized, which
 * fills the static method table and the ten descriptors once per loaded class. Every instance
 * shares those statics. Errors, runtime exceptions and each method's declared checked exceptions
 * reach the caller unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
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

public final class jca_ctg_cics_ejb_k4ci71_HomeImpl_1036_WLStub
        extends Stub
        implements StubInfoIntf, CICSRequestHandlerHome, EJBHome, RemoteHome
{
    /**
     * Reflected remote methods in the order Utilities.getRemoteRMIMethods returns them; each
     * public method passes the entry at the same index its descriptor was built from, so an index
     * and its descriptor must stay paired.
     */
    private static Method[] methods;
    private static RuntimeMethodDescriptor allocateEJBObjectDesc;
    private static RuntimeMethodDescriptor allocateWithArgDesc;
    private static RuntimeMethodDescriptor createDesc;
    private static RuntimeMethodDescriptor getEJBMetaDataDesc;
    private static RuntimeMethodDescriptor getHomeHandleDesc;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDesc;
    private static RuntimeMethodDescriptor removeObjectDesc;
    private static RuntimeMethodDescriptor removeHandleDesc;
    private static RuntimeMethodDescriptor undeployDesc;
    private static RuntimeMethodDescriptor usesBeanManagedTxDesc;
    /**
     * Read and written only inside the synchronized ensureInitialized, so the descriptors are
     * built once even when several stubs are constructed concurrently.
     */
    private static boolean initialized;
    /**
     * Home interface Class, loaded by the first descriptor expression in ensureInitialized and
     * reused by the other nine.
     */
    private static Class cicsRequestHandlerHomeClass;
    private final StubInfo stubinfo;
    /**
     * Taken from stubinfo in the constructor; every call method invokes through it.
     */
    private final RemoteReference remoteRef;

    public jca_ctg_cics_ejb_k4ci71_HomeImpl_1036_WLStub(StubInfo si)
    {
        super(si);
        this.stubinfo = si;
        this.remoteRef = this.stubinfo.getRemoteRef();
        // When another instance has already initialized the class, this StubInfo's timeouts and
        // object ID are not used; the descriptors keep those of the first StubInfo.
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo()
    {
        return this.stubinfo;
    }

    // Builds the shared method descriptors once for all stub instances.
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if (initialized) {
            return;
        }
        // Positions 0 to 9 of this array feed the ten descriptors below; an array shorter than ten
        // throws ArrayIndexOutOfBoundsException and leaves initialized false, so the next
        // constructor tries again.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        // Each descriptor binds one Method to the home interface, the per-method timeout from
        // stubinfo and the remote object's ID; the ternary loads the interface class only when the
        // cached field is still null.
        allocateEJBObjectDesc = new MethodDescriptor(methods[0], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[0]), stubinfo.getRemoteRef().getObjectID());
        allocateWithArgDesc = new MethodDescriptor(methods[1], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[1]), stubinfo.getRemoteRef().getObjectID());
        createDesc = new MethodDescriptor(methods[2], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[2]), stubinfo.getRemoteRef().getObjectID());
        getEJBMetaDataDesc = new MethodDescriptor(methods[3], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[3]), stubinfo.getRemoteRef().getObjectID());
        getHomeHandleDesc = new MethodDescriptor(methods[4], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[4]), stubinfo.getRemoteRef().getObjectID());
        getIsIdenticalKeyDesc = new MethodDescriptor(methods[5], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[5]), stubinfo.getRemoteRef().getObjectID());
        removeObjectDesc = new MethodDescriptor(methods[6], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[6]), stubinfo.getRemoteRef().getObjectID());
        removeHandleDesc = new MethodDescriptor(methods[7], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[7]), stubinfo.getRemoteRef().getObjectID());
        undeployDesc = new MethodDescriptor(methods[8], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[8]), stubinfo.getRemoteRef().getObjectID());
        usesBeanManagedTxDesc = new MethodDescriptor(methods[9], cicsRequestHandlerHomeClass == null ? cicsRequestHandlerHomeClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome") : cicsRequestHandlerHomeClass, false, true, false, true, stubinfo.getTimeOut(methods[9]), stubinfo.getRemoteRef().getObjectID());
        // Set last, so a failure in any step above leaves the flag false.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * it can be called inside the descriptor expressions without a throws clause on
     * ensureInitialized or the constructor.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    public final EJBObject allocateEJBObject()
            throws RemoteException
    {
        try
        {
            // No arguments, so an empty array is sent; a result that is not an EJBObject throws
            // ClassCastException, which the RuntimeException clause rethrows as is.
            Object[] data = new Object[0];
            return ((EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDesc, data, methods[0]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            // Only checked exceptions this method does not declare reach here; the original is
            // kept as the cause.
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final EJBObject allocateEJBObject(Object arg0)
            throws RemoteException
    {
        try
        {
            // The single argument goes into slot 0 as given, null included; this overload pairs
            // with allocateWithArgDesc and methods[1].
            Object[] data = new Object[1];
            data[0] = arg0;
            return ((EJBObject)this.remoteRef.invoke(null, allocateWithArgDesc, data, methods[1]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final CICSRequestHandler create()
            throws CreateException, RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // The result is cast to the bean's remote interface CICSRequestHandler.
            return ((CICSRequestHandler)this.remoteRef.invoke(null, createDesc, data, methods[2]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final EJBMetaData getEJBMetaData()
            throws RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // Same pattern with descriptor and method index 3; the result is cast to EJBMetaData.
            return ((EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDesc, data, methods[3]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final HomeHandle getHomeHandle()
            throws RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // Descriptor and method index 4; the result is cast to HomeHandle.
            return ((HomeHandle)this.remoteRef.invoke(null, getHomeHandleDesc, data, methods[4]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final String getIsIdenticalKey()
            throws RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // The result is cast to String; a null result passes the cast and is returned as null.
            return ((String)this.remoteRef.invoke(null, getIsIdenticalKeyDesc, data, methods[5]));
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    /**
     * Overload choice is made at compile time: a Handle held in a variable of type Object is sent
     * here with removeObjectDesc, not through remove(Handle).
     */
    public final void remove(Object arg0)
            throws RemoteException, RemoveException
    {
        try
        {
            Object[] data = new Object[1];
            data[0] = arg0;
            // The remote result is ignored; RemoveException is rethrown beside RemoteException
            // because both are declared.
            this.remoteRef.invoke(null, removeObjectDesc, data, methods[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final void remove(Handle arg0)
            throws RemoteException, RemoveException
    {
        try
        {
            Object[] data = new Object[1];
            data[0] = arg0;
            // Same as remove(Object) but paired with removeHandleDesc and methods[7].
            this.remoteRef.invoke(null, removeHandleDesc, data, methods[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final void undeploy()
            throws RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // No arguments and no result; only the exception handling below matters to callers.
            this.remoteRef.invoke(null, undeployDesc, data, methods[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public final boolean usesBeanManagedTx()
            throws RemoteException
    {
        try
        {
            Object[] data = new Object[0];
            // The result is unboxed from Boolean; a null result throws NullPointerException, which
            // the RuntimeException clause rethrows unwrapped.
            return ((Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDesc, data, methods[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable ex) {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }
}
