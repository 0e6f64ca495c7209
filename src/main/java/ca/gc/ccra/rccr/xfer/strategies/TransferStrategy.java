package ca.gc.ccra.rccr.xfer.strategies;

import ca.gc.ccra.rccr.xfer.TransferContext;
import ca.gc.ccra.rccr.xfer.TransferContextKeys;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
	the mechanisms whereby a context is transfered from one servlet to another
	can be varied to include such things as a simple httpsession scheme, the use
	of cookies, or the use of a persistent store such as a database
*/

public interface TransferStrategy
	extends TransferContextKeys
{
	/**
	 * Sends the client to url, carrying the context in whatever form serialize produces for this
	 * strategy.
	 */
	public void transfer(TransferContext context, HttpServletRequest req, HttpServletResponse resp, String url)
		throws Exception;

	/**
	 * Returns the text appended to a URL after its delimiter; it may be empty when there is
	 * nothing to carry.
	 */
	public String serialize(TransferContext tc)
		throws Exception;

	/**
	 * Rebuilds the context for the incoming request; implementations return an initialized context
	 * even when none was sent.
	 */
	public TransferContext deserialize(HttpServletRequest req, HttpServletResponse resp)
		throws Exception;
} // end of TransferStrategy
