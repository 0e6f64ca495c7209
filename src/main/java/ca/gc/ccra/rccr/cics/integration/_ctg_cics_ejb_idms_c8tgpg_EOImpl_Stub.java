/*
 * Client-side RMI over IIOP proxy for a remote EJB object that serves CICS requests: each business
 * or EJB method packs its arguments into a CORBA request named by an operation string, sends it,
 * and unpacks the reply. Every method shares one pattern: an ApplicationException is turned back
 * into the declared checked exception by its repository id, a RemarshalException resends the call
 * by recursion, the reply stream is released in finally, and CORBA system exceptions become
 * RemoteException through Util. The static Class fields are a lazily filled cache shared by all
 * methods and instances.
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub for EJBObject
 */
public final class _ctg_cics_ejb_idms_c8tgpg_EOImpl_Stub extends Stub implements EJBObject, CICSRequestHandler {
    /**
     * Repository ids of the interfaces this stub stands for, most specific first; the ORB reads
     * them through _ids() when checking or narrowing the reference.
     */
    private static java.lang.String[] _type_ids = {
        "RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_idms_c8tgpg_EOImpl:0000000000000000", 
        "RMI:javax.ejb.EJBObject:0000000000000000", 
        "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000"
    };

    @Override
    public java.lang.String[] _ids() {
        // Returns the same static array on every call.
        return _type_ids;
    }

    /**
     * Each Class cache field is null until the first call that needs it, which fills it through
     * classForName inside a ternary; a concurrent first use may load twice but stores the same
     * result.
     */
    private static Class channelRequestClass;
    private static Class removeExceptionClass;
    private static Class cicsRequestClass;
    private static Class mapClass;
    private static Class ejbHomeClass;
    private static Class stringClass;
    private static Class cicsExceptionClass;
    
