package ca.gc.ccra.rccr.xfer.strategies;

import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterface;
import ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome;
import ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord;
import ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome;
import ca.gc.ccra.rccr.util.UUIDGen;
import ca.gc.ccra.rccr.xfer.TransferContext;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Transfer strategy that keeps the serialized context in the scratchpad store and passes only a
 * generated id on the redirect URL, so the context itself never travels in the query string.
 */
public class ScratchpadTransferStrategyImpl
	extends BaseTransferStrategyImpl
	implements TransferStrategy
{

	ScratchpadInterfaceHome scratchpadHome;

	/**
	 * Zero means no time to live was configured, and serialize then builds the record without one.
	 */
	private int scratchpadTimeToLive = 0;

	public ScratchpadTransferStrategyImpl()
		throws Exception
	{
		super();
		try
		{
			// A NamingException from init is logged and rethrown as a plain Exception, so a
			// missing home fails construction instead of leaving a half-built strategy.
			init();
		}
		catch (NamingException ne)
		{
			log.error("caught namingexception getting handle on ScratchpadInterfaceHome", ne);
			throw new Exception("caught naming exception in ScratchpadTransferStrategyImpl during construction");
		}
	}

	protected void init()
		throws NamingException, Exception
	{

		// The home lookup is skipped when the field is already set, so calling init again only
		// re-reads the time to live and the crypto home.
		if (scratchpadHome == null)
		{

			Context context = new InitialContext();

			scratchpadHome = (ScratchpadInterfaceHome) PortableRemoteObject.narrow(
							context.lookup("ca.gc.ccra.rccr.scratchpad.business.ScratchpadInterfaceHome"),
							ScratchpadInterfaceHome.class);

			context.close();
		}

		// optional scratchpad time to live may be set as environment entry for
		// context ca/gc/ccra/rccr/xfer

		try
		{
			Context context = new InitialContext();
			// A value that is not a number throws NumberFormatException, which this catch does not
			// handle, so the constructor fails; only a missing entry falls back to zero.
			scratchpadTimeToLive = ((Integer) Integer.parseInt(
						(String) context.lookup("ca/gc/ccra/rccr/xfer/env/scratchpadTimeToLive"))).intValue();

			if (log.isDebugEnabled())
				log.debug("scratchpadTimeToLive set to " + scratchpadTimeToLive + " seconds");

			context.close();
		}
		catch (NamingException ne)
		{
			log.error("caught namingException looking up scratchpadTimeToLive...continue using default value");
		}

		Context context = new InitialContext();
		// The crypto home is looked up on every init call and this context is never closed.
		cryptoHome = (CryptoServiceHome) ContextUtil.lookup("ca/gc/ccra/rccr/security/crypto/business/CryptoServiceHome", CryptoServiceHome.class, context);
	}

	protected ScratchpadInterface getScratchPadInterface()
		throws RemoteException, CreateException
	{
		try
		{
			// A new session object is created per call; callers must not assume it is shared
			// between serialize and deserialize.
			ScratchpadInterface si = scratchpadHome.create();
			return si;
		}
		catch (CreateException ce)
		{
			log.error("caught CreateException getting handle on ScratchpadInterface object", ce);
			throw ce;
		}
		catch (RemoteException re)
		{
			log.error("caught RemoteException getting handle on ScratchpadInterface object", re);
			throw re;
		}
	}

	public void transfer(TransferContext context, HttpServletRequest req, HttpServletResponse resp, String url)
		throws Exception
	{
		if (log.isDebugEnabled())
			log.debug("about to send redirect to : " + url);

		// The redirect carries only the string from serialize; for an empty context this adds just
		// the delimiter and an empty or null string.
		resp.sendRedirect(
			url
				+ getParmDelimiter(url) +
				serialize(
					context));
	}

	public String serialize(TransferContext tc)
		throws Exception
	{
		if (log.isDebugEnabled())
			log.debug("about to serialize context");

		String serializedContext = contextToString(tc);

		if (log.isDebugEnabled())
		{
			log.debug("dumping serialized context before storing in scratchpad database : ");
			log.debug("***   " + serializedContext + "   ***");
		}

		// in case we were passed a null or empty context, why bother
		// storing in scratchpad!
		if ((serializedContext == null) || (serializedContext.length() == 0))
			return serializedContext;

		String cleanedEncodedText = encryptText(serializedContext);

		if (log.isDebugEnabled())
			log.debug("dumping cleanedEncodedText : " + cleanedEncodedText);

		// if we get here, then we're ready to store the context in the
		// scratchpad table. Get a hold on ScratchPadInterface.
		ScratchpadInterface scratchpad = getScratchPadInterface();

		// generate id for this context
		UUIDGen gen = new UUIDGen();
		String id = gen.nextUUID();

		if (log.isDebugEnabled())
			log.debug("generated context id is : " + id);

		ScratchpadRecord rec;

		// A zero time to live picks the two-argument record constructor so the store applies its
		// own default.
		if (this.scratchpadTimeToLive == 0)
		{
			rec = new ScratchpadRecord(id, cleanedEncodedText);
		}
		else
		{
			rec = new ScratchpadRecord(id, cleanedEncodedText, this.scratchpadTimeToLive);
		}

		// this will throw exception if something goes wrong...let it go, let
		// caller handle
		scratchpad.store(rec);

		// The parameter name here must match the one deserialize reads from the request.
		return "rccr_transfer_context=" + id;
	}

	public TransferContext deserialize(HttpServletRequest req, HttpServletResponse resp)
		throws Exception
	{
		if (log.isDebugEnabled())
			log.debug("about to deserialize");

		TransferContext tc = TransferContext.getTransferContext(req);

		String contextId = req.getParameter("rccr_transfer_context");

		// A missing or empty id returns the request's context marked as not newly deserialized,
		// without touching the scratchpad.
		if ((contextId == null) || (contextId.equalsIgnoreCase("")))
		{
			if (log.isDebugEnabled())
				log.debug("no context found to deserialize");

			tc.setNewContextDeserialized(false);

			// return an empty (but initialized) context
			return tc;
		}

		if (log.isDebugEnabled())
			log.debug("encoded context id is : " + contextId);

		ScratchpadInterface scratchpad = scratchpadHome.create();

		if (log.isDebugEnabled())
			log.debug("about to retrieve context from scratchpad");

		// this will throw exception if something goes wrong...let it go, let
		// caller handle
		ScratchpadRecord rec = scratchpad.retrieve(contextId);

		// A missing record still falls through and marks the context as newly deserialized, even
		// though nothing was copied into it.
		if (rec == null)
		{
			// we may have gotten the weirdest situation --- nothing here, in
			// which case return empty context
			log.warn("nothing found in scratchpad for this id : " + contextId);
		}
		else
		{
			String encodedEncryptedSerializedContext = rec.getData();

			if (log.isDebugEnabled())
			{
				log.debug("dumping retrieved context from scratchpad record : ");
				log.debug("***   " + encodedEncryptedSerializedContext + "   ***");
			}

			// Decryption must reverse encryptText from serialize, since the record holds that
			// output.
			String serializedContext = decryptText(encodedEncryptedSerializedContext);

			// copy over properties and hashmap from serialized context to given
			// context, preserving the reference to the given context
			stringToContext(tc, serializedContext);
		}

		// mark the given context as newly deserialized
		tc.setNewContextDeserialized(true);

		return tc;
	}

} // end of ScratchpadTransferStrategyImpl
