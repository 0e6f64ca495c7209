/*
 * Describes a 30-byte header record with overlapping field definitions and typed accessors. Sapi
 * spans all 30 bytes, the numeric, text and flag fields lie inside it, and several flag entries
 * reuse the bytes of SapiRtcd or SapiIsuRlbkReqInd. A static block builds one field table shared
 * by every instance; the constructor passes it to CobolRecord, allocates the buffer and calls
 * initialize(), in that order.
 */
package ca.gc.ccra.rccr.cics.integration;

import ca.gc.ccra.rccr.cobol.CF88Level;
import ca.gc.ccra.rccr.cobol.CFNumeric;
import ca.gc.ccra.rccr.cobol.CobolField;
import ca.gc.ccra.rccr.cobol.CobolRecord;
import ca.gc.ccra.rccr.cobol.MVComparator;
import ca.gc.ccra.rccr.cobol.MapValue;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * A COBOL record holding the SAPI header.
 */

public class SapiHdr extends CobolRecord {

	/**
	 * Overlapping entries still need distinct names, because this map holds one entry per name.
	 */
	private static HashMap fieldMap = new HashMap();
	private static TreeSet fields = new TreeSet(new MVComparator());
	private static int fieldCount = 0;
	static {
		// Sapi covers offsets 0 to 29, the whole buffer, and is the only entry here created with
		// true as its last argument.
		put(new CobolField("Sapi", 0, 30, null, true));
		put(new CFNumeric("SapiRtcd", 0, 2, "0", 0));
		// These ten entries share offset 0 and length 2 with SapiRtcd and each carries one
		// distinct code, 00 to 08 or 99, so they are alternative views of the same two bytes.
		put(new CF88Level("SapiOk", 0, 2, "00"));
		put(new CF88Level("RollbackRequested", 0, 2, "01"));
		put(new CF88Level("RollbackPerformed", 0, 2, "02"));
		put(new CF88Level("NoApplCommarea", 0, 2, "03"));
		put(new CF88Level("InvalidCommarea", 0, 2, "04"));
		put(new CF88Level("InvalidDataLength", 0, 2, "05"));
		put(new CF88Level("MissingServerPgm", 0, 2, "06"));
		put(new CF88Level("LinkFailed", 0, 2, "07"));
		put(new CF88Level("InvalidServerPgm", 0, 2, "08"));
		put(new CF88Level("SevereError", 0, 2, "99"));
		// Layout after the return code: bytes 2-3 link level, byte 4 rollback indicator, bytes 5-9
		// character count, bytes 10-17 program name, bytes 18-29 reserved, ending at 30.
		put(new CFNumeric("SapiLkLvlNbr", 2, 2, "0", 0));
		put(new CobolField("SapiIsuRlbkReqInd", 4, 1, " ", false));
		// Defined on the single byte of SapiIsuRlbkReqInd with the code Y.
		put(new CF88Level("SapiRollback", 4, 1, "Y"));
		put(new CFNumeric("SapiDataCharCnt", 5, 5, "0", 0));
		put(new CobolField("SapiSrvPgmNm", 10, 8, " ", false));
		put(new CobolField("Reserved", 18, 12, " ", false));
		// Must follow every put so the ordered set contains all nineteen entries, overlays
		// included.
		fields.addAll(fieldMap.values());
	}

	/**
	 * Numbers fields in registration order, starting at 0, through the shared counter.
	 */
	private static void put(CobolField cobolField) {
		fieldMap.put(cobolField.getName(), new MapValue(fieldCount++,
				cobolField));
	}

	public SapiHdr() {
		super(fieldMap, fields);
		// 30 equals the length of Sapi and the end of Reserved.
		rec = new byte[30];
		initialize();
	}

	public String getSapi() {
		return this.getString("Sapi");
	}

	public void setSapi(String val) {
		this.set("Sapi", val);
	}

