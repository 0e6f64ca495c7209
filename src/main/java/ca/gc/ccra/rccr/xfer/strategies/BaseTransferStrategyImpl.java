package ca.gc.ccra.rccr.xfer.strategies;

import ca.gc.ccra.rccr.security.crypto.business.CryptoService;
import ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome;
import ca.gc.ccra.rccr.xfer.TransferContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;


public abstract class BaseTransferStrategyImpl implements TransferStrategy
{
	protected Log log = LogFactory.getLog(getClass());
	
	protected static final String DELIMITER =  "&";
	protected static final String SEPARATOR = "=";
	protected static final String CARRIAGE_RETURN_LINE_FEED = "\r\n";
	
	
	/** home interface of the crypto service */
	protected CryptoServiceHome cryptoHome;
	
	/** JNDI name of the key used to encrypt and decrypt the transfer context */
	static final String DES3_KEY_JNDI_NAME = "ca/gc/ccra/rccr/xfer/env/cryptoKey";
	
	
	
	/**
	 * 
	 * Returns the serialization of a TransferContext into a String
	 * 
	 * @param tc - TransferContext object that will be serialized
	 * @return - String object representing serialized TransferContext 
	 * @throws Exception - indicates failure to serialize transfer context
	 */
	protected String contextToString(TransferContext tc) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		Properties contextProperties = tc.getContextMap();
		
		//	 write  properties to output stream.
		contextProperties.store(baos, null);
		
		if (log.isDebugEnabled()) {
			log.debug("serialized context looks like this : " + baos.toString());
		}
		return baos.toString();
	}
	
	/**
	 * 
	 * Loads the properties associated with the TransferContext from a String
	 * 
	 * @param  tc - TransferContext object where properties will be loaded
	 * @param  contextPropertiesAsString - String object containing properties
	 * @throws Exception - Indicates load failed or TransferContext properties were null
	 */
	protected void stringToContext(TransferContext tc, String contextPropertiesAsString) throws Exception {
		tc.getContextMap().load(new ByteArrayInputStream(contextPropertiesAsString.getBytes()));
	}
	
	/**
	 * Retrieves the current parameter delimiter for the specified url.
	 * If there are existing parms then a & is needed, otherwise a ? is needed;
	 * 
	 * @param url - String representing URL
	 * @return parmDelimiter - String representing whether to append ? or & to url
	 * @throws Exception - indicates an invalid format for url
	 */
	protected String getParmDelimiter(String url) throws Exception {
		String parmDelimiter = "?";
		
		if (url == null || url.equals("") || url.lastIndexOf("/") == -1) {
			log.error("invalid format for url : " + url);
			throw new Exception("invalid format for url ");
			
		}
		
		if (url.indexOf("?") > -1) {
			parmDelimiter="&";
		}
		return parmDelimiter;
	}
	
	/**
	 * Removes delimiters from text.
	 * 
	 * @param text - String object to be stripped of delimiters
	 * @param delimiters2Remove - String object containing list of delimiters to be removed
	 * @return buffer.toString() - String with delimiters removed
	 */
	protected String removeDelimiters(String text, String delimiters2Remove) {
		StringTokenizer tokenizer = new StringTokenizer(text, delimiters2Remove);
		StringBuffer buffer = new StringBuffer();	
		while (tokenizer.hasMoreTokens())
			buffer.append(tokenizer.nextToken());	
		return buffer.toString();
	}

	/**
	 * Encrypts the specified clear text
	 * 
	 * @param clearText - String object to be encrypted
	 * @return String representing encrypted text. If clear text is null or zero length, then clear text is returned.
	 * @throws Exception - indicates encryption failed
	 */
	protected String encryptText(String clearText) throws Exception {
				
		CryptoService cryptoService;	
	
		if (clearText == null || clearText.length() == 0 ) {
			return clearText;
		}
		else {
			try {
				cryptoService = cryptoHome.create();
			}
			catch (Exception e) {
				log.error("caught exception getting handle on CryptoService ", e);
				throw e;
			}
		}
		String temp = cryptoService.encrypt(clearText.getBytes(),  getDes3Key());
		
		// base 64 encode the stuff
		Base64.Encoder encoder = Base64.getUrlEncoder();
			
		String encodedText = encoder.encodeToString(temp.getBytes());
		
		// remove line delimiters from the 64 encoded text
		String cleanedEncodedText = removeDelimiters(encodedText, CARRIAGE_RETURN_LINE_FEED);
		
		if (log.isDebugEnabled()) {
			log.debug("dumping cleanedEncodedText : " + cleanedEncodedText);
		}
		return cleanedEncodedText;
	}

	/**
	 * Decrypts the encodedEncryptedText String
	 * 
	 * @param encodedEncryptedText - String object to be decrypted
	 * @return String representing normal text.
	 * @throws Exception - indicates decryption failed
	 */
	protected String decryptText(String encodedEncryptedText) throws Exception
	{
		Base64.Decoder decoder = Base64.getUrlDecoder();
		
		String encryptedText =  new String(decoder.decode(encodedEncryptedText)); 
		
		CryptoService cryptoService ;
		
		try {
			cryptoService = cryptoHome.create();
		}
		catch (Exception e) {
			log.error("caught exception getting handle on CryptoService ", e);
			throw e;
		}

		return new String(cryptoService.decrypt(encryptedText, getDes3Key()));
	}
	
	/**
	 * Returns the key used to encrypt and decrypt the transfer context, as its env entry holds it.
	 * 
	 * @throws NamingException - indicates the env entry could not be read
	 */
	protected byte[] getDes3Key() throws NamingException {
		Context context = new InitialContext();
		try {
			return ((String) context.lookup(DES3_KEY_JNDI_NAME)).getBytes();
		}
		finally {
			context.close();
		}
	}
	
	public abstract void transfer(TransferContext tc, HttpServletRequest req, HttpServletResponse resp, String _url) throws Exception;
	
	public abstract String serialize(TransferContext tc) throws Exception;
	
	public abstract TransferContext deserialize(HttpServletRequest req, HttpServletResponse resp) throws Exception;
	
}
