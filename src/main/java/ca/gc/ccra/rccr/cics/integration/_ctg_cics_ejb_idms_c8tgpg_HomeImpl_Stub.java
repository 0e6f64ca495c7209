/*
 * Acts as the client-side proxy for a remote bean home over RMI-IIOP. Each home operation opens a
 * request named after the remote operation, writes any argument, sends it with _invoke and reads
 * the result from the reply stream. An application error comes back as a reply whose first string
 * is a repository id: a known id is rebuilt into the matching EJB exception, and any other id
 * becomes UnexpectedException. CORBA system errors are converted to RemoteException, and the reply
 * stream is released on every path.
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import weblogic.ejb20.interfaces.RemoteHome;

public final class _ctg_cics_ejb_idms_c8tgpg_HomeImpl_Stub extends Stub implements CICSRequestHandlerHome, EJBHome,
        RemoteHome {
    /**
     * Repository ids of the interfaces the remote object claims to implement; _ids returns this
     * same array, not a copy.
     */
    private static String[] _type_ids = new String[]{
            "RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_idms_c8tgpg_HomeImpl:0000000000000000",
            "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000"};

    /**
     * These four Class fields stay null until first needed and are filled in by the ternary at
     * each point of use, so each read goes through that null check.
     */
    private static java.lang.Class createExceptionClass;

    private static java.lang.Class ejbMetaDataClass;

    private static java.lang.Class removeExceptionClass;

    private static java.lang.Class cicsRequestHandlerClass;

    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * Asks the remote home for a new bean and narrows the returned reference to
     * CICSRequestHandler, so callers get a typed stub rather than a raw CORBA object.
     */
    public final CICSRequestHandler create() throws java.rmi.RemoteException {
        try {
            InputStream in = null;
            try {
                in = (InputStream) _invoke(_request("create", true));
                return (CICSRequestHandler) PortableRemoteObject.narrow(in.read_Object(),
                        cicsRequestHandlerClass == null
                        ? cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")
                        : cicsRequestHandlerClass);
            } catch (RemarshalException ex2) {
                // A RemarshalException means the request must be sent again, so the whole call is
                // repeated by recursion, and each retry builds a fresh request.
                return create();
            } catch (ApplicationException ex1) {
                in = (InputStream) ex1.getInputStream();
                // The repository id at the head of the reply selects which exception type to read;
                // the exception value itself follows the id in the stream.
                String _id = in.read_string();
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException) in.read_value(createExceptionClass == null
                            ? createExceptionClass = classForName("javax.ejb.CreateException")
                            : createExceptionClass);
                else
                    throw new UnexpectedException(_id);
            } finally {
                // Runs after return and throw alike; in is still null if no reply stream was
                // obtained, for example when _invoke itself threw.
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            // Converts a CORBA system exception into a RemoteException subtype, which fits the
            // declared throws clause.
            throw Util.mapSystemException(ex);
        } catch (java.lang.Throwable undeclared) {
            // Any other throwable, such as the CreateException read above, is rethrown unchanged
            // even though create declares only RemoteException.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the lazy lookups in the stub
     * methods need no checked-exception handling.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    public final void remove(Handle arg0) throws java.rmi.RemoteException {
        try {
            InputStream in = null;
            try {
                // The operation name includes the parameter type, which lets the server tell the
                // two remove overloads apart.
                OutputStream _out = (OutputStream) _request("remove__javax_ejb_Handle", true);
                // The Handle is written as an abstract interface, unlike the Object overload,
                // which writes its argument as an any.
                Util.writeAbstractObject(_out, arg0);
                _invoke(_out);
                return;
            } catch (RemarshalException ex2) {
                // The retry runs by recursion; once it returns, control falls through the finally
                // block and the method ends as a normal void return.
                remove(arg0);
            } catch (ApplicationException ex1) {
                in = (InputStream) ex1.getInputStream();
                String _id = in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException) in.read_value(removeExceptionClass == null
                            ? removeExceptionClass = classForName("javax.ejb.RemoveException")
                            : removeExceptionClass);
                else
                    throw new UnexpectedException(_id);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } catch (java.lang.Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void remove(java.lang.Object arg0) throws java.rmi.RemoteException {
        try {
            InputStream in = null;
            try {
                OutputStream _out = (OutputStream) _request("remove__java_lang_Object", true);
                // Written as a CORBA any, which carries its own type description along with the
                // value, so the argument's type need not be fixed in advance.
                Util.writeAny(_out, arg0);
                _invoke(_out);
                return;
            } catch (RemarshalException ex2) {
                remove(arg0);
            } catch (ApplicationException ex1) {
                in = (InputStream) ex1.getInputStream();
                String _id = in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException) in.read_value(removeExceptionClass == null
                            ? removeExceptionClass = classForName("javax.ejb.RemoveException")
                            : removeExceptionClass);
                else
                    throw new UnexpectedException(_id);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } catch (java.lang.Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            InputStream in = null;
            try {
                in = (InputStream) _invoke(_request("_get_EJBMetaData", true));
                // EJBMetaData is read as a value type rather than as an object reference.
                return (EJBMetaData) in.read_value(ejbMetaDataClass == null
                        ? ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")
                        : ejbMetaDataClass);
            } catch (RemarshalException ex2) {
                return getEJBMetaData();
            } catch (ApplicationException ex1) {
                in = (InputStream) ex1.getInputStream();
                String _id = in.read_string();
                // getEJBMetaData declares no application exception, so every id here becomes
                // UnexpectedException.
                throw new UnexpectedException(_id);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    public final HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            InputStream in = null;
            try {
                in = (InputStream) _invoke(_request("_get_homeHandle", true));
                // Read as an abstract interface, so the handle may arrive either as a value or as
                // an object reference.
                return (HomeHandle) in.read_abstract_interface();
            } catch (RemarshalException ex2) {
                return getHomeHandle();
            } catch (ApplicationException ex1) {
                in = (InputStream) ex1.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown)
            throws T {
        // The cast to the type variable T is unchecked, so it performs no runtime check and the
        // original throwable propagates; the RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
