package ca.gc.ccra.rccr.cics.integration;

import com.melnero.jam.sna.jcrmgw.gwObject;
import com.melnero.jam.sna.jcrmgw.snaException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

/**
 * Remote interface.
 */
public interface JAMEJBRequestHandler extends gwObject {
	/** Send a byte array and get one back. */
	public byte[] dispatch(byte[] inarr, Object ctxt) throws RemoteException,
			UnexpectedException, snaException, IOException;
}
