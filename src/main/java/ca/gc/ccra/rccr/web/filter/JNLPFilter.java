package ca.gc.ccra.rccr.web.filter;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;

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
 * Filters incoming HTTP requests. For GET requests it looks for JNDI property macros in the
 * response and fills in those values. HEAD requests only get a Last-Modified header.
 *
 * <p>
 * <table border="1">
 * <tr>
 * <td>Property Name</td>
 * <td>Property Description</td>
 * </tr>
 * <tr>
 * <td>$&#123;<i>jndilookup</i>&#125;</td>
 * <td>JNDI value of key <i>jndilookup</i></td>
 * </tr>
 * </table>
 *
 */
public class JNLPFilter implements Filter
{
  private Log log = LogFactory.getLog(getClass());

  private FilterConfig config;
  /**
   * Set once in init and sent as Last-Modified on HEAD requests, so the advertised time changes
   * only when the filter is initialised again.
   */
  private long initTime;

  /**
   * init(FilterConfig filterConfig).
   *
   * @param filterConfig FilterConfig
   * @throws ServletException
   */
  public void init(FilterConfig filterConfig) throws ServletException
  {
    log.info("init()");
    config = filterConfig;
    initTime = System.currentTimeMillis();
  }

  /**
   * doFilter.
   *
   * @param request ServletRequest
   * @param response ServletResponse
   * @param filterChain FilterChain
   * @throws java.io.IOException
   * @throws ServletException
   */
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws IOException,
      ServletException
  {
    if (log.isDebugEnabled())
    {
      log.debug("doFilter()");
    }

    // Both casts assume HTTP traffic; any other request type throws ClassCastException here.
    // Methods other than HEAD and GET are never passed down the chain.
    HttpServletRequest httpRequest = (HttpServletRequest) request;
    HttpServletResponse httpResponse = (HttpServletResponse) response;

    if (log.isDebugEnabled())
    {
      log.debug("Request:  " + httpRequest.getMethod() + " " + httpRequest.getContextPath());
    }

    // Check the request method
    if (httpRequest.getMethod().equals("HEAD"))
    {
      // Special case where we get a HEAD request --> Avoid all wrapping
      // and populating
      filterChain.doFilter(request, response);

      if (log.isDebugEnabled())
      {
        log.debug("HEAD request.  Setting Last Modified to: " + DateFormat.getDateTimeInstance().format(initTime));
      }

      // HEAD gets no body rewriting, only the filter's start time as its modification date.
      httpResponse.setDateHeader("Last-Modified", initTime);
    }
    else if (httpRequest.getMethod().equals("GET"))
    {
      // The wrapper hides any If-Modified-Since header, so the resource is always produced in full
      // and there is text to rewrite.
      JNLPRequestWrapper requestWrapper = new JNLPRequestWrapper(httpRequest, initTime);
      // Downstream output goes into this buffer, not to the client, so macros can be replaced
      // before the real response is written.
      JNLPResponseWrapper responseWrapper = new JNLPResponseWrapper(httpResponse);

      // Propagate the Chain
      filterChain.doFilter(requestWrapper, responseWrapper);

      if (log.isDebugEnabled())
      {
        log.debug("Replacing application properties");
      }

      // Decoded and encoded again below with the platform default charset.
      String jnlpString = new String(responseWrapper.getData());
      StringBuffer jnlpStringBuffer = new StringBuffer(jnlpString);

      // Retrieve JNDI value and add it to JNLP String
      jnlpString = replaceProperties(jnlpStringBuffer.toString());
      // Length is the byte count of the encoded text, not the character count. For example, "é" is
      // 1 character but 2 bytes in UTF-8.
      response.setContentLength(jnlpString.getBytes().length);

      if (log.isDebugEnabled())
      {
        log.debug("JNLP: " + jnlpString);
        log.debug("Response contentLength(String) to: " + jnlpString.length());
        log.debug("Response contentLength(Array) to: " + jnlpString.getBytes().length);
      }

      // Write the JNLP file out
      OutputStream out = response.getOutputStream();
      out.write(jnlpString.getBytes());
      out.close();
    }
  }

