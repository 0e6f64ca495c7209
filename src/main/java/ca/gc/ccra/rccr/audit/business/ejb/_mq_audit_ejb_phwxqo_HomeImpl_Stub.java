package ca.gc.ccra.rccr.audit.business.ejb;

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

/**
 * Allows the weblogic client to create the bean interface.
 */
public final class _mq_audit_ejb_phwxqo_HomeImpl_Stub extends Stub implements AuditorHome, EJBHome, RemoteHome {
  /**
   * Cached class of the create exception.
   */
  private static Class createExceptionClass;
  /**
   * Cached class of the auditor remote interface.
   */
  private static Class auditorClass;
  /**
   * Cached class of the remove exception.
   */
  private static Class removeExceptionClass;
  /**
   * Cached class of the EJB metadata.
   */
  private static Class ejbMetaDataClass;
  /**
   * Repository IDs of the interfaces implemented by the remote object.
   */
  private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.audit.business.ejb.mq_audit_ejb_phwxqo_HomeImpl:0000000000000000",
                                       "RMI:ca.gc.ccra.rccr.audit.business.ejb.AuditorHome:0000000000000000",
                                       "RMI:javax.ejb.EJBHome:0000000000000000",
                                       "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };

  /**
   * Returns the array of IDs.
   * 
   * @return the IDs
   */
  public String[] _ids() {
    // The shared static array is returned itself, so a caller that writes into it changes the IDs
    // reported by every stub of this class.
    return _type_ids;
  }

  /**
   * Instantiates a new auditor home stub.
   */
  public _mq_audit_ejb_phwxqo_HomeImpl_Stub() {
    super();
  }

  /**
   * Creates a new auditor.
   * 
   * @return the auditor
   * 
   * @throws CreateException
   *           if the auditor could not be created
   * @throws RemoteException
   *           on remote exception
   */
  public final Auditor create() throws CreateException, RemoteException {
    try {
      // Each pass is one attempt at the call. The loop ends only by returning a result or
      // throwing; a RemarshalException starts the request again.
      while (true) {
        InputStream in = null;

        try {
          // The true argument marks the request as expecting a reply, so _invoke blocks until the
          // reply or an exception arrives.
          OutputStream out = (OutputStream)this._request("create", true);
          in = (InputStream)this._invoke(out);

          Object valObj = in.read_Object();

          // The lazy class cache is not synchronized. Concurrent first calls may each load the
          // class, but Class.forName yields the same Class for the same loader.
          return (Auditor)PortableRemoteObject.narrow(valObj, (auditorClass == null ? auditorClass =
            loadClass("ca.gc.ccra.rccr.audit.business.ejb.Auditor") : auditorClass));
        } catch (ApplicationException id) {
          in = (InputStream)id.getInputStream();

          // The reply stream of an application exception starts with the repository ID of the
          // thrown exception. It must be read before the exception value that follows it.
          String ids = in.read_string();

          // CreateException is the only application exception create declares. Any other ID
          // surfaces as UnexpectedException carrying that ID.
          if (ids.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw (CreateException)in.read_value((createExceptionClass == null ? createExceptionClass = loadClass("javax.ejb.CreateException")
              : createExceptionClass));
          } else {
            throw new UnexpectedException(ids);
          }
        } catch (RemarshalException ie) {
          // Replay (continue) if post_Invoke returns a RemarshalException.
          continue;
        } finally {
          // This runs on every exit from an attempt, including the continue after a remarshal, so
          // each attempt's reply stream is released. in is still null when no reply was received.
          this._releaseReply(in);
        }
      }
    } catch (SystemException sysEx) {
      // CORBA system exceptions raised anywhere in the loop are mapped to their RMI equivalents,
      // so callers see RemoteException rather than CORBA types.
      throw Util.mapSystemException(sysEx);
    }
  }

