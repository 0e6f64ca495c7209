package ca.gc.ccra.rccr.web.filter;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;

/**
 * A servlet output stream that writes to the given stream, so a response wrapper can keep what
 * the chain writes.
 */
public class FilterServletOutputStream extends ServletOutputStream
{
  private OutputStream output;

  public FilterServletOutputStream(OutputStream output)
  {
    this.output = output;
  }

  public void write(int b) throws IOException
  {
    output.write(b);
  }

  /**
   * Passes the bulk write straight on instead of taking the inherited byte-by-byte loop of
   * OutputStream.
   */
  public void write(byte[] b, int off, int len) throws IOException
  {
    output.write(b, off, len);
  }
}
