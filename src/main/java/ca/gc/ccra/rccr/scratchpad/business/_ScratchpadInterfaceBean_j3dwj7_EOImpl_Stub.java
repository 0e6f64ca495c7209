/*
 * Client-side RMI-IIOP proxy that forwards scratchpad operations (list, sweep, store, retrieve)
 * and the standard EJBObject operations to a remote bean over CORBA. Each method follows the same
 * sequence: it opens a request named after the remote operation, writes any argument onto the
 * request stream, invokes it, reads the typed result from the reply, and releases the reply in a
 * finally block. Application exceptions are rethrown as UnexpectedException carrying their
 * repository id, except a RemoveException from remove. A remarshal request is answered by calling
 * the same method again. CORBA system exceptions become RemoteExceptions. Class objects used for
 * value marshalling are looked up by name on first use and cached in static fields shared by every
 * method.
 */
package ca.gc.ccra.rccr.scratchpad.business;

public final class _ScratchpadInterfaceBean_j3dwj7_EOImpl_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBObject, ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface, ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface {
  /**
   * Repository ids this stub reports to the ORB, most specific first, followed by the EJBObject
   * and both business interfaces it implements.
   */
  private static java.lang.String[] _type_ids = {"RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceBean_j3dwj7_EOImpl:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000","RMI:ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface:0000000000000000","RMI:ca.gc.ccra.rccr.scratchpad.management.ScratchpadManagementInterface:0000000000000000"};



  public java.lang.String[] _ids() {
    // Hands back the same static array on every call rather than building a new one.
    return (java.lang.String[])_type_ids;
  }

