/*
 * Client-side RMI-IIOP proxy for a remote enterprise bean: each call to a message send or receive
 * method, or to a standard EJBObject method, is marshalled into a CORBA request, sent through the
 * ORB, and its reply or error turned back into Java terms. Every method follows one shape: open a
 * request by operation name, write the arguments, invoke, read any result, and release the reply
 * stream in a finally block. Server exceptions become UnexpectedException, except RemoveException
 * in remove; a RemarshalException makes the method send again by calling itself; CORBA system
 * exceptions are mapped to RemoteException. Class objects used for marshalling are resolved on
 * first use and cached in shared static fields.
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
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _mqrh_ju94k7_EOImpl_Stub
extends Stub
implements EJBObject, MQRequestHandler {
    /**
     * Repository IDs this stub reports through _ids: the bean implementation first, then EJBObject
     * and MQRequestHandler.
     */
    private static String[] _type_ids = new String[]{"RMI:ca.gc.ccra.rccr.mq.integration.mqrh_ju94k7_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.mq.integration.MQRequestHandler:0000000000000000"};
    /**
     * Caches of Class objects passed to the value read and write calls; each starts null and is
     * filled by classOf on first use, so the name lookup runs once per class rather than on every
     * call.
     */
    private static Class ejbHomeClass;
    private static Class stringArrayClass;
    private static Class stringClass;
    /**
     * Used only by remove, to unmarshal a RemoveException sent back by the server.
     */
    private static Class removeExceptionClass;

    /**
     * Returns the shared static array itself, so every instance reports the same three IDs.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * The operation name carries the parameter types because IDL has no overloading, which is how
     * the server tells this send apart from the String[] overload.
     */
    @Override
    public final void send(String mqrequestExchange, String mqsequenceNum) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                // The second argument true asks for a reply, so _invoke waits until the server
                // answers or fails.
                OutputStream $_out = (OutputStream)this._request("send__CORBA_WStringValue__CORBA_WStringValue", true);
                // Each String is marshalled as a value type; both arguments share the one cached
                // String class.
                $_out.write_value(mqrequestExchange, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                $_out.write_value(mqsequenceNum, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                // The normal reply is discarded since the method is void; a server-side user
                // exception arrives as ApplicationException and a request to send again as
                // RemarshalException.
                this._invoke($_out);
                return;
            }
            catch (ApplicationException $_ex) {
                // The exception reply starts with its repository ID; this operation declares no
                // exceptions, so any ID is reported as an UnexpectedException carrying that ID.
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                // The ORB asked for the request to be sent again, so the whole call is repeated
                // with the same arguments; each repeat is a fresh recursive call.
                this.send(mqrequestExchange, mqsequenceNum);
            }
            finally {
                // Runs on every exit path; $_in is non-null only when an exception reply was read,
                // because the normal reply stream is never kept here.
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            // CORBA system exceptions, whether raised locally or by the server, are converted to
            // java.rmi RemoteException types for the caller.
            throw Util.mapSystemException(ex);
        }
    }

    // Resolves a class by name for the marshalling calls
    static Class classOf(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so the marshalling
            // sites need no checked exception handling.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Same flow as the two-string send, but the second argument goes out as a boxed sequence of
     * strings, matching the seq1_WStringValue part of the operation name.
     */
    @Override
    public final void send(String mqrequestString, String[] sequenceNums) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                OutputStream $_out = (OutputStream)this._request("send__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                $_out.write_value(mqrequestString, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                // The array class is looked up by its JVM name for String[].
                $_out.write_value(sequenceNums, stringArrayClass == null ? (stringArrayClass = _mqrh_ju94k7_EOImpl_Stub.classOf("[Ljava.lang.String;")) : stringArrayClass);
                this._invoke($_out);
                return;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                this.send(mqrequestString, sequenceNums);
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Marshals exactly as the two-string send does; only the operation name differs, so any
     * difference in behaviour lies on the server.
     */
    @Override
    public final void xaSend(String mqrequestExchange, String mqsequenceNum) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                OutputStream $_out = (OutputStream)this._request("xaSend__CORBA_WStringValue__CORBA_WStringValue", true);
                $_out.write_value(mqrequestExchange, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                $_out.write_value(mqsequenceNum, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                this._invoke($_out);
                return;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                this.xaSend(mqrequestExchange, mqsequenceNum);
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Marshals exactly as the String[] send does, under its own mangled operation name.
     */
    @Override
    public final void xaSend(String mqrequestString, String[] vector) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                OutputStream $_out = (OutputStream)this._request("xaSend__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                $_out.write_value(mqrequestString, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                $_out.write_value(vector, stringArrayClass == null ? (stringArrayClass = _mqrh_ju94k7_EOImpl_Stub.classOf("[Ljava.lang.String;")) : stringArrayClass);
                this._invoke($_out);
                return;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                this.xaSend(mqrequestString, vector);
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Unlike the send methods, the stream returned by _invoke is kept, since the String result
     * must be read from it before the finally block releases it.
     */
    @Override
    public final String receiveNoWait(String startAt) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                OutputStream $_out = (OutputStream)this._request("receiveNoWait", true);
                $_out.write_value(startAt, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke($_out);
                // The result is read with the same cached String class used to write the argument.
                String _result = (String)$_in.read_value(stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                return _result;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                // On a resend, the repeated call's result becomes this call's result.
                String string = this.receiveNoWait(startAt);
                return string;
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Same marshalling as receiveNoWait under its own operation name, which carries no type suffix
     * because this method has no overload.
     */
    @Override
    public final String xaReceiveNoWait(String startAt) throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                OutputStream $_out = (OutputStream)this._request("xaReceiveNoWait", true);
                $_out.write_value(startAt, stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke($_out);
                String _result = (String)$_in.read_value(stringClass == null ? (stringClass = _mqrh_ju94k7_EOImpl_Stub.classOf("java.lang.String")) : stringClass);
                return _result;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                String string = this.xaReceiveNoWait(startAt);
                return string;
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final void remove() throws RemoteException, RemoveException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $_in = null;
            try {
                // No arguments are written; the request carries only the operation name.
                OutputStream $_out = (OutputStream)this._request("remove", true);
                this._invoke($_out);
                return;
            }
            catch (ApplicationException $_ex) {
                $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                String _id = $_in.read_string();
                // The one declared exception: a reply tagged with the RemoveException repository
                // ID is unmarshalled into that exception and rethrown; any other ID becomes
                // UnexpectedException.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException)$_in.read_value(removeExceptionClass == null ? (removeExceptionClass = _mqrh_ju94k7_EOImpl_Stub.classOf("javax.ejb.RemoveException")) : removeExceptionClass);
                }
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException $_rm) {
                this.remove();
            }
            finally {
                this._releaseReply($_in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final EJBHome getEJBHome() throws RemoteException {
        try {
            EJBHome eJBHome;
            InputStream $_in;
            // The labelled block lets the resend path store its result and leave with break, so
            // the finally release runs before the value is returned below.
            invocation : {
                $_in = null;
                try {
                    // The getter maps to the attribute-style operation name _get_EJBHome.
                    OutputStream $_out = (OutputStream)this._request("_get_EJBHome", true);
                    $_in = this._invoke($_out);
                    // The reply holds an object reference, narrowed to EJBHome so the caller gets
                    // a usable home; a reference that cannot be narrowed fails here with
                    // ClassCastException.
                    EJBHome _result = (EJBHome)PortableRemoteObject.narrow($_in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = _mqrh_ju94k7_EOImpl_Stub.classOf("javax.ejb.EJBHome")) : ejbHomeClass);
                    return _result;
                }
                catch (ApplicationException $_ex) {
                    $_in = (InputStream)$_ex.getInputStream();
                    String _id = $_in.read_string();
                    UnexpectedException _ue = new UnexpectedException(_id);
                    throw _ue;
                }
                catch (RemarshalException $_rm) {
                    eJBHome = this.getEJBHome();
                    break invocation;
                }
                finally {
                    this._releaseReply($_in);
                }
            }
            return eJBHome;
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final Handle getHandle() throws RemoteException {
        try {
            Handle _result;
            org.omg.CORBA_2_3.portable.InputStream $_in;
            // Same labelled-block pattern as getEJBHome: a resend stores into _result and breaks
            // out so the reply is released first.
            invocation : {
                $_in = null;
                try {
                    OutputStream $_out = (OutputStream)this._request("_get_handle", true);
                    $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke($_out);
                    // Handle is read as an abstract interface, so the reply may carry either an
                    // object reference or a value.
                    _result = (Handle)$_in.read_abstract_interface();
                    return _result;
                }
                catch (ApplicationException $_ex) {
                    $_in = (org.omg.CORBA_2_3.portable.InputStream)$_ex.getInputStream();
                    String _id = $_in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch (RemarshalException $_rm) {
                    _result = this.getHandle();
                    break invocation;
                }
                finally {
                    this._releaseReply($_in);
                }
            }
            return _result;
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final Object getPrimaryKey() throws RemoteException {
        try {
            Object _result;
            InputStream $_in;
            // Same labelled-block pattern; only the resend path reaches the return after the
            // block.
            invocation : {
                $_in = null;
                try {
                    OutputStream $_out = (OutputStream)this._request("_get_primaryKey", true);
                    $_in = this._invoke($_out);
                    // The primary key can be of any type, so it travels as a CORBA any and
                    // Util.readAny rebuilds the Java object from it.
                    return Util.readAny($_in);
                }
                catch (ApplicationException $_ex) {
                    $_in = (InputStream)$_ex.getInputStream();
                    String _id = $_in.read_string();
                    UnexpectedException _ue = new UnexpectedException(_id);
                    throw _ue;
                }
                catch (RemarshalException $_rm) {
                    _result = this.getPrimaryKey();
                    break invocation;
                }
                finally {
                    this._releaseReply($_in);
                }
            }
            return _result;
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @Override
    public final boolean isIdentical(EJBObject testId) throws RemoteException {
        try {
            boolean $_result;
            InputStream $_in;
            invocation : {
                $_in = null;
                try {
                    OutputStream $_out = (OutputStream)this._request("isIdentical", true);
                    // The argument is written as a remote object reference, so the server compares
                    // against that reference.
                    Util.writeRemoteObject($_out, testId);
                    $_in = this._invoke($_out);
                    // The server's answer comes back as a single boolean.
                    boolean _result = $_in.read_boolean();
                    return _result;
                }
                catch (ApplicationException $_ex) {
                    $_in = (InputStream)$_ex.getInputStream();
                    String _id = $_in.read_string();
                    UnexpectedException _ue = new UnexpectedException(_id);
                    throw _ue;
                }
                catch (RemarshalException $_rm) {
                    // On a resend, the repeated call's answer is stored and returned once the
                    // reply is released.
                    $_result = this.isIdentical(testId);
                    break invocation;
                }
                finally {
                    this._releaseReply($_in);
                }
            }
            return $_result;
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
}
