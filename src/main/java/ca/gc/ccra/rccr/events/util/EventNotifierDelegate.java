package ca.gc.ccra.rccr.events.util;

import ca.gc.ccra.rccr.events.integration.EventNotifier;
import ca.gc.ccra.rccr.events.integration.EventNotifierHome;

import java.rmi.RemoteException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An utility delegate class used to fire custom events using the RCCR
 * EventHub.
 */
public class EventNotifierDelegate {
   //  instance variables ---------------------------------------------------

   /** EventNotifier EJB**/
   private EventNotifier eventNotifier = null;
   
   /** Class logger. */
   private static Log log = LogFactory.getLog(EventNotifierDelegate.class);

   //  public methods -------------------------------------------------------

   /**
    * EventNotifierDelegate default constructor.
    */
   public EventNotifierDelegate() {
      // Get the EventNotifier EJB
      init();
   }

   /**
    * Get the EventNotifier EJB object
    */
   void init() {
      // If the lookup fails, eventNotifier stays null, and fireEvent() will then retry
      // the lookup and skip the event if it still fails.
      try {
         log.debug("Initializing event notifier delegate...");
         
         Context ctx = new InitialContext();
         EventNotifierHome eventNotifierHome = (EventNotifierHome) PortableRemoteObject.narrow(
             ctx.lookup("ca.gc.ccra.rccr.events.integration.EventNotifierHome"),
             EventNotifierHome.class);
         eventNotifier = eventNotifierHome.create();
         ctx.close();
         log.debug("...initialization done.");
      } catch (Exception ex) {
         // Failure is both logged and printed to stderr, and init() does not retry it.
         log.error("Failed to initialize EventNotifier delegate.", ex);
         System.err.println("Failed to initialize EventNotifier delegate.");
      }
   }


   /**
    * Fire an event.
    * 
    * @param eApplId
    *           the EApplication identifier.
    * @param severity
    *           the severity of the event (error, warning, information...).
    * @param errorCode
    *           the code.
    * @param description
    *           the description.
    */
   public void fireEvent(String eApplId,
                         String severity,
                         String errorCode,
                         String description) {
      // Only RemoteException is caught, so any other runtime exception from the remote call
      // reaches the caller.
      try {
         log.debug("Firing event notification.");                   
         
         if (this.eventNotifier == null) {
            init();
            if (this.eventNotifier == null) {
               log.error("Failed to fire notification event: EventNotifier is not available.");
               return;
            }
         }
         
         this.eventNotifier.fireEvent(eApplId,
                                      severity,
                                      errorCode,
                                      description);
         
         log.debug("Event notification completed.");         
      } catch (RemoteException ex) {
         log.error("Failed to fire notification event.", ex);
      }
   }
}
