/*
 * Acts as the client-side proxy for a remote EJB reached over RMI-IIOP. Each business or EJBObject
 * method opens a request by operation name, writes its arguments to the output stream, invokes the
 * call and reads the typed result from the reply. Application exceptions are identified by the
 * repository id at the head of the reply: known ids are rethrown as CICSException or
 * RemoveException, and any other id becomes UnexpectedException. A RemarshalException re-sends the
 * call, and CORBA system exceptions are turned into RemoteException. The only shared state is the
 * static list of type ids and the lazily cached Class objects.
 */
package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public final class _jam_cics_ejb_923so6_EOImpl_Stub extends Stub implements EJBObject, CICSRequestHandler {
	/**
	 * The ORB reads these repository ids through _ids() to learn which interfaces this reference
	 * supports; the order follows the implements clause, with the most derived type first.
	 */
	private static String[] _type_ids = new String[] { "RMI:ca.gc.ccra.rccr.cics.integration.jam_cics_ejb_923so6_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000" };
	/**
	 * Class objects are resolved lazily through classForName the first time they are needed, then
	 * cached. The null check with assignment is not synchronized, so two threads may both load the
	 * same class, which only repeats the lookup.
	 */
	private static Class channelRequestClass;
	private static Class removeExceptionClass;
	private static Class cicsRequestClass;
	private static Class mapClass;
	private static Class ejbHomeClass;
	private static Class stringClass;
	private static Class cicsExceptionClass;

	/**
	 * @return java.lang.String[]
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * @return ca.gc.ccra.rccr.cics.integration.CICSRequest
	 * @param arg0
	 *            ca.gc.ccra.rccr.cics.integration.CICSRequest
	 */
	public final CICSRequest handleRequest(CICSRequest arg0) throws java.rmi.RemoteException, CICSException {
		try {
			InputStream _input = null;
			try {
				// The operation name must match the server's exactly, and its parameter suffix
				// tells this overload apart from the four-string one; true asks for a reply.
				OutputStream _output = (OutputStream) _request("handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest", true);

				// Marhsaling in=1, inout=0 params
				_output.write_value(arg0, (cicsRequestClass == null) ? (cicsRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);
				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				CICSRequest result = (CICSRequest) _input.read_value((cicsRequestClass == null) ? (cicsRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);

				return result;

			} catch (ApplicationException e) {
				// The reply stream of an application exception starts with the exception's
				// repository id, which must be read before the exception value itself.
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
					// Only the CICSException id is read back as a value and rethrown with its own
					// type, so callers can catch it as declared.
					throw (CICSException) _input.read_value((cicsExceptionClass == null) ? (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass);
				} else {
					// UnexpectedException is a RemoteException, so an unknown id still fits the
					// method's throws clause.
					throw new UnexpectedException(id);
				}

			} catch (RemarshalException e) {
				// The ORB asks for the request to be sent again; the method calls itself with the
				// same argument, which builds a fresh request each time.
				return handleRequest(arg0);
			} finally {
				// Runs on every path, including when _request or _invoke threw before _input was
				// assigned, leaving it null.
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			// Util.mapSystemException returns a RemoteException matching the CORBA system
			// exception, which is then thrown.
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Shared by every method to fill the class caches.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, so no caller has to declare
			// ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * @return java.lang.String
	 * @param arg0
	 *            java.lang.String
	 * @param arg1
	 *            java.lang.String
	 * @param arg2
	 *            java.lang.String
	 * @param arg3
	 *            java.lang.String
	 */
	public final String handleRequest(String arg0, String arg1, String arg2, String arg3) throws java.rmi.RemoteException, CICSException {
		try {
			InputStream _input = null;
			try {
				// The suffix shows that each String travels as a boxed wide-string value, which is
				// why write_value is used with the String class.
				OutputStream _output = (OutputStream) _request("handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);

				// Marhsaling in=4, inout=0 params
				_output.write_value(arg0, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
				_output.write_value(arg1, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
				_output.write_value(arg2, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
				_output.write_value(arg3, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				String result = (String) _input.read_value((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);

				return result;

			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
					throw (CICSException) _input.read_value((cicsExceptionClass == null) ? (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass);
				} else {
					throw new UnexpectedException(id);
				}

			} catch (RemarshalException e) {
				return handleRequest(arg0, arg1, arg2, arg3);
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return java.util.Map
	 * @param arg0
	 *            ca.gc.ccra.rccr.cics.integration.ChannelRequest
	 */
	public final Map handleChannelRequest(ChannelRequest arg0) throws java.rmi.RemoteException, CICSException {
		try {
			InputStream _input = null;
			try {
				// This method has no overload, so the operation name carries no parameter suffix.
				OutputStream _output = (OutputStream) _request("handleChannelRequest", true);

				// Marhsaling in=1, inout=0 params
				_output.write_value(arg0, (channelRequestClass == null) ? (channelRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.ChannelRequest")) : channelRequestClass);
				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				Map result = (Map) _input.read_value((mapClass == null) ? (mapClass = classForName("java.util.Map")) : mapClass);

				return result;

			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
					throw (CICSException) _input.read_value((cicsExceptionClass == null) ? (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass);
				} else {
					throw new UnexpectedException(id);
				}
			} catch (RemarshalException e) {
				return handleChannelRequest(arg0);
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return void
	 */
	public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		try {
			InputStream _input = null;
			try {
				// Sends no arguments and reads no result, so on success _input stays null and the
				// finally block releases nothing.
				org.omg.CORBA.portable.OutputStream _output = _request("remove", true);

				/* Invoke */
				_invoke(_output);
			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				// RemoveException is the only application exception remove declares, so it is the
				// only id decoded into a value.
				if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw (RemoveException) _input.read_value((removeExceptionClass == null) ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass);
				} else {
					throw new UnexpectedException(id);
				}

			} catch (RemarshalException e) {
				// After the retry returns, control falls through to the finally block with _input
				// still null.
				remove();
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return javax.ejb.EJBHome
	 */
	public final EJBHome getEJBHome() throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request("_get_EJBHome", true);

				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				java.lang.Object tmp_result = _input.read_Object();
				// A plain cast is not enough for a remote reference read off the wire, so narrow
				// is used to check and convert it to EJBHome.
				EJBHome result = (EJBHome) PortableRemoteObject.narrow(tmp_result, (ejbHomeClass == null) ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);

				return result;
			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				// getEJBHome declares no application exceptions, so any id that arrives is
				// reported as unexpected.
				throw new UnexpectedException(id);

			} catch (RemarshalException e) {
				return getEJBHome();
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return javax.ejb.Handle
	 */
	public final Handle getHandle() throws java.rmi.RemoteException {
		try {
			InputStream _input = null;
			try {
				org.omg.CORBA.portable.OutputStream _output = _request("_get_handle", true);

				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				java.lang.Object tmp_result = _input.read_abstract_interface();
				// The handle is read as an abstract interface, so it can arrive either as an
				// object reference or as a value.
				Handle result = (Handle) tmp_result;

				return result;

			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				throw new UnexpectedException(id);

			} catch (RemarshalException e) {
				return getHandle();
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return java.lang.Object
	 */
	public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				// The primary key's type is not fixed by the interface, so it is read back as a
				// CORBA any through Util.readAny.
				org.omg.CORBA.portable.OutputStream _output = _request("_get_primaryKey", true);

				/* Invoke */
				_input = (InputStream) _invoke(_output);
				// Unmarhsaling return
				return Util.readAny(_input);

			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				throw new UnexpectedException(id);

			} catch (RemarshalException e) {
				return getPrimaryKey();
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @return boolean
	 * @param arg0
	 *            javax.ejb.EJBObject
	 */
	public final boolean isIdentical(EJBObject arg0) throws java.rmi.RemoteException {
		try {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				// The argument is written as a remote object reference with
				// Util.writeRemoteObject, and the server answers with a single boolean.
				OutputStream _output = (OutputStream) _request("isIdentical", true);

				// Marhsaling in=1, inout=0 params
				Util.writeRemoteObject(_output, arg0);
				/* Invoke */
				_input = _invoke(_output);
				// Unmarhsaling return
				boolean result = (boolean) _input.read_boolean();

				return result;
			} catch (ApplicationException e) {
				_input = (InputStream) e.getInputStream();
				String id = _input.read_string();
				throw new UnexpectedException(id);

			} catch (RemarshalException e) {
				return isIdentical(arg0);
			} finally {
				_releaseReply(_input);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}
}
