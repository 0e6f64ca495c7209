/*
 * Builds MQAuditor instances from two configured names: the queue to write to and the JNDI name of
 * the MQ request handler home. AuditorFactory calls init once with the binding parameters. After
 * that, each createAuditor call looks up the home, creates a new handler and wraps it.
 */
package ca.gc.ccra.rccr.audit.business;

import ca.gc.ccra.rccr.mq.integration.MQRequestHandler;
import ca.gc.ccra.rccr.mq.integration.MQRequestHandlerHome;

import java.util.Map;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MQAuditorFactory creates instances of the MQ-based implementation of Auditor, MQAuditor.
 * 
 */
public class MQAuditorFactory extends AuditorFactory
{
	public final static String	QUEUE_NAME    = "queue_name";
	public final static String	MQ_JNDI_NAME	= "mq_jndi_name";
	
	private Log				log						= LogFactory.getLog(MQAuditorFactory.class);
	private String		queueName			= null;
	private String		mqJndiName		= null;
	
	protected void init(Map parameters)
	{
		// The lowercase key is tried first, then the all-caps form such as QUEUE_NAME. Binding
		// names in mixed case match neither.
		queueName= (String) parameters.get(QUEUE_NAME);
		
		if (queueName == null)
		{
			queueName = (String) parameters.get(QUEUE_NAME.toUpperCase());
		}
		
		mqJndiName= (String) parameters.get(MQ_JNDI_NAME);
		
		if (mqJndiName == null)
		{
			mqJndiName = (String) parameters.get(MQ_JNDI_NAME.toUpperCase());
		}
	}
	
	public Auditor createAuditor() throws AuditException
	{
		try
		{
			InitialContext context= new InitialContext();
			
			// A fresh InitialContext and handler are made on every call. Any lookup, narrow or
			// create failure is logged and wrapped as CREATE_AUDITOR_EXCEPTION.
			MQRequestHandlerHome					home= (MQRequestHandlerHome) PortableRemoteObject.narrow(context.lookup(mqJndiName), MQRequestHandlerHome.class);
			MQRequestHandler		mqrh= home.create();
			
			return(new MQAuditor(mqrh,queueName));
		}
		catch (Exception e)
		{
			log.error("Error creating auditor", e); 
			throw new AuditException(AuditException.CREATE_AUDITOR_EXCEPTION, e);
		}
	}
}
