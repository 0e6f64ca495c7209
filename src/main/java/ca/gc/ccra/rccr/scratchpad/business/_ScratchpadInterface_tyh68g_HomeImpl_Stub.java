/*
 * Client-side RMI-IIOP proxy for the scratchpad EJB home: each method packs its arguments into a
 * CORBA request named after the operation, sends it with the inherited _request and _invoke, and
 * unmarshals the reply. All methods share one error pattern: user exceptions are decoded from
 * their repository id, CORBA system exceptions become RemoteException, and a RemarshalException
 * repeats the call. The static Class fields are shared state, filled on first need.
 */
package ca.gc.ccra.rccr.scratchpad.business;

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

public final class _ScratchpadInterface_tyh68g_HomeImpl_Stub extends Stub
  implements ScratchpadInterfaceHome, EJBHome, RemoteHome
{
  /**
   * Repository ids returned by _ids, covering the implementation type and each remote interface
   * this proxy presents, so ORB narrowing can match any of them.
   */
  private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface_tyh68g_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
  /**
   * Class objects are resolved lazily on first use through classForName and then cached in these fields.
   */
  private static Class scratchpadInterfaceClass;
  private static Class removeExceptionClass;
  private static Class createExceptionClass;
  private static Class ejbMetaDataClass;

  public String[] _ids()
  {
    return _type_ids;
  }

  /**
   * The returned object reference is narrowed with PortableRemoteObject rather than cast, because
   * a plain cast may fail on a CORBA reference.
   */
  public final ScratchpadInterface create()
    throws RemoteException
  {
    try
    {
      InputStream stream = null;
      try
      {
        stream = (InputStream)_invoke(_request("create", true));
        Object remote = stream.read_Object();
        return (ScratchpadInterface)PortableRemoteObject.narrow(remote, scratchpadInterfaceClass == null ? (scratchpadInterfaceClass = classForName("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface")) : scratchpadInterfaceClass);
      }
      catch (ApplicationException e)
      {
        stream = (InputStream)e.getInputStream();
        // The exception body begins with its repository id; only the CreateException id is read
        // back as that type, and any other id surfaces as UnexpectedException carrying the id.
        String id = stream.read_string();
        if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
          throw rethrow$((CreateException)stream.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
        }
        throw new UnexpectedException(id);
      }
      catch (RemarshalException e)
      {
        // The ORB asked for the request to be resent, so the whole call repeats recursively, with
        // no limit on retries.
        return create();
      }
      finally
      {
        // Runs on every path, including after a retry, so each reply stream is released; stream is
        // still null when no reply was read.
        _releaseReply(stream);
      }
    }
    catch (SystemException e)
    {
      // CORBA system failures are converted to the RemoteException family the EJB interface
      // declares.
      throw Util.mapSystemException(e);
    }
  }

  /**
   * Missing classes become NoClassDefFoundError, an unchecked Error, so the inline caching
   * expressions need no try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public final void remove(Handle handle)
    throws RemoteException
  {
    try
    {
      InputStream stream = null;
      try
      {
        // Remove requests return no value, so stream is set only when the server answers with a
        // user exception.
        OutputStream out = (OutputStream)_request("remove__javax_ejb_Handle", true);
        // Written as an abstract interface, so the handle can travel as either an object reference
        // or a value.
        Util.writeAbstractObject(out, handle);
        _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        stream = (InputStream)e.getInputStream();
        String id = stream.read_string();
        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow$((RemoveException)stream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }
        throw new UnexpectedException(id);
      }
      catch (RemarshalException e)
      {
        remove(handle);
        return;
      }
      finally
      {
        _releaseReply(stream);
      }
    }
    catch (SystemException e)
    {
      throw Util.mapSystemException(e);
    }
  }

  public final void remove(Object primaryKey)
    throws RemoteException
  {
    try
    {
      InputStream stream = null;
      try
      {
        OutputStream out = (OutputStream)_request("remove__java_lang_Object", true);
        // The key's type is not fixed, so it is marshalled as a CORBA any carrying its own type
        // description.
        Util.writeAny(out, primaryKey);
        _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        stream = (InputStream)e.getInputStream();
        String id = stream.read_string();
        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow$((RemoveException)stream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }
        throw new UnexpectedException(id);
      }
      catch (RemarshalException e)
      {
        remove(primaryKey);
        return;
      }
      finally
      {
        _releaseReply(stream);
      }
    }
    catch (SystemException e)
    {
      throw Util.mapSystemException(e);
    }
  }

  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      InputStream stream = null;
      try
      {
        stream = (InputStream)_invoke(_request("_get_EJBMetaData", true));
        // Metadata arrives as a valuetype; no user exceptions are declared for this operation, so
        // any application exception becomes UnexpectedException.
        return (EJBMetaData)stream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (ApplicationException e)
      {
        stream = (InputStream)e.getInputStream();
        String id = stream.read_string();
        throw new UnexpectedException(id);
      }
      catch (RemarshalException e)
      {
        return getEJBMetaData();
      }
      finally
      {
        _releaseReply(stream);
      }
    }
    catch (SystemException e)
    {
      throw Util.mapSystemException(e);
    }
  }

  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      InputStream stream = null;
      try
      {
        stream = (InputStream)_invoke(_request("_get_homeHandle", true));
        return (HomeHandle)stream.read_abstract_interface();
      }
      catch (ApplicationException e)
      {
        stream = (InputStream)e.getInputStream();
        String id = stream.read_string();
        throw new UnexpectedException(id);
      }
      catch (RemarshalException e)
      {
        return getHomeHandle();
      }
      finally
      {
        _releaseReply(stream);
      }
    }
    catch (SystemException e)
    {
      throw Util.mapSystemException(e);
    }
  }

  // Throws a checked exception that the method signature does not declare.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is erased, so this throws checked exceptions such as CreateException
    // unchecked; the RuntimeException return type lets callers write throw rethrow$(...) to end
    // that branch.
    throw (T)thrown;
  }
}
