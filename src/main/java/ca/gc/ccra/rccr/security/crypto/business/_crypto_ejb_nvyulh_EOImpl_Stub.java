/*
 * Forwards calls on the CryptoService and EJBObject interfaces to a remote object over IIOP. Each
 * method opens a request under an operation name that encodes its parameter types, writes the
 * arguments in declared order, invokes, and reads a reply of the return type. A user exception in
 * the reply becomes UnexpectedException (only remove rethrows RemoveException), a
 * RemarshalException resends the same call, and a CORBA SystemException is mapped to a
 * RemoteException. The methods share the repository ids array and the lazily loaded Class objects
 * used for value marshalling.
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

public final class _crypto_ejb_nvyulh_EOImpl_Stub extends Stub implements EJBObject, CryptoService {

  /**
   * Returned by _ids for the ORB's type checks; the remote object is expected to support these
   * three repository ids.
   */
  private static String[] _type_ids = {
          "RMI:ca.gc.ccra.rccr.security.crypto.business.crypto_ejb_nvyulh_EOImpl:0000000000000000",
          "RMI:javax.ejb.EJBObject:0000000000000000",
          "RMI:ca.gc.ccra.rccr.security.crypto.business.CryptoService:0000000000000000" };

  /**
   * Null until first needed; each call site loads the class through loadClass when the field is
   * still null, then reuses it on later calls.
   */
  private static Class<?> byteArrayClass;
  private static Class<?> removeExceptionClass;
  private static Class<?> ejbHomeClass;
  private static Class<?> stringClass;

  public String[] _ids() {
    return _type_ids;
  }

  public final String encrypt(byte[] data, byte[] key) throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // The operation name must match what the server dispatches on; here it encodes two
        // byte-array parameters, so renaming it would leave the server unable to match the call.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) super._request("encrypt__org_omg_boxedRMI_seq1_octet__org_omg_boxedRMI_seq1_octet", true);
        // Arguments go out as value types in the order data then key, and the server reads them
        // back in that same order.
        _out.write_value(data, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        _out.write_value(key, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        return (String) _in.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (ApplicationException _ex) {
        // The reply stream of a user exception starts with that exception's repository id; encrypt
        // declares only RemoteException, so any id is reported as UnexpectedException carrying the
        // id as its message.
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        // the ORB asked for the request to be sent again
        return encrypt(data, key);
      }
      finally {
        // Runs on every path; _in stays null when _request or _invoke throws before a reply stream
        // is assigned.
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      // Covers SystemExceptions from marshalling, invoking, reading and the retry, turning them
      // into RemoteException subclasses so callers see only the declared exception type.
      throw Util.mapSystemException(_ex);
    }
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline loading
   * expressions in every method need no handler of their own.
   */
  static Class<?> loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Same flow as the two-argument encrypt, with the int sent after both arrays; the trailing long
   * in the operation name tells the server which overload is meant.
   */
  public final String encrypt(byte[] data, byte[] key, int otpLength) throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) super._request("encrypt__org_omg_boxedRMI_seq1_octet__org_omg_boxedRMI_seq1_octet__long", true);
        _out.write_value(data, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        _out.write_value(key, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        // A CORBA long is 32 bits, matching a Java int, so an otpLength of 6 travels as four bytes
        // after the two arrays.
        _out.write_long(otpLength);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        return (String) _in.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return encrypt(data, key, otpLength);
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  /**
   * The String goes first and is marshalled as a value type, which the WStringValue part of the
   * operation name reflects; the reply is read back as a byte array.
   */
  public final byte[] decrypt(String algo, byte[] data) throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) super._request("decrypt__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
        _out.write_value(algo, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        _out.write_value(data, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        return (byte[]) _in.read_value(byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return decrypt(algo, data);
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  /**
   * Mirrors the two-argument decrypt but appends optLength as a 32-bit long, selecting the
   * operation whose name ends in long.
   */
  public final byte[] decrypt(String key, byte[] cipher, int optLength) throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) super._request("decrypt__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__long", true);
        _out.write_value(key, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        _out.write_value(cipher, byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
        _out.write_long(optLength);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        return (byte[]) _in.read_value(byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass);
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return decrypt(key, cipher, optLength);
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  public final void remove() throws RemoteException, RemoveException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // remove has no return value, so the reply body is never read and _in stays null on
        // success.
        org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
        super._invoke(_out);
        return;
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        // This is the only user exception recognised; the RemoveException is unmarshalled from the
        // rest of the stream and rethrown as itself, so callers get the declared checked
        // exception, while any other id becomes UnexpectedException.
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw (RemoveException) _in.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
        }
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        // With no value to return, the method ends normally once the repeated call and the finally
        // block complete.
        remove();
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  public final EJBHome getEJBHome() throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // EJBHome is reached as an attribute getter, hence the _get_ prefix on the operation name.
        org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        // The reply holds a plain object reference; narrowing it against EJBHome gives the caller
        // a stub of the right interface rather than a generic CORBA object.
        return (EJBHome) PortableRemoteObject.narrow(_in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return getEJBHome();
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  public final Handle getHandle() throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("_get_handle", true);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        // A handle is read as an abstract interface, which lets it arrive either as an object
        // reference or as a value.
        return (Handle) _in.read_abstract_interface();
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return getHandle();
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  public final Object getPrimaryKey() throws RemoteException {
    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey", true);
        _in = (org.omg.CORBA_2_3.portable.InputStream) super._invoke(_out);
        // The primary key's type is not fixed by the interface, so it is read as a CORBA any and
        // converted to whatever Java object it holds.
        return Util.readAny(_in);
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return getPrimaryKey();
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }

  public final boolean isIdentical(EJBObject object) throws RemoteException {
    try {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) super._request("isIdentical", true);
        // The argument is sent as a remote object reference for the server to compare, and the
        // reply is a single boolean.
        Util.writeRemoteObject(_out, object);
        _in = super._invoke(_out);
        return _in.read_boolean();
      }
      catch (ApplicationException _ex) {
        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
        String _id = _in.read_string();
        throw new UnexpectedException(_id);
      }
      catch (RemarshalException _ex) {
        return isIdentical(object);
      }
      finally {
        _releaseReply(_in);
      }
    }
    catch (SystemException _ex) {
      throw Util.mapSystemException(_ex);
    }
  }
}
