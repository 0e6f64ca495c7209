package ca.gc.ccra.rccr.audit.business;

import java.io.Serializable;

/**
 * Auditor provides a means for generating audit trail records for tracking
 * application actions. Concrete implementations of AuditorFactory handle
 * instantiations of appropriate zero or more instances of Auditor, depending on
 * the needs of the application actions. Auditor itself is an abstract
 * interface, allowing for a variety of different types of Auditors, depending
 * on application requirements.
 * 
 * As an abstract interface, Auditor represents the minimal requirements
 * necessary from any instance of Auditor. Specifically, Auditor does not state
 * at any point whether auditing should occur synchronously or asynchronously,
 * allowing for both modes of operation depending upon
 * performance-vs-reliability requirements.
 * 
 * Typically, implementations of Auditor will be instantiated via a concrete
 * instance of AuditorFactory, based upon the configuration bound under the
 * audit configurations naming context.
 * 
 */
public interface Auditor extends Serializable
{
	/**
	 * Implementations may return null when they do not support writing.
	 */
	public AuditWriter getAuditWriter();

	/**
	 * Implementations may return null when they do not support reading; MQAuditor always does.
	 */
	public AuditReader getAuditReader();

	/**
	 * After close, an instance should not be used again.
	 */
	public void close();
}