  /**
   * Loads a class by name, turning a missing class into an error.
   */
  static Class loadClass(String className) {
    try {
      // The class is resolved with the loader that defined this stub.
      return (Class.forName(className));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Removes the auditor from the home.
   * 
   * @param objParam
   *          the auditors handle
   * 
   * @throws RemoveException
   *           if the auditor could not be removed
   * @throws RemoteException
   *           on remote exception
   */
  public final void remove(Handle objParam) throws RemoveException, RemoteException {
    try {
      while (true) {
        InputStream in = null;

        try {
          OutputStream out = (OutputStream)this._request("remove__javax_ejb_Handle", true);
          // The handle is marshalled as an abstract interface, so it may travel either by
          // reference or by value.
          Util.writeAbstractObject(out, objParam);
          this._invoke(out);
        } catch (ApplicationException id) {
          in = (InputStream)id.getInputStream();

          String ids = in.read_string();

          if (ids.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException)in.read_value((removeExceptionClass == null ? removeExceptionClass = loadClass("javax.ejb.RemoveException")
              : removeExceptionClass));
          } else {
            throw new UnexpectedException(ids);
          }
        } catch (RemarshalException ie) {
          // Replay (continue) if post_Invoke returns a RemarshalException.
          continue;
        } finally {
          this._releaseReply(in);
        }
        // remove returns nothing. Without this break a successful call would be sent again on the
        // next pass.
        break;
      }
    } catch (SystemException sysEx) {
      throw Util.mapSystemException(sysEx);
    }
  }

  /**
   * Removes the auditor from the home.
   * 
   * @param objParam
   *          the auditors primary key
   * 
   * @throws RemoveException
   *           if the auditor could not be removed
   * @throws RemoteException
   *           on remote exception
   */
  public final void remove(Object objParam) throws RemoveException, RemoteException {
    try {
      while (true) {
        InputStream in = null;

        try {
          OutputStream out = (OutputStream)this._request("remove__java_lang_Object", true);
          // The primary key may be any type, so it is sent as a CORBA any.
          Util.writeAny(out, objParam);
          this._invoke(out);
        } catch (ApplicationException id) {
          in = (InputStream)id.getInputStream();

          String ids = in.read_string();

          if (ids.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException)in.read_value((removeExceptionClass == null ? removeExceptionClass = loadClass("javax.ejb.RemoveException")
              : removeExceptionClass));
          } else {
            throw new UnexpectedException(ids);
          }
        } catch (RemarshalException ie) {
          // Replay (continue) if post_Invoke returns a RemarshalException.
          continue;
        } finally {
          this._releaseReply(in);
        }
        break;
      }
    } catch (SystemException sysEx) {
      throw Util.mapSystemException(sysEx);
    }
  }

  /**
   * Returns e.j.b. metadata information.
   * 
   * @return the metadata
   * 
   * @throws RemoteException
   *           on remote exception
   */
  public final EJBMetaData getEJBMetaData() throws RemoteException {
    // Query the EJB MetaData

    try {
      while (true) {
        InputStream in = null;

        try {
          OutputStream out = (OutputStream)this._request("_get_EJBMetaData", true);
          in = (InputStream)this._invoke(out);

          // EJBMetaData is received as a value type and unmarshalled into a local copy.
          return (EJBMetaData)in.read_value((ejbMetaDataClass == null ? ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")
            : ejbMetaDataClass));
        } catch (ApplicationException id) {
          in = (InputStream)id.getInputStream();

          String ids = in.read_string();
          // No application exceptions are declared here, so any ID read is unexpected.
          throw new UnexpectedException(ids);
        } catch (RemarshalException ie) {
          // Replay (continue) if post_Invoke returns a RemarshalException.
          continue;
        } finally {
          this._releaseReply(in);
        }
      }
    } catch (SystemException sysEx) {
      throw Util.mapSystemException(sysEx);
    }
  }

  /**
   * Returns the handle.
   * 
   * @return the handle
   * 
   * @throws RemoteException
   *           on remote exception
   */
  public final HomeHandle getHomeHandle() throws RemoteException {
    // Query the Home Handle

    try {
      while (true) {
        InputStream in = null;

        try {
          OutputStream out = (OutputStream)this._request("_get_homeHandle", true);
          in = (InputStream)this._invoke(out);

          // The home handle is read as an abstract interface, matching how the handle is written
          // in remove(Handle).
          return (HomeHandle)in.read_abstract_interface();
        } catch (ApplicationException id) {
          in = (InputStream)id.getInputStream();

          String ids = in.read_string();
          throw new UnexpectedException(ids);
        } catch (RemarshalException ie) {
          // Replay (continue) if post_Invoke returns a RemarshalException.
          continue;
        } finally {
          this._releaseReply(in);
        }
      }
    } catch (SystemException sysEx) {
      throw Util.mapSystemException(sysEx);
    }
  }
}
