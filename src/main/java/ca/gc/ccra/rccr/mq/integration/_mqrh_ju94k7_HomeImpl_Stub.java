/*
 * Client-side IIOP stub that turns each home-interface call into a CORBA request and converts the
 * reply back into Java results or exceptions. Every remote method follows the same path: open a
 * request naming the operation, write any argument, invoke, then read the result from the reply
 * stream. A reply carrying an application exception is decoded by its repository id string. Only
 * declared EJB exceptions are rebuilt; any other id becomes an UnexpectedException. Class objects
 * needed for unmarshalling are loaded lazily into static fields shared by all instances.
 */
package ca.gc.ccra.rccr.mq.integration;

import javax.rmi.CORBA.Stub;

/**
 * IIOP client stub for the home interface of the MQRequestHandler EJB.
 */
public final class _mqrh_ju94k7_HomeImpl_Stub extends Stub implements
		ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome,
		javax.ejb.EJBHome, weblogic.ejb20.interfaces.RemoteHome
{
	/**
	 * Repository ids this stub reports for its object, listed from the concrete home type down to
	 * the inherited interfaces.
	 */
	private static String[] _type_ids = {
			"RMI:ca.gc.ccra.rccr.mq.integration.mqrh_ju94k7_HomeImpl:0000000000000000",
			"RMI:ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };

	/**
	 * Each Class field is resolved through loadClass on first use and then reused by later calls.
	 */
	private static java.lang.Class createExceptionClass;
	private static java.lang.Class removeExceptionClass;

	private static java.lang.Class mqRequestHandlerClass;
	private static java.lang.Class ejbMetaDataClass;

	/**
	 * Returns the shared static array itself, so a caller that changes it alters the ids for every
	 * instance.
	 */
	public String[] _ids()
	{
		return _type_ids;
	}

	public final ca.gc.ccra.rccr.mq.integration.MQRequestHandler create()
			throws java.rmi.RemoteException
	{
		org.omg.CORBA_2_3.portable.InputStream $in = null;
		try
		{
			try
			{
				// The true flag asks for a reply, which is why the reply stream is read after
				// _invoke.
				org.omg.CORBA.portable.OutputStream $out = _request("create", true);
				// call the remote method
				$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
				// read_Object yields a generic CORBA reference, so it must be narrowed to the
				// remote interface before the cast can succeed.
				return (ca.gc.ccra.rccr.mq.integration.MQRequestHandler) javax.rmi.PortableRemoteObject
						.narrow($in.read_Object(),
								(mqRequestHandlerClass == null ? (mqRequestHandlerClass = loadClass("ca.gc.ccra.rccr.mq.integration.MQRequestHandler"))
										: mqRequestHandlerClass));
			} catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String id = null;
				// An application exception's stream begins with the repository id string, which is
				// read first to pick the exception type.
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex
						.getInputStream();
				id = ((org.omg.CORBA_2_3.portable.InputStream) $in).read_string();
				if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
				{
					// CreateException is checked but create declares only RemoteException, so it
					// is thrown through rethrowUnchecked. The leading throw only satisfies the
					// compiler, because that call never returns.
					throw rethrowUnchecked((javax.ejb.CreateException) $in
							.read_value(
									(createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException"))
											: createExceptionClass)));
				} else
					throw new java.rmi.UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException $ex)
			{
				// A remarshal signal means the request must be sent again, so the whole call is
				// retried by calling itself.
				return create();
			} finally
			{
				// Runs on every exit path, so the reply stream is released whether the call
				// returned, threw, or retried.
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException $ex)
		{
			// ORB system exceptions are converted into RemoteException subtypes, matching the
			// declared throws clause.
			throw javax.rmi.CORBA.Util.mapSystemException($ex);
		}
	}

	/**
	 * Turns a missing class into an Error, so the ternary initializers in the remote methods need
	 * no checked-exception handling.
	 */
	static Class loadClass(String classname)
	{
		try
		{
			return Class.forName(classname);
		} catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public final void remove(javax.ejb.Handle handle)
			throws java.rmi.RemoteException
	{
		org.omg.CORBA_2_3.portable.InputStream $in = null;
		try
		{
			try
			{
				org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
						"remove__javax_ejb_Handle", true);
				// The handle is written as an abstract interface, so it can travel either as a
				// reference or as a value.
				javax.rmi.CORBA.Util.writeAbstractObject($out, handle);
				// call the remote method
				_invoke($out);
				// deal with any application exceptions
			} catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String id = null;
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				id = ((org.omg.CORBA_2_3.portable.InputStream) $in).read_string();
				if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
				{
					throw rethrowUnchecked((javax.ejb.RemoveException) $in
							.read_value((removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
									: removeExceptionClass)));
				} else
					throw new java.rmi.UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException $ex)
			{
				// After the retry finishes, control falls through and the method returns normally.
				remove(handle);
			} finally
			{
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException $ex)
		{
			throw javax.rmi.CORBA.Util.mapSystemException($ex);
		}
	}

	public final void remove(Object primaryKey) throws java.rmi.RemoteException
	{
		org.omg.CORBA_2_3.portable.InputStream $in = null;
		try
		{
			try
			{
				org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
						"remove__java_lang_Object", true);
				// The key's type is not fixed, so it is marshalled as a CORBA any that carries its
				// own type description.
				javax.rmi.CORBA.Util.writeAny($out, primaryKey);
				// call the remote method
				_invoke($out);
				// deal with any application exceptions
			} catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String id = null;
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				id = ((org.omg.CORBA_2_3.portable.InputStream) $in).read_string();
				if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
				{
					throw rethrowUnchecked((javax.ejb.RemoveException) $in
							.read_value((removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
									: removeExceptionClass)));
				} else
					throw new java.rmi.UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException $ex)
			{
				remove(primaryKey);
			} finally
			{
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException $ex)
		{
			throw javax.rmi.CORBA.Util.mapSystemException($ex);
		}
	}

	public final javax.ejb.EJBMetaData getEJBMetaData()
			throws java.rmi.RemoteException
	{
		org.omg.CORBA_2_3.portable.InputStream $in = null;
		javax.ejb.EJBMetaData $result = null;
		try
		{
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request(
						"_get_EJBMetaData", true);
				// call the remote method
				$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
				// Metadata travels as a serialized value type, so it is read by value using its
				// class rather than as a reference.
				$result = (javax.ejb.EJBMetaData) $in
						.read_value((ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))
								: ejbMetaDataClass));
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String id = null;
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				id = ((org.omg.CORBA_2_3.portable.InputStream) $in).read_string();
				// This operation declares no application exceptions, so any id received here is
				// reported as unexpected.
				throw new java.rmi.UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException $ex)
			{
				return getEJBMetaData();
			} finally
			{
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException $ex)
		{
			throw javax.rmi.CORBA.Util.mapSystemException($ex);
		}
	}

	public final javax.ejb.HomeHandle getHomeHandle()
			throws java.rmi.RemoteException
	{
		org.omg.CORBA_2_3.portable.InputStream $in = null;
		try
		{
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request(
						"_get_homeHandle", true);
				// call the remote method
				$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
				// The home handle comes back as an abstract interface, matching how handles are
				// written in remove.
				return (javax.ejb.HomeHandle) ((org.omg.CORBA_2_3.portable.InputStream) $in)
						.read_abstract_interface();
			} catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String id = null;
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				id = ((org.omg.CORBA_2_3.portable.InputStream) $in).read_string();
				throw new java.rmi.UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException $ex)
			{
				return getHomeHandle();
			} finally
			{
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException $ex)
		{
			throw javax.rmi.CORBA.Util.mapSystemException($ex);
		}
	}

	// Throws the given exception without requiring it in the throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(
			Throwable thrown) throws T
	{
		// Generic erasure lets the call site infer T as RuntimeException, so a checked exception
		// escapes without being declared.
		throw (T) thrown;
	}

}
