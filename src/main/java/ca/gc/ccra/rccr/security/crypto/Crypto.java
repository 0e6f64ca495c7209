package ca.gc.ccra.rccr.security.crypto;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;

/**
 * This class provides generic utility methods for encrypting/decrypting data. Methods are also
 * provided for the encryption/decryption of streams.
 */
public class Crypto
{
    /**
     * Method for encrypting an array of bytes, using a pre-configured javax.crypto.Cipher.
     * Cipher objects may be obtained using a factory object deriving from AbstractCipherFactory.
     *
     * @return String containing base64 encoded ciphertext.
     */
    public static String encrypt(byte[] data, Cipher cipher) throws IllegalStateException, IllegalBlockSizeException,
        BadPaddingException
    {
        // The MIME encoder breaks output into lines of at most 76 characters, separated by CRLF.
        // decrypt uses the MIME decoder, which skips those separators, so the two must stay
        // paired.
        Base64.Encoder encoder = Base64.getMimeEncoder();

        // doFinal returns the cipher to its initialized state, so one Cipher can encrypt several
        // arrays in turn.
        byte[] raw = cipher.doFinal(data);

        String base64 = encoder.encodeToString(raw);

        return base64;
    }

    /**
     * Method for decrypting base64 encoded ciphertext, using a pre-configured javax.crypto.Cipher.
     * Cipher objects may be obtained using a factory object deriving from AbstractCipherFactory.
     *
     * @return byte array containing the decrypted data.
     */
    public static byte[] decrypt(String data, Cipher cipher) throws IllegalStateException, IllegalBlockSizeException,
        BadPaddingException, java.io.IOException
    {
        Base64.Decoder decoder = Base64.getMimeDecoder();

        byte[] raw = decoder.decode(data);

        byte[] stringBytes = cipher.doFinal(raw);

        return stringBytes;
    }

    /**
     * Reads data from an InputStream, encrypts or decrypts it using a pre-configured
     * javax.crypto.Cipher, and outputs the encrypted or decrypted data to an OutputStream.
     */
    public static void cryptoStream(Cipher cipher, InputStream is, OutputStream os) throws IllegalStateException,
        IllegalBlockSizeException, BadPaddingException, java.io.IOException
    {
        // The final block and any padding are processed only when the source stream reaches its
        // end. Neither stream is closed here; the caller keeps ownership of both.
        CipherInputStream cis = new CipherInputStream(is, cipher);
        BufferedInputStream bis = new BufferedInputStream(cis);

        int length = -1;
        byte[] buffer = new byte[1024];

        // read returns -1 at end of stream, which ends the loop.
        while ((length = bis.read(buffer)) > 0)
        {
            os.write(buffer, 0, length);
        }
    }

    /**
     * Test harness for cryptographic utilities.
     */
    public static void main(String[] args)
    {
        try
        {
            Crypto c = null;

            // args[0] is the key and args[1] is the plaintext. The stream test reads input.dat and
            // writes output.dat in the working directory.
            AbstractCipherFactory acFact = AbstractCipherFactory.createCipherFactory(AbstractCipherFactory.FACTORY_TYPE_DES3);

            Cipher enc = acFact.createCipher(args[0], Cipher.ENCRYPT_MODE);
            Cipher dec = acFact.createCipher(args[0], Cipher.DECRYPT_MODE);

            String enc1 = c.encrypt(args[1].getBytes(), enc);
            byte[] dec1 = c.decrypt(enc1, dec);

            String dec1String = new String(dec1);

            System.out.println("key: " + args[0]);
            System.out.println("args[1]: " + args[1]);
            System.out.println("encrypted: " + enc1);
            System.out.println("decrypted: " + dec1String);

            // Try encrypting from a stream to another stream
            FileInputStream fis = new FileInputStream("input.dat");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            c.cryptoStream(enc, fis, bos);

            byte[] encBytes = bos.toByteArray();

            ByteArrayInputStream bis = new ByteArrayInputStream(encBytes);

            System.out.println("encrypted bytes: " + new String(encBytes));

            FileOutputStream fos = new FileOutputStream("output.dat");

            c.cryptoStream(dec, bis, fos);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
