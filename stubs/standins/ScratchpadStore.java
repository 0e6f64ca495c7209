/*
 * Stand-in for the scratchpad store behind the ScratchpadInterface EJB: records kept in memory,
 * stamped with their insert time, and gone once their time to live (seconds) has passed.
 */
package standins;

import ca.gc.ccra.rccr.scratchpad.business.ScratchpadRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ScratchpadStore {
   private static final Map<String, ScratchpadRecord> RECORDS = new ConcurrentHashMap<String, ScratchpadRecord>();

   public void store(ScratchpadRecord record) {
      record.setInsrtDtTmStmp(String.valueOf(System.currentTimeMillis()));
      RECORDS.put(record.getId(), record);
   }

   public ScratchpadRecord retrieve(String key) {
      ScratchpadRecord record = RECORDS.get(key);
      if (record != null && System.currentTimeMillis() > Long.parseLong(record.getInsrtDtTmStmp()) + record.getTtl() * 1000L) {
         RECORDS.remove(key);
         return null;
      }
      return record;
   }
}
