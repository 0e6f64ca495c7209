/*
 * Client-side RMI-IIOP proxy that forwards EventNotifier and EJBObject calls to a remote bean over
 * CORBA. Each method opens a request named after the remote operation, writes its arguments in a
 * fixed order, invokes it and reads the reply. All methods handle errors the same way. An
 * ApplicationException reply is read as an exception id; only remove maps one id back to a typed
 * exception, and every other id becomes UnexpectedException. A RemarshalException makes the method
 * call itself again with the same arguments. A SystemException is mapped to a RemoteException. The
 * static Class fields are filled lazily on first use and shared by all instances.
 */
package ca.gc.ccra.rccr.events.integration;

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
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _EventNotifier_Stub extends Stub implements EJBObject, EventNotifier 
{
    /**
     * Repository ids returned by _ids, one per interface the remote object supports: EJBObject
     * first, then EventNotifier.
     */
    private static String[] _type_ids = {
	"RMI:javax.ejb.EJBObject:0000000000000000", 
	"RMI:ca.gc.ccra.rccr.events.integration.EventNotifier:0000000000000000"
    };
    
    public String[] _ids() { return _type_ids; }
    
    /**
     * Sends the four strings in the order eApplId, severity, errorCode, description, and the
     * receiving side must read them in that order. No reply value is read, so a normal return
     * means the remote call completed.
     */
    public final void fireEvent(String eApplId, String severity, String errorCode, String description)
	throws RemoteException 
    {
	try {
	    InputStream inputstream = null;
	    try {
		OutputStream outputstream
		    = ((OutputStream)
		       this._request("fireEvent", true));
		// The ternary assigns stringClass on the first write, so the three writes that follow
		// reuse the cached Class.
		outputstream.write_value(eApplId,
					 (stringClass == null
					  ? (stringClass
					     = loadClass("java.lang.String"))
					  : stringClass));
		outputstream.write_value(severity,
					 (stringClass == null
					  ? (stringClass
					     = loadClass("java.lang.String"))
					  : stringClass));
		outputstream.write_value(errorCode,
					 (stringClass == null
					  ? (stringClass
					     = loadClass("java.lang.String"))
					  : stringClass));
		outputstream.write_value(description,
					 (stringClass == null
					  ? (stringClass
					     = loadClass("java.lang.String"))
					  : stringClass));
		this._invoke(outputstream);
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		// An application exception reply starts with the exception's repository id. fireEvent
		// declares no exception beyond RemoteException, so every id is reported as
		// UnexpectedException.
		String id = inputstream.read_string();
		throw new UnexpectedException(id);
	    } catch (RemarshalException remarshalexception) {
		// The ORB asks for the request to be sent again; the retry resends all four arguments.
		fireEvent(eApplId, severity, errorCode, description);
	    } finally {
		// inputstream is still null here unless the application-exception branch assigned it,
		// because a successful call reads no reply.
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    // Covers the retry path as well, since the recursive call runs inside this try.
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the ternary caching
     * expressions can call this without declaring a checked exception.
     */
    static Class loadClass(String string) {
	try {
	    return Class.forName(string);
	} catch (ClassNotFoundException classnotfoundexception) {
	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
    }
    
    public final void remove() throws RemoteException, RemoveException {
	try {
	    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
	    try {
		OutputStream outputstream
		    = ((OutputStream)
		       this._request("remove", true));
		this._invoke(outputstream);
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		String s = inputstream.read_string();
		// Only this id is rebuilt as a RemoveException, whose value follows the id in the same
		// stream. Any other id falls through to UnexpectedException.
		if (s.equals("IDL:javax/ejb/RemoveEx:1.0"))
		    throw ((RemoveException)
			   inputstream.read_value((removeExceptionClass == null
						   ? (removeExceptionClass
						      = loadClass
						      ("javax.ejb.RemoveException"))
						   : removeExceptionClass)));
		throw new UnexpectedException(s);
	    } catch (RemarshalException remarshalexception) {
		remove();
	    } finally {
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    public final EJBHome getEJBHome() throws RemoteException {
	try {
	    InputStream inputstream = null;
	    try {
		// Reads the EJBHome attribute through its "_get_EJBHome" operation name and unmarshals the
		// reply from the stream that _invoke returns.
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       this._invoke
		       (this._request("_get_EJBHome", true)));
		Object ejbhome = inputstream.read_Object();
		// read_Object yields a generic reference, and narrow converts it to an EJBHome stub using
		// the cached ejbHomeClass.
		return (EJBHome)
			   PortableRemoteObject.narrow(ejbhome,
						       (ejbHomeClass == null
							? (ejbHomeClass
							   = loadClass
							   ("javax.ejb.EJBHome"))
							: ejbHomeClass));
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		String s = inputstream.read_string();
		throw new UnexpectedException(s);
	    } catch (RemarshalException remarshalexception) {
		return getEJBHome();
	    } finally {
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    public final Handle getHandle() throws RemoteException {
	try {
	    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
	    try {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       this._invoke
		       (this._request("_get_handle", true)));
		// The handle is read as an abstract interface, so the reply may carry it either as a value
		// or as an object reference.
		Handle handle = (Handle) inputstream.read_abstract_interface();
		return handle;
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		String s = inputstream.read_string();
		throw new UnexpectedException(s);
	    } catch (RemarshalException remarshalexception) {
		return getHandle();
	    } finally {
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    public final Object getPrimaryKey() throws RemoteException {
	try {
	    InputStream inputstream = null;
	    try {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       this._invoke
		       (this._request("_get_primaryKey", true)));
		// The primary key has no fixed type in this interface, so it is read as a CORBA any.
		Object object = Util.readAny(inputstream);
		return object;
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		String s = inputstream.read_string();
		throw new UnexpectedException(s);
	    } catch (RemarshalException remarshalexception) {
		return getPrimaryKey();
	    } finally {
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    public final boolean isIdentical(EJBObject ejbobject)
	throws RemoteException {
	try {
	    InputStream inputstream = null;
	    try {
		OutputStream outputstream
		    = ((OutputStream)
		       this._request("isIdentical", true));
		// The argument is written as a remote object reference, and the remote side compares it
		// against itself and answers with a boolean.
		Util.writeRemoteObject(outputstream, ejbobject);
		inputstream
		    = (this._invoke
		       (outputstream));
		boolean bool = inputstream.read_boolean();
		return bool;
	    } catch (ApplicationException applicationexception) {
		inputstream
		    = ((org.omg.CORBA_2_3.portable.InputStream)
		       applicationexception.getInputStream());
		String s = inputstream.read_string();
		throw new UnexpectedException(s);
	    } catch (RemarshalException remarshalexception) {
		return isIdentical(ejbobject);
	    } finally {
		this._releaseReply(inputstream);
	    }
	} catch (SystemException systemexception) {
	    throw Util.mapSystemException(systemexception);
	}
    }
    
    // Lazily loaded class references used for value marshalling
    private static Class ejbHomeClass;
    /**
     * Used only by remove, to unmarshal the RemoveException value.
     */
    private static Class removeExceptionClass;
    /**
     * Shared by the four argument writes in fireEvent.
     */
    private static Class stringClass;
}
