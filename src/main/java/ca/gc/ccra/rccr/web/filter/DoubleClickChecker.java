package ca.gc.ccra.rccr.web.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.SocketException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Name: DoubleClickChecker.java
 *
 * Purpose: This filter handles multiple requests made to the server based on multiple 'clicks' of
 *    a button or link in the user interface.
 *    The first request of a session is processed normally and its response (or redirect url) is
 *    stored in the session. Requests arriving while it is in process wait for it to complete and
 *    then write the stored response (or issue the stored redirect). Waiting requests time out after
 *    a fixed number of seconds.
 */
public class DoubleClickChecker implements Filter {
  private static Log log = LogFactory.getLog(DoubleClickChecker.class);
  private FilterConfig filterConfig;
  public static final String DOUBLE_CLICK_INPROCESS_FLAG = "rccr_doubleClick_flag";
  public static final String DOUBLE_CLICK_REQUEST_COUNTER = "rccr_doubleClick_counter";
  public static final String DOUBLE_CLICK_RESPONSE = "rccr_doubleClick_response";
  public static final String DOUBLE_CLICK_REDIRECT_URL = "rccr_doubleClick_redirectUrl";
  public static final String DOUBLE_CLICK_EXCEPTION_FLAG = "rccr_doubleClick_exception";

  /**
   * Main filter method
   * @param request http request
   * @param response
   * @param fc
   * @throws java.io.IOException
   * @throws javax.servlet.ServletException
   */
  public void doFilter(ServletRequest request, ServletResponse response,
                       FilterChain fc)
          throws IOException, ServletException {
    log.debug("doFilter()");

    // getSession(false) never creates a session, so requests without one skip double-click
    // handling.
    HttpSession session = ((HttpServletRequest) request).getSession(false);
    if (session == null) {
      log.warn("User's session is null... bypassing filter for this request");
      fc.doFilter(request, response);
    } else {
      HttpServletResponse httpServletResponse = ((HttpServletResponse) response);

      // The flag is read and, for a first request, set together with the session variables while
      // holding the filter lock, so only one of several simultaneous requests becomes the first.
      boolean inProcess;
      synchronized (this) {
        inProcess = (session.getAttribute(DOUBLE_CLICK_INPROCESS_FLAG) != null) &&
                ((Boolean) session.getAttribute(DOUBLE_CLICK_INPROCESS_FLAG));
        if (!inProcess) {
          // reset session variables
          resetSessionVars(session);

          // increment counter each time a thread comes unmodified through here
          incrementRequestCount(session);

          // IN PROCESS FLAG LOGIC AT BEGINNING...
          // Set inprocess flag, other requests have to wait on the last processing request to be completed
          log.debug("Thread = " + Thread.currentThread().getName() + "; Session = " + session.getId() +
                  "  :Setting Inprocess Flag, disallow further processing by other threads until this one completes");
          session.setAttribute(DOUBLE_CLICK_INPROCESS_FLAG, Boolean.TRUE);
        }
      }
      if (inProcess) {
        // If flag has been set, then wait for inprocess thread to complete
        if ((Boolean) session.getAttribute(DOUBLE_CLICK_INPROCESS_FLAG)) {
          processAsSubsequentRequest(session, httpServletResponse);
        } else {
          log.warn("DOUBLE_CLICK_INPROCESS_FLAG set incorrectly...");
        }
      } else {
        // OTHERWISE, this thread is 'the first thread of its kind' and will force all other requests to wait,
        // while it does its work.
        processAsFirstRequest(request, session, httpServletResponse, fc);
      }
    }
    log.debug("end doFilter()");
  }

