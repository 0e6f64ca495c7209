/*
 * Binds nested names through ContextUtil on a jetty-jndi InitialContext, then reads them back
 * through PropertyHelper as maps and lists. The test expects a second plain bind of a taken name
 * to fail while the overwrite flag replaces it. It also expects numbered sibling contexts to come
 * back as a list, and a prefix with no such siblings to raise NamingException.
 */
package ca.gc.ccra.rccr.naming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.junit.Test;

/** ContextUtil and PropertyHelper over the host's naming (jetty-jndi). */
public class NamingHelpersTest {
   /**
    * One environment serves both the InitialContext and PropertyHelper, and the reads below expect
    * both to see the same bindings.
    */
   private static final Hashtable<String, String> ENV = new Hashtable<String, String>();
   static {
      ENV.put(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
   }

   @Test
   public void bindNestedNamesAndReadThemAsMaps() throws Exception {
      InitialContext context = new InitialContext(ENV);
      // Later reads expect bind to create the intermediate contexts (test, naming, app, db) that
      // these multi-part names pass through.
      ContextUtil.bind(context, "test/naming/app/title", "Demo");
      ContextUtil.bind(context, "test/naming/app/db/url", "jdbc:x");
      ContextUtil.bind(context, "test/naming/app/count", Integer.valueOf(3));
      // list0 and list1 are numbered siblings that getMultipleProperties("test/naming/list") is
      // expected to return in suffix order.
      ContextUtil.bind(context, "test/naming/list0/a", "1");
      ContextUtil.bind(context, "test/naming/list1/a", "2");
      assertEquals("Demo", ContextUtil.lookup("test/naming/app/title", String.class, context));
      try {
         ContextUtil.bind(context, "test/naming/app/title", "Other");
         fail();
      } catch (NameAlreadyBoundException expected) {
      }
      // The trailing true replaces the existing binding, so title reads "Other" below.
      ContextUtil.bind(context, "test/naming/app/title", "Other", true);

      PropertyHelper helper = new PropertyHelper(ENV);
      Map app = helper.getProperties("test/naming/app", true);
      assertEquals("Other", app.get("title"));
      assertEquals("jdbc:x", ((Map) app.get("db")).get("url"));
      // Two entries: title and the db submap; the Integer bound under count is absent here and
      // from the flat map below.
      assertEquals(2, app.size());
      assertEquals(Map.of("title", "Other"), helper.getProperties("test/naming/app"));
      List list = helper.getMultipleProperties("test/naming/list");
      assertEquals(2, list.size());
      assertEquals("2", ((Map) list.get(1)).get("a"));
      try {
         // No list0 exists under this prefix, so a NamingException is expected rather than an
         // empty list.
         helper.getMultipleProperties("test/naming/none");
         fail();
      } catch (NamingException expected) {
      }
   }
}
