/*
 * Forwards calls made on a remote CICS request handler bean over RMI-IIOP and returns the remote
 * results as if they were local. Every method follows the same path: open a request by operation
 * name, write the arguments in order, invoke, then read the reply with an expected class taken
 * from a lazily filled static Class field. Application exceptions come back as a repository id
 * followed by a value, and only the ids each method declares are turned back into their checked
 * exceptions. A RemarshalException makes the method call itself again with the same arguments. ORB
 * system exceptions become RemoteException through Util.mapSystemException, and each reply stream
 * is released in a finally block.
 */
package ca.gc.ccra.rccr.cics.integration;

/**
 * Extending Stub gives this class _request, _invoke and _releaseReply, which hand the transport
 * work to the ORB delegate; implementing both interfaces lets a narrowed reference be used as
 * either type.
 */
public final class _CICSRequestHandler_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBObject, ca.gc.ccra.rccr.cics.integration.CICSRequestHandler {

    /**
     * Repository ids reported by _ids(); the ORB checks these when deciding whether this reference
     * supports a requested interface, such as during PortableRemoteObject.narrow.
     */
    private static java.lang.String[] _type_ids = {
            "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000"};

    /**
     * Each Class field below stays null until a method first needs it, then holds the result of
     * loadClass; every use site repeats the same null check and assignment.
     */
    private static java.lang.Class channelRequestClass;

    private static java.lang.Class removeExceptionClass;

    private static java.lang.Class cicsRequestClass;

    private static java.lang.Class mapClass;

    private static java.lang.Class ejbHomeClass;

    /**
     * One shared field serves all five String positions of the four-argument handleRequest, so
     * after the first write the later ones skip loadClass.
     */
    private static java.lang.Class stringClass;

    private static java.lang.Class cicsExceptionClass;

