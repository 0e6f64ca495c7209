/*
 * RMI-IIOP client stub for the remote home of CICSRequestHandler beans: each method opens a
 * request by operation name, writes any arguments, invokes it and decodes the reply. Exception
 * replies are matched by repository id. A RemarshalException makes the method call itself again. A
 * CORBA SystemException becomes a RemoteException through Util. The Class objects needed for
 * decoding are looked up on first use and kept in static fields that every method shares.
 */
package ca.gc.ccra.rccr.cics.integration;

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

public final class _ctg_cics_ejb_6xmx2e_HomeImpl_Stub extends Stub implements
	CICSRequestHandlerHome, EJBHome, RemoteHome {

    /**
     * Repository ids returned by _ids(), with the most derived type first; the ORB checks these
     * ids against the remote object's type.
     */
    private static String[] typeIds = {
	    "RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_6xmx2e_HomeImpl:0000000000000000",
	    "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000",
	    "RMI:javax.ejb.EJBHome:0000000000000000",
	    "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000", };

    public String[] _ids() {
	return typeIds;
    }

    /**
     * Sends the operation "create" with a response expected and no arguments, then reads back a
     * CORBA object reference.
     */
    public final CICSRequestHandler create() throws RemoteException {
	try {
	    InputStream _in_stream = null;
	    try {
		OutputStream _out_stream = (OutputStream) _request("create", true);
		_in_stream = (InputStream) _invoke(_out_stream);
		// The reference is narrowed because read_Object yields a generic object; the ternary looks
		// up the Class once and keeps it in the static field for later calls.
		return (CICSRequestHandler) PortableRemoteObject.narrow(
			_in_stream.read_Object(),
			cicsRequestHandlerClass == null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler"))
				: cicsRequestHandlerClass);
	    } catch (ApplicationException ex) {
		// An exception reply carries the repository id string first, then the exception value, so
		// the id must be read before the value.
		_in_stream = (InputStream) ex.getInputStream();
		String _id = _in_stream.read_string();
		if (_id
			.equals("IDL:javax/ejb/CreateEx:1.0")) {
		    // Thrown through rethrow, so callers receive the CreateException itself even though
		    // create() declares only RemoteException.
		    throw rethrow((CreateException) _in_stream
			    .read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException"))
				    : createExceptionClass));
		} else
		    throw new UnexpectedException(_id);
	    } catch (RemarshalException _rm) {
		// RemarshalException asks for the request to be sent again, so the method calls itself to
		// build a fresh request.
		return create();
	    } finally {
		// _in_stream is still null when _invoke threw before returning, so only a reply that was
		// actually read is released.
		_releaseReply(_in_stream);
	    }
	} catch (SystemException ex) {
	    // Converts CORBA system exceptions, such as communication failures, into RemoteException
	    // subclasses.
	    throw Util.mapSystemException(ex);
	}
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the lookups inside the
     * ternaries need no checked-exception handling.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    public final void remove(Handle handle) throws RemoteException {
	try {
	    InputStream _in_stream = null;
	    try {
		OutputStream _out_stream = (OutputStream) _request(
			"remove__javax_ejb_Handle", true);
		// Writes the handle as an abstract interface, which can carry either an object reference
		// or a value.
		Util.writeAbstractObject(_out_stream, handle);

		// The reply is not read because the operation returns nothing, so _in_stream stays null
		// unless an exception reply arrives.
		_invoke(_out_stream);
	    } catch (ApplicationException ex) {
		_in_stream = (InputStream) ex.getInputStream();
		String _id = _in_stream.read_string();
		if (_id
			.equals("IDL:javax/ejb/RemoveEx:1.0")) {
		    throw rethrow((RemoveException) _in_stream
			    .read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
				    : removeExceptionClass));
		} else
		    throw new UnexpectedException(_id);
	    } catch (RemarshalException _rm) {
		remove(handle);
	    } finally {
		_releaseReply(_in_stream);
	    }
	} catch (SystemException ex) {
	    throw Util.mapSystemException(ex);
	}
    }

    public final void remove(Object primaryKey) throws RemoteException {
	try {
	    InputStream _in_stream = null;
	    try {
		OutputStream _out_stream = (OutputStream) _request(
			"remove__java_lang_Object", true);
		// Writes the primary key as a CORBA any, so its runtime type is sent along with the value.
		Util.writeAny(_out_stream, primaryKey);
		
		_invoke(_out_stream);
	    } catch (ApplicationException ex) {
		_in_stream = (InputStream) ex.getInputStream();
		String _id = _in_stream.read_string();
		if (_id
			.equals("IDL:javax/ejb/RemoveEx:1.0")) {
		    throw rethrow((RemoveException) _in_stream
			    .read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
				    : removeExceptionClass));
		} else
		    throw new UnexpectedException(_id);
	    } catch (RemarshalException _rm) {
		remove(primaryKey);
	    } finally {
		_releaseReply(_in_stream);
	    }
	} catch (SystemException ex) {
	    throw Util.mapSystemException(ex);
	}
    }

    public final EJBMetaData getEJBMetaData() throws RemoteException {
	try {
	    InputStream _in_stream = null;
	    try {
		OutputStream _out_stream = (OutputStream) _request(
			"_get_EJBMetaData", true);
		_in_stream = (InputStream) _invoke(_out_stream);
		// EJBMetaData arrives as a value type and is rebuilt locally from the stream.
		return (EJBMetaData) _in_stream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"))
			: ejbMetaDataClass);
	    } catch (ApplicationException ex) {
		_in_stream = (InputStream) ex.getInputStream();
		String _id = _in_stream.read_string();
		// This operation declares no application exceptions, so any id that comes back is reported
		// as unexpected.
		throw new UnexpectedException(_id);
	    } catch (RemarshalException _rm) {
		return getEJBMetaData();
	    } finally {
		_releaseReply(_in_stream);
	    }
	} catch (SystemException ex) {
	    throw Util.mapSystemException(ex);
	}
    }

    public final HomeHandle getHomeHandle() throws RemoteException {
	try {
	    InputStream _in_stream = null;
	    try {
		OutputStream _out_stream = (OutputStream) _request(
			"_get_homeHandle", true);
		_in_stream = (InputStream) _invoke(_out_stream);
		// Read as an abstract interface, matching the way the handle was written on the other
		// side.
		return (HomeHandle) _in_stream.read_abstract_interface();
	    } catch (ApplicationException ex) {
		_in_stream = (InputStream) ex.getInputStream();
		String _id = _in_stream.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException _rm) {
		return getHomeHandle();
	    } finally {
		_releaseReply(_in_stream);
	    }
	} catch (SystemException ex) {
	    throw Util.mapSystemException(ex);
	}
    }

    // Throws the given exception without the caller having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
    }

    /**
     * Filled on first use by the ternaries above; if two threads do this at once, both store the
     * same Class.
     */
    private static Class createExceptionClass;

    private static Class ejbMetaDataClass;

    private static Class removeExceptionClass;

    private static Class cicsRequestHandlerClass;
}
