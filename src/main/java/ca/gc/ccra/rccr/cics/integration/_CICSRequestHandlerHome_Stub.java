/*
 * Client-side RMI-IIOP proxy for the remote home of a CICS request handler: each method builds a
 * CORBA request by operation name, writes arguments, sends it with _invoke and reads the reply.
 * The flow is the same in every method. A user exception in the reply is matched by repository id
 * and rebuilt as its Java type, or becomes UnexpectedException. A RemarshalException retries the
 * whole call by recursion. CORBA system exceptions are mapped to RemoteException. Lazily filled
 * static Class fields are shared by all methods so each class is loaded once.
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
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _CICSRequestHandlerHome_Stub extends Stub implements CICSRequestHandlerHome, EJBHome
{
  /**
   * Repository ids answered by _ids(), most specific first, so the ORB can check this stub against
   * the server object's type.
   */
  private static String[] _type_ids = {
  "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000", 
  "RMI:javax.ejb.EJBHome:0000000000000000" };

  /**
   * These four Class fields start null and are set by classForName on first use, then reused.
   */
  private static Class ejbMetaDataClass;

  private static Class requestHandlerClass;

  private static Class removeExceptionClass;

  private static Class createExceptionClass;

  public String[] _ids() {
    return _type_ids;
  }

  public final CICSRequestHandler create()
    throws RemoteException
  {
    try {
      try
      {
        InputStream _in = null;
        try {
          // Passing true to _request marks the call as expecting a reply, which _invoke returns as
          // the input stream.
          _in = (InputStream)_invoke(_request("create", true));
          // narrow turns the raw object reference into a typed CICSRequestHandler proxy.
          return (CICSRequestHandler)PortableRemoteObject.narrow(_in.read_Object(), requestHandlerClass == null ? (requestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : requestHandlerClass);
        }
        catch (ApplicationException _ex) {
          _in = (InputStream)_ex.getInputStream();
          String _id = _in.read_string();

          // The reply starts with the exception's repository id; only CreateException is declared,
          // so only that id is read back as a value.
          if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw ((CreateException)_in.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
          }

          throw new UnexpectedException(_id);
        }
        catch (RemarshalException _rm)
        {
          // The ORB asked for the request to be sent again, so the call is repeated from the
          // start.
          return create();
        } finally {
          _releaseReply(_in);
        }
      } catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } catch (Throwable localThrowable) {
      // Passes every throwable on unchanged, so the CreateException from above reaches the caller
      // although only RemoteException is declared.
      throw rethrow(localThrowable);
    }
  }

  static Class classForName(String className)
  {
    try
    {
      // Turns a missing class into NoClassDefFoundError, an Error, so the stub methods need not
      // declare ClassNotFoundException.
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public final void remove(Handle _obj)
    throws RemoteException
  {
    try {
      InputStream _in = null;
      try {
        // The suffixed operation name tells the server which remove overload is meant.
        OutputStream _out = (OutputStream)_request("remove__javax_ejb_Handle", true);

        // A Handle is written as an abstract interface, as either a reference or a value.
        Util.writeAbstractObject(_out, _obj);
        // The reply is not kept because remove returns nothing, so _in stays null unless an
        // exception reply arrives.
        _invoke(_out);
      }
      catch (ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();

        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow((RemoveException)_in.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }

        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _rm)
      {
        remove(_obj);
      } finally {
        _releaseReply(_in);
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final void remove(Object _obj) throws RemoteException
  {
    try {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("remove__java_lang_Object", true);

        // An Object argument is marshalled as a CORBA any, carrying its own type code.
        Util.writeAny(_out, _obj);
        _invoke(_out);
      }
      catch (ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();

        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow((RemoveException)_in.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }

        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _rm)
      {
        remove(_obj);
      } finally {
        _releaseReply(_in);
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try {
      InputStream _in = null;
      try {
        // The _get_ prefix is the IIOP name for reading the EJBMetaData attribute.
        _in = (InputStream)_invoke(_request("_get_EJBMetaData", true));
        return (EJBMetaData)_in.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();

        // No user exceptions are declared for this getter, so any exception reply is reported by
        // its id.
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _rm)
      {
        return getEJBMetaData();
      } finally {
        _releaseReply(_in);
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try {
      InputStream _in = null;
      try {
        _in = (InputStream)_invoke(_request("_get_homeHandle", true));
        // The home handle comes back as an abstract interface, matching how remove(Handle) writes
        // one.
        return (HomeHandle)_in.read_abstract_interface();
      }
      catch (ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();

        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _rm)
      {
        return getHomeHandle();
      } finally {
        _releaseReply(_in);
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
