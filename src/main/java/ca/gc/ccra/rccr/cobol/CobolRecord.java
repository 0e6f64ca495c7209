/*
 * Holds one record's bytes in rec and gives access to named fields laid over them. h maps a field
 * name to its MapValue for lookups, while dump and initialize walk the fields set in its own
 * order. Typed getters and setters look the field up, check its class and pass rec to the field,
 * which reads or writes its slice in place. A name not in h, or a field of the wrong kind, raises
 * InvalidFieldException. rec must be allocated, by a subclass or by setRec, before any field is
 * accessed.
 */
package ca.gc.ccra.rccr.cobol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public abstract class CobolRecord {
	private HashMap h;
	private TreeSet fields;
	
	protected byte[] rec;
	public static final int DT_NOFORMAT   =0; // the whole record as one string
	public static final int DT_ALLFIELDS  =1; // all fields in the whole record;   group+atomic
	public static final int DT_GROUPS 	  =2; // group fields only
	public static final int DT_ATOMIC 	  =3; // atomic fields only, without 88 levels
	
	public CobolRecord(HashMap h, TreeSet fields) {
		this.h = h;
		this.fields = fields;
	}
	
	public void dump(int iType) {
		Iterator i = fields.iterator();
		CobolField f;
		int iHighestOffset;
		
		switch (iType)
		{
			case 0: //DT_NOFORMAT: the unformatted record
				System.out.println(new String(rec));
				break;
			case 1: //DT_ALLFIELDS: all field names and values
				while (i.hasNext()) {
					f = ((MapValue)i.next()).cf;
					System.out.println(f.getName() + ": [" + f.getStringContents(rec) + "]");
				}
				break;
			case 2: //DT_GROUPS: group field names and values
				// A field prints only if it starts past the start of the last printed field: after
				// a field at offset 10, iHighestOffset is 11, so a later field at offset 10 is
				// skipped and one at offset 12 is printed.
				iHighestOffset = 0;
				while (i.hasNext()) {
					f = ((MapValue)i.next()).cf;
				
					if (f.isGroup() && (f.getOffset() >= iHighestOffset)) {
						System.out.println(f.getName() + ": [" + f.getStringContents(rec) + "]");
						iHighestOffset = f.getOffset() + 1;
					}
				}
				break;
			case 3: //DT_ATOMIC: atomic field names and values
				iHighestOffset = 0;
				while (i.hasNext()) {
					f = ((MapValue)i.next()).cf;
				
					if (! f.isGroup() && ! (f instanceof CF88Level) && f.getOffset() >= iHighestOffset) {
						System.out.println(f.getName() + ": [" + f.getStringContents(rec) + "]");
						iHighestOffset = f.getOffset() + 1;
					}
				}
				break;
		}
	}
	
	/**
	 * Writes each non-group field's initial value under the same start-offset rule as dump, so of
	 * several fields that share a start, only the first in set order is initialized.
	 */
	public void initialize() {
		int iHighestOffset = 0;
		CobolField f;
		Iterator i = fields.iterator();
		
		while (i.hasNext()) {
			f = ((MapValue)i.next()).cf;
			
			if (! f.isGroup() && (f.getOffset() >= iHighestOffset)) {
				f.initialize(rec);
				iHighestOffset = f.getOffset() + 1;
			}
		}
	}
	
	public int length() {
		return rec.length;
	}
	
	public String getRec() {
		return new String(rec);
	}
	
	public void setRec(String s) {
		// The record takes the string's length in default-charset bytes and replaces the old
		// array.
		rec = s.getBytes();
	}
	
	public byte[] getRecBytes() {
		// Returns a copy, so changes to it don't reach the record.
		byte[] recCopy = new byte[rec.length];
		System.arraycopy(rec, 0, recCopy, 0, rec.length);
		return recCopy;
	}
	
	public void setRecBytes(byte[] b) {
		// Copies exactly rec.length bytes, so rec must already exist and b must be at least that
		// long, or arraycopy throws.
		System.arraycopy(b, 0, rec, 0, rec.length);
	}
	
	public void setRecBytes(byte[] b, int iStart) {
		// b must hold at least iStart + rec.length bytes.
		System.arraycopy(b, iStart, rec, 0, rec.length);
	}
	
	public CobolField getField(String sFieldName) {
		CobolField f = null;
		MapValue mv = (MapValue)h.get(sFieldName);
		
		if (mv == null) {
			// throwInvalidField always throws, so mv is never null below.
			throwInvalidField("No such field:  " + sFieldName);
		}
		
		return mv.cf;
	}
	
	public String getString(String sFieldName) {
		return getField(sFieldName).getStringContents(rec);
	}
	
	public byte[] getBytes(String sFieldName) {
		return getField(sFieldName).getByteContents(rec);
	}
	
	public int getInt(String sFieldName) throws InvalidFieldException
	{
		CobolField f = getField(sFieldName);
		
		// The subclass is tested before its parent CFNumeric; CFSignNumTrail descends from
		// CFNumTrail rather than CFNumeric, so it needs its own branch.
		if (f instanceof CFSignedNumeric) {
			return (((CFSignedNumeric)f).getIntContents(rec));
		} else if (f instanceof CFSignNumTrail) {
			return (((CFSignNumTrail)f).getIntContents(rec));
		} else if (f instanceof CFNumeric) {
			return (((CFNumeric)f).getIntContents(rec));
		}
		
		// Else throw this exception...
		throw new InvalidFieldException("Invalid action");
	}
	
	public double getDouble(String sFieldName) throws InvalidFieldException
	{
		CobolField f = getField(sFieldName);
		
		if (f instanceof CFSignedNumeric) {
			return (((CFSignedNumeric)f).getDoubleContents(rec));
		} else if (f instanceof CFSignNumTrail) {
			return (((CFSignNumTrail)f).getDoubleContents(rec));
		} else if (f instanceof CFNumeric) {
			return (((CFNumeric)f).getDoubleContents(rec));
		}
		
		// Else throw this exception...
		throw new InvalidFieldException("Invalid action");
	}
	
	/**
	 * Only CF88Level fields answer; the result is true when the field bytes equal the condition
	 * value.
	 */
	public boolean getBoolean(String sFieldName) throws InvalidFieldException
	{
		CobolField f = getField(sFieldName);
		
		if (f instanceof CF88Level) {
			return (((CF88Level)f).getBooleanContents(rec));
		}
		
		// Else throw this exception...
		throw new InvalidFieldException("Invalid action");
	}
	
	public void set(String sFieldName, String sValue) {
		getField(sFieldName).setContents(sValue, rec);
	}
	
	public void set(String sFieldName, byte[] bytes) {
		getField(sFieldName).setContents(bytes, rec);
	}
	
	public void set(String sFieldName, boolean b) {
		CobolField f = getField(sFieldName);
		
		if (f instanceof CF88Level) {
			((CF88Level)f).setContents(b, rec);
		} else {
			// Else throw this exception...
			throw new InvalidFieldException("Invalid action");
		}
	}
	
	public void set(String sFieldName, int iVal) {
		CobolField f = getField(sFieldName);
		
		// The cast to double selects the setContents(double) overload on the signed types.
		if (f instanceof CFSignedNumeric) {
			((CFSignedNumeric)f).setContents((double)iVal, rec);
		} else if (f instanceof CFSignNumTrail) {
			((CFSignNumTrail)f).setContents((double)iVal, rec);
		} else if (f instanceof CFNumeric) {
			((CFNumeric)f).setContents(iVal, rec);
		} else {
			// Else throw this exception...
			throw new InvalidFieldException("Invalid action");
		}
	}
	
	public void set(String sFieldName, double d) {
		CobolField f = getField(sFieldName);
		
		if (f instanceof CFSignedNumeric) {
			((CFSignedNumeric)f).setContents(d, rec);
		} else if (f instanceof CFSignNumTrail) {
			((CFSignNumTrail)f).setContents(d, rec);
		} else if (f instanceof CFNumeric) {
			((CFNumeric)f).setContents(d, rec);
		} else {
			// Else throw this exception...
			throw new InvalidFieldException("Invalid action");
		}
	}
	
	private void throwInvalidField(String msg) throws InvalidFieldException
	{
		InvalidFieldException e = new InvalidFieldException(msg);
		throw e;
	}
	
	/**
	 * Serialization writes and reads only the default state: the non-transient fields h, fields
	 * and rec.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
}
