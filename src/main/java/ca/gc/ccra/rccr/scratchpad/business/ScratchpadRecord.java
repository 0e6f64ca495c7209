/*
 * Serializable holder for one record, made up of an id, a data string, an integer ttl and an
 * insert-timestamp string, with accessors and a multi-line toString. Fields start as empty strings
 * and 0, but the shorter constructors set the timestamp to null.
 */
package ca.gc.ccra.rccr.scratchpad.business;

import java.io.Serializable;

public class ScratchpadRecord implements Serializable {

    private String id = "";
    private String data = "";
    private String insrtDtTmStmp = "";
    private int ttl = 0;
    
	public ScratchpadRecord() {
	}

	public ScratchpadRecord (String id,
	                         String data,
	                         int ttl,
	                         String insrtDtTmStmp) {
		this.id = id;
		this.data = data;
		this.ttl = ttl;
		this.insrtDtTmStmp = insrtDtTmStmp;
	}

	public ScratchpadRecord (String id,
	                         String data) {
		// Defaults ttl to 120 and the timestamp to null. For example, new ScratchpadRecord("a",
		// "b") gives getTtl() == 120 and getInsrtDtTmStmp() == null, while the no-arg constructor
		// leaves "".
		this (id, data, 120, null);
	}
	
	public ScratchpadRecord (String id,
	                         String data,
	                         int ttl) {
		this (id, data, ttl, null);
	}

	public String getId() {
		return this.id;
	}

	public void setId (String id) {
		this.id = id;
	}

	public String getData() {
		return this.data;
	}

	public void setData (String data) {
		this.data = data;
	}

	public String getInsrtDtTmStmp() {
		return this.insrtDtTmStmp;
	}

	public void setInsrtDtTmStmp(String insrtDtTmStmp) {
		this.insrtDtTmStmp = insrtDtTmStmp;
	}

	public int getTtl() {
		return this.ttl;
	}

	public void setTtl (int ttl) {
		this.ttl = ttl;
	}

	/**
	 * Frames the fields with dashed lines, one "name: value" each. Null fields print as "null"
	 * through StringBuffer.append.
	 */
	@Override
	public String toString() {
		String result = "";
		
    	StringBuffer buff = new StringBuffer();
    	buff.append("\n-------------------------------\n");
    	buff.append("id: "); buff.append(getId());
    	buff.append("\nttl: "); buff.append(getTtl());
    	buff.append("\ninsrtDtTmStmp: "); buff.append(getInsrtDtTmStmp());
    	buff.append("\ndata: "); buff.append(getData());
    	buff.append("\n-------------------------------\n");    	
    	result = buff.toString();
		
		return result;
	}

}
