package ca.gc.ccra.rccr.web.filter;

import ca.gc.ccra.rccr.naming.PropertyHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Name: BookmarkChecker.java
 *
 * Purpose: This filter looks for http referer headers in the request. If the header is null or
 *    empty (which may indicate a bookmark or manual editing of the address) - the user will be
 *    redirected to the configured bookmark check failure url.
 */
public class BookmarkChecker implements Filter {
  protected Log log = LogFactory.getLog(getClass());
  private FilterConfig filterConfig;
  private String urlBookmarkCheckFailure;
  private String bypassUrlsLookupKey;
  private String[] bypassUrls;
  private boolean filterInitSuccessful;  // if true, we are in decent shape to proceed

  /**
   * Main filter method
   *
   * @param request - http request
   * @param response - http response
   * @param fc - filter chain
   *
   * @throws ServletException - if an error occurs
   * @throws IOException - if an input or output error occurs
   */
  public void doFilter(ServletRequest request, ServletResponse response,
                       FilterChain fc) throws ServletException, IOException {
    log.debug("doFilter()");

    // When init failed, every request passes through unchecked rather than being blocked.
    if (filterInitSuccessful) {
      // allow certain urls to bypass this check, if configured
      boolean bypassFilter = false;
      String currentRequestURI = ((HttpServletRequest) request).getRequestURI();
      log.debug("Current request URI = " + currentRequestURI);
      for (int i = 0; i < bypassUrls.length; i++) {
        // This is a substring match anywhere in the URI, so a short bypass entry can match many
        // paths.
        if (currentRequestURI.indexOf(bypassUrls[i]) > -1) {
          bypassFilter = true;
          log.debug("A bypass url has been detected... The BookmarkChecker filter will now be bypassed.");
          break;
        }
      }

      if (bypassFilter) {
        log.debug("Bypassing BookmarkChecker filter");
        fc.doFilter(request, response);
        return;
      }

      // MAIN BODY - check for the referer header - if null may be a bookmark or manual edit of url
      final String refererUrl = ((HttpServletRequest) request).getHeader("Referer");
      log.debug("RefererUrl:" + refererUrl);

      // Only a missing or empty Referer is rejected; its value is never checked.
      if (refererUrl != null && !refererUrl.equals("")) {
        log.debug("Bookmark check OK. Exiting filter");
        fc.doFilter(request, response);
        return;
      } else {
        // Referral is null (or length = 0)... either a bookmark or manual address overwrite attempt
        // log, and redirect to urlBookmarkCheckFailure page
        String redirectUrlEncoded = ((HttpServletResponse) response).encodeRedirectURL(urlBookmarkCheckFailure);
        log.warn("Null or blank http referer found. Potential bookmark or manual editing of address. Redirecting to:[" + redirectUrlEncoded + "]");
        ((HttpServletResponse) response).sendRedirect(redirectUrlEncoded);
      }

    } else {
      log.warn("Bypassing filter due to prior initialization failure. Exiting filter...");
      fc.doFilter(request, response);
    }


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

    InitialContext context = null;
    try {
      // The context is opened only for lookups during init and is always closed in the finally
      // block.
      context = new InitialContext();
      this.filterConfig = fc;
      loadProperties(context);
      // This is reached only if every lookup succeeds; any exception leaves the flag false.
      filterInitSuccessful = true;
    } catch (Exception e) {
      log.error("Bookmark Checker Filter initialization failed: ", e);
    } finally {
      if (context != null) {
        try {
          context.close();
        } catch (Exception ex) {
          log.warn("Problem closing context", ex);
        }
      }
    }

  }

  private void loadProperties(InitialContext context) throws Exception {
    final PropertyHelper helper = new PropertyHelper(context);

    // required parameter that names the lookup key of the bookmark check failure url
    this.urlBookmarkCheckFailure = (String) context.lookup(filterConfig.getInitParameter("bookmarkCheckFailureUrlLookupKey"));
    log.debug("urlBookmarkCheckFailure set to :" + this.urlBookmarkCheckFailure);

    // optional bypassUrl parameters
    bypassUrlsLookupKey = filterConfig.getInitParameter("bypassUrlsLookupKey");
    if (bypassUrlsLookupKey != null) {
      log.debug("bypassUrlsLookupKey set to :" + this.bypassUrlsLookupKey);

      // this parameter can be a single property, or a map of properties
      if (context.lookup(bypassUrlsLookupKey) instanceof Context) {
        log.debug("Found a Context");
        final Map bypassUrlMap = helper.getProperties(bypassUrlsLookupKey);
        final Collection values = bypassUrlMap.values();
        bypassUrls = (String []) values.toArray(new String [values.size()]);
      } else if (context.lookup(bypassUrlsLookupKey) instanceof String) {
        log.debug("Found a property");
        List bypassUrlList = new ArrayList();
        bypassUrlList.add((String) context.lookup(bypassUrlsLookupKey));
        bypassUrls = (String []) bypassUrlList.toArray(new String [bypassUrlList.size()]);
      } else {
        log.debug("Unidentified type found in properties");
      }      
      log.debug("Number of bypass urls loaded = " + bypassUrls.length);
    } else {
      log.debug("No bypassUrlsLookupKey specified");
      // An empty array lets doFilter loop over bypassUrls without a null check.
      bypassUrls = new String [0];
    }

  }

  public void destroy() {
    log.debug("destroy()");
    this.filterConfig = null;
  }
}
