/*
 * Client-side RMI-IIOP proxy for the PropLoader home interface. Each method opens a request with
 * the operation name, writes any arguments, sends it with _invoke and reads the result from the
 * reply stream. A declared application exception is picked out by the repository id read from the
 * reply and unmarshalled; any other id becomes an UnexpectedException. A RemarshalException makes
 * the method call itself again, and CORBA system exceptions are mapped to RemoteException. Class
 * objects needed for unmarshalling are resolved on first use and cached in static fields shared by
 * every instance.
 */
package ca.gc.ccra.rccr.proploader.integration.ejb;

import javax.rmi.CORBA.Stub;

import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _PropLoaderHome_Stub extends Stub implements ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome, javax.ejb.EJBHome {
  /**
   * _ids returns this array itself rather than a copy, so a change made through it alters what
   * every instance reports.
   */
  private static String[] _type_ids = {"RMI:ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};
  /**
   * Each cache is filled by the ternary at its point of use; two threads racing on it only repeat
   * the lookup of the same class.
   */
  private static Class createExceptionClass;
  private static Class propLoaderClass;
  private static Class ejbMetaDataClass;
  private static Class removeExceptionClass;

  public String[] _ids() {
    return _type_ids;
  }

  public final ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader create() throws javax.ejb.CreateException, java.rmi.RemoteException {
    try {
      InputStream in = null;

      try {
        try {
          // The true flag asks for a response, which _invoke then returns as the reply stream.
          OutputStream out = (OutputStream)_request("create", true);

          in = (InputStream)_invoke(out);

          // narrow turns the received object reference into a PropLoader, checking it against the
          // cached PropLoader class.
          return (ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader)javax.rmi.PortableRemoteObject.narrow(
                    in.read_Object(), (propLoaderClass == null ? (propLoaderClass = classForName("ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass));
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (InputStream)ex.getInputStream();

          // The exception's repository id comes first in the reply and decides which exception
          // type is read from the rest of the stream.
          String _id = in.read_string();

          // For example, a server-side CreateException arrives under this id and is rethrown as
          // is; every other id is wrapped in UnexpectedException.
          if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw (javax.ejb.CreateException)in.read_value((createExceptionClass == null ? (createExceptionClass =
                                                                                                classForName("javax.ejb.CreateException")) : createExceptionClass));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // Retrying through recursion resends the whole request; the count of retries has no
          // bound here.
          return create();
        }
      } finally {
        // Runs on every exit, including the rethrows and the retry, so each reply stream is handed
        // back.
        _releaseReply(in);
      }
    } catch (org.omg.CORBA.SystemException ex) {
      throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }

  /**
   * A missing class is turned into NoClassDefFoundError, an Error that callers of the stub methods
   * are not forced to catch.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

  public final void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      InputStream in = null;

      try {
        OutputStream out = (OutputStream)_request("remove__javax_ejb_Handle", true);

        // The handle goes out as an abstract interface, so it may be sent as an object reference
        // or as a value.
        javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
        // The void result is discarded, so in stays null when the call succeeds.
        _invoke(out);
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        in = (InputStream)ex.getInputStream();

        String _id = in.read_string();

        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw (javax.ejb.RemoveException)in.read_value((removeExceptionClass == null ? (removeExceptionClass =
                                                                                                classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        } else {
          throw new java.rmi.UnexpectedException(_id);
        }
      } catch (org.omg.CORBA.portable.RemarshalException _ex) {
        // No return is needed after the retry; control falls through to the finally block.
        remove(handle);
      } finally {
        _releaseReply(in);
      }
    } catch (org.omg.CORBA.SystemException ex) {
      throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }

  public final void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      InputStream in = null;

      try {
        OutputStream out = (OutputStream)_request("remove__java_lang_Object", true);

        // Writing the key as an any sends its type along with its value, since its static type is
        // only Object.
        javax.rmi.CORBA.Util.writeAny((org.omg.CORBA.portable.OutputStream)out, primaryKey);
        _invoke(out);
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        in = (InputStream)ex.getInputStream();

        String _id = in.read_string();

        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw (javax.ejb.RemoveException)in.read_value((removeExceptionClass == null ? (removeExceptionClass =
                                                                                                classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        } else {
          throw new java.rmi.UnexpectedException(_id);
        }
      } catch (org.omg.CORBA.portable.RemarshalException _ex) {
        remove(primaryKey);
      } finally {
        _releaseReply(in);
      }
    } catch (org.omg.CORBA.SystemException ex) {
      throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }

  public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
    try {
      InputStream in = null;

      try {
        try {
          OutputStream out = (OutputStream)_request("_get_EJBMetaData", true);

          in = (InputStream)_invoke(out);

          // Metadata is unmarshalled as a serialized value of the cached EJBMetaData class.
          return (javax.ejb.EJBMetaData)in.read_value((ejbMetaDataClass == null ? (ejbMetaDataClass =
                                                                                         classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (InputStream)ex.getInputStream();

          String _id = in.read_string();

          // This operation declares no application exceptions, so any id reaching here is
          // unexpected.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          return getEJBMetaData();
        }
      } finally {
        _releaseReply(in);
      }
    } catch (org.omg.CORBA.SystemException ex) {
      throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }

  public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
    try {
      InputStream in = null;

      try {
        try {
          OutputStream out = (OutputStream)_request("_get_homeHandle", true);

          in = (InputStream)_invoke(out);

          return (javax.ejb.HomeHandle)in.read_abstract_interface();
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (InputStream)ex.getInputStream();

          String _id = in.read_string();

          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          return getHomeHandle();
        }
      } finally {
        _releaseReply(in);
      }
    } catch (org.omg.CORBA.SystemException ex) {
      throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
}
