package ca.gc.ccra.rccr.security.crypto;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.DESKeySpec;

/**
 * This concrete AbstractCipherFactory class provides methods for creating javax.crypto.Cipher
 * objects using the DES (Data Encryption Standard) algorithm.
 */
public class DESCipherFactory extends AbstractCipherFactory
{
    public static final String ALGORITHM_DES = "DES";

    public static final String DES_KEYSPEC = "javax.crypto.spec.DESKeySpec";

    public DESCipherFactory()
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
        // A 5-byte key such as "hello" becomes "hello" plus three spaces. Longer keys pass through
        // unchanged.
        byte[] keyData = padKey(key, 8);

        // DESKeySpec uses only the first 8 bytes, so keys that differ only after byte 8 give the
        // same cipher. Its InvalidKeyException propagates unwrapped.
        KeySpec keySpec = new DESKeySpec(keyData);

        return createCipher(ALGORITHM_DES, opMode, getProvider(), keySpec);
    }
}