  /*
  * This method is called by the thread which executes processing first on given requests
  * */
  private void processAsFirstRequest(ServletRequest request, HttpSession session,
                                     HttpServletResponse httpServletResponse,
                                     FilterChain fc)
          throws IOException, ServletException {
    log.debug("processAsFirstRequest()");

    // Session variables, counter and inprocess flag have already been set by doFilter under the lock.

    // MAIN BODY (ie does actual page processing on first
    // thread and stores response so other threads can write to an output stream if necessary)
    // Pass control on and capture response
    DblclkResponseWrapper dblClickResponseWrapper = new DblclkResponseWrapper(httpServletResponse);

    log.debug("proceeding to next filter/servlet in chain...");
    try {
      // The wrapper buffers all output and records a redirect without sending it, so the result
      // can be replayed to waiting requests.
      fc.doFilter(request, dblClickResponseWrapper);
    } catch (Exception e) {
      log.error("Exception was thrown somewhere downline and caught by the DoubleClickChecker filter. It is " +
              "being logged again by the DoubleClickChecker and the filter will throw a ServletException", e);
      // ALWAYS reset in-process flag
      log.debug("setting exception flag and waking other threads");
      // Set the exception flag before releasing the lock so waiters see it when their loop ends.
      session.setAttribute(DOUBLE_CLICK_EXCEPTION_FLAG, Boolean.TRUE);  // exception flag
      session.setAttribute(DOUBLE_CLICK_INPROCESS_FLAG, Boolean.FALSE); // release lock
      decrementRequestCount(session);
      resetSessionVarsOnLastRequest(session);
      throw new ServletException("An exception was thrown downline and caught by the DoubleClickChecker filter... " +
              "throwing a new ServletException here");
    }

    // Flushes the PrintWriter into the byte buffer; nothing goes to the client here.
    dblClickResponseWrapper.flushBuffer();

    if (dblClickResponseWrapper.isRedirectRequested()) {
      log.debug("Setting redirect url into session");
      session.setAttribute(DOUBLE_CLICK_REDIRECT_URL, dblClickResponseWrapper.getRedirectUrl());
      // The redirect URL must be in the session first because sendRedirect reads it from there.
      sendRedirect(session, httpServletResponse);
    } else { // otherwise, just persist the response value
      byte[] responseByteArray = dblClickResponseWrapper.getOutputAsByteArray();
      // save response into session for reuse by other subsequent requests
      log.debug("Saving response into the session for use by other threads, if necessary");
      session.setAttribute(DOUBLE_CLICK_RESPONSE, responseByteArray);

      // write to original requestor
      try {
        sendForward(session, httpServletResponse, responseByteArray);
      } catch (IOException ioe) {
        // release the inprocess flag before passing the exception on, so later requests do not wait
        decrementRequestCount(session);
        session.setAttribute(DOUBLE_CLICK_INPROCESS_FLAG, Boolean.FALSE);
        resetSessionVarsOnLastRequest(session);
        throw ioe;
      }
    }    // end if redirect requested

    // END THREAD PROCESSING
    decrementRequestCount(session);
    // reset the processing flag...
    log.debug("Processing complete, resetting doubleClickFlag");
    // Clearing the flag only after the response is stored makes sure waiters find a complete
    // response.
    session.setAttribute(DOUBLE_CLICK_INPROCESS_FLAG, Boolean.FALSE);
    // remove attribute from session if no more threads are left...
    resetSessionVarsOnLastRequest(session);
  }

  /*
  * This method is called by all threads which are delayed and forced to wait while the first thread completes first
  * */
  private void processAsSubsequentRequest(HttpSession session, HttpServletResponse httpServletResponse)
          throws IOException, ServletException {
    log.debug("processAsSubsequentRequest()");

    log.debug("Thread " + Thread.currentThread().getName() + "  " + session.getId()
            + "  :InprocessFlag previously Set, Waiting for original thread to complete");

    // increment counter each time a thread comes through here - thread must pass before session var is reset
    incrementRequestCount(session);

    // Thread.sleep - just wait
    int numHalfSeconds = 0;
    final int maxSecondsToWait = 45;
    // A null flag here throws NullPointerException on unboxing; the flag is set before this method
    // is reached.
    while ((Boolean) session.getAttribute(DOUBLE_CLICK_INPROCESS_FLAG)) {
      log.debug("Thread = " + Thread.currentThread().getName() + "; Session = " + session.getId()
              + "Waiting for original thread to reset doubleClickFlag: " + ((numHalfSeconds) / 2) + " seconds elapsed...");
      try {
        Thread.sleep(500L); // wait
      } catch (InterruptedException ie) {
        log.error("ThreadSleep Error:" + ie);
      }

      numHalfSeconds++;

      // At 500 ms per poll with a limit of 45 seconds, waiting ends after 91 polls, about 45.5
      // seconds.
      if (numHalfSeconds > (maxSecondsToWait * 2)) {
        log.error(" Thread " + Thread.currentThread().getName() + "  " + session.getId() + " - " +
                " InProcess Flag was not cleared after " + (numHalfSeconds / 2) + " seconds");

        // force the inprocess flag to reset
        session.setAttribute(DOUBLE_CLICK_INPROCESS_FLAG, Boolean.FALSE);
        decrementRequestCount(session);
        resetSessionVarsOnLastRequest(session);
        throw new ServletException("DoubleClickChecker waited more than " + maxSecondsToWait + " seconds");
      } // end maxlockwait time check
    } // end while

    if (session.getAttribute(DOUBLE_CLICK_EXCEPTION_FLAG) != null &&
            ((Boolean) session.getAttribute(DOUBLE_CLICK_EXCEPTION_FLAG))) {
      decrementRequestCount(session);
      resetSessionVarsOnLastRequest(session);

      throw new ServletException("An exception was previously thrown and caught by the original thread... " +
              "The DoubleClickChecker is throwing a new ServletException.");
    }

    // if a redirect was requested by the original thread - issue the same redirect
    if (session.getAttribute(DOUBLE_CLICK_REDIRECT_URL) != null &&
            !(((String) session.getAttribute(DOUBLE_CLICK_REDIRECT_URL)).isEmpty())) {
      sendRedirect(session, httpServletResponse);
    } else { // else, write the stored response from the session
      log.debug("Writing response value from original request - thread = " + Thread.currentThread().getName());
      byte[] originalResponseByteArray = (byte[]) session.getAttribute(DOUBLE_CLICK_RESPONSE);

      sendForward(session, httpServletResponse, originalResponseByteArray);
    }    // end if redirect requested somewhere

    decrementRequestCount(session);
    resetSessionVarsOnLastRequest(session);
  }

