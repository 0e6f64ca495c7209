/*
 * Client-side stub that lets a caller use a remote EJB home over RMI-IIOP. Each method opens a
 * request named for the remote operation, writes any arguments, invokes it, and reads the result
 * from the reply stream. A returned ApplicationException starts with a repository id string: a
 * declared id is decoded into its checked exception, and any other id becomes UnexpectedException.
 * A RemarshalException re-issues the call, a CORBA SystemException is mapped to a RemoteException,
 * and the reply stream is always released in finally. Class objects needed for unmarshalling are
 * looked up once by name and cached in static fields.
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

import weblogic.ejb20.interfaces.RemoteHome;

public final class _ctg_cics_ejb_ha_q7lhus_HomeImpl_Stub
  extends Stub
  implements CICSRequestHandlerHome, EJBHome, RemoteHome
{
  /**
   * Repository ids returned by _ids, naming every interface this stub answers for, starting with
   * the implementation's own type.
   */
  private static String[] _type_ids = {"RMI:ca.gc.ccra.rccr.cics.integration.ctg_cics_ejb_ha_q7lhus_HomeImpl:0000000000000000", "RMI:ca.gc.ccra.rccr.cics.integration.CICSRequestHandlerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
  /**
   * Each of these caches is null until the first call that needs it, then reused by later calls.
   */
  private static Class createExceptionClass;
  private static Class ejbMetaDataClass;
  private static Class removeExceptionClass;
  private static Class cicsRequestHandlerClass;



  public String[] _ids ()
  {
    return _type_ids;
  }

  public final CICSRequestHandler create() throws RemoteException, CreateException
  {
    // Declared outside the try so that finally can release whichever reply stream was obtained,
    // whether from a normal reply or from the exception.
    InputStream in = null;
    try
    {
    OutputStream out;
      try
      {
        // The true flag asks the ORB to wait for a reply, since the created bean reference must be
        // read back.
        out = (OutputStream)_request("create", true);
        in = (InputStream)_invoke(out);
        // read_Object yields a generic CORBA reference, and narrow converts it to the
        // CICSRequestHandler interface so the caller gets a usable typed proxy.
        return (CICSRequestHandler)PortableRemoteObject.narrow(((org.omg.CORBA_2_3.portable.InputStream) in).read_Object(), cicsRequestHandlerClass==null ? (cicsRequestHandlerClass = classForName("ca.gc.ccra.rccr.cics.integration.CICSRequestHandler")) : cicsRequestHandlerClass);
      }
      catch( ApplicationException ex)
      {
        in = (InputStream)ex.getInputStream();
        // The user-exception reply begins with the exception's repository id, which selects how
        // the rest of the stream is decoded.
        String _id = in.read_string();
        // Only CreateException is declared by create, so any other id is wrapped in
        // UnexpectedException carrying the id text.
        if( _id.equals("IDL:javax/ejb/CreateEx:1.0"))
          throw (CreateException)((org.omg.CORBA_2_3.portable.InputStream)in).read_value(createExceptionClass==null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass);
        else
          throw new UnexpectedException(_id);
      }
      catch( RemarshalException _ex)
      {
        // The ORB signals that the request must be sent again, so the whole call is repeated with
        // a fresh request.
        return create();
      }
    }
    catch( SystemException ex)
    { throw Util.mapSystemException(ex); }
   finally
    { _releaseReply(in); }
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the stub
   * methods need not declare it; the message is kept.
   */
  static Class classForName(String className)
  {
    try
    { return Class.forName(className); }
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public final void remove(Handle arg0) throws RemoteException, RemoveException
  {
    InputStream in = null;
    try
    {
    OutputStream out;
     try
     {
       // The parameter type is added to the operation name so the server can tell the two
       // overloaded remove methods apart.
       out = (OutputStream)_request("remove__javax_ejb_Handle", true);
       // A Handle is written as an abstract interface, so it may travel either by value or as an
       // object reference.
       Util.writeAbstractObject(out, arg0);
       _invoke(out);
       return;
     }
     catch( ApplicationException ex)
     {
       in = (InputStream)ex.getInputStream();
       String _id = in.read_string();
       if( _id.equals("IDL:javax/ejb/RemoveEx:1.0"))
         throw (RemoveException)((org.omg.CORBA_2_3.portable.InputStream)in).read_value(removeExceptionClass==null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass);
       else
         throw new UnexpectedException(_id);
     }
     catch( RemarshalException _ex)
     {
       remove(arg0);
     }
    }
    catch( SystemException ex)
    { throw Util.mapSystemException(ex); }
   finally
    { _releaseReply(in); }
  }

  public final void remove(Object arg0) throws RemoteException, RemoveException
  {
    InputStream in = null;
    try
    {
    OutputStream out;
     try
     {
       out = (OutputStream)_request("remove__java_lang_Object", true);
       // The primary key's type is not fixed, so it is wrapped in a CORBA any that carries its own
       // type code.
       Util.writeAny(out, arg0);
       _invoke(out);
       return;
     }
     catch( ApplicationException ex)
     {
       in = (InputStream)ex.getInputStream();
       String _id = in.read_string();
       if( _id.equals("IDL:javax/ejb/RemoveEx:1.0"))
         throw (RemoveException)((org.omg.CORBA_2_3.portable.InputStream)in).read_value(removeExceptionClass==null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass);
       else
         throw new UnexpectedException(_id);
     }
     catch( RemarshalException _ex)
     {
       remove(arg0);
     }
    }
    catch( SystemException ex)
    { throw Util.mapSystemException(ex); }
   finally
    { _releaseReply(in); }
  }

  public final EJBMetaData getEJBMetaData() throws RemoteException
  {
    InputStream in = null;
    try
    {
     try
     {
       OutputStream out = (OutputStream)_request("_get_EJBMetaData", true);
       in = (InputStream)_invoke(out);
       // Metadata comes back as a value type, decoded using the cached EJBMetaData class.
       return (EJBMetaData)in.read_value(ejbMetaDataClass==null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
     }
     catch( ApplicationException ex)
     {
       in = (InputStream)ex.getInputStream();
       String _id = in.read_string();
       // This operation declares no application exceptions, so every id here is reported as
       // unexpected.
       throw new UnexpectedException(_id);
     }
     catch( RemarshalException _ex)
     {
       return getEJBMetaData();
     }
    }
    catch( SystemException ex)
    { throw Util.mapSystemException(ex); }
   finally
    { _releaseReply(in); }
  }

  public final HomeHandle getHomeHandle() throws RemoteException
  {
    InputStream in = null;
    try
    {
     try
     {
       OutputStream out = (OutputStream)_request("_get_homeHandle", true);
       in = (InputStream)_invoke(out);
       // The home handle is read as an abstract interface, the same encoding used when a Handle is
       // written in remove.
       return (HomeHandle)in.read_abstract_interface();
     }
     catch( ApplicationException ex)
     {
       in = (InputStream)ex.getInputStream();
       String _id = in.read_string();
       throw new UnexpectedException(_id);
     }
     catch( RemarshalException _ex)
     {
       return getHomeHandle();
     }
    }
    catch( SystemException ex)
    { throw Util.mapSystemException(ex); }
   finally
    { _releaseReply(in); }
  }



}
