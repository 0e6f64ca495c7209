/*
 * WebLogic RMI client stub for a remote bean object that implements CICSRequestHandler and
 * EJBObject. Each business or EJB method packs its arguments into an array. It then calls the
 * shared RemoteReference with a per-method descriptor and a Method taken from a fixed index of a
 * static array. The first constructor builds that array and all eight descriptors once per loaded
 * class, under the class lock. Every stub method depends on the index it uses naming the same
 * remote method in that array. Errors, runtime exceptions and each method's declared checked
 * exceptions pass through unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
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

public final class ctg_cics_ejb_6xmx2e_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, ca.gc.ccra.rccr.cics.integration.CICSRequestHandler, EJBObject {

    /**
     * The remote reference taken from the stub info. Every call on this stub goes through its
     * invoke method.
     */
    private final RemoteReference ror;
    private static RuntimeMethodDescriptor methodDescriptor0;
    private static RuntimeMethodDescriptor methodDescriptor1;
    private static RuntimeMethodDescriptor methodDescriptor2;
    private static RuntimeMethodDescriptor methodDescriptor3;
    private static RuntimeMethodDescriptor methodDescriptor4;
    private static RuntimeMethodDescriptor methodDescriptor5;
    private static RuntimeMethodDescriptor methodDescriptor6;
    private static RuntimeMethodDescriptor methodDescriptor7;
    /**
     * Read and written only inside the synchronized ensureInitialized, so the static setup runs at
     * most once per loaded class.
     */
    private static boolean initialized;
    private final StubInfo stubinfo;
    private static Method[] methods;
    private static Class cicsRequestHandlerClass;

    public StubInfo getStubInfo() {
        return stubinfo;
    }

    /**
     * Calls ensureInitialized before any method can run, so the static descriptors and methods
     * array are set before first use.
     */
    public ctg_cics_ejb_6xmx2e_EOImpl_1036_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ror = this.stubinfo.getRemoteRef();
        ensureInitialized(this.stubinfo);
    }

    /**
     * Static and synchronized, so the lock is the class object. Only the first StubInfo supplies
     * the timeouts and object id, and later instances reuse those descriptors.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized) {
            return;
        }
        // The array must hold at least eight entries, because indexes 0 to 7 are read below and
        // again by the call methods.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        // The eight descriptors differ only in their Method and timeout. Each also binds the
        // interface class, the same four boolean flags and the object id of the first remote
        // reference.
        methodDescriptor0 = new MethodDescriptor(methods[0], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[0]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor1 = new MethodDescriptor(methods[1], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[1]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor2 = new MethodDescriptor(methods[2], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[2]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor3 = new MethodDescriptor(methods[3], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[3]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor4 = new MethodDescriptor(methods[4], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[4]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor5 = new MethodDescriptor(methods[5], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[5]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor6 = new MethodDescriptor(methods[6], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[6]), stubinfo.getRemoteRef().getObjectID());
        methodDescriptor7 = new MethodDescriptor(methods[7], cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")), false, true, false, false, stubinfo.getTimeOut(methods[7]), stubinfo.getRemoteRef().getObjectID());
        // Set last, so if an earlier line throws, the flag stays false and the next constructor
        // tries the whole setup again.
        initialized = true;
    }

    /**
     * Same helper as in the home stub: a missing class becomes NoClassDefFoundError, so lookups
     * fit inside expressions.
     */
    static Class classForName(String fqn) {
        try {
            return Class.forName(fqn);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public final EJBHome getEJBHome() throws RemoteException {
        try {
            // An empty argument array is still passed for methods that take no parameters.
            Object[] args = new Object[0];
            return (EJBHome) ror.invoke(null, methodDescriptor0, args, methods[0]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            // Error and RuntimeException are caught first so the final Throwable catch does not
            // wrap them. RemoteException matches the throws clause, and anything else is wrapped
            // unchecked.
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final Handle getHandle() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (Handle) ror.invoke(null, methodDescriptor1, args, methods[1]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final Object getPrimaryKey() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return ror.invoke(null, methodDescriptor2, args, methods[2]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends the channel request and returns the Map that comes back. CICSException is rethrown as
     * declared, alongside RemoteException.
     */
    public final Map handleChannelRequest(ChannelRequest request) throws CICSException, RemoteException {
        try {
            Object[] args = new Object[1];
            args[0] = request;
            return (Map) ror.invoke(null, methodDescriptor3, args, methods[3]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (CICSException ex) { throw ex;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final CICSRequest handleRequest(CICSRequest request) throws CICSException, RemoteException {
        try {
            Object[] args = new Object[1];
            args[0] = request;
            // The result is a CICSRequest object returned by the remote side, cast from the
            // generic invoke result.
            return (CICSRequest) ror.invoke(null, methodDescriptor4, args, methods[4]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (CICSException ex) { throw ex;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * The four strings go into the argument array in parameter order, and the remote method
     * receives them by position.
     */
    public final String handleRequest(String program, String transactionId, String channel, String data) throws CICSException, RemoteException {
        try {
            Object[] args = new Object[4];
            args[0] = program;
            args[1] = transactionId;
            args[2] = channel;
            args[3] = data;
            return (String) ror.invoke(null, methodDescriptor5, args, methods[5]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (CICSException ex) { throw ex;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final boolean isIdentical(EJBObject ejbo) throws RemoteException {
        try {
            Object[] args = new Object[1];
            args[0] = ejbo;
            // The result is cast to Boolean and then unboxed, so a null result would raise
            // NullPointerException here.
            return (Boolean) ror.invoke(null, methodDescriptor6, args, methods[6]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (RemoteException rex) { throw rex;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Asks the remote side to remove the bean. There is no result to read, and RemoveException is
     * passed through as declared.
     */
    public final void remove() throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[0];
            ror.invoke(null, methodDescriptor7, args, methods[7]);
        } catch (Error error) { throw error; }
          catch (RuntimeException rte) { throw rte;
        } catch (RemoteException rex) { throw rex;
        } catch (RemoveException ex) { throw ex;
        } catch (Throwable t) {
            // Reached only by checked throwables that are neither RemoteException nor
            // RemoveException.
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
}
