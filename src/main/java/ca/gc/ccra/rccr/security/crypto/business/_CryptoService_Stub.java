/*
 * Forwards CryptoService and EJBObject calls to a remote object over IIOP and hands back the
 * decoded replies. Every method follows the same steps: it opens a request under a fixed operation
 * name, writes the arguments in order, invokes, and reads the result. A reply carrying an
 * application exception becomes UnexpectedException, except for RemoveException in remove. A
 * RemarshalException makes the method call itself again with the same arguments. A CORBA
 * SystemException is mapped to a RemoteException, and the reply stream is released in a finally
 * block. The static Class fields are shared by all methods and all instances, and each is loaded
 * the first time it is needed.
 */
package ca.gc.ccra.rccr.security.crypto.business;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _CryptoService_Stub extends Stub implements EJBObject, CryptoService {

   /**
    * These are the repository IDs the ORB uses to learn which interfaces this reference supports.
    * _ids returns this same array, not a copy.
    */
   private static String[] _type_ids = {"RMI:javax.ejb.EJBObject:0000000000000000","RMI:ca.gc.ccra.rccr.security.crypto.business.CryptoService:0000000000000000"};
   /**
    * The Class fields start null and are filled through loadClass on first use, so each class is
    * looked up only once.
    */
   private static Class byteArrayClass;
   private static Class removeExceptionClass;
   private static Class ejbHomeClass;
   private static Class stringClass;

   public String[] _ids() {
      return _type_ids;
   }

   public final String encrypt(byte[] data, byte[] key) throws RemoteException {
      try {
         InputStream in = null;
         try {
            // The operation string names the exact overload, here two boxed octet sequences, and
            // the server dispatches on it. The true argument asks for a reply.
            OutputStream out = (OutputStream)this._request("encrypt__org_omg_boxedRMI_seq1_octet__org_omg_boxedRMI_seq1_octet", true);
            // Arguments must be written in the order the server reads them: data first, then key.
            out.write_value(data, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            out.write_value(key, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            in = (InputStream)this._invoke(out);
            String result = (String)in.read_value(stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass);
            return result;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            // The exception reply begins with the exception's repository ID. Because encrypt
            // declares only RemoteException, any application exception is reported as
            // UnexpectedException carrying that ID.
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            // the ORB asked for the request to be sent again
            return this.encrypt(data, key);
         } finally {
            // This runs on success and on failure. The variable in is still null if no reply
            // stream was obtained.
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         // Util.mapSystemException turns the CORBA SystemException into the matching
         // RemoteException, so callers only see RMI exceptions.
         throw Util.mapSystemException(e);
      }
   }

   /**
    * "[B" is the JVM name for byte[]. A missing class is rethrown as NoClassDefFoundError, an
    * Error, so the stub methods need not declare it.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public final String encrypt(byte[] data, byte[] key, int option) throws RemoteException {
      try {
         InputStream in = null;
         try {
            // The trailing "__long" tells the server this is the three-argument overload, not the
            // two-argument one.
            OutputStream out = (OutputStream)this._request("encrypt__org_omg_boxedRMI_seq1_octet__org_omg_boxedRMI_seq1_octet__long", true);
            out.write_value(data, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            out.write_value(key, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            // option is written as an IDL long, a 32-bit value that matches Java int.
            out.write_long(option);
            in = (InputStream)this._invoke(out);
            String result = (String)in.read_value(stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass);
            return result;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.encrypt(data, key, option);
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   /**
    * This mirrors encrypt, but the text goes out as a string value and the reply comes back as a
    * byte array.
    */
   public final byte[] decrypt(String text, byte[] key) throws RemoteException {
      try {
         InputStream in = null;
         try {
            // The operation name marks the String parameter as a boxed wide-string value rather
            // than a plain IDL string.
            OutputStream out = (OutputStream)this._request("decrypt__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
            out.write_value(text, stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass);
            out.write_value(key, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            in = (InputStream)this._invoke(out);
            // The reply is read as a value of class byte[], the same class used for the key
            // argument.
            byte[] result = (byte[])in.read_value(byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            return result;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.decrypt(text, key);
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final byte[] decrypt(String text, byte[] key, int option) throws RemoteException {
      try {
         InputStream in = null;
         try {
            // The "__long" suffix selects the three-argument decrypt on the server.
            OutputStream out = (OutputStream)this._request("decrypt__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__long", true);
            out.write_value(text, stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass);
            out.write_value(key, byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            out.write_long(option);
            in = (InputStream)this._invoke(out);
            byte[] result = (byte[])in.read_value(byteArrayClass == null?(byteArrayClass = loadClass("[B")):byteArrayClass);
            return result;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.decrypt(text, key, option);
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   /**
    * remove has no result to read, so the reply stream stays null unless an application exception
    * arrives.
    */
   public final void remove() throws RemoteException, RemoveException {
      try {
         InputStream in = null;
         try {
            this._invoke(this._request("remove", true));
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            // Only the RemoveException repository ID is unmarshalled into the declared checked
            // exception. Any other ID becomes UnexpectedException.
            if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
               throw (RemoveException)in.read_value(removeExceptionClass == null?(removeExceptionClass = loadClass("javax.ejb.RemoveException")):removeExceptionClass);
            }

            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            // After the retry returns, control passes through finally and then to the return
            // below.
            this.remove();
         } finally {
            this._releaseReply(in);
         }

         return;
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final EJBHome getEJBHome() throws RemoteException {
      try {
         org.omg.CORBA.portable.InputStream in = null;
         try {
            in = (InputStream)this._invoke(this._request("_get_EJBHome", true));
            // read_Object gives back a plain CORBA reference. PortableRemoteObject.narrow is
            // needed to turn it into a usable EJBHome, because a Java cast alone can fail over
            // IIOP.
            EJBHome home = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null?(ejbHomeClass = loadClass("javax.ejb.EJBHome")):ejbHomeClass);
            return home;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.getEJBHome();
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final Handle getHandle() throws RemoteException {
      try {
         InputStream in = null;
         try {
            in = (InputStream)this._invoke(this._request("_get_handle", true));
            // The handle is read as an abstract interface, so the reply may carry either an object
            // reference or a value.
            Handle handle = (Handle)in.read_abstract_interface();
            return handle;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.getHandle();
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final Object getPrimaryKey() throws RemoteException {
      try {
         org.omg.CORBA.portable.InputStream in = null;
         try {
            in = (InputStream)this._invoke(this._request("_get_primaryKey", true));
            // The primary key arrives as a CORBA any, and Util.readAny turns it back into a Java
            // object.
            Object primaryKey = Util.readAny(in);
            return primaryKey;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.getPrimaryKey();
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }

   public final boolean isIdentical(EJBObject object) throws RemoteException {
      try {
         org.omg.CORBA.portable.InputStream in = null;
         try {
            OutputStream out = (OutputStream)this._request("isIdentical", true);
            // The argument is written as a remote object reference, so the server compares
            // identities, not copies of state.
            Util.writeRemoteObject(out, object);
            in = this._invoke(out);
            // The server's answer is a single IDL boolean.
            boolean identical = in.read_boolean();
            return identical;
         } catch (ApplicationException e) {
            in = (InputStream)e.getInputStream();
            String id = in.read_string();
            throw new UnexpectedException(id);
         } catch (RemarshalException e) {
            return this.isIdentical(object);
         } finally {
            this._releaseReply(in);
         }
      } catch (SystemException e) {
         throw Util.mapSystemException(e);
      }
   }
}
