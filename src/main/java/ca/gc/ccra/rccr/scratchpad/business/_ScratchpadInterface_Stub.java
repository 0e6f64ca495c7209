/*
 * Client-side RMI-IIOP proxy that turns calls on the scratchpad interface and the standard
 * EJBObject operations into CORBA requests. Each remote method opens a request by operation name,
 * writes any arguments, invokes it and reads the result from the reply stream. Application-level
 * errors arrive as a stream that starts with a repository id; only remove maps one id to a
 * declared exception, and all others become UnexpectedException. A RemarshalException makes the
 * method call itself again, and CORBA system exceptions are converted to RemoteException through
 * Util. Marshalling classes are cached in static fields shared by all instances.
 */
package ca.gc.ccra.rccr.scratchpad.business;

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

public final class _ScratchpadInterface_Stub
    extends Stub
    implements EJBObject, ScratchpadInterface
{
  /**
   * Repository ids this stub reports through _ids, listing the base EJBObject type before the bean
   * interface.
   */
  private static String[] _type_ids = {
    "RMI:javax.ejb.EJBObject:0000000000000000",
    "RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface:0000000000000000"
  };

  // Classes used for value marshalling, resolved on first use
  private static Class ejbHomeClass;
  /**
   * Filled on first use by store or retrieve; two concurrent first calls may both load it, each
   * storing the same class.
   */
  private static Class scratchpadRecordClass;
  private static Class removeExceptionClass;
  private static Class stringClass;

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  public final void store(ScratchpadRecord paramScratchpadRecord)
    throws RemoteException
  {
    // The outer try also covers the retry and the finally block, so any SystemException raised
    // there is mapped to RemoteException.
    try
    {
      InputStream localInputStream = null;
      try
      {
        // Passing true asks for a reply, so _invoke waits for the server's answer or exception.
        OutputStream localOutputStream = (OutputStream)_request("store", true);
        // The record is written as a value type of its class rather than as an object reference.
        localOutputStream.write_value(paramScratchpadRecord, scratchpadRecordClass == null ? (scratchpadRecordClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord")) : scratchpadRecordClass);
        // The reply is not kept because store returns nothing, so the finally block releases null
        // on this path.
        _invoke(localOutputStream);
        return;
      } catch (ApplicationException localApplicationException)
      {
        // The exception stream is kept in localInputStream so the finally block releases it after
        // the id is read.
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // store declares no application exceptions, so whatever id arrived is reported as
        // UnexpectedException carrying that id.
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        // The recursive call repeats the whole exchange, and nothing limits how many times it can
        // retry.
        store(paramScratchpadRecord);
      }
      finally
      {
        // Runs on every path; a retry has already released its own reply before returning here.
        _releaseReply(localInputStream);
      }
    }
    catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error that the SystemException handlers in
   * this class do not catch.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  public final ScratchpadRecord retrieve(String paramString)
    throws RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("retrieve", true);
        // The key is written as a value of class String rather than with write_string.
        localOutputStream.write_value(paramString, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // The reply stream is kept so the finally block releases it after the record has been
        // read.
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
        // Uses the same cached class as store, so both directions share one resolved Class.
        ScratchpadRecord localScratchpadRecord = (ScratchpadRecord)localInputStream.read_value(scratchpadRecordClass == null ? (scratchpadRecordClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord")) : scratchpadRecordClass);
        return localScratchpadRecord;
      } catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        // Returns the retried call's result, or its exception.
        return retrieve(paramString);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
      try
      {
        // remove sends no arguments and reads nothing from a normal reply.
        _invoke(_request("remove", true));
        return;
      } catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // Only this repository id is mapped to a declared exception: the RemoveException value
        // that follows it is read and rethrown as is, while any other id falls through to
        // UnexpectedException.
        if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
          throw ((RemoveException)localInputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));

        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        remove();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        // Attribute reads use the operation name formed by _get_ plus the attribute name.
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_EJBHome", true));
        // read_Object yields a plain CORBA reference; narrow checks it against EJBHome and returns
        // a reference usable as that type.
        EJBHome localEJBHome = (EJBHome)PortableRemoteObject.narrow(localInputStream.read_Object(), ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
        return localEJBHome;
      }
      catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        return getEJBHome();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
      try
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
        // The handle is read as an abstract interface, which the stream decodes as either a value
        // or an object reference.
        Handle localHandle = (Handle)localInputStream.read_abstract_interface();
        return localHandle;
      } catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        return getHandle();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_primaryKey", true));
        // Util.readAny decodes a CORBA any, so the key's Java type is whatever the server sent.
        return Util.readAny(localInputStream);
      } catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        return getPrimaryKey();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public final boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    try
    {
      InputStream localInputStream = null;
      try
      {
        OutputStream localOutputStream = (OutputStream)_request("isIdentical", true);
        // The argument goes as a remote reference, so the server performs the comparison on
        // references.
        Util.writeRemoteObject(localOutputStream, paramEJBObject);
        localInputStream = _invoke(localOutputStream);
        // The result is the server's boolean; the stub does no local comparison.
        boolean bool = localInputStream.read_boolean();
        return bool;
      } catch (ApplicationException localApplicationException)
      {
        localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException)
      {
        return isIdentical(paramEJBObject);
      }
      finally
      {
        // Holds the reply from _invoke or the exception stream, whichever was reached last.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException)
    {
      // Same mapping as the other methods, so callers only see RemoteException subclasses for
      // transport failures.
      throw Util.mapSystemException(localSystemException);
    }
  }
}
