/*
 * Writes audit records as text messages to one MQ queue through a request handler, acting as its
 * own writer and offering no reader. writeRecord sends each record's toString form. A
 * RemoteException is logged and rethrown as AuditException.
 */
package ca.gc.ccra.rccr.audit.business;

import ca.gc.ccra.rccr.mq.integration.MQRequestHandler;

import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MQAuditor uses an MQ queue as the means for storing and passing along auditing
 * information.
 * 
 */
public class MQAuditor implements Auditor, AuditWriter {

    private Log             log       = LogFactory.getLog(MQAuditor.class);
    private MQRequestHandler mqrh      = null;
    private String          queueName = null;

    public MQAuditor(MQRequestHandler mqrh, String queueName) {
        this.mqrh = mqrh;
        this.queueName = queueName;
    }

    public void close() {
        // Only drops the two references; no call is made on the handler.
        mqrh = null;
        queueName = null;
    }

    public AuditWriter getAuditWriter() {
        return this;
    }

    public AuditReader getAuditReader() {
        // No reader is provided, so callers must handle null.
        return null;
    }

    public void writeRecord(Record record) throws AuditException {
      try {
        mqrh.send(queueName, record.toString());
      }
      catch (RemoteException e) {
        log.error("Error writing audit record",e);
        throw new AuditException(AuditException.AUDITOR_WRITE_EXCEPTION, e); 
      }
    }

    public Record createRecord() {
      // Each call yields a fresh CICSAuditTrailRecord with NbrRequests already set to 1.
      return(createCICSAuditTrailRecord());
    }

    public CICSAuditTrailRecord createCICSAuditTrailRecord() {
      return(new CICSAuditTrailRecord());
    }
}