  /*
  * This method writes the stored response bytes to the response stream of the current request
  * */
  private void sendForward(HttpSession session, HttpServletResponse httpServletResponse, byte[] responseByteArray)
          throws IOException {
    log.debug("sendForward()");

    try {
      log.debug("Writing response to thread =" + Thread.currentThread().getName());
      // The stored bytes are written raw, with no content type or headers copied from the first
      // response.
      httpServletResponse.getOutputStream().write(responseByteArray);
    } catch (SocketException se) {
      log.info("The write to the thread has thrown a SocketException. This is usually normal in a " +
              "multi-click situation. Another downline thread should be able to eventually write the response. "
              + "Message is: " + se.getMessage());
    }
  }

  /*
  * This method sends the stored redirect to the client
  * */
  private void sendRedirect(HttpSession session, HttpServletResponse httpServletResponse) {
    log.debug("sendRedirect(): Attempting to send redirect - to url = " +
            session.getAttribute(DOUBLE_CLICK_REDIRECT_URL));

    try {
      httpServletResponse.sendRedirect(
              httpServletResponse.encodeRedirectURL(((String) session.getAttribute(DOUBLE_CLICK_REDIRECT_URL))));
    } catch (IOException ioe) {
      log.info("The write to the thread has thrown an IOException. This is usually a SocketException and " +
              "is normal in a multi-click situation. Another downline thread should be able to eventually write the"
              + " response.. Message is: " + ioe.getMessage());
    }
  }

  /*
  * This method increments the number of threads which have encountered this filter
  * */
  private synchronized void incrementRequestCount(HttpSession session) {
    log.debug("incrementRequestCount()");

    Integer requestCount;
    if (session.getAttribute(DOUBLE_CLICK_REQUEST_COUNTER) != null) {
      requestCount = (Integer) session.getAttribute(DOUBLE_CLICK_REQUEST_COUNTER);
      // Example: a stored count of 2 becomes 3, and the new Integer is written back.
      requestCount++;
      session.setAttribute(DOUBLE_CLICK_REQUEST_COUNTER, requestCount);
    } else {
      requestCount = 1;
      session.setAttribute(DOUBLE_CLICK_REQUEST_COUNTER, requestCount);
    }

    log.debug("request counter is now incremented to " + requestCount);
  }

  /*
  * This method decrements the number of threads which have encountered this filter
  * */
  private synchronized void decrementRequestCount(HttpSession session) {
    log.debug("decrementRequestCount()");

    Integer requestCount;
    // Assumes the counter exists; a missing attribute throws NullPointerException on unboxing.
    requestCount = (Integer) session.getAttribute(DOUBLE_CLICK_REQUEST_COUNTER);
    requestCount--;
    session.setAttribute(DOUBLE_CLICK_REQUEST_COUNTER, requestCount);

    log.debug("request counter is now decremented to " + requestCount);
  }

