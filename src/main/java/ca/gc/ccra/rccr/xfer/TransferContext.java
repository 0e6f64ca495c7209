package ca.gc.ccra.rccr.xfer;

import ca.gc.ccra.rccr.xfer.strategies.TransferStrategy;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Facilitates the exchange of session-scoped user context information between applications. 
 * Specifically, a TransferContext is determined to be serialized when it needs to be passed to another application. 
 * In most cases this occurs because a browser redirection is required. Deserialization works in the inverse.
 * 
 * A TransferContext can hold arbitrary String Name/Value pairs.
 * 
 * transferContext objects should never be stored on the stack, only in the session and retrieved as necessary.
 * 
 * See TransferContextKeys for some common keys - implementing that interface will make 
 * life easy since it will give you compile time errors for missing/mismatched keys for keys intended to be common.
 * (note its best to add keys to this interface).
 */
public class TransferContext implements TransferContextKeys, Serializable {
	
	/** long serialization id */
	private static final long serialVersionUID = -4044520026965300164L;
	
	/** logger for this class */
	protected static final Log log =  LogFactory.getLog("ca.gc.ccra.rccr.xfer.TransferContext");
	
	/** map to hold properties */
	private Properties contextMap =  new Properties();
	
	/** user specified classname containing an implementation of a transfer strategy */
	private static String strategyClassName = null;
	
	/** jndi name for classname */
	private static final String STRATEGY_CLASS_NAME = "ca/gc/ccra/rccr/xfer/env/strategyClassName";
	
	/** strategy pattern implementation of transfer strategy */
	private static TransferStrategy ts = null;
	
	/** flag indicating that a new transfer context has been deserialized.  If true, implies redirect needed */
	private boolean newContextDeserialized =  false;
	
	
	/** default ctor */
	private TransferContext() throws Exception {
		// Each new context reruns the strategy lookup and replaces the shared static strategy. A
		// JNDI or class-loading failure makes construction fail.
		initStrategy();	
	}
	
	/** 
	 * Performs direct transfer using specified url.
	 *  
	 * 
	 * @param url - String representing URL to be contacted
	 * @param resp - HTTP response object
	 * @param req - HTTP request object
	 * @throws Exception - indicates failure to perform transfer.
	 */
	public void transfer(HttpServletRequest req, 
			HttpServletResponse resp,
			String url) throws Exception
	{
		try {
			if (log.isDebugEnabled()) {
				log.debug("about to transfer redirect to : " + url);
			}
			// The strategy normally sends a redirect on resp, so nothing should be written to the
			// response after this call. Failures are logged and then rethrown unchanged.
			getStrategy().transfer(this, req, resp,  url);
		} catch (Exception e) {
			log.error("transfer redirect failed : " + e.getMessage(), e);
			// don't swallow exception here.
			throw e;
		}
	}
	
	/** 
	 * Returns the value associated with the specified key, null if key is not present.
	 * 
	 * @param propertyName -  key used to store the property
	 * @return - the associated value if present, null otherwise
	 */
	public String getProperty(String propertyName) {	
		// Properties.getProperty returns null both for an absent key and for a key whose value is
		// not a String.
		return  contextMap.getProperty(propertyName);
	}
	
	/** 
	 * Stores the given propertyValue as a String in the property map under the key with the specified name.
	 * Note, will overwrite an existing value but logs as debug. Neither keys nor values can be null.
	 * 	 
	 *  
	 * @param propertyName -  the String key used to store the property
	 * @param propertyValue - the value associated with that key, must not be null.
	 * @throws - Exception - Indicates either null or empty key or null value. 
	 */
	public void setProperty(String propertyName , String propertyValue) throws Exception {
		
		// Only null and "" keys are rejected here. An empty value is accepted, because only a null
		// value is refused below.
		if (propertyName == null || propertyName.equals("")) {
			log.error("attempting to add property with null or empty string as key - don't do that!");
			
			throw new Exception ("attempt to add property with null or empty string as key. " + 
									"null or empty string keys are not supported!");
		}
		else if ( propertyValue == null) {
			log.error("attempting to add property with value null. don't do that!");
			throw new Exception("attempting to add property with null value. null values not permitted!") ;
		}
		else {		
			// Properties.setProperty returns the previous value, so a non-null result means an
			// existing key was replaced. The new value is kept either way.
			if (contextMap.setProperty(propertyName, propertyValue) != null) {
				if (log.isDebugEnabled()) {
					log.debug("contextMap.setProperty is overwriting property : " 
						+ propertyName + " with value : " + propertyValue);
				}
			}	
		}
	}
	
	/**
	 * Return a set of keys in the property Map.
	 * 
	 * @return  A set of keys in the Map.
	 */
	public Set getKeys()
	{
		// This is the map's live key view, not a copy. Removing through it removes entries from
		// the context.
		return contextMap.keySet();
	}
	
