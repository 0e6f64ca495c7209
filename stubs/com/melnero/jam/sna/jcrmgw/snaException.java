/*
 * Stand-in for the JAM gateway's exception. It extends the other gateway's, so one stub's
 * dispatch can serve both gwObject interfaces.
 */
package com.melnero.jam.sna.jcrmgw;

public class snaException extends com.bea.sna.jcrmgw.snaException {
   public snaException(String message) {
      super(message);
   }
}
