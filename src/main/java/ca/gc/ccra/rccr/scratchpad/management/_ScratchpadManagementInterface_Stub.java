/*
 * Client-side RMI-IIOP proxy that forwards scratchpad and EJB object calls to a remote object
 * through the CORBA ORB. Each method starts a request for a named operation with _request, writes
 * any arguments to the request stream, and sends it with _invoke. It then reads the result from
 * the reply stream. The Class objects used for marshalling are looked up once through classForName
 * and cached in static fields shared by every instance. Every method handles errors the same way.
 * A remarshal signal reissues the call. An application exception becomes UnexpectedException,
 * except RemoveException in remove. CORBA system exceptions become RemoteException, and the reply
 * stream is released in finally.
 */
package ca.gc.ccra.rccr.scratchpad.management;

import ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface;
import ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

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

/**
 * The inherited Stub supplies the ORB delegate that _request, _invoke and _releaseReply go
 * through. An instance must be connected to an ORB, as happens when it is narrowed or connected,
 * before any method here can be called.
 */
public final class _ScratchpadManagementInterface_Stub extends Stub implements EJBObject, ScratchpadInterface, ScratchpadManagementInterface {
    /**
     * Repository ids the ORB uses to check which remote interfaces this stub answers for, in the
     * order EJBObject, ScratchpadInterface, ScratchpadManagementInterface.
     */
    private static String[] _type_ids = {"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface:0000000000000000", "RMI:ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface:0000000000000000"};
    /**
     * The Class caches stay null until a method first needs them. The lazy fill is not
     * synchronized, so concurrent first calls can both run the lookup and store a result.
     */
    private static Class listClass;
    private static Class ejbHomeClass;
    private static Class scratchpadRecordClass;
    private static Class removeExceptionClass;
    private static Class stringClass;

    @Override
    public String[] _ids() {
        // Returns the shared static array itself rather than a copy, so callers must not modify
        // it.
        return _type_ids;
    }

