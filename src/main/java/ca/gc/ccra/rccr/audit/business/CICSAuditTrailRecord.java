/*
 * Wraps an AuditTrailCopyBook with setters that check each value against the width and form of its
 * field before storing it. It exposes the raw bytes through the Record interface: callers create
 * the record, set fields, then read getData or toString for output. Serialization writes only the
 * record bytes. After deserialization the copy book is null and the data lives in recordData,
 * which getData and setData consult first.
 */
package ca.gc.ccra.rccr.audit.business;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * CICSAuditTrailRecord represents a audit record structured
 * the same way as the CICS audit records in Cobol.
 * 
 */
public class CICSAuditTrailRecord implements Record, Serializable {

    /**
     * These SimpleDateFormat instances are shared statically and are not thread-safe, so each
     * use is synchronized on the instance.
     */
    private final static SimpleDateFormat DATE_FORMAT      = new SimpleDateFormat("yyyyDDD");
    private final static SimpleDateFormat TIME_FORMAT      = new SimpleDateFormat("HHmmss");
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyyDDDHHmmss");
    private transient AuditTrailCopyBook copyBook                  = null;
    private byte[]                        recordData               = null;

    public CICSAuditTrailRecord() {
        this(null);
    }

    /**
     * A supplied copy book is used as is, but NbrRequests is forced to 1 in either case.
     */
    public CICSAuditTrailRecord(AuditTrailCopyBook copyBook) {
        if (copyBook == null) {
            this.copyBook = new AuditTrailCopyBook();
        }
        else {
            this.copyBook = copyBook;
        }

        this.copyBook.setNbrRequests(1);
    }

    public void setApplIdent(String val) {
        // The 8-character limit matches the 8-wide ApplIdent field. The Userid, Account, TermId
        // and ApplFiller checks likewise follow their widths of 8, 30, 4 and 109.
        if (val != null && val.length() <= 8) {
            copyBook.setApplIdent(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be non-null and no longer than 8 characters. ");
        }
    }

    public void setUserid(String val) {
        if (val != null && val.length() <= 8) {
            copyBook.setUserid(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be non-null and no longer than 8 characters. ");
        }
    }

    public void setPri(int val) {
        copyBook.setPri(val);
    }

    public void setDate(int val) {
        String dateString = Integer.toString(val);

        // Short values are zero-padded to 5 digits, e.g. 123 becomes 00123. The trial parse that
        // follows has its result discarded; only a parse failure matters.
        if (dateString.length() < 5) {
            dateString = padLeft(dateString, 5);
        }

        try {
            synchronized (DATE_FORMAT) {
                DATE_FORMAT.parse(dateString);
            }
        }
        catch (Exception e) {
            // Any parse error, unchecked exceptions included, is reported as
            // IllegalArgumentException, and the field is left unchanged.
            throw new IllegalArgumentException("The val parameter must be an int representing a date in the format of YYYYDDD.");
        }

        copyBook.setDate(val);
    }

    public void setTime(int val) {
        String timeString = Integer.toString(val);

        if (timeString.length() < 6) {
            // For example, 93000 becomes 093000, so HHmmss reads hour 09, minute 30, second 00.
            timeString = padLeft(timeString, 6);
        }

        try {
            synchronized (TIME_FORMAT) {
                TIME_FORMAT.parse(timeString);
            }
        }
        catch (Exception e) {
            throw new IllegalArgumentException("The val parameter must be an int representing a time of day in the format of HHMMSS.");
        }

        copyBook.setTime(val);
    }

    public void setDateTime(Date date) {
        String dateText;
        String timeText;
        synchronized (DATE_FORMAT) {
            dateText = DATE_FORMAT.format(date);
        }
        synchronized (TIME_FORMAT) {
            timeText = TIME_FORMAT.format(date);
        }

        // These values go straight to the copy book without the checks in setDate and setTime,
        // since the formats already produce yyyyDDD and HHmmss text.
        copyBook.setTime(Integer.parseInt(timeText));
        copyBook.setDate(Integer.parseInt(dateText));
    }

    private String padLeft(String text, int requiredSize) {
        StringBuffer buffer = new StringBuffer(text);

        while (buffer.length() < requiredSize) {
            buffer.insert(0, '0');
        }

        return buffer.toString();
    }

    public void setSuccessCode(String val) {
        // Only the exact strings 1 and 2 are accepted.
        if (val != null && (val.equals("1") || val.equals("2"))) {
            copyBook.setSuccessCode(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be a one character String containing either a '1' or '2'");
        }
    }

    public void setApplPath(String val) {
        copyBook.setApplPath(val);
    }

    public void setAccount(String val) {
        if (val != null && val.length() <= 30) {
            copyBook.setAccount(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be no non-null and no longer than 30 characters.");
        }

    }

    public void setRc(int val) {
        // 9999 is the largest value that fits the 4-wide Rc field; setWs uses the same range for
        // its 4-wide field.
        if (val >= 0 && val <= 9999) {
            copyBook.setRc(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be 0 >= val >= 9999.");
        }
    }

    public void setWs(int val) {
        if (val >= 0 && val <= 9999) {
            copyBook.setWs(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be 0 >= val >= 9999.");
        }
    }

    public void setTermId(String val) {
        if (val != null && val.length() <= 4) {
            copyBook.setTermId(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be non-null and no longer than 4 characters.");
        }
    }

    public void setApplFiller(String val) {
        if (val != null && val.length() <= 109) {
            copyBook.setApplFiller(val);
        }
        else {
            throw new java.lang.IllegalArgumentException("The val parameter must be non-null and no longer than 109 characters.");
        }
    }

    public void reset() {        
        // Re-runs the copy book's initialize() so the same object can be filled again.
        copyBook.initialize();
    }
    
    // A deserialized record keeps only the raw bytes; the copy book stays null.
    private void readObject(java.io.ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
      recordData = (byte[]) ois.readObject();
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws IOException
    {
      // Writes the bytes from getData, so the transient copy book itself is not written.
      oos.writeObject(getData());
    }

    //
    // Record interface methods
    //

    public void setData(byte[] data) {
        // A null copy book means this record was deserialized, so the bytes are kept in
        // recordData.
        if (copyBook == null) {
          recordData = data;
        }
        else {
          copyBook.setRecBytes(data);
        }
    }

    public byte[] getData() {
      // recordData takes precedence when set, so a deserialized record returns the bytes it was
      // read with.
      if (recordData == null) {
        return(copyBook.getRecBytes());
      }
      else {
        return(recordData);
      }
    }
    
    public String getDataStr()
    {
		// Reads the copy book directly, so unlike getData it has no fallback to recordData.
		return copyBook.getRec();
    }

    public String toString()
    {
    	// Decodes with the platform default charset; this string is what MQAuditor sends to the
    	// queue.
    	return new String(getData());
    }    
}
