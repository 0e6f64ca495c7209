/* Stand-in for the SNA gateway's exception, shaped by its callers here. */
package com.bea.sna.jcrmgw;

public class snaException extends Exception {
   public snaException(String message) {
      super(message);
   }
}
