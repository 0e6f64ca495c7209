package ca.gc.ccra.rccr.xfer;

/**
 * Interface defines a collection of commonly used keys between the Transfer Context Filters.
 */

public interface TransferContextKeys {
	
	/** representative identifier supplied by transfer context filter to indicate rep identifier */
	public static final String REP_ID = "rccr_representative_identifier";
	
	/** representative sin supplied by transfer context filter to indicate rep sin */
	public static final String REP_SIN = "rccr_representative_sin";
	
	/** client sin supplied by transfer context filter to indicate client sin */
	public static final String C_SIN = "rccr_client_sin";
	
	/** string used to key off of the transfer context in the application session */
	public static final String APPLICATION_TRANSFER_CONTEXT = "rccr_transfer_context";
	
	/** transfer context key for rep given name. Value is String */
	public static final String REP_GIVEN_NAME = "rccr_representative_given_name";
	
	/** transfer context key for rep surname. Value is String */
	public static final String REP_SURNAME = "rccr_representative_surname";
	
	/** transfer context key for rep initial. Value is String */
	public static final String REP_INITIAL = "rccr_representative_initial";
	
	/** transfer context key for permissions. Value is String containing int permission units */
	public static final String PERMISSIONS = "rccr_permissions";
	
}
