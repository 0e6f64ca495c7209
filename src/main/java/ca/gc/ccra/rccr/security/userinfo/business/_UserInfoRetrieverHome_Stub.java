/*
 * Client-side proxy that turns calls on the user-info retriever's home interface into IIOP
 * requests. Each remote method builds a request under its operation name, writes any argument,
 * invokes it and reads the reply. A declared application error is rebuilt from its repository id,
 * any other id becomes an UnexpectedException, and a remarshal signal reissues the same call.
 * CORBA system errors are mapped to RemoteException. The four static Class fields are filled
 * lazily through _loadClass and shared by every instance and method.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;

public final class _UserInfoRetrieverHome_Stub extends Stub implements ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome , EJBHome {
  /**
   * RMI repository ids of the interfaces this proxy claims, the bean's home first and EJBHome
   * second; _ids hands them to the ORB for type checks.
   */
  private static String[] _type_ids = {
        "RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Sends the argument-less create operation and narrows the returned object reference to
     * UserInfoRetriever, so the caller gets a proxy of the right type rather than a bare CORBA
     * object.
     */
    public final ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever create() throws java.rmi.RemoteException, javax.ejb.CreateException {
        try {
            InputStream _in = null;
            try {
                // Passing true to _request asks for a reply, which is needed to read back the new
                // object reference.
                _in = (InputStream) _invoke(_request("create", true));
                return (ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever) PortableRemoteObject.narrow(_in.read_Object(),
                    _userInfoRetrieverClass == null ?
                      ( _userInfoRetrieverClass = _loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : _userInfoRetrieverClass);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                // The body of a user-exception reply starts with its repository id, so the id must
                // be read before the exception value.
                String _id =  _in.read_string();
                       
                // CreateException is the only application error create declares; its value is read
                // from the same stream and rethrown with its own type.
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    throw (javax.ejb.CreateException) _in.read_value(
                        _createExceptionClass == null ?
                          (_createExceptionClass = _loadClass("javax.ejb.CreateException")) :
                            _createExceptionClass);
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                // A RemarshalException means the request must be sent again, so the whole call is
                // repeated with a fresh request.
                return create();
            } finally {
                // Frees the reply stream on every exit path; _in is still null if the call failed
                // before any reply stream was obtained.
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            // Converts the CORBA system error into the RemoteException the method's throws clause
            // allows.
            throw Util.mapSystemException(_sysEx);
        }
    }

    /**
     * Used by every typed read; a missing class becomes NoClassDefFoundError, so callers need not
     * declare ClassNotFoundException.
     */
    static Class _loadClass(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Overloaded remove operations travel under names that carry their parameter type, which lets
     * the server tell the Handle form from the primary-key form.
     */
    public final void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            InputStream _in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract interface, so it can travel either as an
                // object reference or by value.
                Util.writeAbstractObject(_out, handle);
                // A normal reply has no result, so the returned stream is not kept and _in stays
                // null for the finally block.
                _invoke(_out);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                       
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException) _in.read_value(
                        _removeExceptionClass == null ?
                          (_removeExceptionClass = _loadClass("javax.ejb.RemoveException")) :
                            _removeExceptionClass);
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                remove(handle);
            } finally {
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
        }
    }

    public final void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            InputStream _in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove__java_lang_Object", true);
                // The key's type is unknown until run time, so writeAny wraps it in a CORBA any
                // that records its actual type.
                Util.writeAny(_out, primaryKey);
                _invoke(_out);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                       
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException) _in.read_value(
                        _removeExceptionClass == null ?
                          (_removeExceptionClass = _loadClass("javax.ejb.RemoveException")) :
                            _removeExceptionClass);
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                remove(primaryKey);
            } finally {
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
        }
    }

    /**
     * The getter travels as the _get_EJBMetaData operation; the metadata comes back as a value and
     * is read with its class.
     */
    public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            InputStream _in = null;
            try {
                _in = (InputStream) _invoke(_request("_get_EJBMetaData", true));
                return (javax.ejb.EJBMetaData) _in.read_value(
                    _ejbMetaDataClass == null ?
                      ( _ejbMetaDataClass = _loadClass("javax.ejb.EJBMetaData")) :  _ejbMetaDataClass);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                // This method declares no application exceptions, so any user-exception id is
                // reported as unexpected.
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                return getEJBMetaData();
            } finally {
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
        }
    }

    public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            InputStream _in = null;
            try {
                _in = (InputStream) _invoke(_request("_get_homeHandle", true));
                // The home handle is read as an abstract interface, the same encoding remove uses
                // to write its Handle argument.
                return (javax.ejb.HomeHandle) _in.read_abstract_interface();
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                return getHomeHandle();
            } finally {
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
        }
    }

    /**
     * Cached Class objects, null until the first call that needs each one; no lock is taken, so
     * concurrent first calls may each run _loadClass.
     */
    private static Class _createExceptionClass;
    private static Class _removeExceptionClass;
    private static Class _userInfoRetrieverClass;
    private static Class _ejbMetaDataClass;

}
