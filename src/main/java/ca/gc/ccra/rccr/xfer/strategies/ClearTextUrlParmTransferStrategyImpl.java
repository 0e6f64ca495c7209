package ca.gc.ccra.rccr.xfer.strategies;

import ca.gc.ccra.rccr.xfer.TransferContext;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClearTextUrlParmTransferStrategyImpl extends BaseTransferStrategyImpl implements
		TransferStrategy
{

	/**
	 * Default ctor.
	 */
	public ClearTextUrlParmTransferStrategyImpl()
	{
	}

	/**
	 * This method instructs the strategy to do the following in sequence:
	 * 1) call serialize on the incoming transferContext
	 * 2) append the clear text serialized transferContext to the URL
	 * 3) send a redirect to the resulting URL
	 * 
	 * @param context - the transferContext Object
	 * @param req - the httpservletRequest Object
	 * @param resp - the http reponse to redirect against
	 * @param url - the url to transfer control to
	 * @throws Exception - indicator that an exception has occured trying to transfer
	 * 
	 */
	public void transfer(TransferContext context, HttpServletRequest req,
			HttpServletResponse resp, String url) throws Exception
	{
		// getParmDelimiter chooses '&' when the URL already has a query and '?' otherwise. It
		// throws for a URL with no '/'.
		resp.sendRedirect(url + getParmDelimiter(url) + serialize(context));

	}

	/**
	 * This method can be called by a client to serialize a TransferContext Object
	 * 
	 * @param tc - the transferContext Object to be serialized
	 * @return String - representing the serialized transferContext Object
	 * @throws Exception - indicates that serialization failed
	 */
	public String serialize(TransferContext tc) throws Exception
	{
		// The properties text is URL-encoded, and getParameter decodes it, so deserialize receives
		// the raw properties text.
		return TransferContext.APPLICATION_TRANSFER_CONTEXT + "=" 
				+ URLEncoder.encode(contextToString(tc), "UTF-8");

	}

	/**
	 * Deserialize method. This method will look for the APPLICATION_TRANSFER_CONTEXT parm in the
	 * query string and load it into the session's transfer context.
	 * 
	 * @param req - HttpServletRequest object
	 * @return TransferContext - the deserialized transfer context
	 * @throws Exception - indicates failure to deserialize
	 */
	public TransferContext deserialize(HttpServletRequest req,
			HttpServletResponse resp) throws Exception
	{
		// The session's existing context is reused, so loaded keys merge into what it already
		// holds.
		TransferContext tci = TransferContext.getTransferContext(req);
		String serializedContext;

		if ((serializedContext = req
				.getParameter(TransferContext.APPLICATION_TRANSFER_CONTEXT)) != null
				&& !serializedContext.equalsIgnoreCase(""))
		{
			stringToContext(tci, serializedContext);
			tci.setNewContextDeserialized(true);
		} else
		{
			// The flag is not reset here, so it keeps whatever value the session context already
			// had.
			log.warn("no context found to deserialize");
		}

		return tci;
	}

}
