/*
 * Pairs a CobolField with a sequence number; equals compares only seqNbr, so entries with the same
 * number are equal.
 */
package ca.gc.ccra.rccr.cobol;

public class MapValue
{
	public Integer seqNbr;
	public CobolField cf;
	
	public MapValue(int i, CobolField cf) {
		this.seqNbr = new Integer(i);
		this.cf = cf;
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof MapValue))
			return false;
		
		MapValue mv = (MapValue)o;
		
		if (mv.seqNbr.intValue() == seqNbr.intValue()) {
			return true;
		}
		
		return false;
	}
}
