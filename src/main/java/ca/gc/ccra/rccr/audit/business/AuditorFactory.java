/*
 * Resolves a configured factory by name from JNDI, creates it reflectively, and caches it so later
 * requests for the same name reuse it. Bindings under the named configuration supply a
 * factory_class entry that picks the class; the other string entries become init parameters.
 * getAuditor asks the cached or newly built factory for a fresh Auditor on every call.
 */
package ca.gc.ccra.rccr.audit.business;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AuditorFactory is an extensible mechanism for creating Auditor instances. This
 * permits concrete implementations of Auditors according to convenient
 * application parameters, such as performance and reliability.
 * 
 */
public abstract class AuditorFactory {

  public static final String  AUDIT_CONFIG_CONTEXT = "ca/gc/ccra/rccr/audit/env/configurations/";
  private static Map          factoryCache         = new HashMap();
  private static Log          log                  = LogFactory.getLog(AuditorFactory.class);

  protected abstract void init(Map parameters);

  public abstract Auditor createAuditor() throws AuditException;

  public static Auditor getAuditor(String name, InitialContext context) throws AuditException {
    Auditor auditor = null;
    AuditorFactory factory = getFactory(name, context);
    
    auditor = factory.createAuditor();
    
    return auditor;
  }

  public static AuditorFactory getFactory(String name, InitialContext initialContext) throws AuditException {
    // The cache is keyed by name alone, so once a factory is cached the context passed on later
    // calls is not consulted.
    AuditorFactory factory = (AuditorFactory) factoryCache.get(name);

    if (factory != null) {
      return factory;
    }

    try {
      Context context = (Context) initialContext.lookup(AUDIT_CONFIG_CONTEXT);
      String factoryClassName = null;
      Map parameters = new HashMap();
      NamingEnumeration bindings = context.listBindings(name);
      Binding binding = null;
      String bindingName = null;
      String value = null;
      Object valueObject = null;

      while (bindings.hasMore()) {
        binding = (Binding) bindings.next();
        bindingName = binding.getName();

        /*
         * Skip over sub-contexts; every other entry is read as a String.
         */
        valueObject = binding.getObject();

        if (valueObject instanceof Context) {
          continue;
        }

        // A non-String value throws ClassCastException here, which the catch below turns into
        // AuditException.
        value = (String) valueObject;
        
        if (bindingName.equalsIgnoreCase("factory_class")) {
          factoryClassName = value;
        }
        else {
          parameters.put(bindingName, value);
        }
      }

      // If no factory_class binding was found, the name is null and the load fails, also ending in
      // the catch.
      Class factoryClass = Class.forName(factoryClassName);

      // newInstance requires a public no-argument constructor on the configured class.
      factory = (AuditorFactory) factoryClass.newInstance();

      factory.init(parameters);

      // Caching happens only after init succeeds, so a failed factory is built again on the next
      // call.
      factoryCache.put(name, factory);

      return factory;
    }
    catch (Exception e) {
    	log.error("Error creating audit factory", e);
      throw new AuditException(AuditException.CREATE_AUDITOR_EXCEPTION,e);
    }
  }
}
