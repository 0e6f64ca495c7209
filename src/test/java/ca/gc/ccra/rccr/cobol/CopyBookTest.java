/*
 * Checks that COBOL records write values into fixed-width byte fields and read them back. The
 * cases covered are a local record of three trailing-sign numbers, a value below one thousandth,
 * named fields of the security, CICS and audit copybooks, errors for unknown names and mismatched
 * types, the dump output, and the audit record's length and field limits. Each test builds its own
 * records, and the only state shared between tests is TrailRecord's static field tables.
 */
package ca.gc.ccra.rccr.cobol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.gc.ccra.rccr.audit.business.AuditTrailCopyBook;
import ca.gc.ccra.rccr.audit.business.CICSAuditTrailRecord;
import ca.gc.ccra.rccr.cics.integration.RC0CJAM;
import ca.gc.ccra.rccr.cics.integration.SapiHdr;
import ca.gc.ccra.rccr.security.auth.Rc0csec1;
import ca.gc.ccra.rccr.security.auth.Rc0sec;
import ca.gc.ccra.rccr.security.auth.Rc0tss;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.TreeSet;

import org.junit.Test;

/** COBOL records through the copybooks. */
public class CopyBookTest {
   /** A record of trailing-sign fields, built as the copybooks are. */
   static class TrailRecord extends CobolRecord {
      /**
       * These static tables are shared by every TrailRecord: map finds a field by name, and fields
       * holds the same entries ordered by MVComparator.
       */
      private static HashMap<String, MapValue> map = new HashMap<String, MapValue>();
      private static TreeSet<MapValue> fields = new TreeSet<MapValue>(new MVComparator());

      static {
         // The offsets and lengths tile the 16 bytes: Bal covers 0 to 5, Rate covers 6 to 11 with
         // two decimals, and Cut covers 12 to 15.
         map.put("Bal", new MapValue(0, new CFSignNumTrail("Bal", 0, 6, null, 0)));
         map.put("Rate", new MapValue(1, new CFSignNumTrail("Rate", 6, 6, null, 2)));
         map.put("Cut", new MapValue(2, new CFSignNumTrail("Cut", 12, 4, null, 0)));
         fields.addAll(map.values());
      }

      TrailRecord() {
         super(map, fields);
         // The buffer is sized to the 16 bytes the fields cover and is assigned before
         // initialize() is called.
         rec = new byte[16];
         initialize();
      }
   }

   @Test
   public void trailingSignFields() {
      TrailRecord trail = new TrailRecord();
      trail.set("Bal", -321);
      trail.set("Rate", 12.5);
      trail.set("Cut", "-77");
      // Each field writes its digits and then a sign in its last byte: Bal -321 in six bytes
      // becomes 00321-, Rate 12.5 with two decimals becomes 01250+, and Cut from the text -77
      // becomes 077-.
      assertEquals("00321-01250+077-", trail.getRec());
      assertEquals(-321, trail.getInt("Bal"));
      assertEquals(12.5, trail.getDouble("Rate"), 0);
      assertEquals(-77, trail.getInt("Cut"));
   }

   @Test
   public void valuesBelowOneThousandthKeepTheirPlace() {
      byte[] rec = new byte[12];
      // Both fields carry four decimals, so 0.0005 becomes 5 in the last digit place; neither
      // writes a sign, which makes both 000005.
      new CFNumeric("Num", 0, 6, null, 4).setContents(0.0005, rec);
      new CFNumTrail("Trail", 6, 6, null, 4).setContents(0.0005, rec);
      assertEquals("000005000005", new String(rec));
   }

