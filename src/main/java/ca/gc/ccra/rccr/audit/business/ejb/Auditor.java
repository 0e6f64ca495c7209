package ca.gc.ccra.rccr.audit.business.ejb;

import ca.gc.ccra.rccr.audit.business.AuditException;
import ca.gc.ccra.rccr.audit.business.Record;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for the Auditor session EJB.
 */
public interface Auditor extends EJBObject {

    /**
     * Writes the audit record.
     *
     * @param auditRecord The record to be written
     * @param username The username of the client
     *
     * @throws RemoteException if an EJB-related error occurs.
     * @throws AuditException if an audit error occurs.
     */
    void writeRecord(Record auditRecord, String username) throws RemoteException, AuditException;

}
