/* Stand-in for WebLogic's RemoteRuntimeException: an unexpected checked exception of a call. */
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException {
   public RemoteRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }
}
