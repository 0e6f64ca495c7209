package ca.gc.ccra.rccr.events.logging;

import ca.gc.ccra.rccr.events.integration.EventNotifier;
import ca.gc.ccra.rccr.events.integration.EventNotifierHome;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * <p>
 * Uses the EventNotifier Enterprise Java Bean to log messages to the RCCR Event HUB.  The EventNotifier must
 * be available for this appender to work.
 *
 */
public class EventNotifierAppender extends AppenderSkeleton {
   private EventNotifier eventNotifier = null;
   private String eApplId = null;

   /**
    * <p>
    * Creates the EJB instance, using the ca.gc.ccra.rccr.events.integration.EventNotifierHome key.
    * </p>
    */
   public void init() {
      // Any failure here leaves eventNotifier null, so the next append() retries the lookup
      // instead of failing for good.
      try {
         Context ctx = new InitialContext();
         EventNotifierHome home = (EventNotifierHome) PortableRemoteObject.narrow(
             ctx.lookup("ca.gc.ccra.rccr.events.integration.EventNotifierHome"),
             EventNotifierHome.class);
         this.eventNotifier = home.create();
         ctx.close();
      } catch (Throwable t) {
         this.eventNotifier = null;
         // Failures go to stderr, not to log4j, because logging them through log4j could come back
         // to this appender.
         t.printStackTrace();
      }
   }

   /**
    * @param eApplId the EApplication JMS identifier, if used.
    */
   public void setEApplId(String eApplId) {
      this.eApplId = eApplId;
   }

   /**
    * @return the EApplication JMS identifier, if used.
    */
   public String getEApplId() {
      return this.eApplId;
   }

   /**
    * Sends the logging event to the EventNotifier, creating the EJB first if needed.
    */
   @Override
   protected void append(LoggingEvent event) {
      // The EJB is created lazily on the first event, and again after close() or a failed init().
      if (this.eventNotifier == null) {
         init();
      }

      // If the lookup still fails, the event is dropped quietly so logging never throws into the
      // caller.
      if (this.eventNotifier == null) {
         return;
      }

      String level = event.getLevel().toString();
      String message = event.getMessage() == null ? null : event.getMessage().toString();
      ThrowableInformation information = event.getThrowableInformation();
      String description = null;

      // The stack traces of the whole cause chain are joined, each one split from the next by a
      // "CAUSED BY" marker.
      if (information != null) {
         Throwable throwable = information.getThrowable();
         StringBuffer buffer = new StringBuffer();

         while (throwable != null) {
            buffer.append(throwableToString(throwable));
            throwable = throwable.getCause();

            if (throwable != null) {
               buffer.append("\nCAUSED BY...\n");
            }
         }

         // The description stays null when there is no throwable, so the notifier gets null rather
         // than an empty string.
         if (buffer.length() > 0) {
            description = buffer.toString();
         }
      }

      try {
         this.eventNotifier.fireEvent(this.eApplId,
                                      level,
                                      message,
                                      description);
      } catch (Throwable t) {
         // A failed remote call is printed and swallowed; the notifier is kept, so the next event
         // reuses it.
         t.printStackTrace();
      }
   }

   /**
    * Renders the stack trace of the given throwable.
    * 
    * @param throwable the throwable to render.
    * @return the printed stack trace.
    */
   private static String throwableToString(Throwable throwable) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);

      throwable.printStackTrace(printWriter);
      printWriter.close();

      return stringWriter.toString();
   }
   
   /**
    * @see org.apache.log4j.Appender
    */
   public boolean requiresLayout() {
      // The message is sent as given by the event, so no layout is applied.
      return false;
   }

   /**
    * @see org.apache.log4j.Appender
    */
   public void close() {
      // Dropping the reference makes the next append() create a new EJB.
      this.eventNotifier = null;
   }
}
