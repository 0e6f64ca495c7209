/*
 * Orders MapValue entries by ascending seqNbr; any pair that is not two MapValues compares as
 * equal.
 */
package ca.gc.ccra.rccr.cobol;

import java.util.Comparator;

public class MVComparator implements Comparator
{
	public int compare(Object a, Object b) {
		if (a instanceof MapValue && b instanceof MapValue) {
			MapValue mv1 = (MapValue)a;
			MapValue mv2 = (MapValue)b;
			
			return (mv1.seqNbr.intValue() - mv2.seqNbr.intValue());
		}
		
		return 0;
	}
}
