/*
 * A client-side proxy for a remote Auditor bean over RMI-IIOP. Each call builds a request on the
 * CORBA Stub base by operation name, writes its arguments to the output stream, invokes it and
 * reads the reply. A declared application exception arrives as an ApplicationException whose
 * stream starts with a repository id: a known id is read back as the checked exception, and any
 * other id becomes an UnexpectedException. A RemarshalException reruns the same call, finally
 * releases the reply, and CORBA system exceptions are turned into RemoteExceptions through Util.
 */
package ca.gc.ccra.rccr.audit.business.ejb;

import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

public final class _Auditor_Stub extends Stub implements EJBObject,Auditor
{
    /**
     * Repository ids of the remote interfaces this reference supports, handed to the ORB through
     * _ids(); one static array serves every instance.
     */
    private static String[] _type_ids =
        {
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:ca.gc.ccra.rccr.audit.business.ejb.Auditor:0000000000000000"};

    public String[] _ids()
    {
        // Returns the shared array itself, so a caller that changes an element changes it for
        // every stub.
        return _type_ids;
    }

    public final void writeRecord(ca.gc.ccra.rccr.audit.business.Record record, java.lang.String className) throws java.rmi.RemoteException, ca.gc.ccra.rccr.audit.business.AuditException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try 
            {
                // The second argument asks for a reply, so _invoke blocks until the server
                // answers. The Class passed to write_value picks the value type to marshal; its
                // static cache is null until first use, and two threads racing on it only repeat
                // the lookup.
                org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("writeRecord", true);
                ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(record, recordClass == null ? (recordClass = _Auditor_Stub.classForName("ca.gc.ccra.rccr.audit.business.Record")) : recordClass);
                ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(className, stringClass == null ? (stringClass = _Auditor_Stub.classForName("java.lang.String")) : stringClass);
    
                // The reply is not read because writeRecord returns nothing, so in stays null and
                // finally releases null on success.
                this._invoke(out);
    
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                // The exception stream starts with the repository id, which must be read before
                // any exception body.
                String id = in.read_string();
                // Only this id is unmarshalled as AuditException; every other id falls through to
                // UnexpectedException.
                if (id.equals("IDL:ca/gc/ccra/rccr/audit/business/AuditEx:1.0")) throw ((ca.gc.ccra.rccr.audit.business.AuditException) ((org.omg.CORBA_2_3.portable.InputStream) in).read_value(auditExceptionClass == null ? (auditExceptionClass = _Auditor_Stub.classForName("ca.gc.ccra.rccr.audit.business.AuditException")) : auditExceptionClass));
                else throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                // The ORB asks for the request to be sent again, so the call recurses with the
                // same arguments and has no retry limit.
                writeRecord(record, className);
            }
            finally
            {
                // Runs on every path, including success with in still null.
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            // Rethrows the CORBA failure as the RemoteException subtype that Util maps it to,
            // which fits the declared throws clause.
            throw Util.mapSystemException(ex);
        }
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy lookups
     * inside the call methods need no extra throws clause.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    
    }
    
    /**
     * Lazily filled Class caches, shared by all stubs and null until the first call that needs
     * them.
     */
    private static Class recordClass;
    private static Class auditExceptionClass;
    private static Class stringClass;

    public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try 
            {
                // With no arguments to write, the new request goes straight to _invoke.
                org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                this._invoke(out);
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = in.read_string();
                // Only a RemoveException id is read back as that type; any other id becomes
                // UnexpectedException.
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw ((javax.ejb.RemoveException) ((org.omg.CORBA_2_3.portable.InputStream) in).read_value(removeExceptionClass == null ? (removeExceptionClass = _Auditor_Stub.classForName("javax.ejb.RemoveException")) : removeExceptionClass));
                else throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                remove();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    private static Class removeExceptionClass;

    public final EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        try
        {
            // Assigned either from the reply or from the retry, so the return below always has a
            // value.
            EJBHome result;
            org.omg.CORBA.portable.InputStream in = null;
            try 
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_EJBHome", true));
                // read_Object yields a bare object reference, and narrow converts it to an EJBHome
                // before the cast.
                result = (EJBHome) PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = _Auditor_Stub.classForName("javax.ejb.EJBHome")) : ejbHomeClass);
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                // A retried call's result is kept so the method still returns after finally.
                result = this.getEJBHome();
            }
            finally
            {
                this._releaseReply(in);
            }
            return result;
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    private static Class ejbHomeClass;

    public final Handle getHandle() throws java.rmi.RemoteException
    {
        try
        {
            Handle result;
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try 
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", true));
                // The handle is read as an abstract interface, which can carry either a value or
                // an object reference.
                result = (Handle)in.read_abstract_interface();
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                result = this.getHandle();
            }
            finally
            {
                this._releaseReply(in);
            }
            return result;
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final Object getPrimaryKey() throws java.rmi.RemoteException
    {
        try
        {
            Object result;
            org.omg.CORBA.portable.InputStream in = null;
            try 
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_primaryKey", true));
                // The primary key's type is not fixed, so it travels as a CORBA any and readAny
                // decodes whatever type it holds.
                result = Util.readAny(in);
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                result = this.getPrimaryKey();
            }
            finally
            {
                this._releaseReply(in);
            }
            return result;
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final boolean isIdentical(javax.ejb.EJBObject otherEJB) throws java.rmi.RemoteException
    {
        try
        {
            boolean result;
            org.omg.CORBA.portable.InputStream in = null;
            try 
            {
                org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("isIdentical", true);
                // The other bean is written as a remote object reference, so the server makes the
                // identity comparison.
                Util.writeRemoteObject(out, otherEJB);
                in = this._invoke(out);
                // The server's answer is a single boolean read straight from the reply.
                result = in.read_boolean();
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                // The retried call's answer becomes the result returned below.
                result = this.isIdentical(otherEJB);
            }
            finally
            {
                this._releaseReply(in);
            }
            return result;
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

}
