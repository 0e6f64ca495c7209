/*
 * Client-side proxy that forwards the scratchpad store and retrieve calls, the management list and
 * sweep calls, and the standard EJBObject calls to a remote bean through a WebLogic
 * RemoteReference. The first instance built fills static tables: the remote Method array and one
 * RuntimeMethodDescriptor per method, both shared by every later instance. Each call packs its
 * arguments into an Object array, invokes the reference with the descriptor and Method at its
 * fixed index, and casts the reply. Declared and unchecked exceptions pass through unchanged, and
 * anything else is wrapped in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.List;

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

public final class ScratchpadInterfaceBean_j3dwj7_EOImpl_1036_WLStub
		extends Stub
		implements StubInfoIntf, ScratchpadManagementInterface, ScratchpadInterface, EJBObject
{
	/**
	 * Kept from the constructor argument and handed back by getStubInfo.
	 */
	private final StubInfo stubinfo;
	/**
	 * Target of every invoke call below, fetched once from stubinfo in the constructor.
	 */
	private final RemoteReference remoteRef;
	/**
	 * Read and written only under the class lock in ensureInitialized, and set only after all nine
	 * descriptors exist.
	 */
	private static boolean initialized = false;
	/**
	 * Indexed 0 to 8 in step with the descriptor fields, since each method body pairs methods[i]
	 * with descriptor i.
	 */
	private static Method[] methods;
	/**
	 * One descriptor per remote method, shared by all instances; each holds the timeout and object
	 * ID read from whichever StubInfo reached ensureInitialized first.
	 */
	private static RuntimeMethodDescriptor descriptor0;
	private static RuntimeMethodDescriptor descriptor1;
	private static RuntimeMethodDescriptor descriptor2;
	private static RuntimeMethodDescriptor descriptor3;
	private static RuntimeMethodDescriptor descriptor4;
	private static RuntimeMethodDescriptor descriptor5;
	private static RuntimeMethodDescriptor descriptor6;
	private static RuntimeMethodDescriptor descriptor7;
	private static RuntimeMethodDescriptor descriptor8;
	/**
	 * Null until classForName first loads it; afterwards reused by every descriptor.
	 */
	private static Class scratchpadManagementInterfaceClass;

	/**
	 * If this is the first instance, the interfaces listed in this StubInfo decide the shared
	 * method table.
	 */
	public ScratchpadInterfaceBean_j3dwj7_EOImpl_1036_WLStub(StubInfo stubInfo)
	{
		super(stubInfo);
		this.stubinfo = stubInfo;
		this.remoteRef = this.stubinfo.getRemoteRef();
		// Runs on every construction but returns at once after the first successful build.
		ensureInitialized(this.stubinfo);
	}

	public StubInfo getStubInfo()
	{
		return this.stubinfo;
	}

	// Builds the shared method descriptors once, on first stub creation.
	private static synchronized void ensureInitialized(StubInfo info)
	{
		// A later stub, or a thread that waited on the lock, finds the flag set and reuses the
		// existing tables.
		if (initialized)
		{
			return;
		}

		// The bodies below expect getEJBHome, getHandle, getPrimaryKey, isIdentical, list, remove,
		// retrieve, store and sweep at indices 0 to 8, so those hard-coded indices must be kept in
		// step with this array if either interface changes.
		methods = Utilities.getRemoteRMIMethods(info.getInterfaces());

		// The management interface Class is looked up only on the first of these nine lines and
		// cached; all nine descriptors get that same Class, while each gets its own per-method
		// timeout.
		descriptor0 = new MethodDescriptor(methods[0], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
		descriptor1 = new MethodDescriptor(methods[1], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
		descriptor2 = new MethodDescriptor(methods[2], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
		descriptor3 = new MethodDescriptor(methods[3], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
		descriptor4 = new MethodDescriptor(methods[4], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
		descriptor5 = new MethodDescriptor(methods[5], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
		descriptor6 = new MethodDescriptor(methods[6], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
		descriptor7 = new MethodDescriptor(methods[7], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
		descriptor8 = new MethodDescriptor(methods[8], scratchpadManagementInterfaceClass == null ? (scratchpadManagementInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface")) : scratchpadManagementInterfaceClass, false, true, false, false, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());

		// Set last, so if classForName throws partway through, the flag stays false and the next
		// construction rebuilds the whole table.
		initialized = true;
	}

	// Loads a class by name, turning a missing class into an error.
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			// Only the message is carried over; the ClassNotFoundException itself is not passed to
			// the new error.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public final EJBHome getEJBHome() throws RemoteException
	{
		try
		{
			Object[] args = new Object[0];

			// Slot 0; the call takes no arguments, so an empty array is sent and the reply is cast
			// to EJBHome.
			return (EJBHome) this.remoteRef.invoke(null, descriptor0, args, methods[0]);
		} catch (Error e)
		{
			// Errors, runtime exceptions and RemoteException are rethrown as they are, since the
			// caller can already receive them.
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			// Only a checked Throwable this method does not declare reaches this branch, and it is
			// handed to RemoteRuntimeException so the caller sees an unchecked exception.
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final Handle getHandle() throws RemoteException
	{
		try
		{
			Object[] args = new Object[0];

			// Slot 1, with the same pack, invoke and rethrow pattern as getEJBHome.
			return (Handle) this.remoteRef.invoke(null, descriptor1, args, methods[1]);
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final Object getPrimaryKey() throws RemoteException
	{
		try
		{
			Object[] args = new Object[0];

			// Slot 2; returned without a cast, since the primary key may be any Object.
			return this.remoteRef.invoke(null, descriptor2, args, methods[2]);
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final boolean isIdentical(EJBObject object) throws RemoteException
	{
		try
		{
			Object[] args = new Object[1];

			args[0] = object;

			// Slot 3; the reply arrives as a Boolean and is unboxed to the primitive result.
			return ((Boolean) this.remoteRef.invoke(null, descriptor3, args, methods[3])).booleanValue();
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final List list() throws RemoteException
	{
		try
		{
			Object[] args = new Object[0];

			// Slot 4 returns the management listing as a raw List.
			return (List) this.remoteRef.invoke(null, descriptor4, args, methods[4]);
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final void remove() throws RemoteException, RemoveException
	{
		try
		{
			Object[] args = new Object[0];

			this.remoteRef.invoke(null, descriptor5, args, methods[5]);

			return;
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (RemoveException e)
		{
			// RemoveException is declared by remove, so it is rethrown here instead of being
			// wrapped like other checked exceptions.
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final ScratchpadRecord retrieve(String key) throws RemoteException
	{
		try
		{
			Object[] args = new Object[1];

			// The key is sent as given; slot 6 returns the matching record cast to
			// ScratchpadRecord.
			args[0] = key;

			return (ScratchpadRecord) this.remoteRef.invoke(null, descriptor6, args, methods[6]);
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final void store(ScratchpadRecord record) throws RemoteException
	{
		try
		{
			Object[] args = new Object[1];

			args[0] = record;

			// Slot 7; the reply is discarded because store returns nothing.
			this.remoteRef.invoke(null, descriptor7, args, methods[7]);

			return;
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final void sweep() throws RemoteException
	{
		try
		{
			Object[] args = new Object[0];

			// Slot 8, the last index; sweep sends no arguments and discards the reply.
			this.remoteRef.invoke(null, descriptor8, args, methods[8]);

			return;
		} catch (Error e)
		{
			throw e;
		} catch (RuntimeException e)
		{
			throw e;
		} catch (RemoteException e)
		{
			throw e;
		} catch (Throwable e)
		{
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
}