  //===============================================================
  // Method "list"
  public final java.util.List  list()
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        // The true flag asks for a reply. _invoke sends the request and returns the reply stream,
        // from which the result is read.
        _is = (org.omg.CORBA_2_3.portable.InputStream)
           this._invoke(this._request("list",true));
        java.util.List _result;
        // The first call resolves java.util.List and stores it in listClass, and later calls reuse
        // the cached Class. The list is read by value, so the caller receives a local copy rather
        // than a remote reference.
        _result = (java.util.List)_is.read_value(
            listClass == null ? (listClass = loadClass("java.util.List")) : listClass);
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        // The exception stream starts with the remote exception's repository id. list declares no
        // application exceptions, so any id becomes an UnexpectedException with that id as its
        // message.
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        // A RemarshalException means the ORB wants the request sent again. The recursive call
        // builds a fresh request and returns its result.
        return list(    );
      }
      finally
      {
        // Runs on every path, including error paths where _is is still null because no reply was
        // read.
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      // Converts ORB-level failures from the request, the invoke, or the unmarshalling into the
      // matching java.rmi exception type, so callers only handle RemoteException.
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  /**
   * Lazily filled cache for the List class, used only by list.
   */
  static private Class listClass;
  // Resolves a class by name for value marshalling
  static Class loadClass(String name) {
    try {
      // Resolves the name through Class.forName with the class loader of this stub class.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // Turns the checked exception into an Error, so the inline lazy-cache expressions need no
      // try block of their own.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  //===============================================================
  // Method "sweep"
  public final void  sweep()
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        // sweep returns nothing, so the reply stream is ignored and _is stays null for the finally
        // block.
        this._invoke(this._request("sweep",true));
        return;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        // Once the retried call finishes, control runs through finally and the method returns
        // normally.
        sweep(    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  //===============================================================
  // Method "store"
  public final void  store(ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord record)
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA_2_3.portable.OutputStream _os = null;
        // Arguments must be written to this request stream before _invoke is called, because the
        // stream becomes the outgoing message.
        _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("store",true);
        // Sends the record by value using the cached ScratchpadRecord class, which is resolved on
        // first use.
        _os.write_value(record,scratchpadRecordClass == null
            ? (scratchpadRecordClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord"))
            : scratchpadRecordClass);
        this._invoke(_os);
        return;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        // The same record reference is marshalled again into the new request.
        store(record    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  /**
   * Shared by store, which writes a record, and retrieve, which reads one, so whichever runs first
   * fills it.
   */
  static private Class scratchpadRecordClass;

  //===============================================================
  // Method "retrieve"
  public final ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord  retrieve(java.lang.String key)
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        org.omg.CORBA_2_3.portable.OutputStream _os = null;
        _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("retrieve",true);
        // The key is written as a value type, not with write_string, matching how RMI-IIOP passes
        // a String inside an Object-typed or value slot.
        _os.write_value(key,stringClass == null
            ? (stringClass = loadClass("java.lang.String"))
            : stringClass);
        // The reply carries the record produced on the server, and it is read back by value below.
        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
        ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord _result;
        _result = (ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord)_is.read_value(
            scratchpadRecordClass == null ? (scratchpadRecordClass = loadClass("ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord")) : scratchpadRecordClass);
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        // Retries with the same key after the ORB asks for a resend.
        return retrieve(key    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  /**
   * Cache for the String class, used only when marshalling the retrieve key.
   */
  static private Class stringClass;

  //===============================================================
  // Method "remove" from javax::ejb::EJBObject
  public final void  remove()
  	throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        this._invoke(this._request("remove",true));
        return;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        // The repository id decides which declared exception, if any, the reply holds.
        String _id = _is.read_string();
      // The id for RemoveException is checked first. In that case the exception object itself
      // follows the id on the stream and is rethrown to the caller, and any other id becomes an
      // UnexpectedException.
      if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
        throw (javax.ejb.RemoveException)_is.read_value(
            removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
      else
        throw new java.rmi.UnexpectedException(_id);
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        remove(    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  /**
   * Cache for RemoveException, filled only when the server actually raises one.
   */
  static private Class removeExceptionClass;

  //===============================================================
  // Method "getEJBHome" from javax::ejb::EJBObject
  public final javax.ejb.EJBHome  getEJBHome()
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        // The getter maps to the IDL attribute operation _get_EJBHome rather than to the Java
        // method name.
        _is = (org.omg.CORBA_2_3.portable.InputStream)
           this._invoke(this._request("_get_EJBHome",true));
        javax.ejb.EJBHome _result;
        // The home comes back as a plain CORBA object reference.
        Object tmpObj = _is.read_Object();
        // The narrow step checks that the reference supports EJBHome and returns a stub of that
        // type.
        _result = (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(tmpObj,ejbHomeClass == null
            ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
            : ejbHomeClass);
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        return getEJBHome(    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  static private Class ejbHomeClass;

  //===============================================================
  // Method "getHandle" from javax::ejb::EJBObject
  public final javax.ejb.Handle  getHandle()
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        // Sent as the attribute operation _get_handle.
        _is = (org.omg.CORBA_2_3.portable.InputStream)
           this._invoke(this._request("_get_handle",true));
        javax.ejb.Handle _result;
        // A Handle is read as an abstract interface, so the sender may encode it either by value
        // or as a reference.
        _result = (javax.ejb.Handle)_is.read_abstract_interface();
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        return getHandle(    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  //===============================================================
  // Method "getPrimaryKey" from javax::ejb::EJBObject
  public final java.lang.Object  getPrimaryKey()
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)
           this._invoke(this._request("_get_primaryKey",true));
        java.lang.Object _result;
        // The primary key's type is not fixed, so it travels as a CORBA any and readAny rebuilds
        // the Java object.
        _result = javax.rmi.CORBA.Util.readAny(_is);
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        return getPrimaryKey(    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }

  //===============================================================
  // Method "isIdentical" from javax::ejb::EJBObject
  public final boolean  isIdentical(javax.ejb.EJBObject ejbObject)
  	throws java.rmi.RemoteException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream _is = null;
      try
      {
        // Typed as the base OutputStream because writeRemoteObject takes that type.
        org.omg.CORBA.portable.OutputStream _os = null;
        _os = (org.omg.CORBA_2_3.portable.OutputStream) this._request("isIdentical",true);
        // The other EJBObject is written as an object reference, so the server compares identities
        // and not copies.
        javax.rmi.CORBA.Util.writeRemoteObject(_os,ejbObject);
        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
        boolean _result;
        // A primitive boolean is read directly and needs no class lookup.
        _result = (boolean)_is.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.ApplicationException _ax)
      {
        _is = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
        throw new java.rmi.UnexpectedException(_is.read_string());
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx)
      {
        // Retries with the same argument, which is written again as a reference.
        return isIdentical(ejbObject    );
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    catch (org.omg.CORBA.SystemException _ex)
    {
      throw javax.rmi.CORBA.Util.mapSystemException(_ex);
    }
  }
}

// ****** End of Stub Code ******
