package ca.gc.ccra.rccr.security.crypto.business;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Provides an architecture for encrypting or decrypting data, using a byte array key.
 */
public interface CryptoService extends EJBObject
{
    /**
     * Encrypts the data with the key.
     * 
     * @param data the data
     * @param key the key
     * @return the string
     */
    public String encrypt(byte[] data, byte[] key) throws RemoteException;

    /**
     * Encrypts using the specified algorithm.
     * 
     * @param data the data
     * @param key the key
     * @param algorithm the algorithm identifier
     * @return the string
     */
    public String encrypt(byte[] data, byte[] key, int algorithm) throws RemoteException;

    /**
     * Decrypts the data with the key.
     * 
     * @param data the data
     * @param key the key
     * @return the byte[]
     */
    public byte[] decrypt(String data, byte[] key) throws RemoteException;

    /**
     * Decrypts using the specified algorithm.
     * 
     * @param data the data
     * @param key the key
     * @param algorithm the algorithm identifier
     * @return the byte[]
     */
    public byte[] decrypt(String data, byte[] key, int algorithm) throws RemoteException;
}
