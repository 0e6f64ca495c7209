package ca.gc.ccra.rccr.security.userinfo.business;

/**
 * This package access level class represents an exception thrown by one of the
 * user information data stores.
 */
class DataStoreException extends Exception {

	/**
	 * A new instance of <code>DataStoreException</code> with the specified
	 * message.
	 * @param msg the data store exception message.
	 */
	public DataStoreException(String msg) {

		// Message-only form, for failures detected by the store itself.
		super(msg);

	}

	/**
	 * A new instance of <code>DataStoreException</code> with the specified
	 * message and exception.
	 * @param msg the data store exception message.
	 * @param ex the exception cause.
	 */
	public DataStoreException(String msg, Throwable ex) {

		// Keeps the underlying cause so the original stack trace stays available.
		super(msg, ex);

	}

	/**
	 * A new instance of <code>DataStoreException</code> from the specified
	 * exception.
	 * @param ex the exception cause.
	 */
	public DataStoreException(Throwable ex) {

		// The message is taken from the cause, as Exception(Throwable) does.
		super(ex);

	}

}
