/*
 * Turns each call on a local reference to the remote audit bean into a CORBA request. The method
 * name is sent as the operation, the arguments are marshalled in order, _invoke sends the request,
 * and the reply stream is read for the result. Every method follows one pattern. An
 * ApplicationException carries a repository id that is matched to a known checked exception or
 * else wrapped in UnexpectedException. A RemarshalException restarts the same call, the reply is
 * released in finally, and CORBA system exceptions are mapped to RemoteException. Class objects
 * needed for value marshalling are loaded lazily into static fields through classForName.
 */
package ca.gc.ccra.rccr.audit.business.ejb;

import java.rmi.UnexpectedException;

/**
 * RMI-IIOP client stub that forwards Auditor and EJBObject calls to the remote bean.
 */
final public class _mq_audit_ejb_phwxqo_EOImpl_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBObject, ca.gc.ccra.rccr.audit.business.ejb.Auditor 
{
	/**
	 * Returned by _ids(), listing the implementation type first and then both remote interfaces
	 * the stub answers for.
	 */
	private static String _type_ids [] = {"RMI:ca.gc.ccra.rccr.audit.business.ejb.mq_audit_ejb_phwxqo_EOImpl:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.audit.business.ejb.Auditor:0000000000000000"};
	/**
	 * Each class handle stays null until the first call that needs it loads it; later calls reuse
	 * the cached value.
	 */
	private static java.lang.Class auditExceptionClass;
	private static java.lang.Class ejbHomeClass;
	private static java.lang.Class recordClass;
	private static java.lang.Class stringClass;
	private static java.lang.Class removeExceptionClass;


	@Override
	public String [] _ids() {return _type_ids;}


