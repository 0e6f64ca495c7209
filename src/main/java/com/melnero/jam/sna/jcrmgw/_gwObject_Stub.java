/*
 * Client-side RMI-IIOP stub that forwards gwObject and EJBObject calls to a remote object over
 * CORBA streams. Each method opens a request named after the remote operation, writes its
 * arguments, sends it with _invoke and reads the result from the reply stream, which is released
 * in a finally block. Exceptions raised by the server arrive as ApplicationException: the stub
 * reads the repository id, rebuilds the known exception types and turns any other id into
 * UnexpectedException. A RemarshalException makes the method call itself again, and ORB
 * SystemExceptions are mapped to RemoteException. The Class values used for marshalling are looked
 * up on first use and kept in static fields.
 */
package com.melnero.jam.sna.jcrmgw;

import java.io.IOException;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _gwObject_Stub extends Stub implements EJBObject,com.bea.sna.jcrmgw.gwObject, gwObject
{

    /**
     * The ORB uses these repository ids to learn which remote interfaces this stub supports; the
     * shared static array itself is returned, so changing it affects every stub.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * There is one id for each of the three remote interfaces the class implements.
     */
    private static String[] _type_ids = {
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.bea.sna.jcrmgw.gwObject:0000000000000000",
        "RMI:com.melnero.jam.sna.jcrmgw.gwObject:0000000000000000"
    };

    /**
     * Each Class field stays null until first needed; the ternary at each use site loads the class
     * through loadClass and stores it, so later calls reuse the cached value.
     */
    private static Class byteArrayClass;
    private static Class snaExceptionClass;
    private static Class removeExceptionClass;
    private static Class ejbHomeClass;
    private static Class ioExceptionClass;

    /**
     * Sends the request bytes and the context object to the remote dispatch operation and returns
     * the byte array read from the reply.
     */
    public final byte[] dispatch(byte[] gwRequest, Object gwTPContext) throws RemoteException
    {
        try {
        InputStream _gwObject_Stub_in = null;
        try {
            OutputStream _gwObject_Stub_out = 
                (OutputStream)this._request("dispatch",true);
            // Passing the byte[] class lets the array be marshalled as a value type with its type
            // information.
            _gwObject_Stub_out.write_value(
                gwRequest,(com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("[B"))));
            // writeAny encodes the context together with its runtime type, so the receiving side
            // can rebuild whatever object was passed.
            Util.writeAny(_gwObject_Stub_out, gwTPContext);
            // The reply stream is kept in the local variable so the finally block can release it.
            _gwObject_Stub_in = (InputStream)this._invoke(_gwObject_Stub_out);
            byte[] _gwObject_Stub_result = (byte[])
                _gwObject_Stub_in.read_value(com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.byteArrayClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("[B")));
            return _gwObject_Stub_result;
        }
        catch(ApplicationException $ae) {
            // When the server throws, the reply body begins with the repository id of the
            // exception, followed by its marshalled state.
            _gwObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _gwObject_Stub_in.read_string();
            if($_id.equals("IDL:com/bea/sna/jcrmgw/snaEx:1.0"))
                throw rethrowUnchecked((com.bea.sna.jcrmgw.snaException)
                    _gwObject_Stub_in.read_value(com.melnero.jam.sna.jcrmgw._gwObject_Stub.snaExceptionClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.snaExceptionClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.snaExceptionClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("com.bea.sna.jcrmgw.snaException"))));
            else if($_id.equals("IDL:java/io/IOEx:1.0"))
                throw rethrowUnchecked((IOException)
                    _gwObject_Stub_in.read_value(com.melnero.jam.sna.jcrmgw._gwObject_Stub.ioExceptionClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.ioExceptionClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.ioExceptionClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("java.io.IOException"))));
            // An id not matched above becomes an UnexpectedException whose message is that id.
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            // The ORB asks for the request to be sent again, so the same arguments are retried
            // through a recursive call, with no limit on the number of retries.
            return dispatch(gwRequest, gwTPContext);
        }
        finally {
            this._releaseReply(_gwObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            // ORB-level failures such as communication errors are converted into the matching
            // RemoteException.
            throw Util.mapSystemException(_ex);
        }
    }

    public final void remove()
        throws RemoteException
    {
        try {
        InputStream _EJBObject_Stub_in = null;
        try {
            // remove has no result, so the reply stream is not kept and the local stream stays
            // null on success.
            this._invoke(this._request("remove",true));
        }
        catch(ApplicationException $ae) {
            _EJBObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _EJBObject_Stub_in.read_string();
            // RemoveException is the only application exception rebuilt here; any other id ends as
            // UnexpectedException.
            if($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                throw rethrowUnchecked((RemoveException)
                    _EJBObject_Stub_in.read_value(com.melnero.jam.sna.jcrmgw._gwObject_Stub.removeExceptionClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.removeExceptionClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.removeExceptionClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("javax.ejb.RemoveException"))));
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            remove();
        }
        finally {
            this._releaseReply(_EJBObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            throw Util.mapSystemException(_ex);
        }
    }

    public final EJBHome getEJBHome()
        throws RemoteException
    {
        try {
        org.omg.CORBA.portable.InputStream _EJBObject_Stub_in = null;
        try {
            _EJBObject_Stub_in =
                (InputStream)this._invoke(this._request("_get_EJBHome",true));
            // narrow checks and converts the plain object reference read from the stream into an
            // EJBHome stub.
            return (EJBHome)PortableRemoteObject.narrow(
                _EJBObject_Stub_in.read_Object(),
                com.melnero.jam.sna.jcrmgw._gwObject_Stub.ejbHomeClass != null ? com.melnero.jam.sna.jcrmgw._gwObject_Stub.ejbHomeClass : (com.melnero.jam.sna.jcrmgw._gwObject_Stub.ejbHomeClass = com.melnero.jam.sna.jcrmgw._gwObject_Stub.loadClass("javax.ejb.EJBHome")));
        }
        catch(ApplicationException $ae) {
            _EJBObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _EJBObject_Stub_in.read_string();
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            return getEJBHome();
        }
        finally {
            this._releaseReply(_EJBObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            throw Util.mapSystemException(_ex);
        }
    }

    public final Handle getHandle()
        throws RemoteException
    {
        try {
        InputStream _EJBObject_Stub_in = null;
        try {
            _EJBObject_Stub_in =
                (InputStream)this._invoke(this._request("_get_handle",true));
            // Handle is read as an abstract interface because it may arrive either as an object
            // reference or as a serialized value.
            return (Handle) _EJBObject_Stub_in.read_abstract_interface();
        }
        catch(ApplicationException $ae) {
            _EJBObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _EJBObject_Stub_in.read_string();
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            return getHandle();
        }
        finally {
            this._releaseReply(_EJBObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            throw Util.mapSystemException(_ex);
        }
    }

    public final Object getPrimaryKey()
        throws RemoteException
    {
        try {
        org.omg.CORBA.portable.InputStream _EJBObject_Stub_in = null;
        try {
            _EJBObject_Stub_in =
                (InputStream)this._invoke(this._request("_get_primaryKey",true));
            // readAny is used because the type of the primary key is not fixed, so it travels with
            // its type information.
            return Util.readAny(_EJBObject_Stub_in);
        }
        catch(ApplicationException $ae) {
            _EJBObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _EJBObject_Stub_in.read_string();
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            return getPrimaryKey();
        }
        finally {
            this._releaseReply(_EJBObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            throw Util.mapSystemException(_ex);
        }
    }

    public final boolean isIdentical(EJBObject object)
        throws RemoteException
    {
        try {
        org.omg.CORBA.portable.InputStream _EJBObject_Stub_in = null;
        try {
            OutputStream _javax_ejb_EJBObject_Stub_out =
                (OutputStream)this._request("isIdentical",true);
            // The argument is written as a remote object reference, so the server compares
            // references rather than copies.
            Util.writeRemoteObject(_javax_ejb_EJBObject_Stub_out,object);
            _EJBObject_Stub_in =
                this._invoke(_javax_ejb_EJBObject_Stub_out);
            // The server's boolean answer is returned directly.
            return _EJBObject_Stub_in.read_boolean();
        }
        catch(ApplicationException $ae) {
            _EJBObject_Stub_in = (InputStream) $ae.getInputStream();
            String $_id = _EJBObject_Stub_in.read_string();
            throw new UnexpectedException($_id);
        }
        catch(RemarshalException $rm) {
            return isIdentical(object);
        }
        finally {
            this._releaseReply(_EJBObject_Stub_in);
        }
        }
        catch(SystemException _ex) {
            throw Util.mapSystemException(_ex);
        }
    }

    /**
     * Uses Class.forName and converts ClassNotFoundException into NoClassDefFoundError, so callers
     * can use it inline inside expressions without handling a checked exception.
     */
    static Class loadClass(String s)
    {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    // Throws a checked exception that the declared signature does not list.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged whatever
        // its type; at the call sites T is taken as RuntimeException.
        throw (T) thrown;
    }

}
