/*
 * Encrypts bytes to a String and decrypts a String back to bytes for remote callers. Each call
 * builds a new Cipher from the caller's key through AbstractCipherFactory and hands it to Crypto.
 * The two-argument forms pass FACTORY_TYPE_DES3, and the three-argument forms take the factory
 * type from the caller. Any exception, whether from building the cipher or from Crypto, is
 * rethrown wrapped in an EJBException. The bean keeps no state between calls, which is why its
 * lifecycle methods are empty.
 */
package ca.gc.ccra.rccr.security.crypto.business;

import ca.gc.ccra.rccr.security.crypto.AbstractCipherFactory;
import ca.gc.ccra.rccr.security.crypto.Crypto;

import javax.crypto.Cipher;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean behind CryptoService: encrypts and decrypts through Crypto with a cipher from
 * AbstractCipherFactory, DES3 unless another factory type is given.
 */
public class CryptoServiceBean implements SessionBean
{
    public void ejbCreate()
    {
    }

    public String encrypt(byte[] data, byte[] key)
    {
        return encrypt(data, key, AbstractCipherFactory.FACTORY_TYPE_DES3);
    }

    public String encrypt(byte[] data, byte[] key, int algorithm)
    {
        try
        {
            return Crypto.encrypt(data, createCipher(key, algorithm, Cipher.ENCRYPT_MODE));
        }
        catch (Exception e)
        {
            throw new EJBException(e);
        }
    }

    public byte[] decrypt(String data, byte[] key)
    {
        return decrypt(data, key, AbstractCipherFactory.FACTORY_TYPE_DES3);
    }

    public byte[] decrypt(String data, byte[] key, int algorithm)
    {
        try
        {
            return Crypto.decrypt(data, createCipher(key, algorithm, Cipher.DECRYPT_MODE));
        }
        catch (Exception e)
        {
            throw new EJBException(e);
        }
    }

    /**
     * The same path serves both directions, and opMode alone selects encryption or decryption; a
     * failure here propagates and is wrapped by the public caller.
     */
    private Cipher createCipher(byte[] key, int algorithm, int opMode) throws Exception
    {
        return AbstractCipherFactory.createCipherFactory(algorithm).createCipher(key, opMode);
    }

    public void setSessionContext(SessionContext context)
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }
}
