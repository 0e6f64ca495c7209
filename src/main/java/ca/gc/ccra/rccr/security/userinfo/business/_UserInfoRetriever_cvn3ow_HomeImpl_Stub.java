/*
 * Client-side proxy for a home object that claims four repository ids: its own implementation
 * type, the bean's home, EJBHome and a container remote-home interface. Calls are otherwise
 * handled as in the plain home proxy. Each method sends one named operation, reads the reply or a
 * user exception identified by its leading repository id, and retries on remarshal. It maps CORBA
 * system errors to RemoteException. Reply streams are released in finally blocks, and four lazily
 * loaded static Class fields are shared by all methods.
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

/**
 * Because of its extra interface, a reference to this proxy passes type checks against the
 * container's remote home as well as against the bean home and EJBHome.
 */
public final class _UserInfoRetriever_cvn3ow_HomeImpl_Stub extends Stub implements ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome , EJBHome , weblogic.ejb20.interfaces.RemoteHome {
  /**
   * Repository ids from most specific to most general; the ORB compares these with a target type
   * when narrowing a reference.
   */
  private static String[] _type_ids = {
        "RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever_cvn3ow_HomeImpl:0000000000000000", 
        "RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000", 
        "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000"
    };

    /**
     * Hands out the static array itself, which every instance shares.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Issues create and narrows the returned reference to UserInfoRetriever using the class cached
     * in _userInfoRetrieverClass.
     */
    public final ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever create() throws java.rmi.RemoteException, javax.ejb.CreateException {
        try {
            InputStream _in = null;
            try {
                _in = (InputStream) _invoke(_request("create", true));
                return (ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever) PortableRemoteObject.narrow(_in.read_Object(),
                    _userInfoRetrieverClass == null ?
                      ( _userInfoRetrieverClass = _loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : _userInfoRetrieverClass);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                // The repository id precedes the exception state in the reply, so it is read first
                // to decide how to decode the rest.
                String _id =  _in.read_string();
                       
                // Any id other than the CreateException one ends in UnexpectedException carrying
                // that id.
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    throw (javax.ejb.CreateException) _in.read_value(
                        _createExceptionClass == null ?
                          (_createExceptionClass = _loadClass("javax.ejb.CreateException")) :
                            _createExceptionClass);
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException _rm) {
                // Reissues create after a RemarshalException and returns whatever the new attempt
                // returns.
                return create();
            } finally {
                // Runs on success, on exceptions and after a retry; _in may be null here if no
                // reply stream was obtained.
                _releaseReply(_in);
            }
        } catch (SystemException _sysEx) {
            // Any CORBA system error raised while sending or reading becomes a RemoteException for
            // the caller.
            throw Util.mapSystemException(_sysEx);
        }
    }

    /**
     * Loads a class by name for typed reads, turning ClassNotFoundException into
     * NoClassDefFoundError.
     */
    static Class _loadClass(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public final void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            InputStream _in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove__javax_ejb_Handle", true);
                // Writes the handle as an abstract interface, which allows either an object
                // reference or a serialized value.
                Util.writeAbstractObject(_out, handle);
                // The reply to a void operation is ignored, leaving _in null.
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
                // Retries the same remove after a remarshal; since the method returns nothing, no
                // result needs passing back.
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
                // writeAny records the key's run-time type alongside its value, because the
                // parameter is declared only as Object.
                Util.writeAny(_out, primaryKey);
                _invoke(_out);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                       
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    // A RemoveException value is decoded with the class cached in
                    // _removeExceptionClass, which both remove forms share.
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
     * Fetches the bean metadata through the _get_EJBMetaData operation and reads it as a value of
     * the EJBMetaData class.
     */
    public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            InputStream _in = null;
            try {
                _in = (InputStream) _invoke(_request("_get_EJBMetaData", true));
                return (javax.ejb.EJBMetaData) _in.read_value(
                    _ejbMetaDataClass == null ?
                      ( _ejbMetaDataClass = _loadClass("javax.ejb.EJBMetaData")) : _ejbMetaDataClass);
            } catch (ApplicationException _ex) {
                _in = (InputStream) _ex.getInputStream();
                String _id =  _in.read_string();
                // No user exceptions are declared here, so every id read from the reply becomes an
                // UnexpectedException.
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

    /**
     * Fetches a handle that can later be used to reach this home again; the reply is decoded as an
     * abstract interface.
     */
    public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            InputStream _in = null;
            try {
                _in = (InputStream) _invoke(_request("_get_homeHandle", true));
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
     * Lazily filled class caches shared by all instances; each stays null until a call first needs
     * that class.
     */
    private static Class _createExceptionClass;
    private static Class _removeExceptionClass;
    private static Class _userInfoRetrieverClass;
    private static Class _ejbMetaDataClass;

}
