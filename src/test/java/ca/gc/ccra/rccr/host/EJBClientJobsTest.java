/*
 * Exercises the client-side delegates against beans served by a server started once for the whole
 * class. The cases are CICS requests in commarea and string form with their errors, events fired
 * directly and through a log4j configuration, an audit record written to and read back from a
 * queue, and the crypto service across a released and restored handle. Events accumulate in the
 * shared list EventHub.EVENTS. For that reason, the checks read its last entry, or an index
 * counted from a size taken just before the call, rather than reading from the start.
 */
package ca.gc.ccra.rccr.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.gc.ccra.rccr.audit.business.AuditException;
import ca.gc.ccra.rccr.audit.business.AuditorFactory;
import ca.gc.ccra.rccr.audit.business.CICSAuditTrailRecord;
import ca.gc.ccra.rccr.cics.integration.CICSDelegate;
import ca.gc.ccra.rccr.cics.integration.CICSException;
import ca.gc.ccra.rccr.cics.integration.CICSRequest;
import ca.gc.ccra.rccr.events.util.EventNotifierDelegate;
import ca.gc.ccra.rccr.mq.integration.MQRequestHandler;
import ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome;
import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.security.crypto.business.CryptoDelegate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

import standins.EventHub;

/** The EJB client jobs, through the delegates and the WLStubs to the host stand-in's beans. */
public class EJBClientJobsTest {
   @BeforeClass
   public static void boot() throws Exception {
      // Every test looks up its beans through this in-process server.
      weblogic.Server.start(0);
   }

   @Test
   public void cicsBothFormsThroughDefaultAndCtgNames() throws Exception {
      CICSRequest reply = new CICSDelegate().handleRequest(new CICSRequest("USER1", "pw", "PING".getBytes(), "RC0C"));
      // The commarea comes back as sent, and the string form returns HELLO through the CTG name.
      assertArrayEquals("PING".getBytes(), reply.commarea);
      assertEquals("HELLO", new CICSDelegate(CICSDelegate.CTG_JNDI_NAME).handleRequest("USER1", "pw", "HELLO", "RC0C"));
   }

   @Test
   public void cicsErrors() throws Exception {
      try {
         // Both an unbound home name and the seven-character program name surface as
         // CICSException; the second one's message names the program.
         new CICSDelegate("ca/gc/ccra/rccr/cics/integration/NoSuchHome").handleRequest("u", "p", "x", "RC0C");
         fail();
      } catch (CICSException expected) {
      }
      try {
         new CICSDelegate().handleRequest("u", "p", "x", "TOOLONG");
         fail();
      } catch (CICSException expected) {
         assertTrue(expected.getMessage().contains("TOOLONG"));
      }
   }

   @Test
   public void eventDelegateAndAppender() throws Exception {
      new EventNotifierDelegate().fireEvent("APP1", "WARN", "E042", "disk low");
      assertArrayEquals(new String[] {"APP1", "WARN", "E042", "disk low"}, EventHub.EVENTS.get(EventHub.EVENTS.size() - 1));

      // before is read after the INFO line, so the entry at index before is the event from the
      // error call.
      PropertyConfigurator.configure("example/log4j.properties");
      Logger.getLogger("example.app").info("not an error");
      int before = EventHub.EVENTS.size();
      Logger.getLogger("example.app").error("payment failed", new IllegalStateException("outer", new RuntimeException("inner")));
      String[] event = EventHub.EVENTS.get(before);
      // An error event carries the application id RCCREXMPL, the level, the message, and stack
      // text that lists each cause after CAUSED BY.
      assertEquals("RCCREXMPL", event[0]);
      assertEquals("ERROR", event[1]);
      assertEquals("payment failed", event[2]);
      assertTrue(event[3].contains("IllegalStateException: outer") && event[3].contains("CAUSED BY")
            && event[3].contains("RuntimeException: inner"));
      // A null message stays null in the event, while the stack text is still sent.
      Logger.getLogger("example.app").error(null, new IllegalStateException("no message"));
      event = EventHub.EVENTS.get(before + 1);
      assertNull(event[2]);
      assertTrue(event[3].contains("IllegalStateException: no message"));

      // a delegate built while the notifier is not bound looks it up again when it fires
      InitialContext context = new InitialContext();
      String name = "ca.gc.ccra.rccr.events.integration.EventNotifierHome";
      Object home = context.lookup(name);
      // The home is rebound in finally so that later tests still find it even if construction
      // throws.
      context.unbind(name);
      EventNotifierDelegate early;
      try {
         early = new EventNotifierDelegate();
      } finally {
         context.bind(name, home);
      }
      early.fireEvent("APP2", "INFO", "I001", "back");
      assertArrayEquals(new String[] {"APP2", "INFO", "I001", "back"}, EventHub.EVENTS.get(EventHub.EVENTS.size() - 1));
   }

   @Test
   public void auditRecordReadBackFromQueue() throws Exception {
      InitialContext context = new InitialContext();
      CICSAuditTrailRecord record = new CICSAuditTrailRecord();
      record.setApplIdent("RCCRAPP");
      record.setUserid("JDOE");
      record.setSuccessCode("1");
      // The mqaudit auditor puts the record's text on RCCR.AUDIT.TRAIL. The first receive returns
      // that text and the second finds the queue empty, which shows exactly one message was
      // written.
      AuditorFactory.getAuditor("mqaudit", context).getAuditWriter().writeRecord(record);

      MQRequestHandler queues = ((MQRequestHandlerHome) ContextUtil.lookup(
            "ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome", MQRequestHandlerHome.class, context)).create();
      assertEquals(record.toString(), queues.receiveNoWait("RCCR.AUDIT.TRAIL"));
      assertNull(queues.receiveNoWait("RCCR.AUDIT.TRAIL"));

      // a record is passed on through two remote hops, so a deserialized one is serialized again
      Object passedOn = record;
      // Each pass writes the current object and replaces it with the copy read back, so the second
      // pass serializes a record that was itself deserialized.
      for (int hop = 0; hop < 2; hop++) {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         ObjectOutputStream out = new ObjectOutputStream(bytes);
         out.writeObject(passedOn);
         out.close();
         passedOn = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
      }
      assertEquals(record.toString(), passedOn.toString());
      try {
         // An unknown auditor name fails with an AuditException whose message starts with a fixed
         // line followed by a Cause line.
         AuditorFactory.getAuditor("nosuchconfig", context);
         fail();
      } catch (AuditException expected) {
         assertTrue(expected.getMessage().startsWith("Could not create auditor\nCause: "));
      }
   }

   @Test
   public void cryptoServiceRoundTripReleaseAndConfigure() throws Exception {
      CryptoDelegate crypto = new CryptoDelegate();
      byte[] key = "a secret key".getBytes();
      String cipherText = crypto.encrypt("Hello, world".getBytes(), key);
      assertEquals("Hello, world", new String(crypto.decrypt(cipherText, key)));

      // release returns the bean handle and configure rebinds the delegate to it, and decryption
      // must still work afterwards.
      Handle handle = crypto.release();
      crypto.configure(handle);
      assertEquals("Hello, world", new String(crypto.decrypt(cipherText, key)));
      try {
         // Decrypting with a different key fails on the server and reaches the caller as a
         // RemoteException.
         crypto.decrypt(cipherText, "another key".getBytes());
         fail();
      } catch (RemoteException expected) {
      }
   }
}
