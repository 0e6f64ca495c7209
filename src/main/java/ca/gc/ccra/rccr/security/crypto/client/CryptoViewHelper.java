package ca.gc.ccra.rccr.security.crypto.client;

import ca.gc.ccra.rccr.security.crypto.business.CryptoDelegate;

import javax.ejb.Handle;
import javax.servlet.http.HttpServletRequest;

/**
 * Encrypt and decrypt views
 */
public class CryptoViewHelper
{


   /** Parameter name for key value */     public static final String NAME_KEY = "key";

   /** Parameter name for unencrypted data */   public static final String NAME_ORIGINAL_DATA = "original_data";
   
   /** Parameter name for encrypted data */   public static final String NAME_ENCRYPTED_DATA = "encrypted_data";

   /** Generic error message */   public static final String ERROR_MSG_GENERIC = "An <B>error</B> occured during processing. Most likely cause is that either the key or encrypted data have been corrupted.";

   /**
    * Fields start as empty strings so the getters return "" rather than null when a request omits
    * a parameter.
    */
   private String originalData = "";
   private String encryptedData = "";
   private String key = "";
   private String errorMessage = null;
   /**
    * Set on each request and handed back through its handle in the finally block; only the handle
    * carries over between requests.
    */
   private CryptoDelegate cryptoDelegate = null;
   private Handle cryptoDelegateHandle = null;


   /**
    * Constructor
    */
   public CryptoViewHelper() 
   {
   }


   /** 
    * Process a web request
    * @param request - HttpRequest that must contain key parameter and 
    *                  either the un-encrypted or encrypted data parameter
    */
   public void processRequest( HttpServletRequest request )
   {
      // Parameters are copied into the fields first, so the checks below see this request's values
      // merged over any earlier ones.
      setProperties(request);
      errorMessage = null;

      // isNull treats both null and "" as absent.
      boolean originalIsNull = isNull(originalData);
      boolean encryptedIsNull = isNull(encryptedData);

      // Return if no data is found to encrypt or decrypt
      if( originalIsNull && encryptedIsNull )
      { return; }//endif

      // Any exception from the delegate becomes errorMessage; the caller is expected to check
      // getErrorMessage after this method returns.
      try
      {
         // Reuse the delegate through its handle once one has been released
         if (cryptoDelegateHandle == null)
         {
            // First use on this helper: no handle has been released yet, so a fresh delegate is
            // built.
            cryptoDelegate =  new CryptoDelegate();
         }
         else
         {
            // Later requests reattach the existing delegate object to the handle saved by the
            // previous release.
            cryptoDelegate.configure(cryptoDelegateHandle);
         }//endif

         // getBytes() uses the platform default charset, so the key bytes can differ between JVMs
         // with different default encodings.
         byte[] keyData = key.getBytes();

         // Encryption wins only when there is no encrypted input; if both are supplied, the
         // request is treated as a decryption.
         if( encryptedIsNull )
         {            
            byte[] originalData = this.originalData.getBytes();

            String encryptedData = cryptoDelegate.encrypt( originalData, keyData );

            this.encryptedData = encryptedData;
            // Clearing the plain text means the view shows only the result of this operation.
            this.originalData = "";
         }
         else
         {            
            String encryptedData = this.encryptedData;

            byte[] originalData = cryptoDelegate.decrypt( encryptedData, keyData );
            
            // Decrypted bytes are turned back into text with the platform default charset,
            // matching the getBytes calls above.
            this.originalData = new String(originalData);
            this.encryptedData = "";
         }//endif
      }
      catch (Exception e)
      {
         // The exception message is appended in parentheses, e.g. "... ( Bad key)", and the data
         // fields keep their input values.
         errorMessage = ERROR_MSG_GENERIC +" ( " +e.getMessage() +")";
      }
      finally
      {
         try
         {
            // The delegate is null here only if an exception came before construction on the first
            // request.
            if (cryptoDelegate != null)
            {
               // Release runs whether or not the operation failed, so the next request can
               // reconfigure from this handle.
               cryptoDelegateHandle = cryptoDelegate.release();
            }//endif
         }
         catch(Exception e)
         {
            // A failed release drops the delegate reference and its handle, so the next request
            // builds a fresh delegate.
            cryptoDelegate = null;
            cryptoDelegateHandle = null;
         }//end catch
      }//end try/catch/finally

   }//endMethod


   /**
    * Returns <code>true</code> if the supplied <code>String</code> is
    * <code>null</code> or has a length less than 1 
    * @param   value   <code>String</code> value to test
    * @return   Result of test
    */
   private boolean isNull(String value)
   { return ( ( value == null ) || ( value.length() < 1 ) ); }//endMethod


   /**
    * Sets this property handler's <code>String</code> properties from the
    * supplied <code>HttpRequest</code>
    * @param request  <code>HttpRequest</code> to get values from
    */
   private void setProperties(HttpServletRequest request)
   {
      Object value;

      // Get key
      value = request.getParameter(NAME_KEY);

      // Absent parameters leave the previous field value in place instead of resetting it.
      if( value != null )
      { key = value.toString(); }                 
      // endIf

      // Get original data
      value = request.getParameter(NAME_ORIGINAL_DATA);

      if( value != null )
      { originalData = value.toString(); }                 
      // endIf


      // Get encrypted data
      value = request.getParameter(NAME_ENCRYPTED_DATA);

      if( value != null )
      { encryptedData = value.toString(); }                 
      // endIf

   }//endMethod


   /**
    * Returns the key
    * @return value of Key
    */
   public String getKey()
   {
      return this.key;
   }//endMethod


   /**
    * Returns the value of Original Data
    * @return value of Original Data
    */
   public String getOriginalData()
   {
      return this.originalData;
   }//endMethod


   /**
    * Returns the value of Encrypted Data
    * @return value of Encrypted Data
    */
   public String getEncryptedData()
   {
      return this.encryptedData;
   }//endMethod


  /**
   * Gets error message.
   *
   ** @return Error message
   */
   public String getErrorMessage()
   { return errorMessage; }//endMethod


}//endClass