	/**
	 * SapiRtcd is read and written as an int even though the flag entries describe the same bytes
	 * by two-character codes.
	 */
	public int getSapiRtcd() {
		return this.getInt("SapiRtcd");
	}

	public void setSapiRtcd(int val) {
		this.set("SapiRtcd", val);
	}

	/**
	 * Each boolean pair from here to getSevereError names one entry defined on SapiRtcd's two
	 * bytes, so these flags and the return code describe a single value.
	 */
	public boolean getSapiOk() {
		return this.getBoolean("SapiOk");
	}

	public void setSapiOk(boolean val) {
		this.set("SapiOk", val);
	}

	public boolean getRollbackRequested() {
		return this.getBoolean("RollbackRequested");
	}

	public void setRollbackRequested(boolean val) {
		this.set("RollbackRequested", val);
	}

	public boolean getRollbackPerformed() {
		return this.getBoolean("RollbackPerformed");
	}

	public void setRollbackPerformed(boolean val) {
		this.set("RollbackPerformed", val);
	}

	public boolean getNoApplCommarea() {
		return this.getBoolean("NoApplCommarea");
	}

	public void setNoApplCommarea(boolean val) {
		this.set("NoApplCommarea", val);
	}

	public boolean getInvalidCommarea() {
		return this.getBoolean("InvalidCommarea");
	}

	public void setInvalidCommarea(boolean val) {
		this.set("InvalidCommarea", val);
	}

	public boolean getInvalidDataLength() {
		return this.getBoolean("InvalidDataLength");
	}

	public void setInvalidDataLength(boolean val) {
		this.set("InvalidDataLength", val);
	}

	public boolean getMissingServerPgm() {
		return this.getBoolean("MissingServerPgm");
	}

	public void setMissingServerPgm(boolean val) {
		this.set("MissingServerPgm", val);
	}

	public boolean getLinkFailed() {
		return this.getBoolean("LinkFailed");
	}

	public void setLinkFailed(boolean val) {
		this.set("LinkFailed", val);
	}

	public boolean getInvalidServerPgm() {
		return this.getBoolean("InvalidServerPgm");
	}

	public void setInvalidServerPgm(boolean val) {
		this.set("InvalidServerPgm", val);
	}

	public boolean getSevereError() {
		return this.getBoolean("SevereError");
	}

	public void setSevereError(boolean val) {
		this.set("SevereError", val);
	}

	/**
	 * Two-byte numeric field at offset 2, right after the return code.
	 */
	public int getSapiLkLvlNbr() {
		return this.getInt("SapiLkLvlNbr");
	}

	public void setSapiLkLvlNbr(int val) {
		this.set("SapiLkLvlNbr", val);
	}

	public String getSapiIsuRlbkReqInd() {
		return this.getString("SapiIsuRlbkReqInd");
	}

	public void setSapiIsuRlbkReqInd(String val) {
		this.set("SapiIsuRlbkReqInd", val);
	}

	/**
	 * Names the entry defined on byte 4, the same byte as SapiIsuRlbkReqInd.
	 */
	public boolean getSapiRollback() {
		return this.getBoolean("SapiRollback");
	}

	public void setSapiRollback(boolean val) {
		this.set("SapiRollback", val);
	}

	/**
	 * Five-byte numeric field at offsets 5 to 9.
	 */
	public int getSapiDataCharCnt() {
		return this.getInt("SapiDataCharCnt");
	}

	public void setSapiDataCharCnt(int val) {
		this.set("SapiDataCharCnt", val);
	}

	/**
	 * Eight-byte text field at offsets 10 to 17.
	 */
	public String getSapiSrvPgmNm() {
		return this.getString("SapiSrvPgmNm");
	}

	public void setSapiSrvPgmNm(String val) {
		this.set("SapiSrvPgmNm", val);
	}

	/**
	 * Twelve-byte field filling offsets 18 to 29, the tail of the header.
	 */
	public String getReserved() {
		return this.getString("Reserved");
	}

	public void setReserved(String val) {
		this.set("Reserved", val);
	}

}
