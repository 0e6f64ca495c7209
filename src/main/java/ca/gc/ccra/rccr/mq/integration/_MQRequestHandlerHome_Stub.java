/*
 * Client-side CORBA stub for the MQ request handler home. Each method writes its arguments into a
 * request named after the remote operation, sends it with _invoke and reads the reply; create
 * returns an MQRequestHandler reference. Every method follows the same order: a remarshal signal
 * re-sends the whole call, a declared application exception is rebuilt from its repository id, the
 * reply stream is released in finally, and CORBA system exceptions become RemoteException.
 */
package ca.gc.ccra.rccr.mq.integration;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _MQRequestHandlerHome_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBHome,
    ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome {
  /**
   * Repository ids that the ORB matches against the server object's type; _ids returns this shared
   * array.
   */
  private static String[] _type_ids = { "RMI:javax.ejb.EJBHome:0000000000000000",
      "RMI:ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome:0000000000000000", };

  @Override
  public String[] _ids() {
    return _type_ids;
  }

  public final MQRequestHandler create() throws java.rmi.RemoteException {
    InputStream $in = null;
    try {
      try {
        // The second argument true asks for a reply, so _invoke waits for the server's answer.
        OutputStream $out = (OutputStream) _request("create", true);
        $in = (InputStream) _invoke($out);
        // read_Object yields a plain CORBA reference, and narrow converts it to the remote
        // interface, throwing ClassCastException if the object does not support it.
        ca.gc.ccra.rccr.mq.integration.MQRequestHandler $result = (ca.gc.ccra.rccr.mq.integration.MQRequestHandler) javax.rmi.PortableRemoteObject
            .narrow(
                $in.read_Object(),
                ca.gc.ccra.rccr.mq.integration.MQRequestHandler.class);
        return $result;
      }
      catch (ApplicationException $ex) {
        // An application-exception reply begins with the repository id of the thrown exception,
        // followed by its value.
        $in = (InputStream) $ex.getInputStream();
        String _id = $in.read_string();
        // create declares only CreateException, so any other id is reported as UnexpectedException
        // carrying that id.
        if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
          throw sneakyThrow((javax.ejb.CreateException) $in.read_value(javax.ejb.CreateException.class));
        } else {
          throw new UnexpectedException(_id);
        }
      }
      catch (RemarshalException $rm) {
        // RemarshalException asks for the request to be sent again, so the method calls itself to
        // build and send a fresh request.
        return create();
      }
      finally {
        // $in is still null if _invoke threw before returning a stream; this release runs on every
        // exit path, including the retry.
        _releaseReply($in);
      }
    }
    catch (SystemException ex) {
      // This outer catch also covers system exceptions raised while reading an exception body or
      // releasing the reply.
      throw Util.mapSystemException(ex);
    }
  }

  public final void remove(Handle handle) throws java.rmi.RemoteException {
    InputStream $in = null;
    try {
      try {
        OutputStream $out = (OutputStream) _request("remove__javax_ejb_Handle", true);
        // A Handle is written as an abstract interface, so it can go out as an object reference or
        // as a value.
        Util.writeAbstractObject($out, handle);
        // The call has no result, so the reply stream is not kept and $in stays null unless an
        // exception arrives.
        _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = (InputStream) $ex.getInputStream();
        String _id = $in.read_string();
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw sneakyThrow((javax.ejb.RemoveException) $in.read_value(javax.ejb.RemoveException.class));
        } else {
          throw new UnexpectedException(_id);
        }
      }
      catch (RemarshalException $rm) {
        // After the retry returns, control passes through finally and the method ends normally.
        remove(handle);
      }
      finally {
        _releaseReply($in);
      }
    }
    catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final void remove(Object primaryKey) throws java.rmi.RemoteException {
    InputStream $in = null;
    try {
      try {
        OutputStream $out = (OutputStream) _request("remove__java_lang_Object", true);
        // The primary key has no fixed type, so it is marshalled as a CORBA any that carries its
        // runtime type.
        Util.writeAny($out, primaryKey);
        _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = (InputStream) $ex.getInputStream();
        String _id = $in.read_string();
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw sneakyThrow((javax.ejb.RemoveException) $in.read_value(javax.ejb.RemoveException.class));
        } else {
          throw new UnexpectedException(_id);
        }
      }
      catch (RemarshalException $rm) {
        remove(primaryKey);
      }
      finally {
        _releaseReply($in);
      }
    }
    catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
    InputStream $in = null;
    try {
      try {
        OutputStream $out = (OutputStream) _request("_get_EJBMetaData", true);
        $in = (InputStream) _invoke($out);
        // EJBMetaData travels as a serializable value and is read back by its class.
        javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData) $in.read_value(javax.ejb.EJBMetaData.class);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = (InputStream) $ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException $rm) {
        return getEJBMetaData();
      }
      finally {
        _releaseReply($in);
      }
    }
    catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final HomeHandle getHomeHandle() throws java.rmi.RemoteException {
    InputStream $in = null;
    try {
      try {
        OutputStream $out = (OutputStream) _request("_get_homeHandle", true);
        $in = (InputStream) _invoke($out);
        HomeHandle $result = (HomeHandle) $in.read_abstract_interface();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = (InputStream) $ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException $rm) {
        return getHomeHandle();
      }
      finally {
        _releaseReply($in);
      }
    }
    catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  // Lets checked application exceptions pass through methods that do not declare them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so this cast is not checked at runtime and the checked exception is thrown
    // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...),
    // though the method never returns.
    throw (T) thrown;
  }

}