	/**
	 * Converts a missing class into an Error so the lazy loads inside conditional expressions need
	 * no checked-exception handling.
	 */
	static java.lang.Class classForName(String s) 
	{
		try 
		{
			return java.lang.Class.forName(s);
		}
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	public final void remove() throws java.rmi.RemoteException 
	{
		try 
		{
		try 
		{
			org.omg.CORBA_2_3.portable.InputStream _$in = null;
			try 
			{
				// Passing true asks for a response, so _invoke waits for either the reply or an
				// exception.
				org.omg.CORBA.portable.OutputStream _$out = this._request("remove", true);
				this._invoke(_$out);
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				// An application exception arrives as a repository id string followed by the
				// value; only the RemoveException id is unmarshalled and thrown as itself, and any
				// other id becomes UnexpectedException.
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				if (_$id.equals("IDL:javax/ejb/RemoveEx:1.0"))
					throw (javax.ejb.RemoveException)_$in.read_value(this.removeExceptionClass != null ? this.removeExceptionClass : (this.removeExceptionClass = this.classForName("javax.ejb.RemoveException")));
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				// The ORB has asked for the request to be sent again; recursion starts over from a
				// fresh _request, with no retry limit.
				remove();
			}
			finally 
			{
				// Runs on every path so a reply stream taken in the catch above is handed back to
				// the ORB.
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			// Turns CORBA system exceptions into the matching RemoteException subclasses.
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
		}
		catch (Throwable _$t) 
		{
			// The RemoveException thrown above is not declared by remove(), so it passes through
			// rethrow$ along with every other Throwable, unchanged.
			throw rethrow$(_$t);
		}
	}


	public final void writeRecord(ca.gc.ccra.rccr.audit.business.Record record, java.lang.String text) throws java.rmi.RemoteException 
	{
		try 
		{
		try 
		{
			org.omg.CORBA_2_3.portable.InputStream _$in = null;
			try 
			{
				// Arguments are positional in the stream: record must be written before text, and
				// reordering these writes breaks the call.
				org.omg.CORBA_2_3.portable.OutputStream _$out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("writeRecord", true);
				_$out.write_value(record, this.recordClass != null ? this.recordClass : (this.recordClass = this.classForName("ca.gc.ccra.rccr.audit.business.Record")));
				_$out.write_value(text, this.stringClass != null ? this.stringClass : (this.stringClass = this.classForName("java.lang.String")));
				this._invoke(_$out);
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				// AuditException is the only application exception this operation recognises.
				if (_$id.equals("IDL:ca/gc/ccra/rccr/audit/business/AuditEx:1.0"))
					throw (ca.gc.ccra.rccr.audit.business.AuditException)_$in.read_value(this.auditExceptionClass != null ? this.auditExceptionClass : (this.auditExceptionClass = this.classForName("ca.gc.ccra.rccr.audit.business.AuditException")));
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				// Resends the request with the same arguments.
				writeRecord(record, text);
			}
			finally 
			{
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
		}
		catch (Throwable _$t) 
		{
			// Lets AuditException escape even though only RemoteException is declared.
			throw rethrow$(_$t);
		}
	}


	public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException 
	{
		try 
		{
			org.omg.CORBA_2_3.portable.InputStream _$in = null;
			try 
			{
				// Uses the IDL attribute-getter operation name; getHandle and getPrimaryKey do the
				// same.
				org.omg.CORBA.portable.OutputStream _$out = this._request("_get_EJBHome", true);
				_$in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_$out);
				// The reference arrives as a generic CORBA object, so narrow checks and converts
				// it to EJBHome instead of a plain cast.
				return (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow(_$in.read_Object(), this.ejbHomeClass != null ? this.ejbHomeClass : (this.ejbHomeClass = this.classForName("javax.ejb.EJBHome")));
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				return getEJBHome();
			}
			finally 
			{
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
	}


	public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException 
	{
		try 
		{
			org.omg.CORBA_2_3.portable.InputStream _$in = null;
			try 
			{
				org.omg.CORBA.portable.OutputStream _$out = this._request("_get_handle", true);
				_$in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_$out);
				// Read as an abstract interface because a handle may arrive either as an object
				// reference or as a serialized value.
				return (javax.ejb.Handle)_$in.read_abstract_interface();
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				return getHandle();
			}
			finally 
			{
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
	}


	public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException 
	{
		try 
		{
			org.omg.CORBA_2_3.portable.InputStream _$in = null;
			try 
			{
				org.omg.CORBA.portable.OutputStream _$out = this._request("_get_primaryKey", true);
				_$in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_$out);
				// The primary key has no fixed type, so it is read as a CORBA any.
				return javax.rmi.CORBA.Util.readAny(_$in);
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				return getPrimaryKey();
			}
			finally 
			{
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
	}


	public final boolean isIdentical(javax.ejb.EJBObject object) throws java.rmi.RemoteException 
	{
		try 
		{
			org.omg.CORBA.portable.InputStream _$in = null;
			try 
			{
				org.omg.CORBA_2_3.portable.OutputStream _$out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("isIdentical", true);
				// The other bean is sent as a remote object reference for the server to compare,
				// and the answer comes back as one boolean.
				javax.rmi.CORBA.Util.writeRemoteObject(_$out, object);
				_$in = this._invoke(_$out);
				return (boolean)_$in.read_boolean();
			}
			catch (org.omg.CORBA.portable.ApplicationException _$ex) 
			{
				_$in = (org.omg.CORBA_2_3.portable.InputStream)_$ex.getInputStream();
				String _$id = _$in.read_string();
				throw new UnexpectedException(_$id);
			}
			catch (org.omg.CORBA.portable.RemarshalException _$rm) 
			{
				return isIdentical(object);
			}
			finally 
			{
				this._releaseReply(_$in);
			}
		}
		catch (org.omg.CORBA.SystemException _$ex) 
		{
			throw javax.rmi.CORBA.Util.mapSystemException(_$ex);
		}
	}


	// Throws the given exception unchanged, even if it is checked and not declared.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T 
	{
		// T is inferred as RuntimeException at each call site and the cast is erased, so any
		// Throwable passes through; callers write throw rethrow$(t) even though the method never
		// returns.
		throw (T) thrown;
	}


}
