package ca.gc.ccra.rccr.security.crypto;

import java.security.Provider;
import java.security.Security;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

/**
 * This abstract class provides methods for creating javax.crypto.Cipher objects from key
 * information and provider information. Specific Cipher types are constructed using
 * type-specific AbstractCipherFactory objects.
 */
public abstract class AbstractCipherFactory
{
    /** Factory type for DES (single key DES encryption). */
    public static final int FACTORY_TYPE_DES = 0;

    /** Factory type for DES3 (triple key encryption). */
    public static final int FACTORY_TYPE_DES3 = 1;

    /** Cipher provider for SUN's cryptography extension. */
    public static final String SUN_JCE_PROVIDER = "com.sun.crypto.provider.SunJCE";

    /** Provider specified for cipher factory. */
    protected String provider = null;

    /** Default provider. */
    protected String defaultProvider = SUN_JCE_PROVIDER;

    /**
     * Static method for constructing Cipher objects from type, key, and provider information.
     * This method should be called by implementation-specific AbstractCipherFactory objects.
     *
     * @param algName -- String name of cryptographic algorithm (ie, DES, DESede, Blowfish)
     * @param opMode -- Integer operation mode, either Cipher.ENCRYPT_MODE or
     * Cipher.DECRYPT_MODE.
     * @param providerClass -- String class name of provider.
     * @param keySpec -- javax.crypto.spec.KeySpec object containing key data.
     * @return Cipher object, initialized in provided mode, from the specified class provider.
     */
    public static Cipher createCipher(String algName, int opMode, String providerClass, KeySpec keySpec)
    {
        // Any failure, from a missing class to a bad key, reaches the caller as
        // IllegalArgumentException and never as a checked exception.
        Class pClass = null;

        try
        {
            // The provider is given as a fully qualified class name, which is loaded and
            // initialized here. A missing class becomes an IllegalArgumentException that carries
            // the loader's message.
            pClass = Class.forName(providerClass);
        }
        catch (ClassNotFoundException ex)
        {
            throw new IllegalArgumentException("Could not locate class for provider: " + providerClass + ". Error Message: "
                + ex.getMessage());
        }

        return createCipher(algName, opMode, pClass, keySpec);
    }

