/*
 * Declares the auditor write side: create a Record, fill it, then write it.
 */
package ca.gc.ccra.rccr.audit.business;

public interface AuditWriter extends Auditor {
  
  public void writeRecord(Record record) throws AuditException;
  
  public Record createRecord();

}