  /*
  * This method resets the Session variables once no more requests are counted
  * */
  private synchronized void resetSessionVarsOnLastRequest(HttpSession session) {
    log.debug("resetSessionVarsOnLastRequest()");

    // Stored data is cleared only when no counted request is left, so waiters can still read the
    // response.
    if (session.getAttribute(DOUBLE_CLICK_REQUEST_COUNTER) == null ||
            ((Integer) session.getAttribute(DOUBLE_CLICK_REQUEST_COUNTER)).intValue() < 1) {
      resetSessionVars(session);
    }
  }

  /*
  * This method resets the Session variables which have been set in this filter
  * */
  private void resetSessionVars(HttpSession session) {
    log.debug("resetSessionVars() - resetting DoubleClickChecker session variables");

    // Values are reset rather than removed, so later checks compare against empty values instead
    // of null.
    session.setAttribute(DOUBLE_CLICK_REDIRECT_URL, "");
    session.setAttribute(DOUBLE_CLICK_REQUEST_COUNTER, 0);
    session.setAttribute(DOUBLE_CLICK_EXCEPTION_FLAG, Boolean.FALSE);
    session.setAttribute(DOUBLE_CLICK_RESPONSE, new byte[0]);
  }

  public FilterConfig getFilterConfig() {
    log.debug("getFilterConfig()");
    return (this.filterConfig);
  }

  public void setFilterConfig(FilterConfig cfg) {
    log.debug("setFilterConfig()");
    this.filterConfig = cfg;
  }

  public void init(FilterConfig fc) {
    log.debug("init()");
    this.filterConfig = fc;
  }

  public void destroy() {
    log.debug("destroy()");
    this.filterConfig = null;
  }

  /**
   * HttpServletResponse wrapper around original response object
   */
  public class DblclkResponseWrapper extends HttpServletResponseWrapper {
    /**
     * All output, through the stream or the writer, goes into this in-memory buffer instead of the
     * real response.
     */
    private DblClkByteArrayServletOutputStream basos = new DblClkByteArrayServletOutputStream();
    private PrintWriter pw;
    private String contentType;
    private boolean redirectRequested;
    private String redirectUrl;

    public DblclkResponseWrapper(HttpServletResponse response) {
      super(response);
    }

    public void setContentType(String contentType) {
      this.contentType = contentType;
      // Also passed to the wrapped response so the real response keeps the content type.
      super.setContentType(contentType);
    }

    public String getContentType() {
      return contentType;
    }

    public String getOutputAsString() {
      return basos.toString();
    }

    /**
     * Returns the captured response as a byte[]
     */
    public byte[] getOutputAsByteArray() {
      return basos.getByteArrayOutputStream().toByteArray();
    }

    /**
     * Only the writer is flushed; the wrapped response is never committed here.
     */
    public void flushBuffer() throws IOException {
      if (pw != null) {
        pw.flush();
      }
    }

    public int getBufferSize() {
      return (basos.getSize());
    }

    public ServletOutputStream getOutputStream() {
      return basos;
    }


    public PrintWriter getWriter() throws IOException {
      if (pw == null) {
        pw = new PrintWriter(new OutputStreamWriter(basos, getCharacterEncoding()));
      }
      return pw;
    }

    public void reset() {
      // The local buffer is cleared before the wrapped response is reset.
      resetBuffer();
      super.reset();
    }

    public void resetBuffer() {
      basos.reset();
    }

    public void setBufferSize(int size) throws java.lang.IllegalStateException {
      try {
        basos.setSize(size);
      } catch (IOException ioe) {
        throw new java.lang.IllegalStateException(ioe.getMessage());
      }
    }

    public boolean isRedirectRequested() { return redirectRequested; }

    public String getRedirectUrl() { return redirectUrl; }

    /**
     * Only records the URL; the filter issues the real redirect afterwards.
     */
    public void sendRedirect(String url) throws IOException {
      this.redirectRequested = true;
      this.redirectUrl = url;
    }

    public class DblClkByteArrayServletOutputStream extends ServletOutputStream {
      private ByteArrayOutputStream baos = new ByteArrayOutputStream();

      public ByteArrayOutputStream getByteArrayOutputStream() {
        return baos;
      }

      public String toString() {
        return baos.toString();
      }

      public void write(int b) {
        baos.write(b);
      }

      public void reset() {
        baos.reset();
      }

      public int getSize() {
        return baos.size();
      }


      /**
       * Existing content is kept; a new stream with the given starting capacity receives the old
       * bytes.
       */
      public void setSize(int size) throws IOException {
        ByteArrayOutputStream oldOs = baos;
        baos = new ByteArrayOutputStream(size);
        baos.write(oldOs.toByteArray());
      }
    }

  }
}