    /**
     * Returns the static array itself, so every instance of this stub reports the same ids.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * <h4>NAME</h4>
     * handleRequest
     * <h4>SYNOPSIS</h4>
     * This method handles the request to CICS.
     */
    public final ca.gc.ccra.rccr.cics.integration.CICSRequest handleRequest(ca.gc.ccra.rccr.cics.integration.CICSRequest request) 
            throws java.rmi.RemoteException, ca.gc.ccra.rccr.cics.integration.CICSException {
        // The outer try covers the whole exchange so that an ORB SystemException thrown while
        // writing, invoking or reading is mapped to a RemoteException.
        try {
            // Declared outside the inner try so the finally block can release it; it stays null
            // until a reply or exception stream has been obtained.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The operation name carries the mangled argument type because handleRequest is
                // overloaded, and the suffix lets the server tell this overload from the
                // four-String one; true asks for a reply.
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream) this._request("handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest", true);

                // The Class argument tells the stream what type the value is declared as, so it
                // can write the value with the matching encoding.
                out.write_value(request, cicsRequestClass == null ? (cicsRequestClass = 
                                    loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : 
                                cicsRequestClass);
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // The reply is read with the same expected class as the argument, since this
                // overload returns a CICSRequest.
                ca.gc.ccra.rccr.cics.integration.CICSRequest _result = 
                    (ca.gc.ccra.rccr.cics.integration.CICSRequest) in.read_value(cicsRequestClass == null ? (cicsRequestClass = 
                                                                                      loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : 
                                                                                 cicsRequestClass);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // An exception stream starts with the repository id of the thrown exception, and
                // that id has to be read before the exception value itself.
                java.lang.String _id = in.read_string();
                // Only the CICSEx id is rebuilt as a CICSException; any other id, such as an
                // undeclared server exception, is wrapped in an UnexpectedException whose message
                // is that id.
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException) in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = 
                                                                                              loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : 
                                                                                         cicsExceptionClass);
                else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                // The ORB signals that the request must be sent again, for example after a
                // location forward, so the whole call is repeated through this method with the
                // same argument.
                return handleRequest(request);
            } finally {
                // Runs on return, on a thrown exception and after a retry, so the reply stream is
                // always handed back to the ORB.
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            // Converts the CORBA system exception into the matching RemoteException subclass,
            // which callers see through the declared throws clause.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    // Resolves a class by name for the lazily cached class fields.
    static java.lang.Class loadClass(String x) {
        try {
            // Resolves the name with the class loader of this stub.
            return java.lang.Class.forName(x);
        } catch (java.lang.ClassNotFoundException ex) {
            // The checked exception becomes an Error, so it is not caught by the SystemException
            // handlers and propagates unchanged out of any stub method.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * <h4>NAME</h4>
     * handleRequest
     * <h4>SYNOPSIS</h4>
     * This method handles the request to CICS.
     */
    public final java.lang.String handleRequest(java.lang.String inputXml, 
                                                java.lang.String applicationName, 
                                                java.lang.String locale, 
                                                java.lang.String componentId) 
                 throws java.rmi.RemoteException, ca.gc.ccra.rccr.cics.integration.CICSException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // Each of the four String parameters appears as CORBA_WStringValue in the mangled
                // name, which separates this overload from the single-argument one.
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream) this._request("handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", 
                                                                                                                  true);

                // The four arguments are written in declaration order and the server reads them
                // back in that same order, so swapping two writes would hand inputXml to the
                // applicationName parameter.
                out.write_value(inputXml, stringClass == null ? (stringClass = 
                                              loadClass("java.lang.String")) : 
                                stringClass);
                out.write_value(applicationName, stringClass == null ? 
                                                 (stringClass = 
                                                          loadClass("java.lang.String")) : 
                                stringClass);
                out.write_value(locale, stringClass == null ? (stringClass = 
                                             loadClass("java.lang.String")) : 
                                stringClass);
                out.write_value(componentId, stringClass == null ? (stringClass = 
                                                  loadClass("java.lang.String")) : 
                                stringClass);
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // The String result is read back as a value, using the same shared class field as
                // the arguments.
                java.lang.String _result = 
                    (java.lang.String) in.read_value(stringClass == null ? (stringClass = 
                                                      loadClass("java.lang.String")) : 
                                                     stringClass);
                // Returning from inside the try still runs the finally block before the caller
                // gets the string.
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException) in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = 
                                                                                              loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : 
                                                                                         cicsExceptionClass);
                else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return handleRequest(inputXml, applicationName, locale, 
                                     componentId);
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * handleChannelRequest
     * <h4>SYNOPSIS</h4>
     * This method handles the channel request to CICS.
     */
    public final java.util.Map handleChannelRequest(ca.gc.ccra.rccr.cics.integration.ChannelRequest request) 
            throws java.rmi.RemoteException, ca.gc.ccra.rccr.cics.integration.CICSException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // handleChannelRequest has one signature here, so its operation name carries no
                // type suffix.
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream) this._request("handleChannelRequest", true);
                out.write_value(request, channelRequestClass == null ? 
                                       (channelRequestClass = 
                                                loadClass("ca.gc.ccra.rccr.cics.integration.ChannelRequest")) : 
                                channelRequestClass);
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // The reply is read with Map as its declared type and returned as whatever
                // concrete map the stream produced.
                java.util.Map _result = 
                    (java.util.Map) in.read_value(mapClass == null ? (mapClass = 
                                               loadClass("java.util.Map")) : 
                                      mapClass);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                // Maps the same CICSEx id as the two handleRequest overloads, so the server
                // reports channel failures in the same way.
                if (_id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0"))
                    throw (ca.gc.ccra.rccr.cics.integration.CICSException) in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = 
                                                                                              loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : 
                                                                                         cicsExceptionClass);
                else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return handleChannelRequest(request);
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * CICS Handler Bean Remove Method
     * <h4>SYNOPSIS</h4>
     * This method removes the EJB object.
     */
    public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // No arguments are written and the void reply is not read, so on success in stays
                // null.
                this._invoke(this._request("remove", true));
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                // Only the RemoveEx id becomes a RemoveException here; CICSException is not
                // declared by remove.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException) in.read_value(removeExceptionClass == null ? (removeExceptionClass = 
                                                                                             loadClass("javax.ejb.RemoveException")) : 
                                                                    removeExceptionClass);
                else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                // After the repeated call returns, control passes through finally and reaches the
                // plain return below.
                remove();
            } finally {
                this._releaseReply(in);
            }
            return;
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * CICS Handler Bean Get EJB Home Method
     * <h4>SYNOPSIS</h4>
     * This method returns the EJB home that is associated with the EJB object.
     */
    public final javax.ejb.EJBHome getEJBHome() 
            throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_EJBHome", 
                                                                                                                                                               true));
                // read_Object yields a bare object reference, and narrow checks it against EJBHome
                // and gives back a reference of that type.
                return (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(in.read_Object(), 
                                                                                 ejbHomeClass == null ? (ejbHomeClass = 
                                                                                                                 loadClass("javax.ejb.EJBHome")) : 
                                                                                 ejbHomeClass);
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // getEJBHome declares no application exceptions, so every id read here ends up in
                // an UnexpectedException.
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return getEJBHome();
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * getHandle
     * <h4>SYNOPSIS</h4>
     * This method returns the handle for the EJB object.
     */
    public final javax.ejb.Handle getHandle() 
            throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", 
                                                                                                                                                                true));
                // A handle is read as an abstract interface because it may arrive either as a
                // serialized value or as an object reference.
                return (javax.ejb.Handle) in.read_abstract_interface();
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return getHandle();
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * getPrimaryKey
     * <h4>SYNOPSIS</h4>
     * This method returns the primary key to the client.
     */
    public final java.lang.Object getPrimaryKey() 
            throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_primaryKey", 
                                                                                                                                                                   true));
                // The primary key type is not fixed by the interface, so it travels as an any and
                // readAny restores whatever object it holds.
                return javax.rmi.CORBA.Util.readAny(in);
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return getPrimaryKey();
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * <h4>NAME</h4>
     * isIdentical
     * <h4>SYNOPSIS</h4>
     * This method determines whether the parameter given is identical to
     * the EJB object.
     */
    public final boolean isIdentical(javax.ejb.EJBObject obj) 
            throws java.rmi.RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream) this._request("isIdentical", true);

                // The argument is written as a remote object reference, so the server compares
                // identities rather than receiving a copy of the bean.
                javax.rmi.CORBA.Util.writeRemoteObject(out, obj);
                in = this._invoke(out);
                // The reply body is a single boolean with no value header, read directly from the
                // stream.
                boolean _result = in.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                return isIdentical(obj);
            } finally {
                this._releaseReply(in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

}