    final public ca.gc.ccra.rccr.cics.integration.CICSRequest handleRequest(ca.gc.ccra.rccr.cics.integration.CICSRequest cicsRequest) throws java.rmi.RemoteException, CICSException {
        try {
            InputStream _input = null;
            try {
                // The operation name carries the parameter type, so the server can tell this
                // overload from the four-string one; true asks for a reply.
                OutputStream _output = (OutputStream)this._request("handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest", true);
                _output.write_value(cicsRequest, cicsRequestClass != null ? cicsRequestClass : (cicsRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequest")));
                // Sends the request and blocks for the reply; user exceptions arrive as
                // ApplicationException and retry requests as RemarshalException.
                _input = (InputStream)this._invoke(_output);
                ca.gc.ccra.rccr.cics.integration.CICSRequest _result = (ca.gc.ccra.rccr.cics.integration.CICSRequest)_input.read_value(cicsRequestClass != null ? cicsRequestClass : (cicsRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequest")));
                return _result;
            } catch(ApplicationException _exception) {
                // A user exception reply holds the repository id first and the exception value
                // after it, so the id must be read before the value.
                _input = (InputStream)_exception.getInputStream();
                String _id = _input.read_string();
                // CICSException is the only declared exception; any other id is rethrown as
                // UnexpectedException carrying that id.
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException)_input.read_value(cicsExceptionClass != null ? cicsExceptionClass : (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")));
                else
                    throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                // The ORB asked for the request to be sent again, so the whole call is rebuilt and
                // repeated; there is no cap on the number of retries.
                return this.handleRequest(cicsRequest	    	);
            } finally {
                // Runs on every exit, including returns and throws, so the reply stream is given
                // back to the ORB; _input is still null if no reply was read.
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            // Util.mapSystemException converts the CORBA system exception into a RemoteException
            // subtype, which is then thrown.
            throw Util.mapSystemException(_exception);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the stub
     * methods need not declare it.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException _exception) {
            throw new NoClassDefFoundError(_exception.getMessage());
        }
    }
    
    final public java.lang.String handleRequest(java.lang.String programName, java.lang.String method, java.lang.String parameters, java.lang.String connectionName) throws java.rmi.RemoteException, CICSException {
        try {
            InputStream _input = null;
            try {
                // The mangled name lists four wide-string value types, which picks out this
                // overload on the server side.
                OutputStream _output = (OutputStream)this._request("handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
                // Arguments must be written in the order the server reads them: programName,
                // method, parameters, connectionName.
                _output.write_value(programName, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                _output.write_value(method, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                _output.write_value(parameters, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                _output.write_value(connectionName, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                _input = (InputStream)this._invoke(_output);
                // The reply is one String value read with the same cached class.
                java.lang.String _result = (java.lang.String)_input.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                return _result;
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException)_input.read_value(cicsExceptionClass != null ? cicsExceptionClass : (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")));
                else
                    throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                return this.handleRequest(programName	, method	, parameters	, connectionName	);
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    final public java.util.Map handleChannelRequest(ca.gc.ccra.rccr.cics.integration.ChannelRequest channelRequest) throws java.rmi.RemoteException, CICSException {
        try {
            InputStream _input = null;
            try {
                // handleChannelRequest is not overloaded, so its bare name is the operation name.
                OutputStream _output = (OutputStream)this._request("handleChannelRequest", true);
                _output.write_value(channelRequest, channelRequestClass != null ? channelRequestClass : (channelRequestClass = classForName("ca.gc.ccra.rccr.cics.integration.ChannelRequest")));
                _input = (InputStream)this._invoke(_output);
                // The reply is read as a value of type Map; its concrete class is whatever the
                // stream describes.
                java.util.Map _result = (java.util.Map)_input.read_value(mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
                return _result;
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                // Same exception mapping as the other business methods: only a CICSException id
                // becomes a checked exception.
                java.lang.String _id = _input.read_string();
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException)_input.read_value(cicsExceptionClass != null ? cicsExceptionClass : (cicsExceptionClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSException")));
                else
                    throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                // Retry by recursion, as in the handleRequest methods.
                return this.handleChannelRequest(channelRequest            );
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    @Override
    final public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            InputStream _input = null;
            try {
                // remove returns nothing, so the reply is not read; only a failure carries data.
                this._invoke(this._request("remove", true));
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                // RemoveException is the one checked exception remove declares.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)_input.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                else
                    throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                // The void retry falls through, so the finally block still releases the reply
                // before returning.
                this.remove();
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    @Override
    @SuppressWarnings("null")
    final public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // EJB attribute getters travel as operations with a _get_ prefix.
                _input = (InputStream)this._invoke(this._request("_get_EJBHome", true));
                // The reply is a plain object reference; PortableRemoteObject.narrow checks it and
                // casts it to EJBHome.
                javax.ejb.EJBHome _result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(_input.read_Object(), ejbHomeClass != null? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                return _result;
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                // getEJBHome declares no checked exceptions, so any user exception id becomes
                // UnexpectedException.
                throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                return this.getEJBHome();
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    @Override
    @SuppressWarnings("null")
    final public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        try {
            InputStream _input = null;
            try {
                // The cast to the CORBA 2.3 InputStream is needed because read_abstract_interface
                // is only defined there.
                _input = (InputStream)this._invoke(this._request("_get_handle", true));
                // A Handle is read as an abstract interface, so it may arrive either as a remote
                // reference or as a value.
                javax.ejb.Handle _result = (javax.ejb.Handle)_input.read_abstract_interface();
                return _result;
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                // No checked exceptions are declared, so every application exception is
                // unexpected.
                throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                return this.getHandle();
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    @Override
    @SuppressWarnings("null")
    final public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                _input = (InputStream)this._invoke(this._request("_get_primaryKey", true));
                // The primary key comes back as a CORBA any; Util.readAny turns it into the
                // matching Java object.
                Object _result = Util.readAny(_input);
                return _result;
            } catch(ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                // Same handling as the other getters: any user exception id is unexpected.
                throw new UnexpectedException(_id);
            } catch(RemarshalException _exception) {
                return this.getPrimaryKey();
            } finally {
                this._releaseReply(_input);
            }
        } catch(SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

    @Override
    final public boolean isIdentical(javax.ejb.EJBObject EJBObject) throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                OutputStream _output = (OutputStream)this._request("isIdentical", true);
                // The argument is written as a remote object reference, not copied by value, so
                // the server compares references.
                Util.writeRemoteObject(_output, EJBObject);
                _input = this._invoke(_output);
                // The reply body is a single boolean.
                boolean _result = _input.read_boolean();
                return _result;
            } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                _input = (InputStream)_exception.getInputStream();
                java.lang.String _id = _input.read_string();
                throw new UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                // Retry with the same argument after a remarshal request.
                return this.isIdentical(EJBObject);
            } finally {
                this._releaseReply(_input);
            }
        } catch(org.omg.CORBA.SystemException _exception) {
            throw Util.mapSystemException(_exception);
        }
    }

}
