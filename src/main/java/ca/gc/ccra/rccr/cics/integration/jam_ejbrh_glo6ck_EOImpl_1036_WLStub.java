/*
 * Acts as a client-side proxy for a remote JAMEJBRequestHandler bean object. dispatch sends a byte
 * array and an extra argument and returns the bytes the remote side replies with, while the other
 * methods forward the standard EJBObject calls. The first constructor call builds a shared table
 * of six remote methods and matching descriptors. Each method then passes its descriptor and the
 * remoteMethods entry of the same index to the RemoteReference from the StubInfo. Declared
 * exceptions, Errors and RuntimeExceptions are rethrown unchanged and anything else is wrapped in
 * a RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.cics.integration;

import com.melnero.jam.sna.jcrmgw.gwObject;
import com.melnero.jam.sna.jcrmgw.snaException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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
 * Implements both gwObject interfaces, so the same stub can be passed where either type is
 * expected.
 */
public final class jam_ejbrh_glo6ck_EOImpl_1036_WLStub extends Stub implements StubInfoIntf,JAMEJBRequestHandler,gwObject,com.bea.sna.jcrmgw.gwObject,EJBObject
{

	/**
	 * Indices 0 to 5 match the descriptors below and the index each method passes to invoke.
	 */
	private static Method[] remoteMethods;
	private static boolean initialized;
	/**
	 * Loaded by the first descriptor built and reused by the other five.
	 */
	private static Class jamEJBRequestHandlerClass;
	private static RuntimeMethodDescriptor dispatchDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private final StubInfo stubinfo;
	private final RemoteReference remoteRef;

	static
	{
		initialized = false;
		jamEJBRequestHandlerClass = null;
	}

	public jam_ejbrh_glo6ck_EOImpl_1036_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		remoteRef = this.stubinfo.getRemoteRef();
		// Only the first construction builds the descriptors, so their timeouts and object ID come
		// from that stubinfo.
		ensureInitialized(this.stubinfo);
	}

	public StubInfo getStubInfo() {
		return stubinfo;
	}

	/**
	 * Builds the tables once under the class lock. The flag is set only after all six descriptors
	 * exist, so a failure from classForName leaves it false and a later construction retries.
	 */
	private synchronized static void ensureInitialized(StubInfo stubinfo) {
		if (initialized) {
			return;
		}
		remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
		// The fourth flag is false here, while the home proxy passes true; the remaining arguments
		// follow the same pattern as there.
		dispatchDescriptor = new MethodDescriptor(remoteMethods[0],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[0]),
				stubinfo.getRemoteRef().getObjectID());
		getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[1],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[1]),
				stubinfo.getRemoteRef().getObjectID());
		getHandleDescriptor = new MethodDescriptor(remoteMethods[2],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[2]),
				stubinfo.getRemoteRef().getObjectID());
		getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[3],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[3]),
				stubinfo.getRemoteRef().getObjectID());
		isIdenticalDescriptor = new MethodDescriptor(remoteMethods[4],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[4]),
				stubinfo.getRemoteRef().getObjectID());
		removeDescriptor = new MethodDescriptor(remoteMethods[5],
				jamEJBRequestHandlerClass != null ? jamEJBRequestHandlerClass
						: (jamEJBRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[5]),
				stubinfo.getRemoteRef().getObjectID());
		initialized = true;
	}

	/**
	 * Wraps ClassNotFoundException in a NoClassDefFoundError so ensureInitialized needs no throws
	 * clause.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Both the data and arg references go into the args array as given, with no null check here.
	 * The result is whatever array the remote side sent, cast to byte[].
	 */
	public final byte[] dispatch(byte[] data, Object arg) throws RemoteException,
			UnexpectedException, snaException, IOException {
		try {
			Object[] args = new Object[2];
			args[0] = data;
			args[1] = arg;
			return (byte[]) remoteRef.invoke(null, dispatchDescriptor, args, remoteMethods[0]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (snaException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final EJBHome getEJBHome() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (EJBHome) remoteRef.invoke(null, getEJBHomeDescriptor, args, remoteMethods[1]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final Handle getHandle() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (Handle) remoteRef.invoke(null, getHandleDescriptor, args, remoteMethods[2]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Returns the remote reply without a cast, since EJBObject leaves the key type open.
	 */
	public final Object getPrimaryKey() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return remoteRef.invoke(null, getPrimaryKeyDescriptor, args, remoteMethods[3]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Sends the other bean object as the only argument, so the comparison runs on the remote side;
	 * the Boolean reply is unboxed.
	 */
	public final boolean isIdentical(EJBObject ejbObject) throws RemoteException {
		try {
			Object[] args = new Object[1];
			args[0] = ejbObject;
			return (Boolean) remoteRef.invoke(null, isIdenticalDescriptor, args, remoteMethods[4]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * Sends no arguments; RemoveException is declared and reaches the caller unchanged.
	 */
	public final void remove() throws RemoteException, RemoveException {
		try {
			Object[] args = new Object[0];
			remoteRef.invoke(null, removeDescriptor, args, remoteMethods[5]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

}
