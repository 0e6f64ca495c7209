/*
 * Declares the read side of an auditor: build a Record from caller-supplied settings.
 */
package ca.gc.ccra.rccr.audit.business;

public interface AuditReader extends Auditor {
  
  public Record readRecord(Object settings) throws AuditException;

}
