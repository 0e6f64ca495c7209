/*
 * Lays out a fixed 200-byte audit record as named fields and exposes typed get and set methods for
 * each. A static block registers every field once into a name-keyed map and a sorted set, both
 * shared by all instances. The constructor hands both to the inherited CobolRecord, allocates the
 * byte buffer and initializes it. Each accessor passes its field name to the inherited getString,
 * getInt or set.
 */
package ca.gc.ccra.rccr.audit.business;

import ca.gc.ccra.rccr.cobol.CFNumeric;
import ca.gc.ccra.rccr.cobol.CobolField;
import ca.gc.ccra.rccr.cobol.CobolRecord;
import ca.gc.ccra.rccr.cobol.MVComparator;
import ca.gc.ccra.rccr.cobol.MapValue;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * AuditTrailCopyBook encapsulates an audit record matching CICS cobol audit
 * records.
 * 
 */
public class AuditTrailCopyBook extends CobolRecord {

  private static HashMap fieldMap   = new HashMap();
  private static TreeSet fields     = new TreeSet(new MVComparator());
  private static int     fieldCount = 0;

  static {
    // Each field's second argument equals the previous one's second plus third (Userid 8 =
    // ApplIdent 0 + 8, Pri 16 = 8 + 8). Read as start and width, the fields after Record therefore
    // cover 0 to 200, and Record itself spans all 200 bytes.
    put(new CobolField("Record", 0, 200, null, true));
    put(new CobolField("ApplIdent", 0, 8, null, false));
    put(new CobolField("Userid", 8, 8, null, false));
    put(new CFNumeric("Pri", 16, 9, null, 0));
    put(new CFNumeric("Date", 25, 7, null, 0));
    put(new CFNumeric("Time", 32, 6, null, 0));
    put(new CFNumeric("NbrRequests", 38, 2, null, 0));
    put(new CobolField("SuccessCode", 40, 1, null, false));
    put(new CobolField("ApplPath", 41, 8, null, false));
    put(new CobolField("Account", 49, 30, null, false));
    put(new CFNumeric("Rc", 79, 4, null, 0));
    put(new CFNumeric("Ws", 83, 4, null, 0));
    put(new CobolField("TermId", 87, 4, null, false));
    put(new CobolField("ApplFiller", 91, 109, null, false));

    // The set is filled only after every put, so a field registered after this line would be in
    // the map but missing from the set.
    fields.addAll(fieldMap.values());
  }

  private static void put(CobolField field) {
    // fieldCount++ gives each field its registration index: Record 0, ApplIdent 1, and so on
    // through ApplFiller 13.
    fieldMap.put(field.getName(), new MapValue(fieldCount++, field));
  }

  public AuditTrailCopyBook() {
    super(fieldMap,fields);
    // The buffer size matches the 200 width given to the Record field.
    rec = new byte[200];
    initialize();
  }

  /**
   * The field name strings in these accessors must match the keys registered in the static block
   * exactly.
   */
  public String getRecord() {
    return getString("Record");
  }

  public void setRecord(String val) {
    set("Record", val);
  }

  public String getApplIdent() {
    return getString("ApplIdent");
  }

  public void setApplIdent(String val) {
    set("ApplIdent", val);
  }

  public String getUserid() {
    return getString("Userid");
  }

  public void setUserid(String val) {
    set("Userid", val);
  }

  public int getPri() {
    return getInt("Pri");
  }

  public void setPri(int val) {
    set("Pri", val);
  }

  public int getDate() {
    return getInt("Date");
  }

  public void setDate(int val) {
    set("Date", val);
  }
  
  public int getTime() {
    return getInt("Time");
  }

  public void setTime(int val) {
    set("Time", val);
  }
  
  public int getNbrRequests() {
    return getInt("NbrRequests");
  }

  public void setNbrRequests(int val) {
    set("NbrRequests", val);
  }

  public String getSuccessCode() {
    return getString("SuccessCode");
  }

  public void setSuccessCode(String val) {
    set("SuccessCode", val);
  }

  public String getApplPath() {
    return getString("ApplPath");
  }

  public void setApplPath(String val) {
    set("ApplPath", val);
  }

  public String getAccount() {
    return getString("Account");
  }

  public void setAccount(String val) {
    set("Account", val);
  }

  public int getRc() {
    return getInt("Rc");
  }

  public void setRc(int val) {
    set("Rc", val);
  }

  public int getWs() {
    return getInt("Ws");
  }

  public void setWs(int val) {
    set("Ws", val);
  }

  public String getTermId() {
    return getString("TermId");
  }

  public void setTermId(String val) {
    set("TermId", val);
  }

  public String getApplFiller() {
    return getString("ApplFiller");
  }

  public void setApplFiller(String val) {
    set("ApplFiller", val);
  }
}