    /**
     * Static method for constructing Cipher objects from type, key, and provider information.
     * This method should be called by implementation-specific AbstractCipherFactory objects.
     *
     * @param algName -- String name of cryptographic algorithm (ie, DES, DESede, Blowfish)
     * @param opMode -- Integer operation mode, either Cipher.ENCRYPT_MODE or
     * Cipher.DECRYPT_MODE.
     * @param providerClass -- Class of provider.
     * @param keySpec -- javax.crypto.spec.KeySpec object containing key data.
     * @return Cipher object, initialized in provided mode, from the specified class provider.
     */
    public static Cipher createCipher(String algName, int opMode, Class providerClass, KeySpec keySpec)
    {
        try
        {
            // The class needs a public no-argument constructor and must be a Provider, or the cast
            // fails. Any failure is rewrapped here, including the IllegalArgumentException from
            // the overload below, so its message ends up nested inside this one.
            Provider provider = (Provider)providerClass.newInstance();
            return createCipher(algName, opMode, provider, keySpec);
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Could not instantiate provider for class: " + providerClass + ". Reason: "
                + ex.getMessage());
        }
    }

    /**
     * Static method for constructing Cipher objects from type, key, and provider information.
     * This method should be called by implementation-specific AbstractCipherFactory objects.
     *
     * @param algName -- String name of cryptographic algorithm (ie, DES, DESede, Blowfish)
     * @param opMode -- Integer operation mode, either Cipher.ENCRYPT_MODE or
     * Cipher.DECRYPT_MODE.
     * @param provider -- java.security.Provider object.
     * @param keySpec -- javax.crypto.spec.KeySpec object containing key data.
     * @return Cipher object, initialized in provided mode, from the specified class provider.
     */
    public static Cipher createCipher(String algName, int opMode, Provider provider, KeySpec keySpec)
    {
        Cipher cipher = null;
        SecretKeyFactory skf = null;
        SecretKey key;

        // any failure is reported as an IllegalArgumentException
        try
        {
            // The provider must be registered before the lookups by name below. Registration is
            // JVM-wide. If a provider with the same name is already installed, this call adds
            // nothing, and the lookups use the installed one.
            Security.addProvider(provider);
            // The same algorithm name is used for both the key factory and the cipher. No mode or
            // padding is given, so the provider's defaults for that algorithm apply.
            skf = SecretKeyFactory.getInstance(algName, provider.getName());
            key = skf.generateSecret(keySpec);
            cipher = Cipher.getInstance(algName, provider.getName());
            cipher.init(opMode, key);
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Could not configure cipher using parameters: " + ex.getMessage());
        }

        return cipher;
    }

    /**
     * Static implementation of padKey method.
     *
     * @param key -- String key data.
     * @param length -- desired length for key.
     * @return byte array of padded key data, or key, if key.length >= length.
     */
    public static byte[] padKey(String key, int length)
    {
        // The String is turned into bytes with the platform default charset, so the same text can
        // give different key bytes on different platforms.
        return padKey(key.getBytes(), length);
    }

    /**
     * Static implementation of padKey method.
     *
     * @param key -- byte array key data.
     * @param length -- desired length for key.
     * @return byte array of padded key data, or key, if key.length >= length.
     */
    public static byte[] padKey(byte[] key, int length)
    {
        byte[] fixedKey = null;

        // Short keys are right-padded with spaces (byte 32). For example, "abc" with length 8
        // gives a, b, c followed by five spaces.
        if (key.length < length)
        {
            fixedKey = new byte[length];
            System.arraycopy(key, 0, fixedKey, 0, key.length);

            // pad
            int start = key.length;
            int end = fixedKey.length;
            Arrays.fill(fixedKey, start, end, (byte)32);
        }
        else
        {
            // Keys at or above the length are neither copied nor truncated. The caller's own array
            // is returned, and the key spec decides how many bytes are used.
            fixedKey = key;
        }

        return fixedKey;
    }

    /**
     * Abstract method for cipher object creation. The String key is padded, if required.
     *
     * @param key -- string encryption key
     * @param opMode -- operational mode, either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     * @return cipher object.
     */
    public abstract Cipher createCipher(String key, int opMode) throws java.security.InvalidKeyException;

    /**
     * Abstract method for cipher object creation. The byte[] key is padded, if required.
     *
     * @param key -- encryption key
     * @param opMode -- operational mode, either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     * @return cipher object.
     */
    public abstract Cipher createCipher(byte[] key, int opMode) throws java.security.InvalidKeyException;

    /**
     * Returns the default provider.
     */
    public String getDefaultProvider()
    {
        return defaultProvider;
    }

    /**
     * Sets the default provider.
     *
     * @param provider may not be null
     */
    public void setDefaultProvider(String provider)
    {
        if (provider == null)
        {
            throw new IllegalArgumentException("Provider may not be null.");
        }
        // The value is a Provider class name, not a provider name. The subclasses pass
        // getProvider() to the String overload of createCipher, which loads it with Class.forName.
        this.defaultProvider = provider;
    }

    /**
     * Returns the specified provider or the default provider, if unspecified.
     *
     * @see #getDefaultProvider
     */
    public String getProvider()
    {
        // A null provider falls back to the default, so setProvider(null) restores the default.
        return (provider == null ? defaultProvider : provider);
    }

    /**
     * Sets the provider for the factory to use, instead of the default.
     */
    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    /**
     * Factory method for instantiating new AbstractCipherFactory objects.
     *
     * @param type -- one of FACTORY_TYPE_DES or FACTORY_TYPE_DES3.
     * @return AbstractCipherFactory instance of desired type.
     */
    public static AbstractCipherFactory createCipherFactory(int type)
    {
        AbstractCipherFactory factory = null;

        // Each call returns a new factory with no provider set. Any type other than the two
        // constants throws.
        switch (type)
        {
            case FACTORY_TYPE_DES:
                factory = new DESCipherFactory();
                break;

            case FACTORY_TYPE_DES3:
                factory = new DES3CipherFactory();
                break;

            default:
                throw new IllegalArgumentException("Unknown factory type: " + type);

        }

        return factory;
    }
}
