/*
 * Forwards calls on a remote bean over RMI-IIOP. Each remote method opens a request by operation
 * name, marshals its arguments, invokes it and unmarshals the reply. The remote methods share one
 * pattern: the request is resent on RemarshalException, and an ApplicationException branch reads a
 * repository id and rethrows the matching declared exception or an UnexpectedException. A finally
 * block releases the reply stream, and an outer catch maps CORBA SystemException to
 * RemoteException. The static Class fields are filled lazily through loadClass and shared by all
 * calls.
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements both EJBObject and CICSRequestHandler, so callers can hold it through either
 * interface; _ids reports to the ORB which remote types it stands for.
 */
public final class _ctg_cics_ejb_ha_q7lhus_EOImpl_Stub extends Stub
        implements EJBObject, CICSRequestHandler {
    /**
     * Repository ids of the remote type and its two interfaces; the ORB matches against these when
     * a reference is narrowed to this stub.
     */
    private static String[] _type_ids = {"RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_ha_q7lhus_EOImpl:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000"};
    /**
     * Class tokens start as null; each method loads and stores them through a ternary, so only the
     * first use pays for the Class.forName lookup.
     */
    private static Class channelRequestClass;
    private static Class removeExceptionClass;
    private static Class cicsRequestClass;
    private static Class mapClass;
    private static Class ejbHomeClass;
    private static Class stringClass;
    private static Class cicsExceptionClass;

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Sends the CICSRequest by value and returns a CICSRequest unmarshalled from the reply, a new
     * object rather than the argument.
     */
    public final CICSRequest handleRequest(CICSRequest request)
            throws CICSException, RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    // The second argument true asks for a reply; the operation name carries the
                    // parameter type so the server can tell this overload from the four-String
                    // one.
                    OutputStream out = (OutputStream) _request(
                            "handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest",
                            true);
                    // On the first call cicsRequestClass is null, so loadClass runs and its result
                    // is stored; later calls take the cached value.
                    out.write_value(
                            request,
                            ((cicsRequestClass != null) ? cicsRequestClass
                                    : (cicsRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest"))));

                    in = (InputStream) _invoke(out);
                    // Same lazy lookup with the test inverted; once the field is set, both forms
                    // yield the cached class.
                    return (CICSRequest) in.read_value(cicsRequestClass == null ? (cicsRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest"))
                            : cicsRequestClass);
                } catch (ApplicationException ex) {
                    String id = null;
                    in = (InputStream) ex.getInputStream();
                    // An application-exception reply starts with the repository id of the thrown
                    // exception, so the id must be read before the exception value.
                    id = in.read_string();
                    // CICSException is the only application exception this method declares; any
                    // other id becomes an UnexpectedException carrying that id.
                    if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
                        throw ((CICSException) in
                                .read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException"))
                                : cicsExceptionClass));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    // Runs on return, throw and remarshal alike, so the reply stream is released
                    // before the loop sends the request again.
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            // Converts CORBA system exceptions raised by _request, _invoke or unmarshalling into
            // RemoteException subclasses, matching the throws clause.
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Every class-token lookup goes through here; a missing class becomes NoClassDefFoundError, an
     * Error, so it escapes the SystemException mapping and reaches the caller unchecked.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends four strings in the order userid, password, requestData, transId; the server reads
     * them in that order, so the write order must not change.
     */
    public final String handleRequest(String userid,
                                      String password,
                                      String requestData,
                                      String transId) throws CICSException, RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request(
                            "handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue",
                            true);
                    // stringClass is shared by all four writes and the read; only the first write
                    // can trigger loadClass.
                    out.write_value(
                            userid,
                            ((stringClass != null) ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));

                    out.write_value(
                            password,
                            ((stringClass != null) ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));

                    out.write_value(
                            requestData,
                            ((stringClass != null) ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));

                    out.write_value(
                            transId,
                            ((stringClass != null) ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));

                    in = (InputStream) _invoke(out);
                    // The reply is decoded as a single String value using the same cached class
                    // token.
                    return (String) in.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String"))
                            : stringClass);
                } catch (ApplicationException ex) {
                    String id = null;
                    in = (InputStream) ex.getInputStream();
                    id = in.read_string();
                    if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
                        throw ((CICSException) in
                                .read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException"))
                                : cicsExceptionClass));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Returns the reply unmarshalled as a java.util.Map; the stub does not check its entries or
     * key types.
     */
    public final Map handleChannelRequest(ChannelRequest request)
            throws CICSException, RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    // The operation name has no type suffix, unlike the handleRequest overloads,
                    // because only one method bears this name.
                    OutputStream out = (OutputStream) _request(
                            "handleChannelRequest", true);
                    out.write_value(
                            request,
                            ((channelRequestClass != null) ? channelRequestClass
                                    : (channelRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.ChannelRequest"))));

                    in = (InputStream) _invoke(out);
                    return (Map) in.read_value(mapClass == null ? (mapClass = loadClass("java.util.Map"))
                            : mapClass);
                } catch (ApplicationException ex) {
                    String id = null;
                    in = (InputStream) ex.getInputStream();
                    id = in.read_string();
                    if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
                        throw ((CICSException) in
                                .read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException"))
                                : cicsExceptionClass));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Declares RemoveException and recognises its repository id; on remarshal it calls itself
     * instead of looping.
     */
    public final void remove() throws RemoteException, RemoveException {
        try {
            do {
                InputStream in = null;
                try {
                    // The void reply carries no result, so the stream from _invoke is not kept and
                    // in stays null unless an exception reply arrives.
                    _invoke(_request("remove", true));
                } catch (ApplicationException ex) {
                    String id = null;
                    in = (InputStream) ex.getInputStream();
                    id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw ((RemoveException) in
                                .read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException"))
                                : removeExceptionClass));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    remove();
                } finally {
                    _releaseReply(in);
                }
                // Reached after a normal reply or after the nested remove() returns, so the
                // do-while body runs only once.
                return;
            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final EJBHome getEJBHome() throws RemoteException {
        try {
            do {
                // Declared as the base portable InputStream because ex.getInputStream() returns
                // that type and is assigned without a cast.
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    in = (InputStream) _invoke(_request("_get_EJBHome", true));
                    // The home arrives as a plain CORBA object reference; narrow turns it into an
                    // object that implements EJBHome before the cast.
                    return (EJBHome) PortableRemoteObject.narrow(
                            in.read_Object(),
                            ((ejbHomeClass != null) ? ejbHomeClass
                                    : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));

                } catch (ApplicationException ex) {
                    String id = null;
                    in = ex.getInputStream();
                    id = in.read_string();
                    // The attribute getters declare no application exceptions, so any id in an
                    // exception reply is reported as unexpected.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final Handle getHandle() throws RemoteException {
        try {
            do {
                InputStream in = null;
                try {
                    in = (InputStream) _invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may hold either an
                    // object reference or a value.
                    return (Handle) in.read_abstract_interface();
                } catch (ApplicationException ex) {
                    String id = null;
                    in = (InputStream) ex.getInputStream();
                    id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final Object getPrimaryKey() throws RemoteException {
        try {
            do {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    in = (InputStream) _invoke(_request("_get_primaryKey", true));
                    // The key's type is not fixed by the interface, so it is read as a CORBA any
                    // through Util.readAny.
                    return Util.readAny(in);
                } catch (ApplicationException ex) {
                    String id = null;
                    in = ex.getInputStream();
                    id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final boolean isIdentical(EJBObject object)
            throws RemoteException {
        try {
            do {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request(
                            "isIdentical", true);
                    // Sends the argument as an object reference, so the server compares remote
                    // identities rather than serialized copies.
                    Util.writeRemoteObject(out,
                            object);

                    in = _invoke(out);
                    // The answer is whatever boolean the server sends; no comparison happens on
                    // the client side.
                    return in.read_boolean();
                } catch (ApplicationException ex) {
                    String id = null;
                    in = ex.getInputStream();
                    id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                } finally {
                    // Released here as in the other methods; a remarshal then loops back and sends
                    // isIdentical again.
                    _releaseReply(in);
                }

            } while (true);
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }
}