  /**
   * replaceProperties.
   *
   * @param jnlpString property template
   * @return String with properties converted to actual values
   * @throws ServletException if any error occurs
   */
  private String replaceProperties(String jnlpString) throws ServletException
  {
    Context jndiContext = null;

    try
    {
      jndiContext = new InitialContext();
      // Example: "a${x}b" gives fragments ["a", null, "b"] and macros [value bound to x].
      ArrayList fragments = new ArrayList(); // fragments of whole from template
      ArrayList propertyMacros = new ArrayList(); // fields to fill the fragment holes

      int pos = 0;
      int prev = 0;

      // iterate over the JNLP string and search for $ and matching }
      while ((pos = jnlpString.indexOf("$", prev)) > 0)
      {
        if (log.isDebugEnabled())
        {
          log.debug("Found Start Tag at position: " + pos);
        }

        // Copies the text between the previous match and this $.
        fragments.add(jnlpString.substring(prev, pos));

        /* proceed only if the character following the $ is a { */
        if (jnlpString.charAt(pos + 1) == '{')
        {
          // Searches from the $, so the first } after ${ ends the name; nested macros are not
          // supported.
          int endIndex = jnlpString.indexOf("}", pos);

          if (endIndex > 0)
          {
            if (log.isDebugEnabled())
            {
              log.debug("Found End Tag: " + endIndex);
            }

            String propertyName = jnlpString.substring(pos + 2, endIndex); // get property
                                                                           // name

            fragments.add(null); // add a hole to be filled later

            if (log.isDebugEnabled())
            {
              log.debug("Retrieving JNDI Value for key: " + propertyName);
            }

            // A missing binding or a non-String value throws here, and the catch below turns it
            // into a ServletException.
            String jndiValue = (String) jndiContext.lookup(propertyName); // get property value
            propertyMacros.add(jndiValue);
            prev = endIndex + 1; // continue after }
          }
          else
          {
            if (log.isDebugEnabled())
            {
              log.debug("Problem at position: " + pos + " in the JNLP file");
              log.debug("A property in this substring is not terminated properly: "
                  + jnlpString.substring(pos, pos + 20));
            }

            throw new ServletException("Property at position: " + pos + " of JNLP file is not terminated properly");
          }
        }
        else
        {
          // keep a lone $ as it is and continue after it
          fragments.add("$");
          // Moves one past the $ so the same character is not matched again.
          prev = pos + 1;
        }
      }

      /* add remaining portion of the template, if any */
      if (prev < jnlpString.length())
      {
        // Copies the text after the last macro or $.
        fragments.add(jnlpString.substring(prev));
      }

      StringBuffer result = new StringBuffer();

      // put template fragments together with field values
      Iterator fragmentIterator = fragments.iterator();
      Iterator propertyIterator = propertyMacros.iterator();

      while (fragmentIterator.hasNext())
      {
        String fragment = (String) fragmentIterator.next();

        if (fragment == null) // a hole to be filled?
        {
          // Holes and macro values are added one for one in the same order, so this iterator stays
          // in step with the fragments.
          String property = (String) propertyIterator.next();
          result.append(property);
        }
        else
        {
          result.append(fragment);
        }
      }

      return result.toString();
    }
    catch (Exception ex)
    {
      log.error("problem replacing properties", ex);
      throw new ServletException(ex);
    }
    finally
    {
      try
      {
        if (jndiContext != null)
        {
          // Runs on success and failure. A failure to close is only logged, so it cannot replace
          // the result or the original exception.
          jndiContext.close();
        }
      }
      catch (Exception ex)
      {
        log.warn("problem closing context", ex);
      }
    }
  }

  /**
   * destroy.
   */
  public void destroy()
  {
    log.info("destroy()");
  }
}
