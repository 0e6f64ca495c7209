package ca.gc.ccra.rccr.xfer.filters;

import ca.gc.ccra.rccr.xfer.TransferContext;
import ca.gc.ccra.rccr.xfer.TransferContextKeys;

import java.io.IOException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Should be mapped to all applications requiring access to an TransferContext.
 * This filter is responsible for normalizing the url to a straight GET, and removing any unnessary
 * parameters related to persistent context. 
 * 
 * Presently the TransferContext shall only be hung off the HttpSession.
 * 
 * Note that the serialized TransferContext is removed as a parameter when it is placed back in the session.
 */
public class TransferContextFilter implements TransferContextKeys, Filter {

	/** logging object for this class */
	Log log =  LogFactory.getLog(this.getClass());
	
	/** key used to look up an environment entry for context path */
	private static final String CONTEXT_PATH_LOOKUP_KEY = "crsContextPathLookupKey";	

	
	/**
	 * Set only when init finds the JNDI entry. Redirect URLs then use this value in place of the
	 * request's context path.
	 */
	private String translateContextPath;	// may be null and/or empty
	private boolean translateContextPathRequired = false;
	
	/** filterConfig object  - may be null */
	private FilterConfig config;

	/*
	 * initialize by looking up a possible translateContextPath as an envEntry. if this is found then set flag
	 * translateContextPathRequired to true. In a subsequent transfer context redirect the contextPath will be optionally
	 * replaced by this value.
	 */
    
	Context context;
	
	public void init(FilterConfig config) throws ServletException
	{
		if (log.isDebugEnabled()) {
			log.debug("initializing filter");
		}
		
		this.config = config;
		
		String contextPathJndiName = config.getInitParameter(CONTEXT_PATH_LOOKUP_KEY);
		// A missing or empty init parameter disables context path translation.
		if (contextPathJndiName != null && !contextPathJndiName.equalsIgnoreCase(""))
		{
			try {
				context = new InitialContext();
				translateContextPath = (String) context.lookup(contextPathJndiName);
				translateContextPathRequired=true;
			}
			catch (NamingException ne) {
				log.error("namingException caught trying to lookup translateContextPath in jndi tree...continuing...note if you are running under secure channel this will break your app", ne);
			}
			finally
			{
				try
				{
					// If new InitialContext() threw, context is still null. close() then throws
					// NullPointerException, which is caught and logged below.
					context.close();
				}
				catch( Exception e )
				{
					log.error("caught exception attempting to close intialcontext...not fatal, continuing...");
				}
			}
		}
		else
			translateContextPathRequired = false;
	}

	public void setFilterConfig(FilterConfig filterConfig)
	{
		this.config = filterConfig;
	}

	/**
	 * Returns the FilterConfig associated with this filter - may be null
	 * 
	 * @return filterConfig FilterConfig for this Filter
	 */
	public FilterConfig getFilterConfig()
	{
		return config;
	}

