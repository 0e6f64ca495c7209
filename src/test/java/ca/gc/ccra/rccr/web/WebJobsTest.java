/*
 * Boots two HTTP servers once per class and drives them with HttpURLConnection. One is the example
 * web app, whose port comes from weblogic.Server.start. The other is a Jetty context that wires
 * the filters to the small servlets nested here. Requests never follow redirects, so tests can
 * read 302 Location headers and carry session cookies by hand. SLOW_CALLS counts SlowServlet runs,
 * which is how the double-click test tells a fresh run from a replayed response. Transfer tests
 * rebind the strategy class name and crypto key in JNDI and restore them in finally blocks, since
 * the filters are expected to read those names per request.
 */
package ca.gc.ccra.rccr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.security.crypto.business.CryptoDelegate;
import ca.gc.ccra.rccr.security.crypto.client.CryptoViewHelper;
import ca.gc.ccra.rccr.web.filter.DoubleClickChecker;
import ca.gc.ccra.rccr.web.filter.JNLPFilter;
import ca.gc.ccra.rccr.xfer.TransferContext;
import ca.gc.ccra.rccr.xfer.TransferContextKeys;
import ca.gc.ccra.rccr.xfer.filters.TransferContextFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.InitialContext;
import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The filters and the transfer context over real HTTP: the example web app served by the host
 * stand-in, and an application context holding what a user's web app would (pages that transfer,
 * show the context, answer slowly and call CryptoViewHelper).
 */
public class WebJobsTest {
   /**
    * Base URLs set by boot and shared by every test; app points at the Jetty context below.
    */
   private static String example;
   private static String app;
   private static Server appServer;
   /**
    * Never reset, so tests compare against a snapshot instead of absolute counts.
    */
   private static final AtomicInteger SLOW_CALLS = new AtomicInteger();

   @BeforeClass
   public static void boot() throws Exception {
      example = "http://127.0.0.1:" + weblogic.Server.start(0);
      ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
      context.addFilter(TransferContextFilter.class, "/app/*", EnumSet.of(DispatcherType.REQUEST));
      context.addFilter(DoubleClickChecker.class, "/slow/*", EnumSet.of(DispatcherType.REQUEST));
      context.addFilter(DoubleClickChecker.class, "/latin/*", EnumSet.of(DispatcherType.REQUEST));
      // JNLPFilter is expected to replace ${...} macros with JNDI values, as the launch.jnlp
      // assertion checks.
      context.addFilter(JNLPFilter.class, "*.jnlp", EnumSet.of(DispatcherType.REQUEST));
      context.addServlet(TransferServlet.class, "/transfer");
      context.addServlet(ShowServlet.class, "/app/show");
      context.addServlet(SessionServlet.class, "/session");
      context.addServlet(SlowServlet.class, "/slow/*");
      context.addServlet(CryptoServlet.class, "/crypto");
      context.addServlet(LatinServlet.class, "/latin/*");
      context.addServlet(LaunchServlet.class, "/launch.jnlp");
      appServer = new Server();
      SelectChannelConnector connector = new SelectChannelConnector();
      connector.setHost("127.0.0.1");
      connector.setPort(0);
      appServer.addConnector(connector);
      appServer.setHandler(context);
      appServer.start();
      // Port 0 lets the system choose a free port, so the real one is read back only after start.
      app = "http://127.0.0.1:" + connector.getLocalPort();
   }

   @AfterClass
   public static void stop() throws Exception {
      appServer.stop();
   }

