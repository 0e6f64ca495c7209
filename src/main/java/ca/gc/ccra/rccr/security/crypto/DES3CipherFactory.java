package ca.gc.ccra.rccr.security.crypto;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.DESedeKeySpec;

/**
 * This class provides methods for creating javax.crypto.Cipher objects from key information and
 * provider information. The cipher objects are configured to use the DESede (TripleDES) algorithm.
 */
public class DES3CipherFactory extends AbstractCipherFactory
{
    public static final String ALGORITHM_DES3 = "DESede";

    public static final String DES3_KEYSPEC = "javax.crypto.spec.DESedeKeySpec";

    public DES3CipherFactory()
    {
    }

    /**
     * Method for cipher object creation. The key is padded, if required.
     *
     * @param key -- encryption key
     * @param opMode -- operational mode, either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     * @return cipher object.
     */
    public Cipher createCipher(String key, int opMode) throws java.security.InvalidKeyException
    {
        // The key bytes come from the platform default charset.
        return createCipher(key.getBytes(), opMode);
    }

    /**
     * Method for cipher object creation. The byte[] key is padded, if required.
     *
     * @param key -- encryption key
     * @param opMode -- operational mode, either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     * @return cipher object.
     */
    public Cipher createCipher(byte[] key, int opMode) throws java.security.InvalidKeyException
    {
        // 3 keys result in 192 bits for Triple DES
        byte[] keyData = padKey(key, 24);

        // DESedeKeySpec reads the first 24 bytes; the padding above guarantees there are that
        // many. For example, a 10-byte key gets 14 spaces, so the last 8-byte subkey is all
        // spaces.
        KeySpec keySpec = new DESedeKeySpec(keyData);

        // getProvider() is passed as a class name, so it goes through Class.forName in the base
        // class.
        return createCipher(ALGORITHM_DES3, opMode, getProvider(), keySpec);
    }
}
