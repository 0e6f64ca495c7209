/*
 * Client-side proxy that forwards every MQRequestHandler and EJBObject call through a remote
 * reference taken from the StubInfo it is built with. The first construction fills shared static
 * state: the remote Method array and one descriptor per method, each tied to a fixed array index.
 * Every call packs its arguments into an Object array and hands the descriptor, arguments and
 * matching Method to the remote reference's invoke, then casts the returned value. Errors, runtime
 * exceptions and declared checked exceptions pass through unchanged, and any other Throwable is
 * wrapped in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.mq.integration;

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

public final class mqrh_ju94k7_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, MQRequestHandler, EJBObject {
	/**
	 * Set once in the constructor from the StubInfo; every forwarding method sends its call
	 * through this reference.
	 */
	private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private final StubInfo stubinfo;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor xaSendArrayDescriptor;
	private static RuntimeMethodDescriptor sendArrayDescriptor;
	private static RuntimeMethodDescriptor receiveNoWaitDescriptor;
	private static RuntimeMethodDescriptor sendDescriptor;
	private static RuntimeMethodDescriptor xaSendDescriptor;
	private static RuntimeMethodDescriptor xaReceiveNoWaitDescriptor;
	/**
	 * Loaded lazily by the first descriptor built in ensureInitialized; the later ternaries find
	 * it non-null and reuse it.
	 */
	private static Class mqRequestHandlerClass;
	/**
	 * Read and written only inside the synchronized ensureInitialized, and set true only after all
	 * eleven descriptors exist, so an exception partway through leaves it false and the next
	 * construction retries.
	 */
	private static boolean initialized = false;
	/**
	 * Indices 0 to 10 are used, and each forwarding method pairs its descriptor with one fixed
	 * index, so the array order must match those assignments; for example, index 6 serves
	 * send(String, String) and index 7 serves send(String, String[]).
	 */
	private static Method[] remoteMethods;

	public mqrh_ju94k7_EOImpl_1036_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		this.remoteRef = this.stubinfo.getRemoteRef();
		// Runs on every construction but does work only the first time; concurrent constructors
		// wait on the class lock until the descriptors are ready.
		ensureInitialized(this.stubinfo);
	}

	public weblogic.rmi.internal.StubInfo getStubInfo() {
		return this.stubinfo;
	}

	// Resolves the remote methods and builds their descriptors once for all stub instances.
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		if (!initialized) {
			// The interfaces, timeouts and object ID used here all come from the StubInfo of
			// whichever instance initializes first, and the resulting static descriptors are
			// shared by every later instance.
			remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
			getEJBHomeDescriptor = new MethodDescriptor(
					remoteMethods[0],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[0]), stubinfo.getRemoteRef().getObjectID());
			getHandleDescriptor = new MethodDescriptor(
					remoteMethods[1],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[1]), stubinfo.getRemoteRef().getObjectID());
			getPrimaryKeyDescriptor = new MethodDescriptor(
					remoteMethods[2],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[2]), stubinfo.getRemoteRef().getObjectID());
			isIdenticalDescriptor = new MethodDescriptor(
					remoteMethods[3],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[3]), stubinfo.getRemoteRef().getObjectID());
			receiveNoWaitDescriptor = new MethodDescriptor(
					remoteMethods[4],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[4]), stubinfo.getRemoteRef().getObjectID());
			removeDescriptor = new MethodDescriptor(
					remoteMethods[5],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[5]), stubinfo.getRemoteRef().getObjectID());
			sendDescriptor = new MethodDescriptor(
					remoteMethods[6],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[6]), stubinfo.getRemoteRef().getObjectID());
			sendArrayDescriptor = new MethodDescriptor(
					remoteMethods[7],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[7]), stubinfo.getRemoteRef().getObjectID());
			xaReceiveNoWaitDescriptor = new MethodDescriptor(
					remoteMethods[8],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[8]), stubinfo.getRemoteRef().getObjectID());
			xaSendDescriptor = new MethodDescriptor(
					remoteMethods[9],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[9]), stubinfo.getRemoteRef().getObjectID());
			xaSendArrayDescriptor = new MethodDescriptor(
					remoteMethods[10],
					mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
							: mqRequestHandlerClass, false, true, false, false,
					stubinfo.getTimeOut(remoteMethods[10]), stubinfo.getRemoteRef().getObjectID());
			initialized = true;
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
	 * the lookup can sit inside the ternary expressions of ensureInitialized without a try block.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public final EJBHome getEJBHome() throws RemoteException {
		try {
			// No-argument methods still pass an empty array, because invoke takes the arguments as
			// an array.
			Object[] place_holder = new Object[0];
			return (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, place_holder, remoteMethods[0]);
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
			Object[] place_holder = new Object[0];
			return (Handle) this.remoteRef.invoke(null, getHandleDescriptor, place_holder, remoteMethods[1]);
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
	 * The key comes back as a plain Object with no cast, so its type depends entirely on the
	 * remote side.
	 */
	public final Object getPrimaryKey() throws RemoteException {
		try {
			Object[] place_holder = new Object[0];
			return this.remoteRef.invoke(null, getPrimaryKeyDescriptor, place_holder, remoteMethods[2]);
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

	public final boolean isIdentical(EJBObject obj) throws RemoteException {
		try {
			// A null obj is still sent, as the single array element, rather than being rejected
			// here.
			Object[] place_holder = new Object[] { obj };
			// The remote result must be a Boolean; a null result would fail with a
			// NullPointerException on unboxing.
			return ((Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, place_holder, remoteMethods[3]))
					.booleanValue();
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
	 * Returns whatever String the remote side sends back, cast directly, with no check on that
	 * value here.
	 */
	public final String receiveNoWait(String queueName) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName };
			return (String) this.remoteRef.invoke(null, receiveNoWaitDescriptor, place_holder, remoteMethods[4]);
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
	 * Nothing is returned; the call's only outcomes are normal completion or one of the rethrown
	 * or wrapped exceptions.
	 */
	public final void remove() throws RemoteException, RemoveException {
		try {
			Object[] place_holder = new Object[0];
			this.remoteRef.invoke(null, removeDescriptor, place_holder, remoteMethods[5]);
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
	 * Both arguments go in declaration order, queueName first, to match the parameter order of the
	 * Method at index 6.
	 */
	public final void send(String queueName, String message) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName, message };
			this.remoteRef.invoke(null, sendDescriptor, place_holder, remoteMethods[6]);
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
	 * The String[] overload is kept apart from send(String, String) only by its own descriptor and
	 * index 7; swapping either would send the array to the wrong remote method.
	 */
	public final void send(String queueName, String[] message) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName, message };
			this.remoteRef.invoke(null, sendArrayDescriptor, place_holder, remoteMethods[7]);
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
	 * Uses index 8 and its own descriptor, separate from receiveNoWait at index 4, even though
	 * both take only a queue name.
	 */
	public final String xaReceiveNoWait(String queueName) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName };
			return (String) this.remoteRef.invoke(null, xaReceiveNoWaitDescriptor, place_holder, remoteMethods[8]);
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
	 * Same argument layout as send(String, String), but routed through xaSendDescriptor and index
	 * 9.
	 */
	public final void xaSend(String queueName, String message) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName, message };
			this.remoteRef.invoke(null, xaSendDescriptor, place_holder, remoteMethods[9]);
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
	 * Last entry in the table, at index 10; adding a remote method means adding a descriptor in
	 * ensureInitialized at a matching index as well as a forwarding method like this one.
	 */
	public final void xaSend(String queueName, String[] message) throws RemoteException {
		try {
			Object[] place_holder = new Object[] { queueName, message };
			this.remoteRef.invoke(null, xaSendArrayDescriptor, place_holder, remoteMethods[10]);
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
