/*
 * Client-side proxy that turns each ScratchpadInterface and EJBObject call into an IIOP request on
 * the remote object this stub is bound to. Every method runs the same loop: open a request named
 * for the operation, write the arguments, call _invoke, read the reply, and release any reply
 * stream in finally. An ApplicationException's repository id is read and rethrown, and a CORBA
 * SystemException is turned into a RemoteException by Util.mapSystemException. The four static
 * Class fields at the end are filled on first use through loadClass and shared by every instance.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * RMI-IIOP client stub for ScratchpadInterface. A RemarshalException from the ORB makes a call retry.
 */
public final class _ScratchpadInterface_tyh68g_EOImpl_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBObject, ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface {

    /**
     * Repository ids this stub reports, listed with the implementation id first and then the two
     * interfaces it implements; _ids hands back this same array rather than a copy, so changing an
     * entry would change it for all instances.
     */
    private static String[] _type_ids = {"RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface_tyh68g_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface:0000000000000000"};

    public String[] _ids()
    {
        return _type_ids;
    }

    public final void store(ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord arg1) throws RemoteException
    {
        try {
            while (true) {    
                // Stays null on the success path because store reads nothing from the reply, so
                // finally only has a stream to release when an ApplicationException supplied one.
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // The true flag marks the request as expecting a response, which _invoke waits
                    // for even though store returns void.
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("store", true);
                    // Passing the expected class lets the stream marshal the record as a value
                    // type; the class is looked up once and then reused from recordClass.
                    $out.write_value(arg1, (recordClass == null ? recordClass = _ScratchpadInterface_tyh68g_EOImpl_Stub.loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord") : recordClass));
                    _invoke($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // store declares no application exceptions, so every repository id arriving
                    // here is reported as an UnexpectedException carrying that id.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    // Restarts the loop, which declares a new $in and builds a new request rather
                    // than reusing the failed one.
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            // Rethrows the mapped exception so callers only ever see RemoteException types from
            // the CORBA layer.
            throw Util.mapSystemException($sysex);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, letting the class
     * lookups inside the conditional expressions run without a try block of their own.
     */
    private static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public final ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord retrieve(String arg1) throws RemoteException
    {
        try {
            while (true) {    
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("retrieve", true);
                    $out.write_value(arg1, (stringClass == null ? stringClass = _ScratchpadInterface_tyh68g_EOImpl_Stub.loadClass("java.lang.String") : stringClass));
                    // The reply stream is kept in $in so that finally releases it after the result
                    // below has been read.
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                    // The record comes back as a value type and is cast from the Object that
                    // read_value returns.
                    ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord $result = (ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord) $in.read_value(recordClass == null ? recordClass = _ScratchpadInterface_tyh68g_EOImpl_Stub.loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord") : recordClass);
                        return $result;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    public final void remove() throws RemoteException, RemoveException
    {
        try {
            while (true) {    
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // remove sends no arguments and reads no result, so the request goes straight
                    // to _invoke.
                    _invoke(_request("remove", true));
                    return;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // Only an exact match on the RemoveException repository id is unmarshalled and
                    // thrown as the checked RemoveException that remove declares; any other id
                    // becomes an UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) $in.read_value(removeExceptionClass == null ? removeExceptionClass = _ScratchpadInterface_tyh68g_EOImpl_Stub.loadClass("javax.ejb.RemoveException") : removeExceptionClass);
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    public final javax.ejb.EJBHome getEJBHome() throws RemoteException
    {
        try {
            while (true) {    
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // Operation names starting with _get_ follow the Java-to-IDL mapping for
                    // read-only properties, here the EJBHome getter.
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_EJBHome", true));
                    // read_Object yields a plain CORBA reference, and narrow converts it into a
                    // stub that can be cast to EJBHome.
                    javax.ejb.EJBHome $result = (javax.ejb.EJBHome) PortableRemoteObject.narrow($in.read_Object(), (ejbHomeClass == null ? ejbHomeClass = _ScratchpadInterface_tyh68g_EOImpl_Stub.loadClass("javax.ejb.EJBHome") : ejbHomeClass));
                        return $result;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    public final javax.ejb.Handle getHandle() throws RemoteException
    {
        try {
            while (true) {    
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle", true));
                    // The handle is read as an abstract interface because on the wire it may be
                    // either an object reference or a value.
                    javax.ejb.Handle $result = (javax.ejb.Handle) $in.read_abstract_interface();
                        return $result;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    public final Object getPrimaryKey() throws RemoteException
    {
        try {
            while (true) {    
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_primaryKey", true));
                    // The primary key is typed Object, so it is read as a CORBA any, which carries
                    // its own type description.
                    Object $result = Util.readAny($in);
                        return $result;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    public final boolean isIdentical(javax.ejb.EJBObject arg1) throws RemoteException
    {
        try {
            while (true) {    
                // The base InputStream type is enough for read_boolean; only the exception path
                // below casts to the CORBA_2_3 stream.
                InputStream $in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("isIdentical", true);
                    // The argument is written as a remote object reference, not a value, so the
                    // server receives a reference to the other EJB object.
                    Util.writeRemoteObject($out, arg1);
                    $in = _invoke($out);
                    boolean $result = (boolean) $in.read_boolean();
                        return $result;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    continue;
                } finally {
                    _releaseReply($in);
                }
            }
        } catch (SystemException $sysex) {
            throw Util.mapSystemException($sysex);
        }
    }

    /**
     * Class caches used as type hints for marshalling; each is null until the first call that
     * needs it invokes loadClass.
     */
    private static Class ejbHomeClass;
    private static Class recordClass;
    private static Class removeExceptionClass;
    private static Class stringClass;


}
