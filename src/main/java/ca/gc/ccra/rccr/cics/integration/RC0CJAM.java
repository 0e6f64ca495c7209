/*
 * Describes a fixed 350-byte record as twelve named, contiguous fields and gives typed get and set
 * methods over them. The static block builds one field table shared by every instance; the
 * constructor hands that table to CobolRecord, allocates the byte buffer and then calls
 * initialize(). Each accessor passes its field name as a string key into that table.
 */
package ca.gc.ccra.rccr.cics.integration;

import ca.gc.ccra.rccr.cobol.CFNumeric;
import ca.gc.ccra.rccr.cobol.CFSignedNumeric;
import ca.gc.ccra.rccr.cobol.CobolField;
import ca.gc.ccra.rccr.cobol.CobolRecord;
import ca.gc.ccra.rccr.cobol.MVComparator;
import ca.gc.ccra.rccr.cobol.MapValue;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * COBOL record layout of the 350-byte RC0CJAM area.
 */

public class RC0CJAM extends CobolRecord {

	/**
	 * Keyed by field name; a second field registered under the same name would replace the first
	 * entry while still using up a number.
	 */
	private static HashMap fieldMap = new HashMap();
	private static TreeSet fields = new TreeSet(new MVComparator());
	/**
	 * Running counter handed out by put(), so each field's number is its place in the registration
	 * order, starting at 0.
	 */
	private static int fieldCount = 0;

	static {
		// Offsets are contiguous: each field starts where the previous one ends, for example 4 +
		// 30 = 34, and Rc0cjamCalen at 344 with length 6 ends at 350, the buffer size.
		put(new CFNumeric("Rc0cjamEbciRtnCode", 0, 4, null, 0));
		put(new CobolField("Rc0cjamEbciRtnMsg", 4, 30, null, false));
		put(new CobolField("Rc0cjamEbciState", 34, 1, null, false));
		put(new CobolField("Rc0cjamEbciDomain", 35, 2, null, false));
		put(new CobolField("Rc0cjamEbciCluster", 37, 1, null, false));
		put(new CobolField("Rc0cjamCicsEjbPgmname", 38, 8, null, false));
		put(new CobolField("Rc0cjamFiller", 46, 50, null, false));
		put(new CobolField("Rc0cjamJndiName", 96, 128, null, false));
		put(new CobolField("Rc0cjamUserid", 224, 10, null, false));
		put(new CobolField("Rc0cjamPassword", 234, 10, null, false));
		put(new CobolField("Rc0cjamServiceUri", 244, 100, null, false));
		put(new CFSignedNumeric("Rc0cjamCalen", 344, 6, null, 0));
		// Runs after every put, so the ordered set holds each registered field; an entry added to
		// the map after this line would be absent from the set.
		fields.addAll(fieldMap.values());
	}

	private static void put(CobolField cobolField) {
		fieldMap.put(cobolField.getName(), new MapValue(fieldCount++,
				cobolField));
	}

	/**
	 * All instances share the same static map and set, so no instance should change them.
	 */
	public RC0CJAM() {
		super(fieldMap, fields);
		// 350 is the end of the last field; extending the layout needs this size raised with it.
		rec = new byte[350];
		initialize();
	}

	/**
	 * The string keys in these accessors must match the names registered in the static block
	 * exactly.
	 */
	public int getRc0cjamEbciRtnCode() {
		return this.getInt("Rc0cjamEbciRtnCode");
	}

	public void setRc0cjamEbciRtnCode(int val) {
		this.set("Rc0cjamEbciRtnCode", val);
	}

	public String getRc0cjamEbciRtnMsg() {
		return this.getString("Rc0cjamEbciRtnMsg");
	}

	public void setRc0cjamEbciRtnMsg(String val) {
		this.set("Rc0cjamEbciRtnMsg", val);
	}

	public String getRc0cjamEbciState() {
		return this.getString("Rc0cjamEbciState");
	}

	public void setRc0cjamEbciState(String val) {
		this.set("Rc0cjamEbciState", val);
	}

	public String getRc0cjamEbciDomain() {
		return this.getString("Rc0cjamEbciDomain");
	}

	public void setRc0cjamEbciDomain(String val) {
		this.set("Rc0cjamEbciDomain", val);
	}

	public String getRc0cjamEbciCluster() {
		return this.getString("Rc0cjamEbciCluster");
	}

	public void setRc0cjamEbciCluster(String val) {
		this.set("Rc0cjamEbciCluster", val);
	}

	public String getRc0cjamCicsEjbPgmname() {
		return this.getString("Rc0cjamCicsEjbPgmname");
	}

	public void setRc0cjamCicsEjbPgmname(String val) {
		this.set("Rc0cjamCicsEjbPgmname", val);
	}

	public String getRc0cjamFiller() {
		return this.getString("Rc0cjamFiller");
	}

	public void setRc0cjamFiller(String val) {
		this.set("Rc0cjamFiller", val);
	}

	public String getRc0cjamJndiName() {
		return this.getString("Rc0cjamJndiName");
	}

	public void setRc0cjamJndiName(String val) {
		this.set("Rc0cjamJndiName", val);
	}

	public String getRc0cjamUserid() {
		return this.getString("Rc0cjamUserid");
	}

	public void setRc0cjamUserid(String val) {
		this.set("Rc0cjamUserid", val);
	}

	public String getRc0cjamPassword() {
		return this.getString("Rc0cjamPassword");
	}

	public void setRc0cjamPassword(String val) {
		this.set("Rc0cjamPassword", val);
	}

	public String getRc0cjamServiceUri() {
		return this.getString("Rc0cjamServiceUri");
	}

	public void setRc0cjamServiceUri(String val) {
		this.set("Rc0cjamServiceUri", val);
	}

	/**
	 * Rc0cjamCalen is the only field here built as CFSignedNumeric; the return code is the only
	 * CFNumeric one.
	 */
	public int getRc0cjamCalen() {
		return this.getInt("Rc0cjamCalen");
	}

	public void setRc0cjamCalen(int val) {
		this.set("Rc0cjamCalen", val);
	}

}
