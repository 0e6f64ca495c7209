/*
 * Acts as a client-side proxy for the CICSRequestHandlerHome remote home. Each interface method
 * packs its arguments into an Object array, forwards them through the RemoteReference taken from
 * the StubInfo, and casts the reply to the declared return type. The first construction fills a
 * table of remote methods and one MethodDescriptor per method into static fields, so all instances
 * share them and every call finds them ready once a constructor has returned. Each method pairs
 * its descriptor with the remoteMethods entry of the same index. Declared exceptions, Errors and
 * RuntimeExceptions pass through unchanged, and any other Throwable is wrapped in a
 * RemoteRuntimeException.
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

public final class jam_cics_ejb_923so6_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf,CICSRequestHandlerHome,EJBHome,RemoteHome
{

	/**
	 * Holds the remote interface methods in the order Utilities.getRemoteRMIMethods returns them.
	 * Index 0 through 9 must line up with the descriptor built from that entry and with the index
	 * each proxy method passes to invoke, or a call would carry the wrong method.
	 */
	private static Method[] remoteMethods;
	/**
	 * Guards ensureInitialized so the descriptors are built once per class load, not once per
	 * stub.
	 */
	private static boolean initialized;
	/**
	 * Caches the CICSRequestHandlerHome class. The first descriptor built loads it and the other
	 * nine reuse it.
	 */
	private static Class cicsRequestHandlerHomeClass;
	private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
	private static RuntimeMethodDescriptor allocateEJBObjectByKeyDescriptor;
	private static RuntimeMethodDescriptor createDescriptor;
	private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
	private static RuntimeMethodDescriptor getHomeHandleDescriptor;
	private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
	private static RuntimeMethodDescriptor removeByKeyDescriptor;
	private static RuntimeMethodDescriptor removeByHandleDescriptor;
	private static RuntimeMethodDescriptor undeployDescriptor;
	private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
	private final StubInfo stubinfo;
	/**
	 * Every proxy method sends its invoke call through this reference, which the constructor
	 * fetches once from stubinfo.
	 */
	private final RemoteReference remoteRef;

	/**
	 * Puts the shared state in its unbuilt form when the class loads; ensureInitialized reads
	 * initialized before anything else.
	 */
	static
	{
		initialized = false;
		cicsRequestHandlerHomeClass = null;
	}

	public jam_cics_ejb_923so6_HomeImpl_1036_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		remoteRef = this.stubinfo.getRemoteRef();
		// Runs after remoteRef is set. Only the first construction builds the descriptors, so they
		// take their timeouts and object ID from that stubinfo and later instances reuse them.
		ensureInitialized(this.stubinfo);
	}

	public StubInfo getStubInfo() {
		return stubinfo;
	}

	/**
	 * Synchronized on the class, so two stubs constructed at once cannot both build the tables.
	 * The flag is set only at the end, after all ten descriptors exist, so a NoClassDefFoundError
	 * part-way leaves initialized false and the next construction tries again.
	 */
	private synchronized static void ensureInitialized(StubInfo stubinfo) {
		if (initialized) {
			return;
		}
		remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
		// Each descriptor gets the method, the home interface class, four fixed flags, the
		// per-method timeout from stubinfo and the remote object's ID. The ternary loads the class
		// only while the cache is still null.
		allocateEJBObjectDescriptor = new MethodDescriptor(remoteMethods[0],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[0]),
				stubinfo.getRemoteRef().getObjectID());
		allocateEJBObjectByKeyDescriptor = new MethodDescriptor(remoteMethods[1],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[1]),
				stubinfo.getRemoteRef().getObjectID());
		createDescriptor = new MethodDescriptor(remoteMethods[2],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[2]),
				stubinfo.getRemoteRef().getObjectID());
		getEJBMetaDataDescriptor = new MethodDescriptor(remoteMethods[3],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[3]),
				stubinfo.getRemoteRef().getObjectID());
		getHomeHandleDescriptor = new MethodDescriptor(remoteMethods[4],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[4]),
				stubinfo.getRemoteRef().getObjectID());
		getIsIdenticalKeyDescriptor = new MethodDescriptor(remoteMethods[5],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[5]),
				stubinfo.getRemoteRef().getObjectID());
		removeByKeyDescriptor = new MethodDescriptor(remoteMethods[6],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[6]),
				stubinfo.getRemoteRef().getObjectID());
		removeByHandleDescriptor = new MethodDescriptor(remoteMethods[7],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[7]),
				stubinfo.getRemoteRef().getObjectID());
		undeployDescriptor = new MethodDescriptor(remoteMethods[8],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[8]),
				stubinfo.getRemoteRef().getObjectID());
		usesBeanManagedTxDescriptor = new MethodDescriptor(remoteMethods[9],
				cicsRequestHandlerHomeClass != null ? cicsRequestHandlerHomeClass
						: (cicsRequestHandlerHomeClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[9]),
				stubinfo.getRemoteRef().getObjectID());
		initialized = true;
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which is an Error, so
	 * ensureInitialized needs no throws clause and the failure propagates out of the constructor.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Sends an empty args array under descriptor index 0. A reply of another type raises
	 * ClassCastException inside the try, and the RuntimeException branch rethrows it unchanged.
	 */
	public final EJBObject allocateEJBObject() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (EJBObject) remoteRef.invoke(null, allocateEJBObjectDescriptor, args, remoteMethods[0]);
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
	 * Sends the single key as args[0] under index 1. A null key is forwarded as is, with no check
	 * here.
	 */
	public final EJBObject allocateEJBObject(Object key) throws RemoteException {
		try {
			Object[] args = new Object[1];
			args[0] = key;
			return (EJBObject) remoteRef.invoke(null, allocateEJBObjectByKeyDescriptor, args, remoteMethods[1]);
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
	 * Besides RemoteException, this is the one method whose CreateException from the remote side
	 * reaches the caller unchanged rather than being wrapped.
	 */
	public final CICSRequestHandler create() throws CreateException, RemoteException {
		try {
			Object[] args = new Object[0];
			return (CICSRequestHandler) remoteRef.invoke(null, createDescriptor, args, remoteMethods[2]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (CreateException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final EJBMetaData getEJBMetaData() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (EJBMetaData) remoteRef.invoke(null, getEJBMetaDataDescriptor, args, remoteMethods[3]);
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

	public final HomeHandle getHomeHandle() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (HomeHandle) remoteRef.invoke(null, getHomeHandleDescriptor, args, remoteMethods[4]);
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
	 * Casts the remote reply to String; a null reply is returned as null.
	 */
	public final String getIsIdenticalKey() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (String) remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, remoteMethods[5]);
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
	 * remove(Object) and remove(Handle) share a name but use separate descriptors, indices 6 and
	 * 7, so the overload chosen at compile time decides which remote method runs.
	 */
	public final void remove(Object key) throws RemoteException, RemoveException {
		try {
			Object[] args = new Object[1];
			args[0] = key;
			remoteRef.invoke(null, removeByKeyDescriptor, args, remoteMethods[6]);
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

	public final void remove(Handle handle) throws RemoteException, RemoveException {
		try {
			Object[] args = new Object[1];
			args[0] = handle;
			remoteRef.invoke(null, removeByHandleDescriptor, args, remoteMethods[7]);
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

	/**
	 * Sends no arguments and discards whatever invoke returns.
	 */
	public final void undeploy() throws RemoteException {
		try {
			Object[] args = new Object[0];
			remoteRef.invoke(null, undeployDescriptor, args, remoteMethods[8]);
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
	 * Casts the reply to Boolean and unboxes it to the primitive return value.
	 */
	public final boolean usesBeanManagedTx() throws RemoteException {
		try {
			Object[] args = new Object[0];
			return (Boolean) remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, remoteMethods[9]);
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

}
