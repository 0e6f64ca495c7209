/*
 * Client-side proxy for a remote home object. Each public method packs its arguments into an
 * Object array and forwards them through the RemoteReference taken from the StubInfo, together
 * with a prebuilt descriptor and the matching reflected Method. The descriptors and the Method
 * array are static. The first constructor call builds them once, under a class lock, and every
 * later instance reuses them. Each call rethrows Error, RuntimeException and its declared checked
 * exceptions unchanged, and wraps any other Throwable in a RemoteRuntimeException, so callers only
 * see what the signatures allow.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface;
import ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome;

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
 * Implements the management home interface, EJBHome and the server's RemoteHome, so one instance
 * can go to code expecting any of them; all ten of its interface methods become remote calls.
 */
public final class ScratchpadInterfaceBean_j3dwj7_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf,
		ScratchpadManagementInterfaceHome, EJBHome, RemoteHome {
	/**
	 * Carries every call; read from the StubInfo in the constructor and never replaced.
	 */
	private final RemoteReference remoteRef;

	/**
	 * Kept so getStubInfo returns exactly the object this stub was built from.
	 */
	private final StubInfo stubinfo;

	/**
	 * Class-wide flag read and written only inside the synchronized ensureInitialized; it is set
	 * after all descriptors exist, so a build that throws partway leaves it false and the next
	 * constructor tries again.
	 */
	private static boolean initialized;

	/**
	 * Filled by the first descriptor build through classForName and reused by the other nine
	 * builds.
	 */
	private static Class scratchpadManagementInterfaceHomeClass;

	/**
	 * Reflected remote methods in the order Utilities returns them; each public method uses a
	 * fixed index from 0 to 9, and that index must match the slot its descriptor was built from.
	 */
	private static Method[] remoteMethods;

	/**
	 * One descriptor per public method, each built from the same remoteMethods slot that method
	 * later passes to invoke; this one uses slot 0, and the fields below follow in slots 1 to 9.
	 */
	private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;

	private static RuntimeMethodDescriptor allocateEJBObjectWithPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor createDescriptor;

	private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;

	private static RuntimeMethodDescriptor getHomeHandleDescriptor;

	private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;

	private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor removeByHandleDescriptor;

	private static RuntimeMethodDescriptor undeployDescriptor;

	private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

	public StubInfo getStubInfo() {
		return stubinfo;
	}

	public ScratchpadInterfaceBean_j3dwj7_HomeImpl_1036_WLStub(StubInfo stubinfo) {
		super(stubinfo);

		this.stubinfo = stubinfo;
		remoteRef = this.stubinfo.getRemoteRef();

		// Only the first instance's StubInfo shapes the shared descriptors: its interfaces,
		// per-method timeouts and remote object ID are captured there, and later instances skip
		// the build and keep their own remoteRef only for sending calls.
		ensureInitialized(this.stubinfo);
	}

	// Resolves the remote methods and builds their descriptors once per class.
	private static synchronized void ensureInitialized(StubInfo stubinfo) {

		// The early return limits the build to once per loaded class, and the method lock stops
		// two first constructors from building at the same time.
		if (initialized) {
			return;
		}

		// The order of this array decides which Method each index means; all ten descriptors below
		// and all ten call sites depend on it.
		remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

		// The conditional resolves the home interface class on first use and stores it, so the
		// nine later descriptors skip the lookup; a missing class surfaces as
		// NoClassDefFoundError. Each descriptor also takes the timeout StubInfo reports for that
		// exact Method and the remote object ID.
		allocateEJBObjectDescriptor = new MethodDescriptor(remoteMethods[0],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[0]), stubinfo.getRemoteRef().getObjectID());

		allocateEJBObjectWithPrimaryKeyDescriptor = new MethodDescriptor(
				remoteMethods[1],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[1]), stubinfo.getRemoteRef().getObjectID());

		createDescriptor = new MethodDescriptor(
				remoteMethods[2],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[2]), stubinfo.getRemoteRef().getObjectID());

		getEJBMetaDataDescriptor = new MethodDescriptor(
				remoteMethods[3],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[3]), stubinfo.getRemoteRef().getObjectID());

		getHomeHandleDescriptor = new MethodDescriptor(
				remoteMethods[4],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[4]), stubinfo.getRemoteRef().getObjectID());

		getIsIdenticalKeyDescriptor = new MethodDescriptor(
				remoteMethods[5],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[5]), stubinfo.getRemoteRef().getObjectID());

		removeByPrimaryKeyDescriptor = new MethodDescriptor(
				remoteMethods[6],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[6]), stubinfo.getRemoteRef().getObjectID());

		removeByHandleDescriptor = new MethodDescriptor(
				remoteMethods[7],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[7]), stubinfo.getRemoteRef().getObjectID());

		undeployDescriptor = new MethodDescriptor(
				remoteMethods[8],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[8]), stubinfo.getRemoteRef().getObjectID());

		usesBeanManagedTxDescriptor = new MethodDescriptor(
				remoteMethods[9],
				scratchpadManagementInterfaceHomeClass != null ? scratchpadManagementInterfaceHomeClass
						: (scratchpadManagementInterfaceHomeClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterfaceHome")),
				false, true, false, true, stubinfo.getTimeOut(remoteMethods[9]), stubinfo.getRemoteRef().getObjectID());

		// Set last so a partial build, for example one stopped by NoClassDefFoundError, is never
		// treated as complete.
		initialized = true;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the descriptor build can fail without a throws clause on the constructor.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException club) {
			throw new NoClassDefFoundError(club.getMessage());
		}
	}

	/**
	 * Sends an empty argument array with descriptor and Method slot 0 and casts the reply to
	 * EJBObject; a reply of another type raises ClassCastException inside the try, which the
	 * RuntimeException clause rethrows unchanged.
	 */
	public final EJBObject allocateEJBObject() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			return (EJBObject) remoteRef.invoke(null, allocateEJBObjectDescriptor, paramData, remoteMethods[0]);
		} catch (Error err) {
			// Clause order matters: Error and RuntimeException pass through first, then the
			// declared RemoteException, and only what remains, such as an undeclared checked
			// exception, is wrapped with the message "Unexpected Exception".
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
	 * Same path as the no-argument form but uses slot 1 and sends obj as the single argument,
	 * passed as is, null included.
	 */
	public final EJBObject allocateEJBObject(Object obj) throws RemoteException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = obj;
			return (EJBObject) remoteRef.invoke(null, allocateEJBObjectWithPrimaryKeyDescriptor, paramData,
					remoteMethods[1]);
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
	 * Uses slot 2; CreateException has its own clause so a create failure reported remotely
	 * reaches the caller as the declared checked exception rather than being wrapped.
	 */
	public final ScratchpadManagementInterface create() throws CreateException, RemoteException {

		try {
			Object[] paramData = new Object[0];
			return (ScratchpadManagementInterface) remoteRef.invoke(null, createDescriptor, paramData, remoteMethods[2]);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (CreateException createexception) {
			throw createexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}

	}

	public final EJBMetaData getEJBMetaData() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 3, no arguments, reply cast to EJBMetaData.
			return (EJBMetaData) remoteRef.invoke(null, getEJBMetaDataDescriptor, paramData, remoteMethods[3]);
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

	public final HomeHandle getHomeHandle() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 4, no arguments, reply cast to HomeHandle.
			return (HomeHandle) remoteRef.invoke(null, getHomeHandleDescriptor, paramData, remoteMethods[4]);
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

	public final String getIsIdenticalKey() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			// Slot 5, no arguments, reply cast to String.
			return (String) remoteRef.invoke(null, getIsIdenticalKeyDescriptor, paramData, remoteMethods[5]);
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
	 * Slot 6 with obj as the one argument; the reply is not used, and RemoveException is rethrown
	 * unchanged like RemoteException.
	 */
	public final void remove(Object obj) throws RemoteException, RemoveException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = obj;
			remoteRef.invoke(null, removeByPrimaryKeyDescriptor, paramData, remoteMethods[6]);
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
	 * Slot 7 with the handle as the one argument; exception handling matches remove(Object).
	 */
	public final void remove(Handle handle) throws RemoteException, RemoveException {

		try {
			Object[] paramData = new Object[1];
			paramData[0] = handle;
			remoteRef.invoke(null, removeByHandleDescriptor, paramData, remoteMethods[7]);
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
	 * Slot 8 with no arguments; the reply is not used.
	 */
	public final void undeploy() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			remoteRef.invoke(null, undeployDescriptor, paramData, remoteMethods[8]);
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

	public final boolean usesBeanManagedTx() throws RemoteException {

		try {
			Object[] paramData = new Object[0];
			Boolean result = (java.lang.Boolean) remoteRef.invoke(null, usesBeanManagedTxDescriptor, paramData,
					remoteMethods[9]);
			// The reply is a boxed Boolean; a null reply makes this unboxing throw
			// NullPointerException, which the RuntimeException clause passes on unchanged.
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

}
