/*
 * Client-side proxy that forwards each EJBObject and CICSRequestHandler call to a remote object
 * over RMI-IIOP. Each method follows the same steps: open a request under an operation name, write
 * the arguments to the output stream, invoke, and read the result from the reply. Application
 * exceptions are matched by the repository id at the head of the reply; if no id matches, the
 * method throws UnexpectedException. A RemarshalException restarts the loop, and CORBA system
 * exceptions are mapped to RemoteException. The static Class fields are shared by all instances
 * and are loaded lazily through classFor.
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _ctg_cics_ejb_6xmx2e_EOImpl_Stub extends Stub
  implements EJBObject, CICSRequestHandler
{
  /**
   * Repository ids in this order: the implementation type, EJBObject, then CICSRequestHandler;
   * _ids returns this same array.
   */
  private static String[] _type_ids = new String[] { "RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_6xmx2e_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandler:0000000000000000" };
  /**
   * Each Class field stays null until a stub method first needs it, then holds the class that
   * classFor loaded.
   */
  private static Class channelRequestClass;
  private static Class removeExceptionClass;
  private static Class cicsRequestClass;
  private static Class mapClass;
  private static Class ejbHomeClass;
  private static Class stringClass;
  private static Class cicsExceptionClass;

  public String[] _ids()
  {
    return _type_ids;
  }

  /**
   * The request goes out as a serialized value and the reply is a new CICSRequest read from the
   * stream, so server-side changes reach the caller only through the returned object.
   */
  public final CICSRequest handleRequest(CICSRequest request)
    throws RemoteException, CICSException
  {
    try {
      // in stays null when _invoke throws before a reply arrives, and that null is what the
      // finally block passes to _releaseReply.
      InputStream in = null;
      // the call is sent again whenever the ORB asks for it to be remarshalled
      for (;;)
        try
        {
          // The true flag asks for a reply; the operation name carries the parameter type so the
          // server can tell this overload from the four-string one.
          OutputStream out = (OutputStream)_request("handleRequest__ca_gc_ccra_rccr_cics_integration_CICSRequest", true);
          out.write_value(request, cicsRequestClass == null ? (cicsRequestClass = classFor("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);
          in = (InputStream)_invoke(out);
          CICSRequest response = (CICSRequest)in.read_value(cicsRequestClass == null ? (cicsRequestClass = classFor("ca.gc.ccra.rccr.cics.integration.CICSRequest")) : cicsRequestClass);
          return response;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          // The reply body of an application exception starts with the exception's repository id,
          // followed by the exception value itself.
          String id = in.read_string();

          // Only the CICSEx id is turned back into a CICSException; any other id, such as one for
          // an undeclared server exception, becomes an UnexpectedException carrying that id.
          if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
            throw ((CICSException)in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = classFor("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          // The finally block runs on return, on throw and before each remarshal retry, so each
          // attempt releases its own reply stream.
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      // Util.mapSystemException returns a RemoteException subclass, so callers see only the
      // checked exceptions declared on the interface.
      throw Util.mapSystemException(systemException);
    }
  }

  /**
   * A missing class becomes a NoClassDefFoundError, an unchecked Error, so a stub method fails at
   * the first call that needs that class rather than declaring ClassNotFoundException.
   */
  static Class classFor(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * The four strings are written in parameter order, first to fourth, which must match the order
   * in which the server reads them.
   */
  public final String handleRequest(String first, String second, String third, String fourth) throws RemoteException, CICSException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          // The operation name lists four wide-string value parameters, which separates this call
          // from the one-argument handleRequest.
          OutputStream out = (OutputStream)_request("handleRequest__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
          out.write_value(first, stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);
          out.write_value(second, stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);
          out.write_value(third, stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);
          out.write_value(fourth, stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);

          in = (InputStream)_invoke(out);
          // The result is read as a String value, not as a plain CORBA string, to match how the
          // arguments were written.
          String result = (String)in.read_value(stringClass == null ? (stringClass = classFor("java.lang.String")) : stringClass);
          return result;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();

          if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
            throw ((CICSException)in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = classFor("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  /**
   * The Map is read back as a serialized value, so its concrete class is whatever class the server
   * wrote into the stream.
   */
  public final Map handleChannelRequest(ChannelRequest request)
    throws RemoteException, CICSException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          // This operation name needs no parameter suffix because the interface has only one
          // handleChannelRequest.
          OutputStream out = (OutputStream)_request("handleChannelRequest", true);
          out.write_value(request, channelRequestClass == null ? (channelRequestClass = classFor("ca.gc.ccra.rccr.cics.integration.ChannelRequest")) : channelRequestClass);
          in = (InputStream)_invoke(out);
          Map result = (Map)in.read_value(mapClass == null ? (mapClass = classFor("java.util.Map")) : mapClass);
          return result;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();

          if (id.equals("IDL:ca/gc/ccra/rccr/cics/integration/CICSEx:1.0")) {
            throw ((CICSException)in.read_value(cicsExceptionClass == null ? (cicsExceptionClass = classFor("ca.gc.ccra.rccr.cics.integration.CICSException")) : cicsExceptionClass));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  /**
   * remove writes no arguments and ignores the reply body; only the RemoveEx id is mapped to
   * RemoveException.
   */
  public final void remove()
    throws RemoteException, RemoveException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          _invoke(_request("remove", true));
          return;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();

          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)in.read_value(removeExceptionClass == null ? (removeExceptionClass = classFor("javax.ejb.RemoveException")) : removeExceptionClass));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  /**
   * The interface declares no application exceptions, so any id in an exception reply becomes
   * UnexpectedException.
   */
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          in = (InputStream)_invoke(_request("_get_EJBHome", true));
          // read_Object yields a generic CORBA reference, and narrow turns it into a usable
          // EJBHome stub where a plain cast could fail.
          EJBHome home = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = classFor("javax.ejb.EJBHome")) : ejbHomeClass);
          return home;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  public final Handle getHandle()
    throws RemoteException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          in = (InputStream)_invoke(_request("_get_handle", true));
          // The handle is read as an abstract interface, so the reply may carry either an object
          // reference or a serialized value.
          Handle handle = (Handle)in.read_abstract_interface();
          return handle;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  public final Object getPrimaryKey()
    throws RemoteException
  {
    try {
      InputStream in = null;
      for (;;)
        try
        {
          in = (InputStream)_invoke(_request("_get_primaryKey", true));
          // Util.readAny reads the type code that precedes the value, so the primary key comes
          // back with whatever type the server wrote.
          Object primaryKey = Util.readAny(in);
          return primaryKey;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }

  /**
   * The server decides identity, and the answer comes back as a single boolean in the reply.
   */
  public final boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    try {
      org.omg.CORBA.portable.InputStream in = null;
      for (;;)
        try
        {
          OutputStream out = (OutputStream)_request("isIdentical", true);
          // The argument is written as a remote object reference, not as a value, so the server
          // compares references to the same remote objects.
          Util.writeRemoteObject(out, object);
          in = _invoke(out);
          boolean identical = in.read_boolean();
          return identical;
        } catch (ApplicationException ex) {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ignored)
        {
        }
        finally
        {
          _releaseReply(in);
        }
    } catch (SystemException systemException) {
      throw Util.mapSystemException(systemException);
    }
  }
}
