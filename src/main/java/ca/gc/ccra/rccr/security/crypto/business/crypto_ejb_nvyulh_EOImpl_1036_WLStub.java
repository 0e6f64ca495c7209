/*
 * Client-side proxy, over WebLogic RMI, for a CryptoService bean object. Each business or
 * EJBObject method packs its arguments into an Object array and passes them to the RemoteReference
 * taken from the StubInfo, along with that method's descriptor and Method. The descriptors and the
 * Method table are static: ensureInitialized builds them on the first construction and every
 * instance shares them. Each method reads a fixed index into that table, so those positions must
 * match the order returned by Utilities.getRemoteRMIMethods. Results are cast back to the declared
 * return types. Errors, runtime exceptions and declared checked exceptions pass through, and any
 * other Throwable is wrapped in RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.security.crypto.business;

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

public final class crypto_ejb_nvyulh_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, CryptoService, EJBObject
{
	/**
	 * Per-method descriptors, each paired with the Method at a fixed index of methods and passed
	 * to every invoke of that method.
	 */
	private static RuntimeMethodDescriptor	getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor	getHandleDescriptor;
	/**
	 * Set only at the end of ensureInitialized; once true, later constructions skip rebuilding the
	 * static tables.
	 */
	private static boolean					initialized;
	private static RuntimeMethodDescriptor	encryptIntDescriptor;
	private static RuntimeMethodDescriptor	encryptDescriptor;
	private static RuntimeMethodDescriptor	decryptIntDescriptor;
	private static RuntimeMethodDescriptor	decryptDescriptor;
	/**
	 * Cached CryptoService class, loaded by the first descriptor built and reused by the other
	 * eight.
	 */
	private static Class					cryptoServiceClass;
	/**
	 * Reference every call is sent through; taken from the StubInfo in the constructor and fixed
	 * for this instance's life.
	 */
	private final RemoteReference			remoteRef;
	private final StubInfo					stubinfo;
	private static RuntimeMethodDescriptor	getEJBHomeDescriptor;
	/**
	 * Remote methods of the stub's interfaces. Indexes 0 to 8 serve decrypt, decrypt with option,
	 * encrypt, encrypt with option, getEJBHome, getHandle, getPrimaryKey, isIdentical and remove.
	 */
	private static Method[]					methods;
	private static RuntimeMethodDescriptor	removeDescriptor;
	private static RuntimeMethodDescriptor	isIdenticalDescriptor;

	@Override
	public StubInfo getStubInfo()
	{
		return stubinfo;
	}

	public crypto_ejb_nvyulh_EOImpl_1036_WLStub(final StubInfo _stubinfo)
	{
		super(_stubinfo);
		// stubinfo must be assigned before remoteRef, which is read from it, and ensureInitialized
		// runs last so the static tables exist before any method can be called.
		stubinfo = _stubinfo;
		remoteRef = stubinfo.getRemoteRef();
		ensureInitialized(_stubinfo);
	}

	/**
	 * Synchronized on the class, so only one thread builds the tables and none sees them half
	 * built. Every later stub shares descriptors built from the first StubInfo, including its
	 * per-method timeouts and remote object ID.
	 */
	private static synchronized void ensureInitialized(final StubInfo _stubinfo)
	{
		if (crypto_ejb_nvyulh_EOImpl_1036_WLStub.initialized)
		{
			return;
		}
		// The array needs at least nine entries, since indexes 0 to 8 are read below.
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods = Utilities.getRemoteRMIMethods(_stubinfo.getInterfaces());
		// Each descriptor pairs one Method with the CryptoService class, the same four flags used
		// for all nine, the timeout StubInfo gives for that method and the remote object's ID.
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.decryptDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[0], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[0]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.decryptIntDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[1], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[1]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.encryptDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[2], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[2]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.encryptIntDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[3], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[3]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.getEJBHomeDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[4], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[4]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.getHandleDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[5], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[5]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[6], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[6]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.isIdenticalDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[7], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[7]), _stubinfo.getRemoteRef().getObjectID());
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.removeDescriptor = new MethodDescriptor(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[8], crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass == null ? (crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : crypto_ejb_nvyulh_EOImpl_1036_WLStub.cryptoServiceClass, false, true, false, false, _stubinfo.getTimeOut(crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[8]), _stubinfo.getRemoteRef().getObjectID());
		// Set after all nine descriptors exist, so a true flag always means the tables are
		// complete.
		crypto_ejb_nvyulh_EOImpl_1036_WLStub.initialized = true;
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy class lookup can sit
	 * inside the descriptor expressions.
	 */
	static Class loadClass(final String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (final ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	@Override
	public final byte[] decrypt(final String cipherText, final byte[] key) throws RemoteException
	{
		try
		{
			// Arguments go in the same order as the method's parameters, because the reference
			// marshals them by position against methods[0].
			final Object[] _args = { cipherText, key };
			// invoke returns the unmarshalled result as a plain Object, which is cast to the
			// declared return type.
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.decryptDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[0]);
			return (byte[]) _ret;
		}
		catch (final Error error)
		{
			// Errors are rethrown as they are, so the Throwable catch below cannot wrap them.
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			// Runtime exceptions, RemoteRuntimeException among them, are likewise passed through
			// untouched.
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			// RemoteException is the only checked exception this method declares, so it can leave
			// unchanged.
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			// Any other checked Throwable cannot pass the throws clause, so it is wrapped in an
			// unchecked RemoteRuntimeException with the original as cause.
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final byte[] decrypt(final String cipherText, final byte[] key, final int option) throws RemoteException
	{
		try
		{
			// The int option is boxed into an Integer because the argument array holds only
			// objects.
			final Object[] _args = { cipherText, key, new Integer(option) };
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.decryptIntDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[1]);
			return (byte[]) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final String encrypt(final byte[] plainText, final byte[] key) throws RemoteException
	{
		try
		{
			final Object[] _args = { plainText, key };
			// The encrypted form comes back from the remote side as a String, the reverse of
			// decrypt, which takes a String and returns bytes.
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.encryptDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[2]);
			return (String) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final String encrypt(final byte[] plainText, final byte[] key, final int option) throws RemoteException
	{
		try
		{
			// The three-argument overload uses encryptIntDescriptor and methods[3] so the option
			// reaches the matching remote method.
			final Object[] _args = { plainText, key, new Integer(option) };
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.encryptIntDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[3]);
			return (String) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final EJBHome getEJBHome() throws RemoteException
	{
		try
		{
			// Methods with no parameters still pass an empty array rather than null.
			final Object[] _args = new Object[0];
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.getEJBHomeDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[4]);
			return (EJBHome) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final Handle getHandle() throws RemoteException
	{
		try
		{
			final Object[] _args = new Object[0];
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.getHandleDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[5]);
			return (Handle) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final Object getPrimaryKey() throws RemoteException
	{
		try
		{
			final Object[] _args = new Object[0];
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.getPrimaryKeyDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[6]);
			// The primary key is returned without a cast, since the declared type is Object.
			return _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final boolean isIdentical(final EJBObject object) throws RemoteException
	{
		try
		{
			final Object[] _args = { object };
			// The other EJBObject travels as an argument, so the comparison is made on the remote
			// side.
			final Object _ret = remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.isIdenticalDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[7]);
			// The reference returns a Boolean, which is unboxed into the primitive result here.
			return (Boolean) _ret;
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}

	@Override
	public final void remove() throws RemoteException, RemoveException
	{
		try
		{
			final Object[] _args = new Object[0];
			// The result of invoke is ignored because remove returns nothing; only exceptions
			// matter here.
			remoteRef.invoke(null, crypto_ejb_nvyulh_EOImpl_1036_WLStub.removeDescriptor, _args, crypto_ejb_nvyulh_EOImpl_1036_WLStub.methods[8]);
		}
		catch (final Error error)
		{
			throw error;
		}
		catch (final RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (final RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (final RemoveException removeException)
		{
			// remove also declares RemoveException, so it must be caught before Throwable or it
			// would be wrapped in RemoteRuntimeException.
			throw removeException;
		}
		catch (final Throwable unexpected)
		{
			throw new RemoteRuntimeException("Unexpected Exception", unexpected);
		}
	}
}