	/*
	 * Note if a new transfer context was deserialized, a redirect is sent and the request
	 * processing pipeline terminates here without calling chain.doFilter()
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException
	{
		if (log.isDebugEnabled()) {
			log.debug("begin doFilter()");
		}

		HttpServletRequest req = (HttpServletRequest) request;

		HttpServletResponse resp = (HttpServletResponse) response;

		// Creating the session here guarantees the context can always be stored below.
		HttpSession session = req.getSession();

		try
		{
			TransferContext tc = TransferContext.deserialize(req, resp);
			
			// The context is stored before the flag is checked, so the redirected request finds
			// the loaded values in the session.
			session.setAttribute(APPLICATION_TRANSFER_CONTEXT, tc);
			
			if (tc.isNewContextDeserialized()) {
				// The flag is cleared before redirecting. The redirect URL has no context
				// parameter, so the next pass through the filter continues down the chain.
				tc.setNewContextDeserialized(false);
				
				String redirectURL = getRedirectURL(req);
				
				if (log.isDebugEnabled()) {
					log.debug("redirect url is : " + redirectURL);
				}
				resp.sendRedirect(redirectURL);
				// After a redirect the chain is deliberately not continued.
				return;
			}
		} catch (Exception e)
		{
			log.error("unable to deserialize transfer context ", e);

			// The cause only appears in the log. The ServletException carries just the message.
			throw new ServletException("unable to deserialize transfer context");
		}
		
		chain.doFilter(request, response);
	}

	public void destroy()
	{
	}

	/**
	 * Extracts url from req object removing the tranfer context 
	 * parameter. This facilitates a redirect if the transfer context was in
	 * the url.
	 * 
	 * @param req - HttpServletRequest object
	 * @throws ServletException - failover if translation can't be done.
	 * 
	 * @return String representing redirect url
	 */
	private String getRedirectURL(HttpServletRequest req) throws Exception {
		
		String requestURI = req.getRequestURI();
		String queryString = req.getQueryString();
		String contextPath = req.getContextPath();
				
		if (log.isDebugEnabled()) {
			log.debug("request uri was : " + requestURI);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("context path was : " + contextPath);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("original query string was : " + queryString);
		}
		
		if (translateContextPathRequired)
		{
			if (log.isDebugEnabled()) {
				log.debug("translating context path to : " + translateContextPath);
			}
			
			// we need to do the substitution
			if (requestURI.indexOf(contextPath) < 0) {
				log.error("unable to perform translation... cannot locate contextpath : "
					 + contextPath + " in requestURI : " + requestURI + " ... failing");
				
				throw new ServletException("unable to perform translation of contextpath");
			}
			requestURI = requestURI.substring(contextPath.length());
			requestURI = translateContextPath + requestURI;
			
			if (log.isDebugEnabled()) {
				log.debug("translated URI minus query string is : " + requestURI);
			}
		}
		// strip the transfer context parameter from the query string appended to the redirect url
		if (queryString != null && queryString.indexOf(APPLICATION_TRANSFER_CONTEXT) > -1) {
			int tcPosition = queryString.indexOf(APPLICATION_TRANSFER_CONTEXT);
			
			String tempString = queryString.substring(tcPosition);
			
			int nextParmPosition = tempString.indexOf("&");
			
			/* 
			 * three cases 1) it's the first and there are no more parms, it's the first and there  
			 * are more parms, it's not the first
			 */
			if (tcPosition == 0) {	// first
				// Example: "rccr_transfer_context=abc&a=1" becomes "?a=1". If the context is the
				// only parameter, no query is appended.
				requestURI += nextParmPosition < 0 ? "" : "?" + tempString.substring(nextParmPosition + 1);
			}
			else { // not first - second or later
				// Example: "a=1&rccr_transfer_context=abc" gives tcPosition 4, and substring(0, 3)
				// is "a=1" with the trailing '&' dropped. "a=1&rccr_transfer_context=abc&b=2"
				// gives "a=1&" plus "b=2".
				requestURI += nextParmPosition < 0 ?
						 "?" + queryString.substring(0, tcPosition - 1) : // no more parms
						 "?" + queryString.substring(0, tcPosition) + 
									tempString.substring(nextParmPosition +1); // more parms
			}
			
			if (log.isDebugEnabled()) {
				log.debug("redirect URL is : " + requestURI);
			}
		}
		else {
			if (log.isDebugEnabled()) {
				log.debug("can't find transfer context in query string " +
						"but successfully deserialized...looks like this : " + queryString);
			}
			
			// This is reached when the parameter came from somewhere other than the query string,
			// such as a POST body. The query is then kept as it is.
			requestURI += queryString == null ? "" : "?" + queryString;
			
			if (log.isDebugEnabled()) {
				log.debug("redirect URL is : " + requestURI);
			}
		}
		
		return requestURI;	
	}
}
