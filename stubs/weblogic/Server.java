/*
 * Stand-in for the WebLogic server that hosts this library's users: it boots JNDI naming
 * (jetty-jndi), binds the env entries of the example domain, deploys its EJBs, starts its
 * directory server and serves its web app with Jetty on 127.0.0.1. Usable in-process (start) and as a main.
 */
package weblogic;

import ca.gc.ccra.rccr.naming.ContextUtil;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import weblogic.ejb20.internal.EJBDeployment;

public class Server {
   /** The example domain: env.properties, ejb.properties, server.properties, directory.ldif and webapp/. */
   public static final File DOMAIN = new File(System.getProperty("weblogic.Domain", "example"));

   private static org.eclipse.jetty.server.Server jetty;

   /** Boots the domain once and returns the port its web app listens on (0 picks a free one). */
   public static synchronized int start(int port) throws Exception {
      if (jetty == null) {
         System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
         InitialContext context = new InitialContext();
         for (Map.Entry<Object, Object> entry : load("env.properties").entrySet()) {
            ContextUtil.bind(context, (String) entry.getKey(), entry.getValue(), true);
         }
         for (Map.Entry<Object, Object> entry : load("ejb.properties").entrySet()) {
            String[] stubAndBean = ((String) entry.getValue()).trim().split("\\s+");
            new EJBDeployment((String) entry.getKey(), stubAndBean[0], stubAndBean[1]).deploy(context);
         }
         startDirectory();
         jetty = new org.eclipse.jetty.server.Server();
         SelectChannelConnector connector = new SelectChannelConnector();
         connector.setHost("127.0.0.1");
         connector.setPort(port);
         jetty.addConnector(connector);
         WebAppContext webapp = new WebAppContext(new File(DOMAIN, "webapp").getPath(), "/");
         webapp.setParentLoaderPriority(true);
         jetty.setHandler(webapp);
         jetty.start();
      }
      return jetty.getConnectors()[0].getLocalPort();
   }

   /** The directory server of server.properties, loaded from directory.ldif. */
   private static void startDirectory() throws Exception {
      File ldif = new File(DOMAIN, "directory.ldif");
      Properties settings = load("server.properties");
      if (!ldif.exists() || settings.getProperty("ldap.port") == null) {
         return;
      }
      InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(settings.getProperty("ldap.baseDN"));
      config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"),
            Integer.parseInt(settings.getProperty("ldap.port")), null));
      config.addAdditionalBindCredentials(settings.getProperty("ldap.bindDN"), settings.getProperty("ldap.bindPassword"));
      // the example entries carry attributes of their own (the PRI) that no standard schema has
      config.setSchema(null);
      InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
      directory.importFromLDIF(true, ldif);
      directory.startListening();
   }

   private static Properties load(String name) throws Exception {
      Properties properties = new Properties();
      File file = new File(DOMAIN, name);
      if (file.exists()) {
         InputStream in = new FileInputStream(file);
         try {
            properties.load(in);
         } finally {
            in.close();
         }
      }
      return properties;
   }

   public static void main(String[] args) throws Exception {
      int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 7001);
      System.out.println("Serving " + DOMAIN + " at http://127.0.0.1:" + port + "/");
      jetty.join();
   }
}
