package ca.gc.ccra.rccr.xfer.strategies;

import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome;
import ca.gc.ccra.rccr.xfer.TransferContext;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EncodedUrlParmTransferStrategyImpl extends BaseTransferStrategyImpl implements TransferStrategy {
	
		/**
		 * Looks up the crypto service home in the JNDI tree.
		 */
		
		public EncodedUrlParmTransferStrategyImpl() throws Exception {
			Context context = new InitialContext();

			// The lookup runs every time this class is instantiated, which happens on each
			// TransferContext initStrategy call.
			cryptoHome =
				(CryptoServiceHome) ContextUtil.lookup("ca/gc/ccra/rccr/security/crypto/business/CryptoServiceHome",
						CryptoServiceHome.class,
						context);
			
		}

		/**
		 * Transfers control to the application or resource represented by url.
		 * 
		 * @param url - String representing URL to be contacted
		 * @param resp - HTTP response object
		 * @param req - HTTP request object
		 * @throws Exception - indicated failure to perform transfer.
		 */
		public void transfer(TransferContext atc, HttpServletRequest req, HttpServletResponse resp, String url)
			throws Exception {
		
			if (log.isDebugEnabled()) {
				log.debug("about to send redirect to : " + url);
			}
			
			// The query parameter is appended with '?' or '&' according to the URL.
			resp.sendRedirect(url + getParmDelimiter(url) + serialize(atc)); 
		}

		/**
		 * This method can be called by a client to serialize the TransferContext object and retrieve a String 
		 * that contains the persistent context in encrypted, base 64 encoded form. This link can be embedded in frames, URL's 
		 * and other forms of targeted link dependencies.
		 * 
		 * @param atc - the transferContext Object to be serialized
		 * @return String - representing the encoded transferContext
		 * @throws Exception - indicates serialization failed
		 */
		public String serialize(TransferContext atc) throws Exception {
			
			if (log.isDebugEnabled()) {
				log.debug("about to serialize transfer context");
			}
			String serializedContext = contextToString(atc);
			
			// no need to encrypt if there's nothing to encrypt
			if (serializedContext.length() == 0) {
				// This returns "" with no parameter name, so transfer appends only the delimiter.
				return  serializedContext;
			}
			
			String cleanedEncodedText = encryptText(serializedContext);

			// encryptText already yields URL-safe Base64, so no URLEncoder step is applied.
			return TransferContext.APPLICATION_TRANSFER_CONTEXT + "=" + cleanedEncodedText;
		}

		/**
		 * Deserialize method. This method will look for the APPLICATION_TRANSFER_CONTEXT parm in the
		 * query string, decrypt it and load it into the session's transfer context.
		 * 
		 * @param req - HttpServletRequest object
		 * @return TransferContext Object
		 * @throws Exception - Indicates failure to deserialize the transfer context
		 */
		public TransferContext deserialize(HttpServletRequest req, HttpServletResponse resp)
			throws Exception {
			if (log.isDebugEnabled()) {
				log.debug("about to deserialize transfer context");
			}
			// The session's existing context is reused, so decrypted keys merge into it.
			TransferContext tci = TransferContext.getTransferContext(req);

			String encodedEncryptedText = req.getParameter(TransferContext.APPLICATION_TRANSFER_CONTEXT);
			if ( encodedEncryptedText != null && !encodedEncryptedText.equalsIgnoreCase("")) {
				
				// Decoding or decryption failures propagate, and TransferContextFilter turns them
				// into a ServletException.
				String clearText = decryptText(encodedEncryptedText);
				stringToContext(tci, clearText);
				tci.setNewContextDeserialized(true);
			}
			else {
				if (log.isDebugEnabled()) {
					log.debug("nothing found to deserialize");
				}
				// The flag is cleared explicitly when no parameter is present, so a stale true in
				// the session context is reset.
				tci.setNewContextDeserialized(false);
			}
			return tci;
		}
	}
