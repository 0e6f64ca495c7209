/*
 * Turns each CryptoServiceHome call into an IIOP request and reads the reply. Every method opens a
 * request for a named operation, writes any arguments, invokes it and reads the result from the
 * reply stream. A remote exception arrives as an ApplicationException whose reply begins with a
 * repository id. Known ids are read back as the declared exception, and other ids become
 * UnexpectedException. A RemarshalException makes the method call itself again, and CORBA system
 * exceptions are mapped to RemoteException.
 */
package ca.gc.ccra.rccr.security.crypto.business;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * IIOP stub for the CryptoServiceHome interface.
 */
public final class _CryptoServiceHome_Stub extends javax.rmi.CORBA.Stub implements
    ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome, javax.ejb.EJBHome
{

    /**
     * Repository ids returned by _ids, for the home interface first and then EJBHome, so the
     * remote object can be matched against both types this stub implements.
     */
    private static String[] _type_ids = { "RMI:ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    public String[] _ids()
    {
        return _type_ids;
    }

    final public ca.gc.ccra.rccr.security.crypto.business.CryptoService create() throws java.rmi.RemoteException,
        javax.ejb.CreateException
    {
        try
        {
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)this._request("create", true);
                in = (InputStream)this._invoke(out);
                // The reply holds a generic object reference, and narrow checks it and casts it to
                // CryptoService where a plain Java cast on an IIOP reference would not work.
                ca.gc.ccra.rccr.security.crypto.business.CryptoService __result = (ca.gc.ccra.rccr.security.crypto.business.CryptoService)PortableRemoteObject.narrow(in.read_Object(),
                    ca.gc.ccra.rccr.security.crypto.business.CryptoService.class);
                return __result;
            }
            catch (ApplicationException __ex)
            {
                in = (InputStream)__ex.getInputStream();
                // An exception reply begins with the repository id of the thrown exception, and
                // that id decides how the rest of the stream is read.
                String id = in.read_string();
                if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
                {
                    // Only CreateException is declared by create, so only its id is unmarshalled
                    // as a value.
                    throw (javax.ejb.CreateException)in.read_value(javax.ejb.CreateException.class);
                }
                throw new UnexpectedException(id);
            }
            catch (RemarshalException __rm)
            {
                // Remarshal means the request must be sent again, so the whole call is retried,
                // and repeated remarshals nest further calls.
                return create();
            }
            finally
            {
                // Hands the reply stream back on every exit path; in is still null if the failure
                // came before any reply was taken.
                this._releaseReply(in);
            }
        }
        catch (SystemException __se)
        {
            // Converts CORBA system failures into the RemoteException that the interface declares.
            throw Util.mapSystemException(__se);
        }

    } // create

    final public void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try
        {
            InputStream in = null;
            try
            {
                // The operation name carries the parameter type, so the server can tell this
                // overload apart from remove(Object).
                OutputStream out = (OutputStream)this._request("remove__javax_ejb_Handle", true);
                // A Handle is written as an abstract interface, so it can travel either by
                // reference or by value.
                Util.writeAbstractObject(out, h);
                // No result is expected, so the reply stream is not kept and in stays null unless
                // an exception reply arrives.
                this._invoke(out);
                return;
            }
            catch (ApplicationException __ex)
            {
                in = (InputStream)__ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                {
                    throw (javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class);
                }
                throw new UnexpectedException(id);
            }
            catch (RemarshalException __rm)
            {
                // After the retry returns, control falls through to finally and the method ends
                // normally.
                remove(h);
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (SystemException __se)
        {
            throw Util.mapSystemException(__se);
        }

    } // remove

    final public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try
        {
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)this._request("remove__java_lang_Object", true);
                // The primary key is written as a CORBA any, so a key of any type can be sent.
                Util.writeAny(out, primaryKey);
                this._invoke(out);
                return;
            }
            catch (ApplicationException __ex)
            {
                in = (InputStream)__ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                {
                    throw (javax.ejb.RemoveException)in.read_value(javax.ejb.RemoveException.class);
                }
                throw new UnexpectedException(id);
            }
            catch (RemarshalException __rm)
            {
                remove(primaryKey);
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (SystemException __se)
        {
            throw Util.mapSystemException(__se);
        }

    } // remove

    final public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
    {
        try
        {
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)this._request("_get_EJBMetaData", true);
                in = (InputStream)this._invoke(out);
                // The metadata comes back as a value type and is unmarshalled as a copy, not as a
                // remote reference.
                javax.ejb.EJBMetaData __result = (javax.ejb.EJBMetaData)in.read_value(javax.ejb.EJBMetaData.class);
                return __result;
            }
            catch (ApplicationException __ex)
            {
                in = (InputStream)__ex.getInputStream();
                String id = in.read_string();
                // This method declares no checked exceptions, so every exception id is reported as
                // UnexpectedException.
                throw new UnexpectedException(id);
            }
            catch (RemarshalException __rm)
            {
                return getEJBMetaData();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (SystemException __se)
        {
            throw Util.mapSystemException(__se);
        }

    } // getEJBMetaData

    final public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {
        try
        {
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)this._request("_get_homeHandle", true);
                in = (InputStream)this._invoke(out);
                // The home handle is read as an abstract interface, matching how remove writes a
                // Handle.
                javax.ejb.HomeHandle __result = (javax.ejb.HomeHandle)in.read_abstract_interface();
                return __result;
            }
            catch (ApplicationException __ex)
            {
                in = (InputStream)__ex.getInputStream();
                String id = in.read_string();
                throw new UnexpectedException(id);
            }
            catch (RemarshalException __rm)
            {
                return getHomeHandle();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (SystemException __se)
        {
            throw Util.mapSystemException(__se);
        }

    } // getHomeHandle

} // class _CryptoServiceHome_Stub
