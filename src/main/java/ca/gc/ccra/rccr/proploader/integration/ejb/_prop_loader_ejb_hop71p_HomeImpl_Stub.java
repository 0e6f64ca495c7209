/*
 * Client stub that sends PropLoaderHome calls over RMI-IIOP and turns the replies back into Java
 * results or exceptions. Each remote method follows the same path: _request opens an outgoing
 * request named after the operation, arguments are marshalled, _invoke sends it, and the reply is
 * read. A user exception's repository id picks a known EJB exception or becomes
 * UnexpectedException. A RemarshalException repeats the whole call, the reply stream is released
 * in finally, and CORBA system exceptions are mapped to RemoteException. The class objects used
 * for unmarshalling are resolved on first use and cached in static fields shared by all instances.
 */
package ca.gc.ccra.rccr.proploader.integration.ejb;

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

public final class _prop_loader_ejb_hop71p_HomeImpl_Stub
        extends Stub
        implements PropLoaderHome, EJBHome, RemoteHome
{
  /**
   * Repository ids handed to the ORB through _ids, telling it which remote interfaces an object
   * reference held by this stub supports.
   */
  private static final String[] _type_ids = {"RMI:ca.gc.ccra.rccr.proploader.integration.ejb.prop_loader_ejb_hop71p_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.proploader.integration.ejb.PropLoaderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000"};
  /**
   * Resolved lazily through classForName. An unsynchronized race only repeats the lookup.
   */
  private static Class propLoaderClass;
  private static Class createExceptionClass;
  private static Class ejbMetaDataClass;
  private static Class removeExceptionClass;

  public _prop_loader_ejb_hop71p_HomeImpl_Stub()
  {
  }

  /**
   * Returns the shared static array itself, so writing into the result would change the ids
   * reported by every instance.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  public final PropLoader create()
          throws RemoteException
  {
    try
    {
      InputStream $in = null;
      try
      {
        // Passing true asks for a reply; the operation name must match the one the server side
        // dispatches on.
        OutputStream $out = (OutputStream)_request("create", true);
        $in = (InputStream)_invoke($out);
        // The reply holds an object reference, so it is narrowed with PortableRemoteObject rather
        // than cast, letting the ORB supply a PropLoader stub.
        PropLoader $result = (PropLoader)PortableRemoteObject.narrow(
                ((InputStream)$in).read_Object(), propLoaderClass == null ? (propLoaderClass = classForName(
                "ca.gc.ccra.rccr.proploader.integration.ejb.PropLoader")) : propLoaderClass);
        return $result;
      }
      catch (ApplicationException $ex)
      {
        // A user exception reply starts with the exception's repository id, read first to decide
        // which type to unmarshal next.
        $in = (InputStream)$ex.getInputStream();
        String $_id = $in.read_string();
        // CreateException is not declared here, so it is rethrown unchecked
        if ($_id.equals("IDL:javax/ejb/CreateEx:1.0"))
          throw sneakyThrow((CreateException)((InputStream)$in).read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
        // Any id other than the one checked above ends as UnexpectedException carrying that id.
        throw new UnexpectedException($_id);
      }
      catch (RemarshalException $ex)
      {
        // RemarshalException means the ORB wants the request sent again, so the method calls
        // itself and returns that result.
        PropLoader loader = create();
        return loader;
      }
      finally
      {
        // Runs on every exit; $in is still null when _invoke throws before assigning it.
        _releaseReply($in);
      }
    }
    catch (SystemException $ex)
    {
      // Util.mapSystemException returns the RemoteException form of the CORBA system exception,
      // which is then thrown.
      throw Util.mapSystemException($ex);
    }
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error, so the callers' lazy lookups need no
   * checked exception handling.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException $ex)
    {
      throw new NoClassDefFoundError($ex.getMessage());
    }
  }

  public final void remove(Handle handle)
          throws RemoteException
  {
    try
    {
      InputStream $in = null;
      try
      {
        // The operation name carries the parameter type, which tells the two overloaded remove
        // methods apart on the wire.
        OutputStream $out = (OutputStream)_request("remove__javax_ejb_Handle", true);
        // The handle is written as an abstract interface, the same form getHomeHandle reads its
        // result in.
        Util.writeAbstractObject($out, handle);
        // No result is read here, so in the normal path $in stays null when _releaseReply runs.
        _invoke($out);
      }
      catch (ApplicationException $ex)
      {
        $in = (InputStream)$ex.getInputStream();
        String $_id = $in.read_string();
        // RemoveException is not declared here, so it is rethrown unchecked
        if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
          throw sneakyThrow((RemoveException)((InputStream)$in).read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        throw new UnexpectedException($_id);
      }
      catch (RemarshalException $ex)
      {
        remove(handle);
      }
      finally
      {
        _releaseReply($in);
      }
    }
    catch (SystemException $ex)
    {
      throw Util.mapSystemException($ex);
    }
  }

  public final void remove(Object primaryKey)
          throws RemoteException
  {
    try
    {
      InputStream $in = null;
      try
      {
        OutputStream $out = (OutputStream)_request("remove__java_lang_Object", true);
        // The primary key is written as a CORBA any, so its type travels with the value.
        Util.writeAny($out, primaryKey);
        _invoke($out);
      }
      catch (ApplicationException $ex)
      {
        $in = (InputStream)$ex.getInputStream();
        String $_id = $in.read_string();
        // RemoveException is not declared here, so it is rethrown unchecked
        if ($_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
          throw sneakyThrow((RemoveException)((InputStream)$in).read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        throw new UnexpectedException($_id);
      }
      catch (RemarshalException $ex)
      {
        remove(primaryKey);
      }
      finally
      {
        _releaseReply($in);
      }
    }
    catch (SystemException $ex)
    {
      throw Util.mapSystemException($ex);
    }
  }

  public final EJBMetaData getEJBMetaData()
          throws RemoteException
  {
    try
    {
      InputStream $in = null;
      try
      {
        // The EJBMetaData getter is reached through the attribute operation name
        // "_get_EJBMetaData".
        OutputStream $out = (OutputStream)_request("_get_EJBMetaData", true);
        $in = (InputStream)_invoke($out);
        EJBMetaData $result = (EJBMetaData)((InputStream)$in).read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
        return $result;
      }
      catch (ApplicationException $ex)
      {
        $in = (InputStream)$ex.getInputStream();
        String $_id = $in.read_string();

        // This operation checks for no application exception ids, so every one becomes
        // UnexpectedException.
        throw new UnexpectedException($_id);
      }
      catch (RemarshalException $ex)
      {
        EJBMetaData metaData = getEJBMetaData();
        return metaData;
      }
      finally
      {
        _releaseReply($in);
      }
    }
    catch (SystemException $ex)
    {
      throw Util.mapSystemException($ex);
    }
  }

  public final HomeHandle getHomeHandle()
          throws RemoteException
  {
    try
    {
      InputStream $in = null;
      try
      {
        OutputStream $out = (OutputStream)_request("_get_homeHandle", true);
        $in = (InputStream)_invoke($out);
        HomeHandle $result = (HomeHandle)((InputStream)$in).read_abstract_interface();

        return $result;
      }
      catch (ApplicationException $ex)
      {
        $in = (InputStream)$ex.getInputStream();
        String $_id = $in.read_string();

        throw new UnexpectedException($_id);
      }
      catch (RemarshalException $ex)
      {
        HomeHandle homeHandle = getHomeHandle();
        return homeHandle;
      }
      finally
      {
        _releaseReply($in);
      }
    }
    catch (SystemException $ex)
    {
      throw Util.mapSystemException($ex);
    }
  }

  /**
   * The cast to T is unchecked and erased, so a checked exception leaves without being declared;
   * returning RuntimeException lets callers write throw sneakyThrow(...) so the compiler treats
   * the branch as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
          throws T
  {
    throw (T) thrown;
  }
}
