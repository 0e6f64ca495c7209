/*
 * Client-side proxy that carries home-interface calls for the event notifier over RMI-IIOP. Each
 * public method names a remote operation, writes its arguments into a request from _request, sends
 * it with _invoke and reads the reply. All five calls share one error path: a declared error
 * arrives as an ApplicationException whose stream starts with a repository id, which is matched to
 * CreateException or RemoveException and rethrown, or else wrapped in UnexpectedException. A
 * RemarshalException repeats the same call, and a CORBA SystemException becomes a RemoteException.
 * Class objects needed for unmarshalling are loaded on first use into static fields shared by all
 * instances.
 */
package ca.gc.ccra.rccr.events.integration;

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

import weblogic.ejb20.interfaces.RemoteHome;

/**
 * Besides the two EJB home types, also declares RemoteHome, whose repository id appears in
 * _type_ids.
 */
public final class _EventNotifierEJB_dwvfwt_HomeImpl_Stub
  extends Stub
  implements EventNotifierHome, EJBHome, RemoteHome
{
  /**
   * _ids hands this array back by reference as the types the proxy supports; the first entry names
   * the home implementation itself, then the interfaces it implements.
   */
  private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.events.integration.EventNotifierEJB_dwvfwt_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.events.integration.EventNotifierHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
  
  public String[] _ids()
  {
    return _type_ids;
  }
  
  public final EventNotifier create()
    throws RemoteException
  {
    for (;;)
    {
      try
      {
        InputStream inputStream = null;
        try
        {
          // The true flag asks for a reply; the operation name must match the one the server side
          // dispatches on.
          org.omg.CORBA.portable.OutputStream request = _request("create", true);
          // _invoke blocks until the reply arrives and returns its stream; a declared remote
          // exception surfaces as ApplicationException instead of a stream.
          inputStream = (InputStream)_invoke(request);
          // The reply holds an object reference, and narrow checks and converts it to
          // EventNotifier; the Class is loaded once and kept in eventNotifierClass.
          EventNotifier notifier = (EventNotifier)PortableRemoteObject.narrow(inputStream.read_Object(), eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass);
          return notifier;
        }
        catch (ApplicationException exception)
        {
          // Keeping the exception's stream in inputStream lets the finally block release it as
          // well.
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          if (repositoryId.equals("IDL:javax/ejb/CreateEx:1.0"))
          {
            // For example, an id of "IDL:javax/ejb/CreateEx:1.0" leads to the CreateException body
            // being read by value and thrown to the caller unchanged.
            throw rethrowUnchecked((CreateException)inputStream.read_value(createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass));
          }
          // Any other id is reported by its text in an UnexpectedException, a RemoteException
          // subclass that create declares.
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          // Runs on success, on a thrown exception and on remarshal, so the reply goes back to the
          // ORB before any retry.
          _releaseReply(inputStream);
        }
        // The ORB asked for the request to be sent again
        return create();
      }
      catch (SystemException exception)
      {
        // mapSystemException returns a RemoteException subclass for the CORBA error, such as a
        // communication failure, and it is thrown here.
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked-exception
   * handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception)
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
  
  public final void remove(Handle handle)
    throws RemoteException
  {
    for (;;)
    {
      try
      {
        InputStream inputStream = null;
        try
        {
          // The operation name carries the parameter type so the server can tell the two remove
          // overloads apart.
          OutputStream out = (OutputStream)_request("remove__javax_ejb_Handle", true);
          // Writing the Handle as an abstract interface lets it travel either by value or as a
          // reference.
          Util.writeAbstractObject(out, handle);
          // The reply has no body, so its stream is not kept; inputStream stays null unless an
          // ApplicationException supplies one.
          _invoke(out);
          return;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          if (repositoryId.equals("IDL:javax/ejb/RemoveEx:1.0"))
          {
            throw rethrowUnchecked((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
          }
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          _releaseReply(inputStream);
        }
        // Reached only after a RemarshalException; sends the whole call again with the same
        // handle.
        remove(handle);
        return;
      }
      catch (SystemException exception)
      {
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  public final void remove(Object primaryKey)
    throws RemoteException
  {
    for (;;)
    {
      try
      {
        InputStream inputStream = null;
        try
        {
          OutputStream out = (OutputStream)_request("remove__java_lang_Object", true);
          // writeAny wraps the key together with its type code, so the receiver can rebuild
          // whatever key type was passed.
          Util.writeAny(out, primaryKey);
          _invoke(out);
          return;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          if (repositoryId.equals("IDL:javax/ejb/RemoveEx:1.0"))
          {
            throw rethrowUnchecked((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
          }
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          _releaseReply(inputStream);
        }
        remove(primaryKey);
        return;
      }
      catch (SystemException exception)
      {
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    for (;;)
    {
      try
      {
        InputStream inputStream = null;
        try
        {
          org.omg.CORBA.portable.OutputStream request = _request("_get_EJBMetaData", true);
          inputStream = (InputStream)_invoke(request);
          // Metadata comes back by value, and read_value needs the target Class to unmarshal it.
          EJBMetaData metaData = (EJBMetaData)inputStream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
          return metaData;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          // This operation declares no application exception, so any repository id ends here.
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          _releaseReply(inputStream);
        }
        return getEJBMetaData();
      }
      catch (SystemException exception)
      {
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    for (;;)
    {
      try
      {
        InputStream inputStream = null;
        try
        {
          org.omg.CORBA.portable.OutputStream request = _request("_get_homeHandle", true);
          inputStream = (InputStream)_invoke(request);
          // Reads either an object reference or a value, matching the abstract-interface form of
          // the home handle.
          HomeHandle homeHandle = (HomeHandle)inputStream.read_abstract_interface();
          return homeHandle;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          _releaseReply(inputStream);
        }
        return getHomeHandle();
      }
      catch (SystemException exception)
      {
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  // Throws a checked exception that the method signature does not declare
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    // At each call site T is inferred as an unchecked type, so the compiler accepts the throw;
    // erasure removes the cast, and the original checked exception propagates as is. The
    // RuntimeException return type only lets callers write throw to end the branch.
    throw (T)thrown;
  }
  
  /**
   * Each field stays null until the first call that needs that class.
   */
  private static Class createExceptionClass,  removeExceptionClass,  ejbMetaDataClass,  eventNotifierClass;
}
