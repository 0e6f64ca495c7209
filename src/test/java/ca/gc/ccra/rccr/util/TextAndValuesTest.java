package ca.gc.ccra.rccr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.gc.ccra.rccr.lang.LocaleString;
import ca.gc.ccra.rccr.lang.ValueValidator;
import ca.gc.ccra.rccr.util.chars.InvalidCharChecker;
import ca.gc.ccra.rccr.util.chars.InvalidCharException;
import ca.gc.ccra.rccr.util.chars.InvalidCharParameter;
import ca.gc.ccra.rccr.util.chars.InvalidCharRequestException;
import ca.gc.ccra.rccr.util.time.CalendarUtil;
import ca.gc.ccra.rccr.util.validation.ValidationError;
import ca.gc.ccra.rccr.util.validation.ValidationException;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Text and value utilities. */
public class TextAndValuesTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void invalidCharCheckerValidatesTranslatesAndMarks() throws Exception {
      assertEquals("say \"hi\" it's P1", InvalidCharChecker.validate("say \u201chi\u201d it\u2019s \u00b61"));
      assertEquals("a b", InvalidCharChecker.trim("\t a b \n"));
      try {
         InvalidCharChecker.validate("x&#8364;y\u0001");
         fail();
      } catch (InvalidCharException e) {
         assertEquals("x[&#8364;]y[\u0001]", InvalidCharChecker.highlightInvalidCharacters(e.getInvalidCharParameterValue(), "[", "]"));
         assertEquals("x\u001ay\u001a", InvalidCharChecker.replaceInvalidCharacters(e.getInvalidCharParameterValue()));
      }
      Map<String, String[]> parameters = new HashMap<String, String[]>();
      parameters.put("ok", new String[] {"\u2018fine\u2019"});
      assertEquals("'fine'", ((String[]) InvalidCharChecker.validate(parameters).get("ok"))[0]);
      parameters.put("bad", new String[] {"good", "bad\u0085"});
      try {
         InvalidCharChecker.validate(parameters);
         fail();
      } catch (InvalidCharRequestException e) {
         InvalidCharParameter[] bad = e.getParametersWithInvalidChars();
         assertEquals(1, bad.length);
         assertEquals("bad", bad[0].getParameterName());
         assertEquals("bad\u001a", ((String[]) InvalidCharChecker.replaceInvalidCharacters(bad).get("bad"))[0]);
      }
   }

   @Test
   public void localeStringAndValueValidator() {
      LocaleString text = new LocaleString(new Locale[] {Locale.CANADA, Locale.CANADA_FRENCH}, new String[] {"Yes", "Oui"});
      text.setEnglish("Yes");
      text.setFrench("Oui");
      assertEquals("Yes", text.getEnglish());
      assertEquals("Oui", text.getFrench());
      assertTrue(text.equals(new LocaleString(text.cloneMap())));

      ValueValidator range = new ValueValidator(Integer.class, Integer.valueOf(1), Integer.valueOf(10));
      assertTrue(range.isValid(Integer.valueOf(10)));
      assertFalse(range.isValid(Integer.valueOf(11)));
      assertTrue(range.isValid("text"));
      assertFalse(range.isValid("eleven long"));
      assertTrue(new ValueValidator(Long.class, Long.valueOf(0), ValueValidator.MIN_VALUE).isValid(Long.MAX_VALUE));
      try {
         new ValueValidator(Integer.class, Long.valueOf(1), null);
         fail();
      } catch (IllegalArgumentException expected) {
      }
   }

   @Test
   public void mod10AndImages() throws Exception {
      assertEquals('3', RCUtils.calculateMod10CheckDigit("7992739871"));
      assertTrue(RCUtils.isMod10("79927398713"));
      assertFalse(RCUtils.isMod10("79927398710"));
      assertEquals(3, RCUtils.getImageIcon("icon.png", getClass()).getIconWidth());
      Files.copy(new File("src/test/resources/ca/gc/ccra/rccr/util/icon.png").toPath(), new File(folder.getRoot(), "far.png").toPath());
      RCUtils.setImageBase(folder.getRoot().toURI().toURL().toString());
      assertEquals(2, RCUtils.getImageIcon("/far.png", getClass()).getIconHeight());
   }

   @Test
   public void calendarPropertiesVersioningAndValidationErrors() throws Exception {
      TimeZone toronto = TimeZone.getTimeZone("America/Toronto");
      TimeZone utc = TimeZone.getTimeZone("UTC");
      assertEquals(5 * 3600000L, CalendarUtil.convertTimeTo(0, toronto, utc));
      TimeZone saved = TimeZone.getDefault();
      TimeZone.setDefault(utc);
      try {
         Calendar calendar = Calendar.getInstance(toronto);
         CalendarUtil.Millis2Calendar(0, calendar);
         assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
         assertEquals(0, CalendarUtil.Calendar2Millis(calendar));
      } finally {
         TimeZone.setDefault(saved);
      }

      assertEquals("P", Utilities.getProperties("rccr.irregularChars.properties").getProperty("\u00b6"));
      assertSame(System.getProperties(), Utilities.getProperties("no-such.properties"));

      final List<String> logged = new ArrayList<String>();
      Log log = (Log) Proxy.newProxyInstance(Log.class.getClassLoader(), new Class[] {Log.class}, (proxy, method, args) -> {
         if (method.getName().startsWith("is")) {
            return true;
         }
         logged.add(String.valueOf(args[0]));
         return null;
      });
      new PackageVersioning(log, Test.class).byManifestFile();
      assertTrue(logged.toString(), logged.toString().contains("Manifest-Version"));
      // the manifest of the jar that holds the class, not the first one on the class path
      assertTrue(logged.toString(), logged.toString().contains("Implementation-Title:  JUnit"));

      ValidationError error = new ValidationError("amount", new LocaleString(Locale.CANADA, "Too big"), "E1");
      ValidationException problems = new ValidationException(error).addError(error);
      assertEquals(2, problems.getErrorSize());
      assertEquals("E1", problems.getErrors()[1].getErrorId());
   }
}
