package ca.gc.ccra.rccr.security.crypto.business;

import ca.gc.ccra.rccr.naming.ContextUtil;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This class provides a generic interface to the CryptoService interface, a convenience class for
 * CryptoService access.
 */
public class CryptoDelegate
{
    /** Remote CryptoService reference. */
    private CryptoService service = null;


    /**
     * Creates necessary EJB references and fascades calls to a CryptoService remote EJB object.
     */
    public CryptoDelegate() throws NamingException, RemoteException, CreateException
    {
        init();
    }

    /**
     * Creates necessary EJB references and fascades calls to a CryptoService remote EJB object.
     * The given handle is not used.
     */
    public CryptoDelegate(Handle serviceHandle) throws NamingException, RemoteException, CreateException
    {
        // To reuse an existing service, call configure(handle) after construction.
        init();
    }

    /**
     * Handles common initialization duties in CryptoDelegate constructors.
     */
    private void init() throws NamingException, RemoteException, CreateException
    {
        InitialContext ic = new InitialContext();
        // Every call creates a new remote service through the home.
        CryptoServiceHome home = (CryptoServiceHome)ContextUtil.lookup("ca/gc/ccra/rccr/security/crypto/business/CryptoServiceHome",
            CryptoServiceHome.class, ic);

        // This is also reached from configure(null). Any service held before is replaced, not
        // removed.
        service = home.create();
    }

    /***********************************************************************************************
     * CryptoService functions
     **********************************************************************************************/

    /**
     * Encrypts the data with the key.
     * 
     * @param data the data
     * @param key the key
     * @return the string
     */
    public String encrypt(byte[] data, byte[] key) throws RemoteException
    {
        // Only the two-argument operations are exposed here, so the service's own default
        // algorithm applies.
        return service.encrypt(data, key);
    }

    /**
     * Decrypts the data with the key.
     * 
     * @param data the data
     * @param key the key
     * @return the byte[]
     */
    public byte[] decrypt(String data, byte[] key) throws RemoteException
    {
        return service.decrypt(data, key);
    }

    /***********************************************************************************************
     * Object management methods
     **********************************************************************************************/

    /**
     * Uses the service referenced by the handle, or creates a new one if the handle is null.
     */
    public void configure(Handle handle) throws NamingException, RemoteException, CreateException
    {
        if (handle == null)
        {
            init();
        }
        else
        {
            // IIOP references need narrow rather than a plain cast.
            service = (CryptoService)PortableRemoteObject.narrow(handle.getEJBObject(), CryptoService.class);
        }
    }

    /**
     * Removes the service and returns the handle it had.
     */
    public Handle release() throws RemoveException, RemoteException
    {
        // The handle is taken before remove, because calls on a removed object fail. After this,
        // service is null, and encrypt and decrypt throw NullPointerException until configure is
        // called.
        Handle h = service.getHandle();
        service.remove();
        service = null;
        return h;
    }
}
