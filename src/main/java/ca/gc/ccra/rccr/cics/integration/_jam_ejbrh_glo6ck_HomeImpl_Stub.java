/*
 * Turns each home-interface call into a CORBA request on the remote bean home and maps the outcome
 * back to Java results or exceptions. Each method names the operation with _request, writes any
 * argument to the output stream and sends it with _invoke, then reads the result from the reply
 * stream. An application-exception reply starts with a repository id string. A known id is
 * unmarshalled into an EJB checked exception and rethrown through throwUnchecked, and any other id
 * becomes UnexpectedException. CORBA system exceptions are mapped to RemoteException, and the
 * reply stream is released in a finally block.
 */
package ca.gc.ccra.rccr.cics.integration;

// IIOP client stub for the JAMEJBRequestHandler home interface.
public final class _jam_ejbrh_glo6ck_HomeImpl_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBHome, weblogic.ejb20.interfaces.RemoteHome, ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome {
    /**
     * Repository ids for the remote type and the interfaces it implements; _ids() hands out this
     * same array, not a copy.
     */
    private static String _type_ids[] = {"RMI:ca.gc.ccra.rccr.cics.integration.jam_ejbrh_glo6ck_HomeImpl:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandlerHome:0000000000000000"};

    public String[] _ids() {
        return _type_ids;
    }

    // Remote create call; a remarshal request repeats the call.
    public final JAMEJBRequestHandler create() throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("create", true));
                // narrow is used rather than a plain cast because the unmarshalled reference may
                // be a generic stub that has to be converted to the handler's stub type.
                final JAMEJBRequestHandler $result = (JAMEJBRequestHandler)javax.rmi.PortableRemoteObject.narrow(in.read_Object(),ca.gc.ccra.rccr.cics.integration.JAMEJBRequestHandler.class);
                return $result;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                // The exception's repository id comes first in the reply, and the exception value
                // is read only after the id matches.
                final String __idn = in.read_string();
                if (__idn.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    // throwUnchecked never returns normally; the outer throw only tells the
                    // compiler that this branch ends.
                    throw throwUnchecked((javax.ejb.CreateException)in.read_value(javax.ejb.CreateException.class));
                } else throw new java.rmi.UnexpectedException(__idn);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                return create();
            } finally {
                // Runs on every exit, including the retry path, so each reply stream obtained here
                // is released.
                _releaseReply(in);
            }
        } catch(org.omg.CORBA.SystemException __ex) {
            // Converts CORBA system exceptions raised while sending or reading into the matching
            // RemoteException subclass.
            throw javax.rmi.CORBA.Util.mapSystemException(__ex);
        }
    }

    public final void remove(final javax.ejb.Handle arg0RemoteObjHandle) throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The operation name carries the parameter type so the two remove overloads stay
                // distinct on the wire.
                final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract interface, so it may be sent either by
                // value or as an object reference.
                javax.rmi.CORBA.Util.writeAbstractObject(out, arg0RemoteObjHandle);
                _invoke(out);
            } catch(org.omg.CORBA.portable.ApplicationException __ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)__ex.getInputStream();
                final String __idn = in.read_string();
                if (__idn.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw throwUnchecked((javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class));
                } else throw new java.rmi.UnexpectedException(__idn);

            } catch(org.omg.CORBA.portable.RemarshalException __ex) {
                // On remarshal the same overload is called again with the same handle; nothing is
                // returned, so control falls through to finally.
                remove(arg0RemoteObjHandle);
            } finally {
                // in is only assigned when an application exception arrives, so after a normal
                // call null is released.
                _releaseReply(in);
            }
        } catch(org.omg.CORBA.SystemException __ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(__ex);
        }
    }

    public final void remove(final Object arg0PrimaryKey) throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                final org.omg.CORBA_2_3.portable.OutputStream $out2 = (org.omg.CORBA_2_3.portable.OutputStream)_request("remove__java_lang_Object", true);
                // writeAny wraps the primary key in a CORBA any, so its runtime type travels with
                // the value.
                javax.rmi.CORBA.Util.writeAny($out2, arg0PrimaryKey);
                _invoke($out2);
            } catch(org.omg.CORBA.portable.ApplicationException x) {
                $in = (org.omg.CORBA_2_3.portable.InputStream)x.getInputStream();
                final String _id = $in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw throwUnchecked((javax.ejb.RemoveException)$in.read_value(javax.ejb.RemoveException.class));
                } else throw new java.rmi.UnexpectedException(_id);
            } catch(org.omg.CORBA.portable.RemarshalException r) {
                // Same retry as the handle overload, sending the primary key again.
                remove(arg0PrimaryKey);
            } finally {
                _releaseReply($in);
            }
        } catch(org.omg.CORBA.SystemException r) {
            throw javax.rmi.CORBA.Util.mapSystemException(r);
        }
    }

    public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_EJBMetaData", true));
                // The metadata arrives as a value type and is read by value, not as a remote
                // reference.
                final javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)in.read_value(javax.ejb.EJBMetaData.class);
                return $result;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                // This operation declares no application exceptions, so every id read here becomes
                // UnexpectedException.
                final String __idn =  in.read_string();
                {
                    throw new java.rmi.UnexpectedException(__idn);
                }
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                return getEJBMetaData();
            } finally {
                _releaseReply(in);
            }
        } catch(org.omg.CORBA.SystemException __ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(__ex);
        }
    }

    public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_homeHandle", true));
                // The home handle is read as an abstract interface, so it may come back as a value
                // or as a reference.
                final javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)in.read_abstract_interface();
                return $result;
            } catch(org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                final String __idn =  in.read_string();
                {
                    throw new java.rmi.UnexpectedException(__idn);
                }
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                return getHomeHandle();
            } finally {
                _releaseReply(in);
            }
        } catch(org.omg.CORBA.SystemException __ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(__ex);
        }
    }

    // Throws a checked exception that the method signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
