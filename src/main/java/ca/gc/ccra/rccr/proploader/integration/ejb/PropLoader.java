package ca.gc.ccra.rccr.proploader.integration.ejb;

import javax.ejb.EJBObject;

/**
 * This is the <code>PropLoader</code> - EJB Remote interface.
 */
public interface PropLoader extends EJBObject {
  /**
   * JNDI names under which the domain name and server name entries are bound.
   */
  String DOMAIN_NAME_JNDI_NAME = "ca/gc/ccra/rccr/proploader/domain-name";
  String SERVER_NAME_JNDI_NAME = "ca/gc/ccra/rccr/proploader/server-name";
}
