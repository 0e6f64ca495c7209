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
 * A Filter object to check that there is a current session for the user. If not, then redirect to
 * the session expired page. There can also be URL patterns defined to bypass the logic to check for
 * a current session.
 */

public class SessionChecker implements Filter
{
  private FilterConfig filterConfig; // the FilterConfig
  private String urlSessionExpired; // the URL for a session expired
  private String bypassUrlsLookupKey; // the URL pattern to look for and bypass the filter
  private String[] bypassUrls; // the String[] array of URLs to bypass from the filter configuration
  private boolean filterInitSuccessful; // indicates whether the filter is initialized properly
  protected Log log = LogFactory.getLog(getClass());

  /**
   * Method that takes a servlet request to check if a current session id exists.
   *
   * @param request the current request object
   * @param response the current response object
   * @param fc FilterChain
   * @throws ServletException thrown from filtered resource
   * @throws java.io.IOException io communication error with filtered resource
   */
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws ServletException,
      IOException
  {
    log.debug("doFilter()");

    if (filterInitSuccessful)
    {
      boolean bypassFilter = false;
      String currentRequestURI = getRequestPath((HttpServletRequest) request); // get the

      // request path as resolved by the container

      log.debug("Current request URI = " + currentRequestURI);

      for (int i = 0; i < bypassUrls.length; i++)
      {
        if (currentRequestURI.indexOf(bypassUrls[i]) > -1)
        {
          bypassFilter = true;
          log.debug("A bypass url has been detected... The SessionChecker filter will now be bypassed.");

          break;
        }
      }

      if (bypassFilter)
      {
        log.debug("Bypassing SessionChecker filter");
        fc.doFilter(request, response); // pass the call on without processing the filter
        // logic.

        return;
      }

      boolean sessionValid = ((HttpServletRequest) request).isRequestedSessionIdValid();

      if (sessionValid)
      {
        log.debug("isRequestedSessionIdValid() returned true, invoking next filter");
        fc.doFilter(request, response);
      }
      else
      {
        log.debug("isRequestedSessionIdValid() returned false");
        ((HttpServletResponse) response).sendRedirect(urlSessionExpired);
        log.info("Session has expired, redirect to [" + urlSessionExpired + "]");
      }

      log.debug("end doFilter()");
    }
    else
    {
      log.warn("Bypassing filter due to prior initialization failure. Exiting filter...");
      fc.doFilter(request, response);
    }
  }

  /**
   * Builds the request path from the context path, servlet path and path info, as decoded and
   * normalized by the container, without path parameters.
   *
   * @param request the current request object
   * @return the request path
   */
  private String getRequestPath(HttpServletRequest request)
  {
    StringBuffer path = new StringBuffer();
    String contextPath = request.getContextPath();
    String servletPath = request.getServletPath();
    String pathInfo = request.getPathInfo();

    path.append(contextPath != null ? contextPath : "");
    path.append(servletPath != null ? servletPath : "");
    path.append(pathInfo != null ? pathInfo : "");

    return path.toString();
  }

  /**
   * Retrieves the filter configuration object.
   *
   * @return the filter configuration object used to initialize filter
   */
  public FilterConfig getFilterConfig()
  {
    log.debug("getFilterConfig()");

    return filterConfig;
  }

  /**
   * Designates a filter configuration object to be used to initialize filter.
   *
   * @param cfg a filter configuration object
   */
  public void setFilterConfig(FilterConfig cfg)
  {
    log.debug(".setFilterConfig()");
    this.filterConfig = cfg;
  }

  /**
   * Check to make sure that the proper jndi names exist and that they have values for them. Load
   * all needed values into class level variables of the filter. filterInitSuccessful is only set
   * to true when no exception occurs.
   *
   * @param fc the filter configuration (filter-param options) in web.xml
   */
  public void init(FilterConfig fc)
  {
    log.debug("init()");

    InitialContext context = null;

    try
    {
      context = new InitialContext();

      this.filterConfig = fc;

      loadProperties(context);
      filterInitSuccessful = true;
    }
    catch (Exception e)
    {
      log.error("SessionChecker filter initialization failed: ", e);
    }
    finally
    {
      try
      {
        if (context != null)
        {
          context.close();
        }
      }
      catch (Exception ex)
      {
        log.warn("problem closing context", ex);
      }
    }
  }

  /**
   * Load all values from JNDI lookup.
   *
   * @throws Exception thrown if bad lookup
   */
  private void loadProperties(InitialContext context) throws Exception
  {
    PropertyHelper helper = new PropertyHelper(context);

    urlSessionExpired = (String) context.lookup(filterConfig
        .getInitParameter("sessionExpiredUrlLookupKey"));
    log.debug("urlSessionExpired set to :" + urlSessionExpired);

    bypassUrlsLookupKey = filterConfig.getInitParameter("bypassUrlsLookupKey");

    if (bypassUrlsLookupKey != null)
    {
      log.debug("bypassUrlsLookupKey set to :" + bypassUrlsLookupKey);

      if (context.lookup(bypassUrlsLookupKey) instanceof Context)
      {
        log.debug("Found a Context");

        Map bypassUrlMap = helper.getProperties(bypassUrlsLookupKey);
        Collection values = bypassUrlMap.values();

        this.bypassUrls = (String[]) values.toArray(new String[values.size()]);
      }
      else if (context.lookup(bypassUrlsLookupKey) instanceof String)
      {
        log.debug("Found a property");

        List bypassUrlList = new ArrayList();
        bypassUrlList.add((String) (context.lookup(bypassUrlsLookupKey)));
        this.bypassUrls = (String[]) bypassUrlList.toArray(new String[bypassUrlList.size()]);
      }
      else
      {
        log.debug("Unidentified type found in properties");
      }

      log.debug("Number of bypass urls loaded = " + bypassUrls.length);
    }
    else
    {
      log.debug("No bypassUrlsLookupKey specified");
      this.bypassUrls = new String[0];
    }
  }

  /**
   * Releases the filter configuration.
   */
  public void destroy()
  {
    log.debug("destroy()");

    this.filterConfig = null;
  }
}
