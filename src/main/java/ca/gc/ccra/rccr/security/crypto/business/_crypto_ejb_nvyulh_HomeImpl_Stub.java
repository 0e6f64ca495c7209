/*
 * Client-side IIOP proxy for the crypto service home: each method opens a request on the object by
 * operation name, writes any arguments, invokes it and reads the reply. When the reply is an
 * application exception, its stream starts with a repository id string. A recognised id is read
 * back as a value and rethrown, and any other id becomes UnexpectedException. A RemarshalException
 * makes the method call itself again with the same arguments, and CORBA system exceptions are
 * turned into RemoteException by Util.mapSystemException. Class objects needed for reading replies
 * are loaded on first use and cached in static fields.
 */
package ca.gc.ccra.rccr.security.crypto.business;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import weblogic.ejb20.interfaces.RemoteHome;

public final class _crypto_ejb_nvyulh_HomeImpl_Stub extends Stub implements CryptoServiceHome, EJBHome, RemoteHome
{
	/**
	 * Repository ids handed to the ORB by _ids; filled once by the static block at the end of the
	 * class and shared by every instance.
	 */
	private static String[]	_type_ids;
	/**
	 * Cached Class objects, each null until the first call that needs it. The unsynchronized
	 * check-then-assign can at worst repeat the Class.forName lookup.
	 */
	private static Class	createExceptionClass;
	private static Class	removeExceptionClass;
	private static Class	cryptoServiceClass;
	private static Class	ejbMetaDataClass;

	public _crypto_ejb_nvyulh_HomeImpl_Stub()
	{
	}

	@Override
	public String[] _ids()
	{
		return _crypto_ejb_nvyulh_HomeImpl_Stub._type_ids;
	}

