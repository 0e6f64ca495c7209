package ca.gc.ccra.rccr.web.filter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * @see javax.servlet.http.HttpServletRequest
 */
public class JNLPRequestWrapper extends HttpServletRequestWrapper
{

  // always reported for If-Modified-Since, so the full resource is produced
  private long lastModified = -1;

  /**
   * JNLPRequestWrapper constructor.
   */
  public JNLPRequestWrapper(HttpServletRequest req, long modified)
  {
    super(req);
  }

  /**
   * Override getDateHeader.
   */
  @Override
  public long getDateHeader(String name)
  {
    if (name.equalsIgnoreCase("If-Modified-Since"))
    {
      // -1 is the servlet API value for an absent date header. Downstream conditional-GET checks
      // therefore always serve the full body.
      return lastModified;
    }
    else
    {
      return super.getDateHeader(name);
    }
  }
}
