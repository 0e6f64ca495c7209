/*
 * Client-side proxy for the remote Auditor home: each method writes an operation name and its
 * arguments onto an IIOP request through the inherited Stub, invokes it, and decodes any reply
 * value into the declared type. Every remote method follows one pattern: application exceptions
 * are identified by the repository id string at the head of the reply and rebuilt or wrapped, a
 * remarshal signal repeats the whole call, and CORBA system exceptions are mapped to
 * RemoteException. Class objects needed for narrowing and value reading are loaded on first use
 * through classForName and cached in static fields shared by all instances.
 */
package ca.gc.ccra.rccr.audit.business.ejb;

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

/**
 * IIOP client stub for the Auditor home interface.
 */
public final class _AuditorHome_Stub extends Stub implements AuditorHome, EJBHome {

    /**
     * Repository ids this stub reports through _ids, listing the Auditor home type before the
     * EJBHome type it extends.
     */
    private static String[] typeIds = { "RMI:ca.gc.ccra.rccr.audit.business.ejb.AuditorHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };
    /**
     * Lazily filled caches; each stays null until the first call that needs that class, after
     * which the loaded class is reused.
     */
    private static Class createExceptionClass;
    private static Class auditorClass;
    private static Class removeExceptionClass;
    private static Class ejbMetaDataClass;

    /**
     * {@inheritDoc}
     */
    public String[] _ids() {
        return typeIds;
    }

    /**
     * {@inheritDoc}
     */
    public final Auditor create() throws RemoteException {
        try {
            InputStream $in = null;
            try {
                // The true flag asks for a reply, so _invoke blocks and returns the stream holding
                // the result.
                OutputStream $out = (OutputStream) _request("create", true);
                $in = (InputStream) _invoke($out);
                // The reply carries a remote object reference, which must be narrowed to Auditor
                // rather than cast directly for IIOP references.
                Auditor $result = (Auditor) PortableRemoteObject.narrow($in.read_Object(),
                        auditorClass == null ? (auditorClass = classForName("ca.gc.ccra.rccr.audit.business.ejb.Auditor"))
                                : auditorClass);

                return $result;
            } catch (ApplicationException $ex) {
                // For an application exception the stream starts with the exception's repository
                // id, followed by the exception value itself.
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();

                // Only CreateException is recognised here; it is rebuilt from the stream and
                // thrown unchanged even though the method declares only RemoteException.
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    throw rethrow((CreateException) $in.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException"))
                            : createExceptionClass));

                } else {
                    // Any other id is reported as an UnexpectedException whose message is that id.
                    throw new UnexpectedException(_id);

                }
            } catch (RemarshalException $rm) {
                // A RemarshalException means the request must be sent again, so the call repeats
                // itself with the same arguments.
                return create();

            } finally {
                // Runs on every exit path so the reply stream is handed back to the ORB.
                _releaseReply($in);

            }
        } catch (SystemException ex) {
            // Converts the CORBA system exception into the matching RemoteException subtype, which
            // is then thrown.
            throw Util.mapSystemException(ex);

        }
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public final void remove(Handle handle) throws RemoteException {
        try {
            InputStream $in = null;
            try {
                // Overloaded remove methods are told apart by the parameter type appended to the
                // operation name.
                OutputStream $out = (OutputStream) _request("remove__javax_ejb_Handle", true);
                // Written as an abstract interface, so the handle may travel as either a reference
                // or a value.
                Util.writeAbstractObject($out, handle);
                _invoke($out);

                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();

                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw rethrow((RemoveException) $in.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
                            : removeExceptionClass));

                } else {
                    throw new UnexpectedException(_id);

                }
            } catch (RemarshalException $rm) {
                // After the repeated call completes, control falls through the finally block and
                // the method returns; $in stays null on this path since no reply value is read.
                remove(handle);

            } finally {
                _releaseReply($in);

            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);

        }
    }

    public final void remove(Object object) throws RemoteException {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("remove__java_lang_Object", true);
                // The argument type is unknown, so it is sent as a CORBA any carrying its own type
                // information.
                Util.writeAny($out, object);
                _invoke($out);

                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();

                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw rethrow((RemoveException) $in.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
                            : removeExceptionClass));

                } else {
                    throw new UnexpectedException(_id);

                }
            } catch (RemarshalException $rm) {
                remove(object);

            } finally {
                _releaseReply($in);

            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);

        }
    }

    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("_get_EJBMetaData", true);
                $in = (InputStream) _invoke($out);
                // Metadata comes back as a serialized value and is read using the cached
                // EJBMetaData class.
                EJBMetaData $result = (EJBMetaData) $in.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"))
                        : ejbMetaDataClass);

                return $result;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                // No application exception is declared for this operation, so every id ends as an
                // UnexpectedException.
                throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                return getEJBMetaData();

            } finally {
                _releaseReply($in);

            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);

        }
    }

    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("_get_homeHandle", true);
                $in = (InputStream) _invoke($out);
                // Read as an abstract interface, matching how the handle may be sent as a
                // reference or a value.
                HomeHandle $result = (HomeHandle) $in.read_abstract_interface();

                return $result;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                return getHomeHandle();

            } finally {
                _releaseReply($in);

            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);

        }
    }

    // Throws a checked exception that the calling method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the checked exception passes through callers that do not
        // declare it; callers write throw rethrow(...) so the compiler treats the path as ending,
        // though this line always throws first.
        throw (T) thrown;
    }

}