   @Test
   public void typedFieldsSignsAndLevels() {
      Rc0sec sec = new Rc0sec();
      // The one-byte LinkRequest code is also read as booleans: V reads as VerifyPassword, and
      // setting ChangePassword to true rewrites the code to C.
      sec.set("LinkRequest", "V");
      assertTrue(sec.getBoolean("VerifyPassword"));
      assertFalse(sec.getBoolean("ChangePassword"));
      sec.set("ChangePassword", true);
      assertEquals("C", sec.getString("LinkRequest"));
      sec.set("LinkPassword", "secret");
      // Text is padded with spaces to the field width of eight.
      assertEquals("secret  ", sec.getString("LinkPassword"));
      sec.set("LinkRc", 12);
      assertEquals(12, sec.getInt("LinkRc"));
      sec.set("LinkResp", -4321);
      assertEquals(-4321, sec.getInt("LinkResp"));
      // The text form of LinkResp is a leading sign followed by eight digits.
      assertEquals("-00004321", sec.getString("LinkResp"));
      sec.set("LinkResp2", "-17");
      assertEquals(-17, sec.getInt("LinkResp2"));
      // WsCommarea spans the fields, so its first nine characters are the one-byte request
      // followed by the eight-byte password.
      assertEquals(sec.getString("LinkRequest") + sec.getString("LinkPassword"), sec.getString("WsCommarea").substring(0, 9));

      RC0CJAM jam = new RC0CJAM();
      jam.set("Rc0cjamCalen", 344);
      jam.set("Rc0cjamEbciRtnCode", 4.0);
      assertEquals(344, jam.getInt("Rc0cjamCalen"));
      assertEquals(4.0, jam.getDouble("Rc0cjamEbciRtnCode"), 0);
      // These copybooks only need to build with a nonzero length.
      assertTrue(new SapiHdr().length() > 0 && new Rc0tss().length() > 0 && new Rc0csec1().length() > 0);
   }

   @Test
   public void unknownNameAndWrongType() {
      Rc0sec sec = new Rc0sec();
      // Each misuse must raise InvalidFieldException: an unknown name, an int read of a text
      // field, and a boolean written to a numeric field.
      try {
         sec.getString("NoSuchField");
         fail();
      } catch (InvalidFieldException expected) {
      }
      try {
         sec.getInt("LinkPassword");
         fail();
      } catch (InvalidFieldException expected) {
      }
      try {
         sec.set("LinkRc", true);
         fail();
      } catch (InvalidFieldException expected) {
      }
   }

   @Test
   public void dumpPrintsFieldsAndGroups() {
      Rc0sec sec = new Rc0sec();
      sec.set("LinkRequest", "V");
      PrintStream out = System.out;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      // dump writes to System.out, so its output is captured here, and the original stream is
      // restored in finally even if dump throws.
      System.setOut(new PrintStream(buffer));
      try {
         sec.dump(CobolRecord.DT_ATOMIC);
         sec.dump(CobolRecord.DT_GROUPS);
      } finally {
         System.setOut(out);
      }
      String dump = buffer.toString();
      // Leaf fields appear with bracketed values and the group WsCommarea also appears, while the
      // VerifyPassword name appears in neither dump.
      assertTrue(dump, dump.contains("LinkRequest: [V]") && dump.contains("LinkResp: [+00000000]")
            && dump.contains("WsCommarea: [V") && !dump.contains("VerifyPassword"));
   }

   @Test
   public void auditTrailRecordChecks() {
      CICSAuditTrailRecord record = new CICSAuditTrailRecord();
      record.setApplIdent("APP");
      record.setRc(42);
      AuditTrailCopyBook copy = new AuditTrailCopyBook();
      // The record's raw bytes are read back through the audit copybook, so both must agree on the
      // layout; NbrRequests reads 1 without ever being set.
      copy.setRecBytes(record.getData());
      assertEquals(42, copy.getInt("Rc"));
      assertEquals(1, copy.getInt("NbrRequests"));
      assertEquals(200, record.getData().length);
      // Each setter is given a value the field refuses, and each must throw
      // IllegalArgumentException on its own pass of the loop.
      String[] bad = {"applIdent", "successCode", "rc", "termId"};
      for (String field : bad) {
         try {
            switch (field) {
               case "applIdent": record.setApplIdent("TOOLONGID"); break;
               case "successCode": record.setSuccessCode("3"); break;
               case "rc": record.setRc(10000); break;
               default: record.setTermId("TERM1");
            }
            fail(field);
         } catch (IllegalArgumentException expected) {
         }
      }
   }
}