    @Override
    public final List list() throws RemoteException {
        final String opName;
        try {
            do {
                List retVal;
                InputStream in = null;
                try {
                    // The operation name must match the name the server side dispatches on, so it
                    // cannot be renamed alone.
                    opName = "list";
                    do {
                        // Passing true asks for a response. The reply stream is kept in both
                        // locals so that finally can release it once the result has been read.
                        final InputStream $in = in = (InputStream) _invoke(_request(opName, true));
                        // The returned list is read as a value type, with the cached List class as
                        // the expected type.
                        retVal = (List) $in.read_value(
                                (_ScratchpadManagementInterface_Stub.listClass == null) ?
                                        (_ScratchpadManagementInterface_Stub.listClass =
                                                classForName("java.util.List")) :
                                        _ScratchpadManagementInterface_Stub.listClass);
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    // An application exception reply begins with the exception's repository id.
                    // list declares no application exceptions, so whatever id arrives is wrapped
                    // unread.
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    // A remarshal signal means the ORB wants the request sent again. Calling list
                    // again rebuilds the whole request from scratch and returns its result.
                    retVal = list();
                    return retVal;
                } finally {
                    // Releases the reply whether the call returned, threw or was retried. in stays
                    // null if no reply stream was obtained.
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            // Converts a CORBA system exception into a RemoteException so callers only ever see
            // the exception types the method declares.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Resolves the Class objects cached in the static *Class fields on first use; a missing class
     * is turned into an error rather than a checked exception, because these types must be present
     * for the stub to work at all.
     */
    static Class classForName(final String className) {
        try {
            // Class.forName uses the class loader of this stub class, so the cached types come
            // from the same loader as the stub.
            return Class.forName(className);
        } catch (final ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    @Override
    public final void sweep() throws RemoteException {
        final String opName;
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                opName = "sweep";
                // sweep has no arguments and no result, so the reply stream _invoke returns is not
                // kept. in is set only when an application exception supplies its own stream.
                _invoke(_request(opName, true));
            } catch (final ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                final String $_id = in.read_string();
                throw new UnexpectedException($_id);
            } catch (final RemarshalException $remarshalEx) {
                sweep();
            } finally {
                _releaseReply(in);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final void store(final ScratchpadRecord r) throws RemoteException {
        final String opName;
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                opName = "store";
                OutputStream out = (OutputStream) _request(opName, true);
                // The record is written as a value with its expected class, so the receiving side
                // rebuilds a copy of it instead of getting a remote reference.
                out.write_value(r,
                        (_ScratchpadManagementInterface_Stub.scratchpadRecordClass == null) ?
                                (_ScratchpadManagementInterface_Stub.scratchpadRecordClass =
                                        classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord")) :
                                _ScratchpadManagementInterface_Stub.scratchpadRecordClass);
                // Nothing is read back because store returns void; only exceptions come out of the
                // reply.
                _invoke(out);
            } catch (final ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                final String $_id = in.read_string();
                throw new UnexpectedException($_id);
            } catch (final RemarshalException $remarshalEx) {
                // The retry sends the same record argument again.
                store(r);
            } finally {
                _releaseReply(in);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final ScratchpadRecord retrieve(final String key) throws RemoteException {
        final String opName;
        try {
            do {
                ScratchpadRecord retVal;
                InputStream in = null;
                try {
                    opName = "retrieve";
                    OutputStream out;
                    do {
                        out = (OutputStream) _request(opName, true);
                        // The key goes out as a value using the cached String class, the same way
                        // the record is marshalled in store.
                        out.write_value(key,
                                (_ScratchpadManagementInterface_Stub.stringClass == null) ?
                                        (_ScratchpadManagementInterface_Stub.stringClass =
                                                classForName("java.lang.String")) :
                                        _ScratchpadManagementInterface_Stub.stringClass);
                        // As in list, one reply stream is held both for reading and for release in
                        // finally.
                        final InputStream $in = in = (InputStream) _invoke(out);
                        // The record comes back as a value type, so the caller receives a local
                        // copy.
                        retVal = (ScratchpadRecord) $in.read_value(
                                (_ScratchpadManagementInterface_Stub.scratchpadRecordClass == null) ?
                                        (_ScratchpadManagementInterface_Stub.scratchpadRecordClass =
                                                classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord")) :
                                        _ScratchpadManagementInterface_Stub.scratchpadRecordClass);
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    // The retry reissues the request with the same key and returns that call's
                    // record.
                    retVal = retrieve(key);
                    return retVal;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final void remove() throws RemoteException, RemoveException {
        final String opName;
        try {
            do {
                InputStream in = null;
                try {
                    opName = "remove";
                    do {
                        // The request carries no arguments and no result is read. A normal reply
                        // simply ends the call.
                        _invoke(_request(opName, true));
                        return;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    final String $_id = in.read_string();
                    // This is the only application exception id that becomes a typed exception.
                    // The RemoveException object itself follows the id on the same stream and is
                    // thrown as read.
                    if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(
                                (_ScratchpadManagementInterface_Stub.removeExceptionClass == null) ?
                                        (_ScratchpadManagementInterface_Stub.removeExceptionClass =
                                                classForName("javax.ejb.RemoveException")) :
                                        _ScratchpadManagementInterface_Stub.removeExceptionClass);
                    }
                    // Any other id is reported as UnexpectedException carrying that id as its
                    // message.
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    // The retry repeats the remove request and returns normally if that call
                    // succeeds.
                    remove();
                    return;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final EJBHome getEJBHome() throws RemoteException {
        final String opName;
        try {
            do {
                EJBHome retVal;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // Attribute reads are sent as operations named with the _get_ prefix plus the
                    // attribute name.
                    opName = "_get_EJBHome";
                    do {
                        in = _invoke(_request(opName, true));
                        final Class<?> type = (_ScratchpadManagementInterface_Stub.ejbHomeClass == null) ?
                                (_ScratchpadManagementInterface_Stub.ejbHomeClass =
                                        classForName("javax.ejb.EJBHome")) :
                                _ScratchpadManagementInterface_Stub.ejbHomeClass;
                        // The home arrives as a CORBA object reference. narrow checks it against
                        // EJBHome and gives back an object that can be used through the EJBHome
                        // type.
                        final Object ref = in.read_Object();
                        EJBHome home = (EJBHome) PortableRemoteObject.narrow(ref, (type));
                        retVal = home;
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = $ex.getInputStream();
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    retVal = getEJBHome();
                    return retVal;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final Handle getHandle() throws RemoteException {
        final String opName;
        try {
            do {
                Handle retVal;
                InputStream in = null;
                try {
                    opName = "_get_handle";
                    do {
                        in = (InputStream) _invoke(_request(opName, true));
                        // The handle is read as an abstract interface, so it may arrive either as
                        // an object reference or as a value.
                        retVal = (Handle) in.read_abstract_interface();
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = (InputStream) $ex.getInputStream();
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    retVal = getHandle();
                    return retVal;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final Object getPrimaryKey() throws RemoteException {
        final String opName;
        try {
            do {
                Object retVal;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    opName = "_get_primaryKey";
                    do {
                        in = _invoke(_request(opName, true));
                        // The primary key is typed only as Object, so it travels as a CORBA any
                        // that carries its own type description, and Util.readAny unpacks it.
                        retVal = Util.readAny(in);
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = $ex.getInputStream();
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    retVal = getPrimaryKey();
                    return retVal;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final boolean isIdentical(final EJBObject obj) throws RemoteException {
        final String opName;
        try {
            do {
                boolean retVal;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    opName = "isIdentical";
                    OutputStream out;
                    do {
                        out = (OutputStream) _request(opName, true);
                        // The argument is written as a remote object reference, which lets the
                        // server compare object identity rather than compare copies.
                        Util.writeRemoteObject(out, obj);
                        in = _invoke(out);
                        // The answer is a plain CORBA boolean read straight from the reply.
                        retVal = in.read_boolean();
                        return retVal;
                    } while (false);
                } catch (final ApplicationException $ex) {
                    in = $ex.getInputStream();
                    final String $_id = in.read_string();
                    throw new UnexpectedException($_id);
                } catch (final RemarshalException $remarshalEx) {
                    // The retry sends the same argument again and returns that call's answer.
                    retVal = isIdentical(obj);
                    return retVal;
                } finally {
                    _releaseReply(in);
                }
            } while (false);
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
}
