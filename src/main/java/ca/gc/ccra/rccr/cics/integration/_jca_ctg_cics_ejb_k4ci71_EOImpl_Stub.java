/*
 * Client-side RMI-IIOP proxy for a remote bean that forwards CICS requests, either as a request
 * object, as four strings or as a channel request, and also serves the standard EJBObject calls.
 * Each method follows the same path: open a request with `_request`, marshal the arguments, send
 * with `_invoke`, then unmarshal the reply. A declared application exception is rebuilt from the
 * reply stream by matching its repository id. A remarshal signal re-runs the same call, and CORBA
 * system exceptions are mapped to RemoteException. The static Class fields are shared by all
 * methods and are filled on first use through `loadClass`.
 */
package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

/**
 * Final stub class: the ORB delegate inherited from Stub carries the connection, and this class
 * only encodes and decodes each operation.
 */
public final class _jca_ctg_cics_ejb_k4ci71_EOImpl_Stub
  extends Stub
  implements EJBObject, CICSRequestHandler
{
  /**
   * Repository ids the remote object is known to support; the most derived bean type comes first,
   * then the two remote interfaces.
   */
  private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.cics.integration.jca_ctg_cics_ejb_k4ci71_EOImpl:0000000000000000", 
    "RMI:javax.ejb.EJBObject:0000000000000000", 
    "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000" };
  /**
   * Each of these fields starts null and is set by the first marshalling call that needs it, then
   * reused by later calls.
   */
  private static Class channelRequestClass;
  private static Class removeExceptionClass;
  
  /**
   * Returned to the ORB for type checks and narrowing, so it must list every remote interface this
   * stub implements.
   */
  public String[] _ids()
  {
    return _type_ids;
  }
  
  private static Class cicsRequestClass;
  private static Class mapClass;
  private static Class ejbHomeClass;
  private static Class stringClass;
  private static Class cicsExceptionClass;
  
  /**
   * Sends the request object by value and returns the server's copy, so changes made remotely
   * reach the caller only through the returned value.
   */
  @SuppressWarnings("unchecked")
  public final CICSRequest handleRequest(CICSRequest paramCICSRequest)
    throws RemoteException, CICSException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        // The operation name carries the parameter type because handleRequest is overloaded;
        // `true` tells the ORB a reply is expected.
        OutputStream localOutputStream = (OutputStream)_request("handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest", true);
        localOutputStream.write_value(paramCICSRequest, cicsRequestClass == null ? (cicsRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);
        // Blocks until the reply arrives; a server-side exception surfaces here as
        // ApplicationException instead of a reply stream.
        localInputStream = (InputStream)_invoke(localOutputStream);
        return (CICSRequest)localInputStream.read_value(cicsRequestClass == null ? (cicsRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);
      }
      catch (ApplicationException localApplicationException)
      {
        // The exception reply starts with the repository id string, then the exception value
        // itself.
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // Only CICSException is declared by this operation, so any other repository id is reported
        // as UnexpectedException carrying that id.
        if (str.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
          throw ((CICSException)(CICSException)localInputStream.read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
        }
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // The ORB asked for the request to be sent again
        return handleRequest(paramCICSRequest);
      }
      finally
      {
        // Runs on every exit path, including a normal return, so the reply buffer goes back to the
        // ORB once the result has been read.
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      // Turns a CORBA system exception into a RemoteException subtype so callers see only RMI
      // exceptions.
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  // Resolves the classes that are cached lazily in the static fields
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      // A class that cannot be found is raised as an Error rather than a checked exception, so
      // marshalling code need not declare it.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  /**
   * String overload; all four arguments are written as value types in parameter order, and the
   * server must read them in the same order.
   */
  public final String handleRequest(String userid, String password, String requestData, String transId)
    throws RemoteException, CICSException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        // Each String parameter appears as a wide-string value type in the operation name, which
        // separates this overload from the one taking a request object.
        OutputStream localOutputStream = (OutputStream)_request("handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
        localOutputStream.write_value(userid, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        localOutputStream.write_value(password, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        localOutputStream.write_value(requestData, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        localOutputStream.write_value(transId, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // The reply is read as a single String value; a null sent by the server comes back as
        // null.
        return (String)localInputStream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        if (str.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
          throw ((CICSException)(CICSException)localInputStream.read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
        }
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // Retries by calling this method again with the same arguments; each further remarshal
        // adds another nested call.
        return handleRequest(userid, password, requestData, transId);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  /**
   * Sends a channel request and returns whatever Map the server serialised, read back as an
   * untyped value.
   */
  @SuppressWarnings("unchecked")
  public final Map handleChannelRequest(ChannelRequest paramChannelRequest)
    throws RemoteException, CICSException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream localOutputStream = (OutputStream)_request("handleChannelRequest", true);
        localOutputStream.write_value(paramChannelRequest, channelRequestClass == null ? (channelRequestClass = loadClass("ca.gc.ccra.rccr.cics.integration.ChannelRequest")) : channelRequestClass);
        localInputStream = (InputStream)_invoke(localOutputStream);
        // The Map is unmarshalled against the interface type, so the concrete map class comes from
        // the stream, not from this code.
        return (Map)localInputStream.read_value(mapClass == null ? (mapClass = loadClass("java.util.Map")) : mapClass);
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        if (str.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
          throw ((CICSException)(CICSException)localInputStream.read_value(cicsExceptionClass == null ? (cicsExceptionClass = loadClass("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
        }
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return handleChannelRequest(paramChannelRequest);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  /**
   * Asks the server to remove the bean; no result is read on success, so the input stream stays
   * null in that case.
   */
  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        _invoke(_request("remove", true));
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // RemoveException is the only application exception rebuilt here; any other id becomes
        // UnexpectedException.
        if (str.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw ((RemoveException)(RemoveException)localInputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
        }
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // No value to return, so the retry simply re-runs the removal.
        remove();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  /**
   * Fetches the bean's home through the attribute-getter operation and declares no application
   * exceptions, so any exception reply becomes UnexpectedException.
   */
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try
      {
        localInputStream = (InputStream)_invoke(_request("_get_EJBHome", true));
        // The raw CORBA reference must be narrowed before casting; a plain Java cast cannot
        // convert an IIOP reference to the EJBHome interface.
        return (EJBHome)PortableRemoteObject.narrow(localInputStream.read_Object(), ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getEJBHome();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  /**
   * Returns a handle the client can keep and later use to get a reference to the same bean again.
   */
  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        localInputStream = (InputStream)_invoke(_request("_get_handle", true));
        // The handle is sent as an abstract interface, so it may arrive as either an object
        // reference or a serialised value.
        return (Handle)localInputStream.read_abstract_interface();
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getHandle();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  /**
   * Any application exception here is reported as UnexpectedException.
   */
  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try
      {
        localInputStream = (InputStream)_invoke(_request("_get_primaryKey", true));
        // The primary key is typed only as Object, so it is read as a CORBA any and its real type
        // is found at run time.
        return Util.readAny(localInputStream);
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getPrimaryKey();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
  
  /**
   * Lets the server decide whether the given reference names the same bean; the comparison is not
   * done locally.
   */
  public final boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    try
    {
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("isIdentical", true);
        // Writes the argument as a remote reference, not by value, so the server receives a
        // reference it can compare.
        Util.writeRemoteObject(localOutputStream, paramEJBObject);
        localInputStream = _invoke(localOutputStream);
        // The reply is a single boolean.
        return localInputStream.read_boolean();
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return isIdentical(paramEJBObject);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }
}
