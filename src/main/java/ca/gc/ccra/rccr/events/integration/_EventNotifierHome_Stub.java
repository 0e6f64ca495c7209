/*
 * Plain RMI-IIOP client stub for the event notifier home, exposing only EventNotifierHome and
 * EJBHome. Every method follows one cycle: open a request named after the operation, marshal any
 * arguments, invoke, then unmarshal either the result or an ApplicationException. A repository id
 * read from the error stream picks between the declared EJB exception and UnexpectedException. A
 * RemarshalException makes the method call itself again, and CORBA system errors are mapped to
 * RemoteException. Lazily loaded Class objects sit in static fields that every instance shares.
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

/**
 * Adds no state of its own; all calls go through the delegate behind Stub.
 */
public final class _EventNotifierHome_Stub extends Stub implements EventNotifierHome, EJBHome
{
  /**
   * Only two ids here, so _ids tells the ORB this proxy stands for the home and EJBHome types
   * alone.
   */
  private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.events.integration.EventNotifierHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };
  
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
          // A response is expected, so the second argument is true.
          org.omg.CORBA.portable.OutputStream request = _request("create", true);
          inputStream = (InputStream)_invoke(request);
          // narrow converts the received reference into the EventNotifier proxy type, loading that
          // Class on the first call only.
          EventNotifier notifier = (EventNotifier)PortableRemoteObject.narrow(inputStream.read_Object(), eventNotifierClass == null ? (eventNotifierClass = loadClass("ca.gc.ccra.rccr.events.integration.EventNotifier")) : eventNotifierClass);
          return notifier;
        }
        catch (ApplicationException exception)
        {
          // From here on inputStream points at the error reply, which the finally block releases.
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          // The repository id is read before the value, so the value body follows it on the
          // stream.
          if (repositoryId.equals("IDL:javax/ejb/CreateEx:1.0"))
          {
            // A matching CreateException is unmarshalled by value and thrown unchanged, even
            // though create declares only RemoteException.
            throw rethrowUnchecked((CreateException)inputStream.read_value(createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass));
          }
          // Unknown ids reach the caller as UnexpectedException carrying that id text.
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          // Releasing here covers every path, including the one that falls through to a retry.
          _releaseReply(inputStream);
        }
        // The ORB asked for the request to be sent again
        return create();
      }
      catch (SystemException exception)
      {
        // The mapped RemoteException is what the caller sees for transport or ORB failures.
        throw Util.mapSystemException(exception);
      }
    }
  }
  
  /**
   * Used by every method to resolve the Class objects that the unmarshalling calls need.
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
          // The name suffix marks the Handle overload.
          OutputStream out = (OutputStream)_request("remove__javax_ejb_Handle", true);
          Util.writeAbstractObject(out, handle);
          // Success returns at once, since the reply carries nothing to read.
          _invoke(out);
          return;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          if (repositoryId.equals("IDL:javax/ejb/RemoveEx:1.0"))
          {
            // Remote RemoveException is rebuilt by value and rethrown as the original checked
            // type.
            throw rethrowUnchecked((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
          }
          throw new UnexpectedException(repositoryId);
        }
        catch (RemarshalException exception) {}finally
        {
          _releaseReply(inputStream);
        }
        // Runs only after a RemarshalException cut the first attempt short.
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
          // The name suffix marks the Object primary-key overload.
          OutputStream out = (OutputStream)_request("remove__java_lang_Object", true);
          // The key goes as a CORBA any, so its runtime type is sent along with its value.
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
          // EJBMetaData is a value type; the Class is needed to pick its unmarshaller.
          EJBMetaData metaData = (EJBMetaData)inputStream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
          return metaData;
        }
        catch (ApplicationException exception)
        {
          inputStream = (InputStream)exception.getInputStream();
          String repositoryId = inputStream.read_string();
          // No exception is declared for this getter, so any id becomes UnexpectedException.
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
          // Attribute getters travel as operations with the _get_ prefix.
          org.omg.CORBA.portable.OutputStream request = _request("_get_homeHandle", true);
          inputStream = (InputStream)_invoke(request);
          // The handle may arrive as a reference or a value; read_abstract_interface accepts
          // either.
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
    // The unchecked cast is erased, so the exception is thrown exactly as it was passed in.
    throw (T)thrown;
  }
  
  /**
   * Shared by all instances, each field is set on the first call that needs it.
   */
  private static Class createExceptionClass,  removeExceptionClass,  ejbMetaDataClass,  eventNotifierClass;
}
