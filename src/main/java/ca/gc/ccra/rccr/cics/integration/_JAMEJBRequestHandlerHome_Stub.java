/*
 * Client-side proxy for a remote EJB home reached over IIOP. Each remote method puts an operation
 * name and its arguments into a request from the inherited CORBA stub, sends it, and reads either
 * the result or a marshalled exception from the reply. All five methods handle errors the same
 * way: an application exception is matched by its repository id and rebuilt as the declared EJB
 * exception, any other id becomes an UnexpectedException, a remarshal request repeats the call,
 * and CORBA system exceptions are mapped to RMI exceptions. Classes needed to unmarshal values are
 * looked up lazily through loadClass and cached in static fields.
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

public final class _JAMEJBRequestHandlerHome_Stub
        extends Stub
    implements EJBHome, JAMEJBRequestHandlerHome
{
    /**
     * Repository ids this stub reports to the ORB; the static initializer fills it once, and every
     * instance returns the same array from _ids.
     */
    private static String[] typeIds;

    public String[] _ids() {
        return typeIds;
    }

    static {
        // The generic EJBHome id comes first and the specific home interface id second, so both
        // interfaces are announced.
        typeIds = new String[2];
        _JAMEJBRequestHandlerHome_Stub.typeIds[0] = "RMI:javax.ejb.EJBHome:0000000000000000";
        _JAMEJBRequestHandlerHome_Stub.typeIds[1] = "RMI:ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome:0000000000000000";
    }

    /**
     * Each starts null and is filled the first time a method needs it, through the conditional
     * expression at the point of use.
     */
    private static Class createExceptionClass;
    private static Class handlerClass;
    private static Class removeExceptionClass;
    private static Class ejbMetaDataClass;

    public final JAMEJBRequestHandler create()
        throws RemoteException, CreateException
    {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The second argument true marks the request as expecting a response, so _invoke
                // waits for a reply stream.
                org.omg.CORBA.portable.OutputStream _out = ( org.omg.CORBA.portable.OutputStream ) _request( "create", true );
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke( _out );
                // read_Object returns an untyped CORBA reference, and narrow turns it into the
                // remote handler interface the caller expects.
                return ( ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler ) PortableRemoteObject.narrow( ( org.omg.CORBA.Object ) _in.read_Object(), ( handlerClass != null ) ? handlerClass : ( handlerClass = loadClass( "ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler" ) ) );
            } catch ( ApplicationException _ex ) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                // An application exception reply starts with the repository id string; only the
                // CreateEx id is unmarshalled as CreateException.
                java.lang.String _id = _in.read_string();
                if ( _id.equals( "IDL:javax/ejb/CreateEx:1.0" ) ) {
                    throw ( javax.ejb.CreateException ) _in.read_value( ( createExceptionClass != null ) ? createExceptionClass : ( createExceptionClass = loadClass( "javax.ejb.CreateException" ) ) );
                }
                throw new UnexpectedException( _id );
            } catch ( RemarshalException _ex ) {
                // The ORB asked for the request to be sent again
                return create();
            } finally {
                // _in is still null when no reply stream was obtained, for example on remarshal,
                // and it is passed here anyway.
                _releaseReply( _in );
            }
        } catch ( SystemException _sysEx ) {
            // The CORBA system exception is turned into its RMI equivalent, and that is thrown in
            // its place.
            throw Util.mapSystemException( _sysEx );
        }
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // A missing class becomes an unchecked Error, so the stub methods do not have to
            // declare it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public final void remove(Handle arg0)
        throws RemoteException, RemoveException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                // The suffix after the double underscore encodes the parameter type and tells the
                // two remove overloads apart on the wire.
                org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream)_request("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract interface, so it can travel either as an
                // object reference or as a value.
                Util.writeAbstractObject(_out, arg0);
                // The reply carries no data and is not read, so on success _in stays null.
                _invoke(_out);
            }
            catch (ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                java.lang.String _id = _in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw ((RemoveException)_in.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")))));
                }
                throw new UnexpectedException(_id);
            }
            catch (RemarshalException _ex) {
                // The call is repeated after a remarshal; once it completes, this void method
                // returns normally.
                remove(arg0);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch (SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
        }
    }

    public final void remove(java.lang.Object arg0)
        throws RemoteException, RemoveException
    {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = ( org.omg.CORBA.portable.OutputStream ) _request( "remove__java_lang_Object", true );
                // The primary key is written as a CORBA any, which carries its type information,
                // so keys of any serializable type can be sent.
                Util.writeAny( _out, arg0 );
                _invoke( _out );
            } catch ( ApplicationException _ex ) {
                _in = ( org.omg.CORBA_2_3.portable.InputStream ) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                if ( _id.equals( "IDL:javax/ejb/RemoveEx:1.0" ) ) {
                    throw ( javax.ejb.RemoveException ) _in.read_value( ( removeExceptionClass != null ) ? removeExceptionClass : ( removeExceptionClass = loadClass( "javax.ejb.RemoveException" ) ) );
                }
                throw new UnexpectedException( _id );
            } catch ( RemarshalException _ex ) {
                remove( arg0 );
            } finally {
                _releaseReply( _in );
            }
        } catch ( SystemException _sysEx ) {
            throw Util.mapSystemException( _sysEx );
        }
    }

    public final EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The _get_ prefix follows the naming used for attribute getters, so metadata is
                // read as a remote attribute.
                org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream)_request( "_get_EJBMetaData", true );
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke( _out );
                return ( javax.ejb.EJBMetaData ) _in.read_value( ( ejbMetaDataClass != null ) ? ejbMetaDataClass : ( ejbMetaDataClass = loadClass( "javax.ejb.EJBMetaData" ) ) );
            } catch ( ApplicationException _ex ) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                java.lang.String _id = _in.read_string();
                // The operation declares no application exceptions, so every id becomes an
                // UnexpectedException.
                throw new UnexpectedException( _id );
            } catch ( RemarshalException _ex ) {
                return getEJBMetaData();
            } finally {
                _releaseReply( _in );
            }
        } catch ( SystemException _sysEx ) {
            throw Util.mapSystemException( _sysEx );
        }
    }

    public final HomeHandle getHomeHandle()
        throws RemoteException
    {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream)_request( "_get_homeHandle", true );
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke( _out );
                // The home handle is read as an abstract interface because the reply may carry it
                // either as a reference or as a value.
                return ( javax.ejb.HomeHandle ) _in.read_abstract_interface();
            } catch ( ApplicationException _ex ) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                java.lang.String _id = _in.read_string();
                throw new UnexpectedException( _id );
            } catch ( RemarshalException _ex ) {
                return getHomeHandle();
            } finally {
                _releaseReply( _in );
            }
        } catch ( SystemException _sysEx ) {
            throw Util.mapSystemException( _sysEx );
        }
    }
}