   public static class TransferServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         try {
            TransferContext tc = TransferContext.getTransferContext(req);
            tc.setProperty(TransferContextKeys.REP_ID, req.getParameter("rep"));
            // The quote, ampersand, equals sign and percent sign must survive URL parameters,
            // encoding and session storage unchanged for the show page to match.
            tc.setProperty(TransferContextKeys.REP_SURNAME, "O'Neil & Sons = 100%");
            tc.transfer(req, resp, req.getParameter("to"));
         } catch (Exception e) {
            // doGet declares only IOException, so checked transfer failures are wrapped to surface
            // as server errors.
            throw new IOException(e);
         }
      }
   }

   public static class ShowServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         try {
            TransferContext tc = TransferContext.getTransferContext(req);
            // Both values go on one line, separated by '|', so a test can compare a single string.
            resp.getWriter().print(tc.getProperty(TransferContextKeys.REP_ID) + "|" + tc.getProperty(TransferContextKeys.REP_SURNAME));
         } catch (Exception e) {
            throw new IOException(e);
         }
      }
   }

   public static class SessionServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         resp.getWriter().print(req.getSession(true).getId());
      }
   }

   public static class SlowServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         // The number is taken before the sleep, so a second click that reached the servlet would
         // get a higher number than the first.
         int call = SLOW_CALLS.incrementAndGet();
         try {
            // 1500 ms keeps the first request running while the second click arrives 300 ms later.
            Thread.sleep(1500);
         } catch (InterruptedException e) {
            throw new IOException(e);
         }
         // Path info is the part after /slow, so /slow/redirect answers with a 302 and checks that
         // redirects are replayed too.
         if (req.getPathInfo().equals("/redirect")) {
            resp.sendRedirect("/done?call=" + call);
         } else {
            resp.getOutputStream().write(("answer " + call).getBytes());
         }
      }
   }

   public static class CryptoServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         // a page keeps its view helper in the session, as a session-scoped bean
         CryptoViewHelper helper = (CryptoViewHelper) req.getSession(true).getAttribute("crypto");
         if (helper == null) {
            helper = new CryptoViewHelper();
            req.getSession().setAttribute("crypto", helper);
         }
         helper.processRequest(req);
         // String concatenation prints a null field as "null", which the last test depends on.
         resp.getWriter().print(helper.getEncryptedData() + "|" + helper.getOriginalData() + "|" + helper.getErrorMessage());
      }
   }

   public static class LatinServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         resp.setContentType("text/plain; charset=ISO-8859-1");
         // é is one byte in ISO-8859-1 and two in UTF-8, so a replay that re-encoded the body
         // would change its bytes.
         resp.getWriter().print("caf\u00e9");
      }
   }

   /** A JNLP file written by a servlet through its writer, which it leaves unflushed. */
   public static class LaunchServlet extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
         // The macro names a JNDI path; the filter is expected to substitute the bound codebase
         // even though this writer is never flushed here.
         resp.getWriter().print("<jnlp codebase=\"${ca/gc/ccra/rccr/web/env/jnlpCodebase}\"/>");
      }
   }

   private static HttpURLConnection get(String url, String cookie, String referer) throws IOException {
      // openConnection does not send anything yet, so callers can still switch to HEAD or POST
      // before the first response read.
      HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
      c.setInstanceFollowRedirects(false);
      if (cookie != null) {
         c.setRequestProperty("Cookie", cookie);
      }
      if (referer != null) {
         c.setRequestProperty("Referer", referer);
      }
      return c;
   }

   private static String body(HttpURLConnection c) throws IOException {
      return new String(c.getInputStream().readAllBytes());
   }

   private static String cookie(HttpURLConnection c) {
      String setCookie = c.getHeaderField("Set-Cookie");
      // Keeps only the name=value part as a Cookie header value, e.g. "JSESSIONID=abc;Path=/"
      // becomes "JSESSIONID=abc".
      return setCookie == null ? null : setCookie.split(";")[0];
   }

   @Test
   public void jnlpFilterFillsMacrosAndDatesHead() throws Exception {
      String jnlp = body(get(example + "/app.jnlp", null, null));
      // Any leftover "${" would mean a macro went unfilled.
      assertTrue(jnlp, jnlp.contains("codebase=\"http://127.0.0.1:7001/\"") && jnlp.contains("<title>RCCR Example Client</title>")
            && !jnlp.contains("${"));
      HttpURLConnection head = get(example + "/app.jnlp", null, null);
      head.setRequestMethod("HEAD");
      assertEquals(200, head.getResponseCode());
      // getHeaderFieldDate returns the default 0 when no Last-Modified header is present.
      assertTrue(head.getHeaderFieldDate("Last-Modified", 0) > 0);
      assertEquals("<jnlp codebase=\"http://127.0.0.1:7001/\"/>", body(get(app + "/launch.jnlp", null, null)));
   }

   @Test
   public void bookmarkCheckerRedirectsRequestsWithoutReferer() throws Exception {
      // With no Referer, a bookmarked page is redirected, while the same page with a Referer and
      // the start page pass.
      HttpURLConnection bookmarked = get(example + "/bookmark/page.html", null, null);
      assertEquals(302, bookmarked.getResponseCode());
      assertEquals(example + "/bookmark-failed.html", bookmarked.getHeaderField("Location"));
      assertEquals(200, get(example + "/bookmark/page.html", null, example + "/index.html").getResponseCode());
      assertEquals(200, get(example + "/bookmark/start.html", null, null).getResponseCode());
   }

   @Test
   public void sessionCheckerRedirectsInvalidSessions() throws Exception {
      // A made-up session id must redirect to the expiry page; login.html is reachable without a
      // session.
      HttpURLConnection expired = get(example + "/secure/page.html", "JSESSIONID=gone", null);
      assertEquals(302, expired.getResponseCode());
      assertEquals(example + "/session-expired.html", expired.getHeaderField("Location"));
      assertEquals(200, get(example + "/secure/login.html", null, null).getResponseCode());
      // the transfer filter of the example app opens a session
      String session = cookie(get(example + "/xfer/page.html", null, null));
      assertEquals(200, get(example + "/secure/page.html", session, null).getResponseCode());
   }

   @Test
   public void doubleClickCheckerReplaysTheFirstResponse() throws Exception {
      // Both clicks send this cookie, so they belong to the same session.
      String session = cookie(get(app + "/session", null, null));
      // This warm-up run without a session also increments SLOW_CALLS, which is why the snapshot
      // is taken after it.
      assertTrue(get(app + "/slow/page", null, null).getResponseCode() == 200);
      ExecutorService clicks = Executors.newFixedThreadPool(2);
      try {
         int before = SLOW_CALLS.get();
         Future<String> first = clicks.submit(() -> body(get(app + "/slow/page", session, null)));
         // The delay makes the first request reach the servlet before the second.
         Thread.sleep(300);
         Future<String> second = clicks.submit(() -> body(get(app + "/slow/page", session, null)));
         assertEquals("answer " + (before + 1), first.get());
         // Identical bodies plus the count check below show the second click was answered without
         // running the servlet.
         assertEquals(first.get(), second.get());

         Future<String> redirect = clicks.submit(() -> get(app + "/slow/redirect", session, null).getHeaderField("Location"));
         Thread.sleep(300);
         Future<String> again = clicks.submit(() -> get(app + "/slow/redirect", session, null).getHeaderField("Location"));
         assertTrue(redirect.get(), redirect.get().endsWith("/done?call=" + (before + 2)));
         assertEquals(redirect.get(), again.get());
         // Four requests, but only two servlet runs: one per pair.
         assertEquals(before + 2, SLOW_CALLS.get());
      } finally {
         clicks.shutdown();
      }
   }

   @Test
   public void doubleClickCheckerKeepsTheResponseEncoding() throws Exception {
      String session = cookie(get(app + "/session", null, null));
      HttpURLConnection latin = get(app + "/latin/page", session, null);
      // Spaces are removed because the header may be written as "text/plain; charset=...".
      assertEquals("text/plain;charset=ISO-8859-1", latin.getContentType().replace(" ", ""));
      assertEquals("caf\u00e9", new String(latin.getInputStream().readAllBytes(), "ISO-8859-1"));
   }

   /**
    * strategy.length() gives each run a distinct rep id: 36, 34 and 30 characters yield R36, R34
    * and R30.
    */
   private void transferWith(String strategy) throws Exception {
      ContextUtil.bind(new InitialContext(), "ca/gc/ccra/rccr/xfer/env/strategyClassName",
            "ca.gc.ccra.rccr.xfer.strategies." + strategy, true);
      // The target carries its own query string, so it is URL-encoded as a single parameter value.
      HttpURLConnection transfer = get(app + "/transfer?rep=R" + strategy.length() + "&to="
            + URLEncoder.encode(app + "/app/show?tab=2", "UTF-8"), null, null);
      assertEquals(302, transfer.getResponseCode());
      String withContext = transfer.getHeaderField("Location");
      assertTrue(withContext, withContext.contains(TransferContextKeys.APPLICATION_TRANSFER_CONTEXT + "="));

      HttpURLConnection arrive = get(withContext, null, null);
      assertEquals(302, arrive.getResponseCode());
      assertEquals(app + "/app/show?tab=2", arrive.getHeaderField("Location"));
      String shown = body(get(arrive.getHeaderField("Location"), cookie(arrive), null));
      assertEquals("R" + strategy.length() + "|O'Neil & Sons = 100%", shown);
   }

   @Test
   public void transferContextWithEachStrategy() throws Exception {
      try {
         transferWith("ClearTextUrlParmTransferStrategyImpl");
         transferWith("EncodedUrlParmTransferStrategyImpl");
         transferWith("ScratchpadTransferStrategyImpl");
      } finally {
         // Later tests decode the Location as the encoded strategy's output, so this is restored
         // even when a run fails partway.
         ContextUtil.bind(new InitialContext(), "ca/gc/ccra/rccr/xfer/env/strategyClassName",
               "ca.gc.ccra.rccr.xfer.strategies.EncodedUrlParmTransferStrategyImpl", true);
      }
   }

   @Test
   public void transferContextEncryptedWithTheConfiguredKey() throws Exception {
      InitialContext naming = new InitialContext();
      // The original key is kept so the finally block can restore it.
      String key = (String) naming.lookup("ca/gc/ccra/rccr/xfer/env/cryptoKey");
      ContextUtil.bind(naming, "ca/gc/ccra/rccr/xfer/env/cryptoKey", "another transfer key", true);
      try {
         String withContext = get(app + "/transfer?rep=R9&to=" + URLEncoder.encode(app + "/app/show", "UTF-8"), null, null)
               .getHeaderField("Location");
         // The text after the first '=' is Base64url-decoded, then decrypted with the temporary
         // key; "=R9" shows the rep id travelled as a name=value pair.
         String encrypted = new String(Base64.getUrlDecoder().decode(withContext.substring(withContext.indexOf('=') + 1)));
         String clear = new String(new CryptoDelegate().decrypt(encrypted, "another transfer key".getBytes()));
         assertTrue(clear, clear.contains("=R9"));
      } finally {
         ContextUtil.bind(naming, "ca/gc/ccra/rccr/xfer/env/cryptoKey", key, true);
      }
   }

   @Test
   public void transferContextPostedInAFormBody() throws Exception {
      // The Location is not followed; only its query string is reused as the form body.
      String withContext = get(app + "/transfer?rep=R7&to=" + URLEncoder.encode(app + "/app/show", "UTF-8"), null, null)
            .getHeaderField("Location");
      HttpURLConnection arrive = get(app + "/app/show", null, null);
      arrive.setRequestMethod("POST");
      arrive.setDoOutput(true);
      try (OutputStream form = arrive.getOutputStream()) {
         // Everything after '?' is posted, so the filter must find the context among POST
         // parameters as well as in the URL.
         form.write(withContext.substring(withContext.indexOf('?') + 1).getBytes("UTF-8"));
      }
      assertEquals(302, arrive.getResponseCode());
      assertEquals(app + "/app/show", arrive.getHeaderField("Location"));
      assertEquals("R7|O'Neil & Sons = 100%", body(get(app + "/app/show", cookie(arrive), null)));
   }

   @Test
   public void cryptoViewHelperEncryptsDecryptsAndReportsBadKeys() throws Exception {
      // The -1 limit keeps trailing empty fields, so an empty original still appears as "".
      String[] encrypted = body(get(app + "/crypto?key=k1&original_data=Hello+there", null, null)).split("\\|", -1);
      assertTrue(encrypted[0].length() > 0);
      assertEquals("", encrypted[1]);
      // Encoded so the ciphertext arrives unchanged as one query value.
      String cipherText = URLEncoder.encode(encrypted[0], "UTF-8");
      String[] decrypted = body(get(app + "/crypto?key=k1&encrypted_data=" + cipherText, null, null)).split("\\|", -1);
      assertEquals("Hello there", decrypted[1]);
      HttpURLConnection badKey = get(app + "/crypto?key=wrong&encrypted_data=" + cipherText, null, null);
      String[] bad = body(badKey).split("\\|", -1);
      assertTrue(bad[2], bad[2].startsWith(CryptoViewHelper.ERROR_MSG_GENERIC));
      // the same view then succeeds, and shows no error
      String[] retried = body(get(app + "/crypto?key=k1", cookie(badKey), null)).split("\\|", -1);
      assertEquals("Hello there", retried[1]);
      assertEquals("null", retried[2]);
   }
}
