/* Stand-in for the SNA gateway's remote object interface, shaped by its callers here. */
package com.bea.sna.jcrmgw;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface gwObject extends Remote {
   byte[] dispatch(byte[] request, Object context) throws RemoteException, snaException, IOException;
}
