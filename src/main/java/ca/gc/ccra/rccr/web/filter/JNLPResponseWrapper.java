/*
 * Holds response output in memory so it can be read back with getData once the filter chain
 * returns, instead of sending it straight to the client. getOutputStream wraps the shared
 * ByteArrayOutputStream in a new FilterServletOutputStream on each call. getWriter builds a single
 * PrintWriter over one such stream. A content length that is set is recorded here and also passed
 * to the real response.
 */
package ca.gc.ccra.rccr.web.filter;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see javax.servlet.http.HttpServletResponseWrapper
 */
public class JNLPResponseWrapper extends HttpServletResponseWrapper
{

  private Log log = LogFactory.getLog(getClass());
  private ByteArrayOutputStream output;
  private PrintWriter writer;
  private int contentLength;

  /**
   * JNLPResponseWrapper constructor.
   */
  public JNLPResponseWrapper(HttpServletResponse response)
  {
    super(response);
    output = new ByteArrayOutputStream();
  }

  public byte[] getData()
  {
    // A PrintWriter can hold characters it has not yet passed on, so flushing first keeps text
    // written through getWriter from being left out of the returned bytes.
    if (writer != null)
    {
      writer.flush();
    }
    return output.toByteArray();
  }

  /**
   * Override getWriter.
   */
  public PrintWriter getWriter()
  {
    log.debug("Getting PrintWriter from JNLPResponseWrapper");

    // The writer is created once and reused, so getData flushes the same PrintWriter the servlet
    // wrote to.
    if (writer == null)
    {
      writer = new PrintWriter(getOutputStream());
    }
    return writer;
  }

  /**
   * Override getOutputStream.
   */
  @Override
  public ServletOutputStream getOutputStream()
  {
    log.debug("Getting FilterServletOutputStream from JNLPResponseWrapper");

    return new FilterServletOutputStream(output);
  }

  public int getContentLength()
  {
    return contentLength;
  }

  /**
   * Override setContentLength.
   */
  @Override
  public void setContentLength(int length)
  {
    // The length is kept here so getContentLength can report it.
    contentLength = length;
    super.setContentLength(length);
  }
}
