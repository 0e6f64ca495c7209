/*
 * Client-side RMI-IIOP stub for a remote home interface that creates and removes
 * CICSRequestHandler beans and returns home metadata and handles. Each method follows the same
 * cycle. It opens a request with _request, writes the arguments, sends them with _invoke, then
 * reads the reply. A user exception arrives as an ApplicationException whose stream starts with a
 * repository id, and the code maps that id to a checked exception. A RemarshalException makes the
 * loop send the request again, and a CORBA SystemException becomes a RemoteException. The Class
 * objects used to read replies are looked up on first use and cached in static fields.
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

public final class _jca_ctg_cics_ejb_k4ci71_HomeImpl_Stub extends Stub implements CICSRequestHandlerHome, EJBHome, RemoteHome {

    /**
     * Repository ids that _ids() reports as the remote types this stub stands for, most specific
     * first.
     */
    private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.cics.integration.jca_ctg_cics_ejb_k4ci71_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
    /**
     * The Class caches below start null and are filled by the inline ternaries on first use. Two
     * threads racing may both call classForName, but each stores the same Class.
     */
    private static Class createExceptionClass;
    private static Class ejbMetaDataClass;
    private static Class removeExceptionClass;
    private static Class cicsRequestHandlerClass;

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Asks the remote home to create a bean and returns a typed reference to it. CreateException
     * is the only application exception decoded here.
     */
    public final CICSRequestHandler create() throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    // The true argument marks the request as expecting a reply, so _invoke waits
                    // for one.
                    OutputStream out = (OutputStream) _request("create", true);
                    in = (InputStream) _invoke(out);
                    // narrow checks that the returned CORBA reference supports CICSRequestHandler
                    // and converts it, so a plain Java cast is not relied on.
                    return (CICSRequestHandler) PortableRemoteObject.narrow(in.read_Object(), cicsRequestHandlerClass != null ? cicsRequestHandlerClass : (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")));
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    // The repository id comes first in an exception reply and decides how the rest
                    // of the stream is read.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        // rethrow lets the undeclared checked CreateException leave a method that
                        // declares only RemoteException. The throw keyword only satisfies flow
                        // analysis, since rethrow never returns.
                        throw rethrow((CreateException) in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException"))));
                    }
                    // Any id this stub does not know is reported by its name alone.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // retry the request
                } finally {
                    // Runs on every exit, including a remarshal retry, so each attempt's reply
                    // stream is released before the next request. After a normal void reply, in is
                    // still null.
                    _releaseReply(in);
                }
            } while (true);
        } catch (SystemException e) {
            // Turns the CORBA system exception into the matching RemoteException subclass, so
            // callers see only RMI exceptions.
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Converts the checked ClassNotFoundException into an Error, so the lookups can sit inside
     * expressions without a try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Removes the bean named by a handle.
     */
    public final void remove(Handle h) throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    // remove is overloaded, so the operation name carries the parameter type to
                    // let the server tell the two forms apart.
                    OutputStream out = (OutputStream) _request("remove__javax_ejb_Handle", true);
                    // A Handle is written as an abstract interface, which lets it travel as either
                    // an object reference or a value.
                    Util.writeAbstractObject(out, h);
                    // A void operation has no reply body to read, so the returned stream is not
                    // kept.
                    _invoke(out);
                    return;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw rethrow((RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException"))));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // retry the request
                } finally {
                    _releaseReply(in);
                }
            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final void remove(Object primaryKey) throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("remove__java_lang_Object", true);
                    // The key's static type is Object, so it is written as a CORBA any that
                    // carries its own type code.
                    Util.writeAny(out, primaryKey);
                    _invoke(out);
                    return;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw rethrow((RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException"))));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // retry the request
                } finally {
                    _releaseReply(in);
                }
            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Reads the EJBMetaData attribute, which comes back by value. No application exceptions are
     * expected.
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("_get_EJBMetaData", true);
                    in = (InputStream) _invoke(out);
                    return (EJBMetaData) in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    // No exception ids are declared for this attribute, so every id is unexpected.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // retry the request
                } finally {
                    _releaseReply(in);
                }
            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("_get_homeHandle", true);
                    in = (InputStream) _invoke(out);
                    // The home handle may come back as a reference or a value, and
                    // read_abstract_interface accepts either.
                    return (HomeHandle) in.read_abstract_interface();
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // retry the request
                } finally {
                    _releaseReply(in);
                }
            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original exception
        // object is thrown unchanged.
        throw (T) thrown;
    }
}
