/*
 * Client-side RMI-IIOP stub for a remote EJB object: each method opens a named request on the
 * target, writes its arguments to the output stream, invokes it and reads a typed reply. An
 * application exception arrives as a repository id string followed by the exception value; ids the
 * method knows are read back and rethrown as Java exceptions, and any other id becomes an
 * UnexpectedException. A RemarshalException tells the stub to send the request again, so every
 * method retries. CORBA system exceptions are turned into RemoteException by
 * Util.mapSystemException. Class objects needed for marshalling are resolved lazily and cached in
 * static fields shared by all instances.
 */
package com.bea.sna.jcrmgw;

import java.io.IOException;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _gwObject_Stub extends Stub implements EJBObject, gwObject {
   /**
    * Repository ids returned by _ids and filled once in the static initializer; the ORB matches
    * them against the remote object's interfaces.
    */
   private static String[] _type_ids;
   /**
    * Each cached Class starts null and is set on first use through classForName; concurrent first
    * calls may each resolve it, and both store the same Class.
    */
   private static Class byteArrayClass;
   private static Class snaExceptionClass;
   private static Class removeExceptionClass;
   private static Class ejbHomeClass;
   private static Class ioExceptionClass;

   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Sends the byte array as a value and arg as a CORBA any, and returns the byte array in the
    * reply.
    */
   public final byte[] dispatch(byte[] data, Object arg) throws RemoteException {
      try {
         ObjectImpl target = this;
         InputStream in = null;
         try {
            OutputStream out = (OutputStream)target._request("dispatch", true);
            // "[B" is the JVM name for byte[], so the value is marshalled as a byte array.
            out.write_value(data, byteArrayClass == null?(byteArrayClass = classForName("[B")):byteArrayClass);
            Util.writeAny(out, arg);
            in = (InputStream)target._invoke(out);
            return (byte[])in.read_value(byteArrayClass == null?(byteArrayClass = classForName("[B")):byteArrayClass);
         } catch (ApplicationException ae) {
            in = (InputStream)ae.getInputStream();
            String exceptionId = in.read_string();
            // A snaException id is read back as that exception and thrown to the caller.
            if(exceptionId.equals("IDL:com/bea/sna/jcrmgw/snaEx:1.0")) {
               throw (snaException)in.read_value(snaExceptionClass == null?(snaExceptionClass = classForName("com.bea.sna.jcrmgw.snaException")):snaExceptionClass);
            }

            if(exceptionId.equals("IDL:java/io/IOEx:1.0")) {
               throw (IOException)in.read_value(ioExceptionClass == null?(ioExceptionClass = classForName("java.io.IOException")):ioExceptionClass);
            }

            // Any id not handled above reaches the caller only as its id string.
            throw new UnexpectedException(exceptionId);
         } catch (RemarshalException re) {
            // Unlike the other methods, this one retries by recursion, so each remarshal adds a
            // stack frame.
            return this.dispatch(data, arg);
         } finally {
            // in is still null when the request failed before any reply stream was obtained.
            target._releaseReply(in);
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      } catch (Throwable thrown) {
         // The snaException, IOException and UnexpectedException thrown above reach this catch and
         // leave unchanged, because rethrowUnchecked rethrows without wrapping.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy lookups need
    * no checked handling.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public final void remove() throws RemoteException {
      try {
         ObjectImpl target = this;

         // The loop ends by returning on success or by throwing; it repeats only after a
         // RemarshalException.
         while(true) {
            InputStream in = null;

            try {
               // No arguments are written and the reply body is empty, so a normal return from
               // _invoke means the removal succeeded.
               target._invoke(target._request("remove", true));
               return;
            } catch (ApplicationException ae) {
               in = (InputStream)ae.getInputStream();
               String exceptionId = in.read_string();
               // RemoveException is the only application exception this call maps back to a Java
               // type.
               if(exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                  throw (RemoveException)in.read_value(removeExceptionClass == null?(removeExceptionClass = classForName("javax.ejb.RemoveException")):removeExceptionClass);
               }

               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException re) {
               // retry the request
            } finally {
               target._releaseReply(in);
            }
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final EJBHome getEJBHome() throws RemoteException {
      try {
         ObjectImpl target = this;

         while(true) {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               in = (InputStream)target._invoke(target._request("_get_EJBHome", true));
               // The reply holds an object reference, which must be narrowed before it can be cast
               // to EJBHome.
               EJBHome home = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null?(ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass);
               return home;
            } catch (ApplicationException ae) {
               in = (InputStream)ae.getInputStream();
               String exceptionId = in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException re) {
               // retry the request
            } finally {
               target._releaseReply(in);
            }
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      }
   }

   public final Handle getHandle() throws RemoteException {
      try {
         ObjectImpl target = this;

         while(true) {
            InputStream in = null;

            try {
               in = (InputStream)target._invoke(target._request("_get_handle", true));
               // The handle is marshalled as an abstract interface, so it may arrive either as a
               // value or as a reference.
               Handle handle = (Handle)in.read_abstract_interface();
               return handle;
            } catch (ApplicationException ae) {
               in = (InputStream)ae.getInputStream();
               String exceptionId = in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException re) {
               // retry the request
            } finally {
               target._releaseReply(in);
            }
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      }
   }

   public final Object getPrimaryKey() throws RemoteException {
      try {
         ObjectImpl target = this;

         while(true) {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               in = (InputStream)target._invoke(target._request("_get_primaryKey", true));
               // The primary key comes back as a CORBA any, so its type is known only at run time.
               Object primaryKey = Util.readAny(in);
               return primaryKey;
            } catch (ApplicationException ae) {
               in = (InputStream)ae.getInputStream();
               String exceptionId = in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException re) {
               // retry the request
            } finally {
               target._releaseReply(in);
            }
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      }
   }

   public final boolean isIdentical(EJBObject object) throws RemoteException {
      try {
         ObjectImpl target = this;

         while(true) {
            org.omg.CORBA.portable.InputStream in = null;

            try {
               OutputStream out = (OutputStream)target._request("isIdentical", true);
               // The other EJB object is sent as a remote reference, and the server decides
               // identity and replies with a boolean.
               Util.writeRemoteObject(out, object);
               in = target._invoke(out);
               boolean identical = in.read_boolean();
               return identical;
            } catch (ApplicationException ae) {
               in = (InputStream)ae.getInputStream();
               String exceptionId = in.read_string();
               throw new UnexpectedException(exceptionId);
            } catch (RemarshalException re) {
               // retry the request
            } finally {
               target._releaseReply(in);
            }
         }
      } catch (SystemException se) {
         throw Util.mapSystemException(se);
      }
   }

   // rethrows any throwable without requiring it to be declared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
      // return type only lets callers write throw before the call.
      throw (T) thrown;
   }

   static {
      // One id for javax.ejb.EJBObject and one for gwObject, the two remote interfaces this stub
      // implements.
      _type_ids = new String[]{"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.bea.sna.jcrmgw.gwObject:0000000000000000"};
   }
}
