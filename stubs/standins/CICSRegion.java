/*
 * Stand-in for the CICS region behind the CICS request handler EJBs: it runs a mirror transaction,
 * answering each request with the data it was sent.
 */
package standins;

import ca.gc.ccra.rccr.cics.integration.CICSException;
import ca.gc.ccra.rccr.cics.integration.CICSRequest;
import ca.gc.ccra.rccr.cics.integration.ChannelRequest;

import java.util.HashMap;
import java.util.Map;

public class CICSRegion {
   public CICSRequest handleRequest(CICSRequest request) throws CICSException {
      check(request.transId);
      return new CICSRequest(request.userid, null, request.commarea, request.transId);
   }

   public String handleRequest(String userid, String password, String requestData, String transId) throws CICSException {
      check(transId);
      return requestData;
   }

   public Map handleChannelRequest(ChannelRequest request) throws CICSException {
      check(request.getTransId());
      return new HashMap<String, Object>(request.getContainers());
   }

   private static void check(String transId) throws CICSException {
      if (transId == null || transId.length() == 0 || transId.length() > 4) {
         throw new CICSException("invalid transaction id: " + transId);
      }
   }
}
