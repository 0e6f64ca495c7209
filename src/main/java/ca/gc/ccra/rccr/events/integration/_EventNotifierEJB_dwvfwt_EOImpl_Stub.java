/*
 * Client-side RMI-IIOP proxy that turns calls on the EventNotifier remote interface and the
 * standard EJBObject methods into CORBA requests to the remote bean. Each method opens a request
 * by operation name, writes its arguments to the output stream, invokes it, and reads any result
 * from the reply stream. An application exception reply is read by its repository id; only remove
 * rebuilds a declared exception, and every other id becomes an UnexpectedException. A
 * RemarshalException retries the call by calling the same method again, and CORBA system
 * exceptions are mapped to RemoteException. Class objects needed for marshalling are loaded on
 * first use and cached in static fields shared by all instances.
 */
package ca.gc.ccra.rccr.events.integration;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _EventNotifierEJB_dwvfwt_EOImpl_Stub extends Stub implements EJBObject, EventNotifier {
/**
 * The ORB reads these ids through _ids when it checks the type of this reference, as when it is
 * narrowed; the most derived type comes first.
 */
private static String[] _type_ids = new String[]{"RMI:ca.gc.ccra.rccr.events.integration.EventNotifierEJB_dwvfwt_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.events.integration.EventNotifier:0000000000000000"};

   public String[] _ids() {
      return _type_ids;
   }

   /**
    * The four strings are written as values in parameter order, and the server must read them in
    * that same order; since nothing is returned, the reply stream from _invoke is not kept.
    */
   public final void fireEvent(String $_eventDescription, String $_description, String $_conversationId, String $_processId) throws RemoteException {
      try {
         InputStream $_in = null;

         try {
            OutputStream _out = (OutputStream)this._request("fireEvent", true);
            // The ternary loads the String class only on the first call and stores it in
            // stringClass, so later writes reuse the cached Class.
            _out.write_value($_eventDescription, stringClass == null?(stringClass = classForName("java.lang.String")):stringClass);
            _out.write_value($_description, stringClass == null?(stringClass = classForName("java.lang.String")):stringClass);
            _out.write_value($_conversationId, stringClass == null?(stringClass = classForName("java.lang.String")):stringClass);
            _out.write_value($_processId, stringClass == null?(stringClass = classForName("java.lang.String")):stringClass);
            this._invoke(_out);
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            // fireEvent declares no application exception, so any id read here can only be
            // reported as unexpected.
            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            // The ORB asks for the request to be sent again, so the whole call is repeated and a
            // fresh request is built with the same arguments.
            this.fireEvent($_eventDescription, $_description, $_conversationId, $_processId);
         } finally {
            // The reply stream is handed back to the ORB on every path, including the one where it
            // is still null.
            this._releaseReply($_in);
         }

      } catch (SystemException e) {
         // mapSystemException returns a RemoteException matching the CORBA error, and that
         // exception is thrown here.
         throw Util.mapSystemException(e);
      }
   }

   /**
    * Turning the checked ClassNotFoundException into an error lets the cache ternaries call this
    * inside expressions without a try block.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public final void remove() throws RemoteException, RemoveException {
      try {
	    org.omg.CORBA_2_3.portable.InputStream $_in = null;
         try {
            org.omg.CORBA.portable.OutputStream _out = this._request("remove", true);
            this._invoke(_out);
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
               // The exception is read back as a value and rethrown, so the caller gets the
               // RemoveException that the server raised.
               throw (RemoveException)(RemoveException)$_in.read_value(removeExceptionClass == null?(removeExceptionClass = classForName("javax.ejb.RemoveException")):removeExceptionClass);
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            this.remove();
         } finally {
            this._releaseReply($_in);
         }

      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final EJBHome getEJBHome() throws RemoteException {
      try {
	  InputStream $_in = null;
         try {
            org.omg.CORBA.portable.OutputStream _out = this._request("_get_EJBHome", true);
            $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
            // narrow turns the generic object reference into an EJBHome stub, where a plain Java
            // cast on it could fail.
            return (EJBHome)PortableRemoteObject.narrow($_in.read_Object(), ejbHomeClass == null?(ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass);
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            return this.getEJBHome();
         } finally {
            this._releaseReply($_in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final Handle getHandle() throws RemoteException {
      try {
	  org.omg.CORBA_2_3.portable.InputStream $_in = null;
         try {
            org.omg.CORBA.portable.OutputStream _out = this._request("_get_handle", true);
            $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
            // A Handle is read as an abstract interface because it can arrive either as an object
            // reference or as a value.
            return (Handle)$_in.read_abstract_interface();
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            return this.getHandle();
         } finally {
            this._releaseReply($_in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final Object getPrimaryKey() throws RemoteException {
      try {
          InputStream $_in = null;
         try {
            org.omg.CORBA.portable.OutputStream _out = this._request("_get_primaryKey", true);
            $_in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
            // readAny unwraps a CORBA any into a Java object, because the type of the primary key
            // is not fixed by this interface.
            return Util.readAny($_in);
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            return this.getPrimaryKey();
         } finally {
            this._releaseReply($_in);
         }

      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final boolean isIdentical(EJBObject $_obj) throws RemoteException {
      try {
          InputStream $_in = null;
         try {
            OutputStream _out = (OutputStream)this._request("isIdentical", true);
            // The other EJBObject is written as an object reference, so the server compares it
            // with its own identity.
            Util.writeRemoteObject(_out, $_obj);
            $_in = (InputStream)this._invoke(_out);
            return $_in.read_boolean();
         } catch (ApplicationException e) {
            $_in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
            String _id = $_in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException e) {
            return this.isIdentical($_obj);
         } finally {
            this._releaseReply($_in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }
   /**
    * These caches stay null until the first call that needs them; each is filled by classForName
    * through the ternaries above.
    */
   private static Class removeExceptionClass;
   private static Class ejbHomeClass;
   private static Class stringClass;
}
