package ca.gc.ccra.rccr.security.userinfo.business;

/**
 * This package access level class represents an exception thrown by one of the
 * user information data stores.
 */
class DirectoryException extends DataStoreException {

	/**
	 * A new instance of <code>DirectoryException</code> with the specified
	 * message.
	 * @param msg the directory exception message.
	 */
	public DirectoryException(String msg) {

		// Message-only form; callers that catch DataStoreException also catch this.
		super(msg);

	}

	/**
	 * A new instance of <code>DirectoryException</code> with the specified
	 * message and exception.
	 * @param msg the directory exception message.
	 * @param ex the exception cause.
	 */
	public DirectoryException(String msg, Throwable ex) {

		// Wraps a directory-level cause while keeping it reachable through getCause.
		super(msg, ex);

	}

	/**
	 * A new instance of <code>DirectoryException</code> from the specified
	 * exception.
	 * @param ex the exception cause.
	 */
	public DirectoryException(Throwable ex) {

		// Cause-only form; the message is derived from the cause.
		super(ex);

	}

}
