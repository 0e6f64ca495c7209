/*
 * Client-side IIOP proxy for the MQRequestHandler remote bean: each method marshals its arguments
 * into a request named after the remote operation, sends it through the ORB delegate inherited
 * from javax.rmi.CORBA.Stub, and unmarshals the reply. All methods share one pattern: a loop that
 * re-sends on RemarshalException, turns an ApplicationException into UnexpectedException (or
 * RemoveException for remove), releases the reply stream in finally, and maps CORBA
 * SystemException to RemoteException. Class objects needed for value marshalling are looked up
 * lazily through classForName and cached in static fields shared by all instances.
 */
package ca.gc.ccra.rccr.mq.integration;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements both EJBObject and MQRequestHandler, so a narrowed remote reference can be used
 * directly through the bean's business interface and the standard EJB lifecycle calls.
 */
public final class _MQRequestHandler_Stub extends Stub implements EJBObject,
		MQRequestHandler {
	/**
	 * Repository IDs returned by _ids; the ORB uses them to decide which remote interfaces this
	 * reference supports, so the order and text must match what the server registers.
	 */
	private static String[] __ids = { "RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:ca.gc.ccra.rccr.mq.integration.MQRequestHandler:0000000000000000" };

	public String[] _ids() {
		return __ids;
	}

	/**
	 * Sends one message to the named queue; the reply carries no value, so on the normal path
	 * nothing is read back and the loop just breaks.
	 */
	public final void send(java.lang.String qName, java.lang.String message) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			// Loops only so that a RemarshalException can restart marshalling from a fresh
			// request; every other path either breaks, returns or throws.
			while (true) {
				try {
					// The operation name carries the parameter types because send is overloaded,
					// and this suffix is how the server tells the single-string form from the
					// string-array form; true asks for a reply.
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
							"send__CORBA_WStringValue__CORBA_WStringValue", true);
					// Strings travel as value types, so the class must be supplied; the ternary
					// loads it once and stores it in the shared static field.
					out.write_value(qName, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					out.write_value(message, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					_invoke(out);

					break;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// An application exception's stream starts with the repository ID of the
					// thrown exception; since send declares no checked exception besides
					// RemoteException, any ID is reported as unexpected.
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// The ORB signals with RemarshalException that the request must be rebuilt,
					// for example after a location forward, so the whole marshalling is repeated.
					continue;
				} finally {
					// Runs on every exit path, including the continue, so a reply stream from a
					// failed attempt is given back before the next one.
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			// Converts a CORBA system exception into the matching RemoteException subclass so
			// callers only see the RMI exception types the interface declares.
			throw Util.mapSystemException(ex);
		}
	}

	// Loads a class by name for the lazily cached class fields.
	static Class classForName(String s) {
		try {
			// Uses the default class loader; a missing class is rethrown as NoClassDefFoundError
			// because callers expect the lookup never to fail.
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Lazily filled cache of the String class, written by the ternaries in every method that
	 * marshals a string.
	 */
	private static Class stringClass;

	/**
	 * Not overloaded, so the plain operation name is used; the reply body holds the received
	 * message as a String value.
	 */
	public final java.lang.String receiveNoWait(java.lang.String qName) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request("receiveNoWait",
							true);
					out.write_value(qName, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

					// The reply is read as a value of class String and cast, which is what gets
					// returned to the caller.
					Object object = in.read_value((stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					return (java.lang.String) object;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Asks the server to remove the bean; unlike the other methods it can surface a declared
	 * RemoveException.
	 */
	public final void remove() throws RemoteException, RemoveException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove", true);
					_invoke(out);

					break;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					// Only this repository ID is recognised as RemoveException; its state is then
					// read from the same stream and rethrown as that type, while any other ID
					// becomes UnexpectedException.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (RemoveException) in
								.read_value((removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
										: removeExceptionClass));
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	public final EJBHome getEJBHome() throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;

			while (true) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_EJBHome",
							true));
					// The home arrives as a CORBA object reference and has to be narrowed before
					// it can be cast to EJBHome.
					org.omg.CORBA.Object home = in.read_Object();
					return (EJBHome) PortableRemoteObject.narrow(home,
							(ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome"))
									: ejbHomeClass));
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	private static Class ejbHomeClass;

	public final javax.ejb.Handle getHandle() throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;

			while (true) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle",
							true));
					// The handle is marshalled as an abstract interface, so it may arrive as
					// either a value or a reference and is cast to Handle.
					return (Handle) in.read_abstract_interface();
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	public final java.lang.Object getPrimaryKey() throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;

			while (true) {
				try {
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request(
							"_get_primaryKey", true));
					// The primary key's type is not fixed by the interface, so it is read as a
					// CORBA any and returned as a plain Object.
					return Util.readAny(in);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	public final boolean isIdentical(javax.ejb.EJBObject ejbobject) throws RemoteException {
		try {
			InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request("isIdentical", true);
					// Writes the other bean as a remote object reference, which lets the server
					// compare identities instead of copies.
					Util.writeRemoteObject(out, ejbobject);
					in = _invoke(out);

					// The server's answer is a single boolean read straight from the reply.
					boolean flag = in.read_boolean();
					return flag;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	public final void send(java.lang.String qName, java.lang.String[] messages) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;
			while (true) {
				try {
					// The suffix names a boxed sequence of strings, matching the String[]
					// parameter of this overload.
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
							"send__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue",
							true);
					out.write_value(
							qName,
							(stringClass == null ? (stringClass = classForName("java.lang.String"))
									: stringClass));
					// The array is written as one value of class String[], whose class is cached
					// separately from String.
					out.write_value(
							messages,
							(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;"))
									: stringArrayClass));
					_invoke(out);

					break;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Lazily filled caches for String[] and RemoveException, used by the array overloads and by
	 * remove.
	 */
	private static Class stringArrayClass;
	private static Class removeExceptionClass;

	/**
	 * Same wire pattern as send with one string, under a separate xaSend operation name that the
	 * server handles on its own.
	 */
	public final void xaSend(java.lang.String qName, java.lang.String message) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
							"xaSend__CORBA_WStringValue__CORBA_WStringValue", true);
					out.write_value(qName, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					out.write_value(message, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					_invoke(out);

					break;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Array overload of xaSend, marshalling the queue name and messages the same way as the array
	 * form of send.
	 */
	public final void xaSend(java.lang.String qName, java.lang.String[] messages) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
							"xaSend__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue",
							true);
					out.write_value(
							qName,
							(stringClass == null ? (stringClass = classForName("java.lang.String"))
									: stringClass));
					out.write_value(
							messages,
							(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;"))
									: stringArrayClass));
					_invoke(out);

					break;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Same request and reply shape as receiveNoWait, addressed to the separate xaReceiveNoWait
	 * operation on the server.
	 */
	public final java.lang.String xaReceiveNoWait(java.lang.String qName) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = null;
			org.omg.CORBA_2_3.portable.OutputStream out = null;

			while (true) {
				try {
					out = (org.omg.CORBA_2_3.portable.OutputStream) _request("xaReceiveNoWait",
							true);
					out.write_value(qName, (stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

					Object object = in.read_value((stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass));
					return (java.lang.String) object;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}

		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}
}
