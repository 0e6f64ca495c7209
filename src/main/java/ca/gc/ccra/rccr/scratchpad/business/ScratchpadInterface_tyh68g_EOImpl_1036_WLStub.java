/*
 * Client-side proxy for one remote ScratchpadInterface object. retrieve sends a String and returns
 * a ScratchpadRecord, store sends a ScratchpadRecord, and the other methods forward EJBObject
 * operations. A static Method array and seven descriptors are built once, under a class lock, by
 * the first constructor. Each call then passes its arguments, its descriptor and the matching
 * Method through the RemoteReference taken from the StubInfo. Errors, runtime exceptions and
 * declared checked exceptions pass through unchanged, and any other Throwable becomes a
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.scratchpad.business;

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
 * Implements ScratchpadInterface and EJBObject, so callers holding either type reach the remote
 * object through the seven forwarding methods.
 */
public final class ScratchpadInterface_tyh68g_EOImpl_1036_WLStub extends Stub implements StubInfoIntf,
		ScratchpadInterface, EJBObject {
	private final RemoteReference remoteRef;

	private final StubInfo stubinfo;

	/**
	 * Read and written only inside the synchronized ensureInitialized and set after every
	 * descriptor is built, so a failed build is retried by the next constructor.
	 */
	private static boolean initialized;

	private static Class scratchpadInterfaceClass;

	/**
	 * Reflected methods that the seven calls index from 0 to 6; each index must match the slot its
	 * descriptor was built from.
	 */
	private static Method[] remoteMethods;

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;

	private static RuntimeMethodDescriptor getHandleDescriptor;

	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor isIdenticalDescriptor;

	private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor retrieveDescriptor;

	private static RuntimeMethodDescriptor storeDescriptor;

	public StubInfo getStubInfo() {
		return stubinfo;
	}

	public ScratchpadInterface_tyh68g_EOImpl_1036_WLStub(StubInfo stubinfo) {
		super(stubinfo);

		this.stubinfo = stubinfo;
		remoteRef = this.stubinfo.getRemoteRef();

		// Only the first instance's StubInfo supplies the interfaces, timeouts and object ID
		// captured in the shared descriptors.
		ensureInitialized(this.stubinfo);
	}

	// Resolves the remote methods and builds their descriptors once per class.
	private static synchronized void ensureInitialized(StubInfo stubinfo) {

		if (initialized) {
			return;
		}

		// The order returned here fixes the meaning of every index used below and in the call
		// sites.
		remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

		// Built like the home stub's descriptors, but with ScratchpadInterface resolved once and
		// reused for the six later ones, and the fourth flag false where the home stub passes
		// true.
		getEJBHomeDescriptor = new MethodDescriptor(
				remoteMethods[0],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[0]), stubinfo.getRemoteRef().getObjectID());

		getHandleDescriptor = new MethodDescriptor(remoteMethods[1],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[1]), stubinfo.getRemoteRef().getObjectID());

		getPrimaryKeyDescriptor = new MethodDescriptor(
				remoteMethods[2],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[2]), stubinfo.getRemoteRef().getObjectID());

		isIdenticalDescriptor = new MethodDescriptor(
				remoteMethods[3],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[3]), stubinfo.getRemoteRef().getObjectID());

		removeByPrimaryKeyDescriptor = new MethodDescriptor(
				remoteMethods[4],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[4]), stubinfo.getRemoteRef().getObjectID());

		retrieveDescriptor = new MethodDescriptor(
				remoteMethods[5],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[5]), stubinfo.getRemoteRef().getObjectID());

		storeDescriptor = new MethodDescriptor(remoteMethods[6],
				scratchpadInterfaceClass != null ? scratchpadInterfaceClass
						: (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")),
				false, true, false, false, stubinfo.getTimeOut(remoteMethods[6]), stubinfo.getRemoteRef().getObjectID());

		// Set last so a build stopped by NoClassDefFoundError is not treated as done.
		initialized = true;
	}

	/**
	 * Converts ClassNotFoundException into an unchecked NoClassDefFoundError so the descriptor
	 * build needs no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException club) {
			throw new NoClassDefFoundError(club.getMessage());
		}
	}

	public final EJBHome getEJBHome() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 0, no arguments, reply cast to EJBHome; a wrong reply type throws
			// ClassCastException, which is rethrown unchanged.
			return (EJBHome) remoteRef.invoke(null, getEJBHomeDescriptor, paramData, remoteMethods[0]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	public final Handle getHandle() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 1, no arguments, reply cast to Handle.
			return (Handle) remoteRef.invoke(null, getHandleDescriptor, paramData, remoteMethods[1]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	public final Object getPrimaryKey() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 2; the reply is returned without a cast, so any object type reaches the caller.
			return remoteRef.invoke(null, getPrimaryKeyDescriptor, paramData, remoteMethods[2]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	/**
	 * Sends the other object as the single argument to slot 3, so the comparison happens remotely;
	 * the Boolean reply is unboxed, and a null reply raises NullPointerException, which passes
	 * through unchanged.
	 */
	public final boolean isIdentical(EJBObject ejbobject) throws RemoteException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = ejbobject;
			java.lang.Boolean result = (java.lang.Boolean) remoteRef.invoke(null, isIdenticalDescriptor, paramData,
					remoteMethods[3]);
			return result.booleanValue();
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	/**
	 * Slot 4 with no arguments; RemoveException from the remote side is rethrown as declared
	 * rather than wrapped.
	 */
	public final void remove() throws RemoteException, RemoveException {

		try {
			Object[] paramData = new Object[0];
			remoteRef.invoke(null, removeByPrimaryKeyDescriptor, paramData, remoteMethods[4]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (RemoveException removeexception) {
			throw removeexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	/**
	 * Slot 5 with s as the sole argument, passed as is, null included; the reply is cast to
	 * ScratchpadRecord.
	 */
	public final ScratchpadRecord retrieve(String s) throws RemoteException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = s;
			return (ScratchpadRecord) remoteRef.invoke(null, retrieveDescriptor, paramData, remoteMethods[5]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	/**
	 * Slot 6 with the record as the sole argument; the reply is not used, so only an exception
	 * signals failure.
	 */
	public final void store(ScratchpadRecord scratchpadrecord) throws RemoteException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = scratchpadrecord;
			remoteRef.invoke(null, storeDescriptor, paramData, remoteMethods[6]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

}