	@Override
	public final CryptoService create() throws RemoteException
	{
		try
		{
			InputStream _in = null;
			try
			{
				// Passing true to _request marks the call as expecting a reply; _invoke sends it
				// and returns the reply stream.
				_in = (InputStream) _invoke(_request("create", true));
				final Object _ret = _in.read_Object();
				// The reply holds an object reference; narrow converts it to a typed CryptoService
				// proxy, loading and caching the CryptoService class on first use.
				return (CryptoService) PortableRemoteObject.narrow(_ret,
						_crypto_ejb_nvyulh_HomeImpl_Stub.cryptoServiceClass == null ? (_crypto_ejb_nvyulh_HomeImpl_Stub.cryptoServiceClass = loadClass("ca.gc.ccra.rccr.security.crypto.business.CryptoService")) : _crypto_ejb_nvyulh_HomeImpl_Stub.cryptoServiceClass);
			}
			catch (final ApplicationException _ex)
			{
				_in = (InputStream) _ex.getInputStream();
				final String _id = _in.read_string();
				// create declares only RemoteException, so a CreateException read from the reply
				// is rethrown through sneakyThrow.
				if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
				{
					throw sneakyThrow((CreateException) _in.read_value(_crypto_ejb_nvyulh_HomeImpl_Stub.createExceptionClass == null ? (_crypto_ejb_nvyulh_HomeImpl_Stub.createExceptionClass = loadClass("javax.ejb.CreateException")) : _crypto_ejb_nvyulh_HomeImpl_Stub.createExceptionClass));
				}
				// Any application exception id other than the one checked above reaches the caller
				// as UnexpectedException carrying that id.
				throw new UnexpectedException(_id);
			}
			catch (final RemarshalException _rm)
			{
				// The ORB signals that the request must be sent again, so the whole call is
				// repeated with a fresh request.
				return create();
			}
			finally
			{
				// Runs on every path, so the reply stream goes back to the ORB whether the call
				// returned, threw or was retried.
				_releaseReply(_in);
			}
		}
		catch (final SystemException _sys)
		{
			// mapSystemException returns the mapped exception rather than throwing it, so it is
			// thrown here.
			throw Util.mapSystemException(_sys);
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy lookups can sit inside
	 * expressions without a checked exception.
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
	public final void remove(final Handle handle) throws RemoteException
	{
		try
		{
			InputStream _in = null;
			try
			{
				// The operation name carries the parameter type so the server can tell the two
				// remove overloads apart.
				final OutputStream _out = (OutputStream) _request("remove__javax_ejb_Handle", true);
				// The handle is written as an abstract interface, so it may go as a reference or
				// as a value.
				Util.writeAbstractObject(_out, handle);
				// remove returns nothing, so the reply is not read and _in stays null on success.
				_invoke(_out);
			}
			catch (final ApplicationException _ex)
			{
				_in = (InputStream) _ex.getInputStream();
				final String _id = _in.read_string();
				if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
				{
					throw sneakyThrow((RemoveException) _in.read_value(_crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass == null ? (_crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass = loadClass("javax.ejb.RemoveException")) : _crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass));
				}
				throw new UnexpectedException(_id);
			}
			catch (final RemarshalException _rm)
			{
				remove(handle);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		catch (final SystemException _sys)
		{
			throw Util.mapSystemException(_sys);
		}
	}

	@Override
	public final void remove(final Object primaryKey) throws RemoteException
	{
		try
		{
			InputStream _in = null;
			try
			{
				final OutputStream _out = (OutputStream) _request("remove__java_lang_Object", true);
				// The key is typed only as Object, so it is written as a CORBA any, which carries
				// its own type code.
				Util.writeAny(_out, primaryKey);
				_invoke(_out);
			}
			catch (final ApplicationException _ex)
			{
				_in = (InputStream) _ex.getInputStream();
				final String _id = _in.read_string();
				if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
				{
					throw sneakyThrow((RemoveException) _in.read_value(_crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass == null ? (_crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass = loadClass("javax.ejb.RemoveException")) : _crypto_ejb_nvyulh_HomeImpl_Stub.removeExceptionClass));
				}
				throw new UnexpectedException(_id);
			}
			catch (final RemarshalException _rm)
			{
				remove(primaryKey);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		catch (final SystemException _sys)
		{
			throw Util.mapSystemException(_sys);
		}
	}

	@Override
	public final EJBMetaData getEJBMetaData() throws RemoteException
	{
		try
		{
			InputStream _in = null;
			try
			{
				_in = (InputStream) _invoke(_request("_get_EJBMetaData", true));
				// Metadata arrives as a value type rather than a remote reference, so it is read
				// with read_value and the cached EJBMetaData class.
				final Object _ret = _in.read_value(_crypto_ejb_nvyulh_HomeImpl_Stub.ejbMetaDataClass == null ? (_crypto_ejb_nvyulh_HomeImpl_Stub.ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : _crypto_ejb_nvyulh_HomeImpl_Stub.ejbMetaDataClass);
				return (EJBMetaData) _ret;
			}
			catch (final ApplicationException _ex)
			{
				_in = (InputStream) _ex.getInputStream();
				final String _id = _in.read_string();
				throw new UnexpectedException(_id);
			}
			catch (final RemarshalException _rm)
			{
				return getEJBMetaData();
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		catch (final SystemException _sys)
		{
			throw Util.mapSystemException(_sys);
		}
	}

	@Override
	public final HomeHandle getHomeHandle() throws RemoteException
	{
		try
		{
			InputStream _in = null;
			try
			{
				_in = (InputStream) _invoke(_request("_get_homeHandle", true));
				// The home handle is read as an abstract interface, matching how the Handle
				// argument of remove is written.
				final Object _ret = _in.read_abstract_interface();
				return (HomeHandle) _ret;
			}
			catch (final ApplicationException _ex)
			{
				_in = (InputStream) _ex.getInputStream();
				final String _id = _in.read_string();
				throw new UnexpectedException(_id);
			}
			catch (final RemarshalException _rm)
			{
				return getHomeHandle();
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		catch (final SystemException _sys)
		{
			throw Util.mapSystemException(_sys);
		}
	}

	// Rethrows a checked exception that the calling method does not declare.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so the original exception object is thrown
		// unchanged. The RuntimeException return type lets callers write throw in front of the
		// call.
		throw (T) thrown;
	}

	static
	{
		// The stub's own implementation id comes first, followed by an id for each remote
		// interface the class implements.
		_crypto_ejb_nvyulh_HomeImpl_Stub._type_ids = new String[] { "RMI:ca.gc.ccra.rccr.security.crypto.business.crypto_ejb_nvyulh_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
	}
}