	/**
	 * Copies all of the mappings from the specified Map to this Map. 
	 * 
	 * @param  map - Map of keys and values to be stored in this Map.
	 * @throws - Exception - Indicates attempt to add a non String key or value type.
	 */
	public void putAll(Map map) throws Exception 
	{
		// There is no rollback: entries stored before a rejected entry stay in the context. A null
		// key or value fails the instanceof test and then throws NullPointerException from
		// getClass() in the log call.
		for (Iterator it = map.entrySet().iterator();it.hasNext();) {
			
			Map.Entry entry = (Map.Entry) it.next();
			
			if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
				setProperty((String)entry.getKey() , (String)entry.getValue());
			}
			else {
				String message = "attempt to add non string property to property map" ; 
				
				log.error(message + " :  key : " + entry.getKey().getClass().getName() + " value : "
						+ entry.getValue().getClass().getName());
				throw new Exception(message);
			}
		}	
	}
	
	/**
	 * Removes the elements from this Map with the keys present in the specified Set. 
	 * 	 
	 * TransferContext contains several methods which ensure it's integrity, but
	 * this method is not in that category. In this case users are responsible for 
	 * what they're removing!
	 * 
	 * @param  set - Set of keys to be cleared from this Map.
	 */
	public void removeAll(Set set)
	{
		for (Iterator it = set.iterator(); it.hasNext();) {
			
			// Keys that are not present are ignored. No check limits which keys may be removed.
			contextMap.remove(it.next());
		}
	}
	
	/** 
	 * Called by client objects or TransferContextFilter to deserialize a TransferContext Object
	 * using the configured transfer strategy.
	 * 
	 * @param req - HttpServletRequest object - may user look up serialized form
	 * @param resp - HttpServletResponse object - may be needed if redirects are in strategy impl.
	 * @return - TransferContext object
	 */
	public static TransferContext deserialize(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		
		// The strategy decides where the serialized form is read from. It returns the session's
		// existing context, or a new one, with any found values loaded into it.
		TransferContext tc = getStrategy().deserialize(req, resp);
		return tc;
	}
	
	/** 
	 * Returns the TransferContext held as a session attribute of the request, or a new
	 * TransferContext if there is none or the request is null.
	 * 
	 * @param req - HttpServletRequest object - may be null
	 * @return - TransferContext object
	 */
	public static TransferContext getTransferContext(HttpServletRequest req) throws Exception {
		
		TransferContext tc;
		
		if (req != null) {
			// getSession() creates a session when none exists.
			HttpSession session = req.getSession();
			tc = (TransferContext) session.getAttribute(APPLICATION_TRANSFER_CONTEXT);
			
			if (tc == null) {
				// The new context is not stored in the session here. The caller has to set the
				// session attribute, as TransferContextFilter does.
				tc = new TransferContext();
			}			
		}
		else {
			tc = new TransferContext();
		}	
		return tc;
	}
	
	/**
	 * Returns the underlying property map for this TransferContext
	 * 
	 * @return contextMap - Properties object holding this TransferContext
	 */
	public Properties getContextMap() {
		// This is the live map. Strategies load into it and store from it directly, which bypasses
		// the null and empty checks in setProperty.
		return contextMap;
	}
	
	/**
	 * Returns flag indicating if the transfer context was restored during deserialization from incoming url.
	 * 
	 * should only happen if a transfer redirect has taken place. In this case a redirect should follow so as to restore
	 * the parameter structure for the url.
	 * 
	 * Note the deserialization process sets this flag - it is up to the client to clear it once correct control has been determined.
	 * 
	 * @return newContextDeserialized - True implies that a new context was deserialized from the url. 
	 * False implies nothing was deserialized, or the client has already handled the newContextDeserialized flag.
	 * 
	 */
	public boolean isNewContextDeserialized() {
		return newContextDeserialized;
	}
	
	/**
	 * Set new context deserialized flag so client can know if a redirect is needed at normalization time.
	 * 
	 * @param newContextDeserialized - value to set for this flag.
	 */
	public void setNewContextDeserialized(boolean newContextDeserialized) {
		// TransferContextFilter clears this before redirecting, so the redirected request does not
		// redirect again.
		this.newContextDeserialized = newContextDeserialized;
	}
	
	/**
	 * Looks up the strategy class name in the JNDI tree and instantiates the strategy.
	 * This may be invoked multiple times during the lifetime of the JVM.
	 * 
	 * @throws Exception - indicates failure to initialize the strategy object. Failures are logged and rethrown.
	 */
	private static void initStrategy() throws Exception {
		
		try {
			Context context = new InitialContext();
			
			// The results are kept in unsynchronized static fields. Concurrent callers may each
			// load a strategy, and the last assignment wins.
			strategyClassName = (String)context.lookup(STRATEGY_CLASS_NAME);
			
			Class strategyClass = Class.forName(strategyClassName);
			
			// The class needs an accessible no-argument constructor. A checked exception thrown by
			// that constructor propagates out of newInstance and is caught by the generic handler
			// below.
			ts = (TransferStrategy)strategyClass.newInstance();
		}
		catch (NamingException ne) {
			// Every branch logs and rethrows, so ts keeps its previous value (null on first use).
			// getStrategy will try again on its next call.
			log.error("namingException looking up strategyClassName - failover to default implementation " , ne);
			throw ne;
		}
		catch (ClassNotFoundException cnfe ) {
			log.error("ClassNotFoundException dynamically loading strategy class : " + strategyClassName 
					+ " failover to default implementation", cnfe);
			throw cnfe;
			
		}
		catch (InstantiationException ie) {
			log.error("InstantiationException creating instance of TransferStrategy - failover to " +
					"default implementation" , ie);
			throw ie;
		}
		catch (IllegalAccessException iae) {
			log.error("illegalAccessException creating instance of TransferStrategy - failover to " +
				"default implementation" , iae);
			throw iae;
		}
		catch (Exception e) {
			log.error("caught exception creating instance of TransferStrategy - failover to " +
				"default implementation" , e);
			throw e;
		}
		
	}
	
	/**
	 * Accessor to strategy class - used by transfer(...) and deserialize() methods.
	 * 
	 * @throws Exception - Indicates that strategy was null and we've unsuccessfully
	 * attempted to adjust with a new call to initStrategy()
	 */
	private static TransferStrategy getStrategy() throws Exception {
		
		// The static deserialize path reaches the strategy before any constructor has run, so lazy
		// initialisation happens here.
		if (ts == null) {
			initStrategy();
		}
		return ts;
	}
	
}
