package ca.gc.ccra.rccr.cics.integration;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * This class is part of the CICS EJBs client library. It retrieves, caches and
 * reuses a CICSRequestHandler ejb, looked up under the given JNDI name
 * (DEFAULT_JNDI_NAME when none is given).
 */
public class CICSDelegate {
	public static final String CTG_JNDI_NAME = "ca/gc/ccra/rccr/cics/integration/CTGCICSRequestHandlerHome";
	public static final String DEFAULT_JNDI_NAME = "ca/gc/ccra/rccr/cics/integration/CICSRequestHandlerHome";

	/**
	 * Set only after init() has stored the handle, so a failed init leaves it false and the next
	 * request looks the bean up again.
	 */
	boolean initialized = false;

	private String jndiName = DEFAULT_JNDI_NAME;

	private Handle cicsHandle = null;

	public CICSDelegate() throws CICSException {
		this(DEFAULT_JNDI_NAME);
	}

	/**
	 * A null name falls back to DEFAULT_JNDI_NAME; no lookup happens here, so a bad name only
	 * fails on the first request.
	 */
	public CICSDelegate(String jndiName) throws CICSException {
		this.jndiName = (jndiName != null) ? jndiName : DEFAULT_JNDI_NAME;
	}

	/**
	 * Retrieves a handle to the EJB.
	 */
	private void init() throws CICSException {
		try {
			InitialContext ctx = new InitialContext();
			Object homeRef = ctx.lookup(jndiName);
			// Narrowing is required for RMI-IIOP home references; a plain cast can fail with a
			// ClassCastException.
			CICSRequestHandlerHome home = (CICSRequestHandlerHome) PortableRemoteObject
					.narrow(homeRef, CICSRequestHandlerHome.class);
			// Only the handle is cached, not the remote object, so each call re-resolves the bean
			// from it.
			cicsHandle = home.create().getHandle();
			initialized = true;
		} catch (Exception e) {
			// Only the message is kept; the cause and stack trace of the original exception are
			// lost.
			throw new CICSException(e.getMessage());
		}
	}

	/**
	 * Retrieves a remote reference to the EJB from the cached handle. In case
	 * of exception, there is no retry.
	 */
	private CICSRequestHandler getCICSRequestHandler() throws RemoteException {
		return (CICSRequestHandler) PortableRemoteObject.narrow(
				cicsHandle.getEJBObject(), CICSRequestHandler.class);
	}

	public CICSRequest handleRequest(CICSRequest _cicsRequest)
			throws CICSException {
		try {
			// Lazy lookup on first use, so constructing a delegate needs no naming context.
			if (!initialized) {
				init();
			}
			return getCICSRequestHandler().handleRequest(_cicsRequest);
		} catch (RemoteException e) {
			throw new CICSException(e.getMessage());
		}
	}

	public String handleRequest(String _userid, String _password,
			String _request, String _transId) throws CICSException {
		try {
			if (!initialized) {
				init();
			}
			return getCICSRequestHandler().handleRequest(_userid, _password,
					_request, _transId);
		} catch (RemoteException e) {
			throw new CICSException(e.getMessage());
		}
	}
}
