/*
 * Client-side RMI-IIOP proxy for a remote EJB home that turns each home call into a CORBA request
 * through the ORB delegate inherited from Stub. Every method follows one pattern: it builds a
 * request with _request, writes the arguments, sends it with _invoke and reads the reply.
 * Application exceptions are decoded by their repository ID, RemarshalException triggers a full
 * retry, and CORBA system exceptions are mapped to RemoteException. The four static Class fields
 * are shared across all instances and filled lazily through loadClass the first time a reply or
 * exception needs them.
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

public final class _jam_cics_ejb_923so6_HomeImpl_Stub extends Stub implements CICSRequestHandlerHome, EJBHome, RemoteHome
{
    /**
     * The repository IDs are listed most-derived first, starting with the implementation type and
     * ending with the home interfaces, and _ids hands out this same static array rather than a
     * copy.
     */
    private static String[] _type_ids = {"RMI:ca.gc.ccra.rccr.cics.integration.jam_cics_ejb_923so6_HomeImpl:0000000000000000","RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000","RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000"};
    /**
     * Each of these fields stays null until its first use, then caches the result of loadClass so
     * that later replies skip the Class.forName lookup.
     */
    private static Class createExceptionClass;
    private static Class ejbMetaDataClass;
    private static Class removeExceptionClass;
    private static Class cicsRequestHandlerClass;

    /**
     * Returns the Repository ID(s) of the RMI interface(s)
     * that this stub implements.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * The boolean passed to each _request call asks the ORB to wait for a reply.
     */
    public final CICSRequestHandler create()
    throws RemoteException
    {
        InputStream in = null;
        try {
            // Call _request() on the ObjectRef (see org/omg/CORBA/portable/ObjectImpl.java)
            org.omg.CORBA.portable.OutputStream out = _request("create",true);
            try {
                // Invoke this request object through the ORB delegate.
                in = (InputStream) _invoke(out);
                // read_Object yields a raw CORBA reference, and narrow checks it against
                // CICSRequestHandler so that the caller receives a typed stub.
                return (CICSRequestHandler)PortableRemoteObject.narrow(((org.omg.CORBA_2_3.portable.InputStream) in).read_Object(),(cicsRequestHandlerClass == null) ? (cicsRequestHandlerClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass);
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                // The reply stream of an application exception starts with the repository ID, and
                // the exception value follows it. Java-to-IDL mapping shortens the trailing
                // "Exception" of the class name to "Ex".
                String id = in.read_string();
                // The leading throw is never reached, because sneakyThrow always throws. It lets
                // the compiler see that this path ends, and the checked CreateException leaves the
                // method without being declared.
                if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw sneakyThrow((CreateException)((org.omg.CORBA_2_3.portable.InputStream) in).read_value((createExceptionClass == null) ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass));
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // The ORB requests a remarshal, so the whole call is rebuilt and sent again with a
                // fresh request.
                return create();
            } finally {
                // The reply stream is released on every path. It is still null if _invoke threw
                // before returning one.
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            // Util.mapSystemException converts the CORBA system exception into a RemoteException
            // subtype, which is what callers of the home expect.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so callers need not declare
     * ClassNotFoundException.
     */
    static Class loadClass(String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public final void remove(Handle handle)
    throws RemoteException
    {
        InputStream in = null;
        try {
            try {
                // Call _request() on the ObjectRef (see org/omg/CORBA/portable/ObjectImpl.java)
                OutputStream out = (OutputStream) _request("remove__javax_ejb_Handle",true);
                // A Handle may travel as a remote reference or as a serializable value, so it is
                // written as an abstract object.
                Util.writeAbstractObject(out,handle);
                // Invoke this request object through the ORB delegate.
                _invoke(out);
                return;
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw sneakyThrow((RemoveException)((org.omg.CORBA_2_3.portable.InputStream) in).read_value((removeExceptionClass == null) ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // The retry's result is the result of this call. Control then falls through the
                // finally block and the method returns normally.
                remove(handle);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    public final void remove(java.lang.Object primaryKey)
    throws RemoteException
    {
        InputStream in = null;
        try {
            try {
                // Call _request() on the ObjectRef (see org/omg/CORBA/portable/ObjectImpl.java)
                OutputStream out = (OutputStream) _request("remove__java_lang_Object",true);
                // The primary key can be of any type, so writeAny wraps it in a CORBA any.
                Util.writeAny(out,primaryKey);
                // Invoke this request object through the ORB delegate.
                _invoke(out);
                return;
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw sneakyThrow((RemoveException)((org.omg.CORBA_2_3.portable.InputStream) in).read_value((removeExceptionClass == null) ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                remove(primaryKey);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    public final EJBMetaData getEJBMetaData()
    throws RemoteException
    {
        InputStream in = null;
        try {
            // Call _request() on the ObjectRef (see org/omg/CORBA/portable/ObjectImpl.java)
            org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData",true);
            try {
                // Invoke this request object through the ORB delegate.
                in = (InputStream) _invoke(out);
                return (EJBMetaData) ((org.omg.CORBA_2_3.portable.InputStream) in).read_value((ejbMetaDataClass == null) ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                // getEJBMetaData declares only RemoteException, so any application exception ID
                // here is reported as UnexpectedException.
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                return getEJBMetaData();
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    public final HomeHandle getHomeHandle()
    throws RemoteException
    {
        InputStream in = null;
        try {
            // Call _request() on the ObjectRef (see org/omg/CORBA/portable/ObjectImpl.java)
            org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle",true);
            try {
                // Invoke this request object through the ORB delegate.
                in = (InputStream) _invoke(out);
                // HomeHandle is read as an abstract interface, the counterpart of
                // writeAbstractObject, so that a reference or a value is accepted.
                return (HomeHandle)((org.omg.CORBA_2_3.portable.InputStream) in).read_abstract_interface();
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                return getHomeHandle();
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Rethrows a checked exception that the calling method does not declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original exception object is
        // thrown unchanged.
        throw (T) thrown;
    }

}
