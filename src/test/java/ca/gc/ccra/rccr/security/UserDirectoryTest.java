/*
 * Tests the user directory bean over LDAP with jdoe as the caller. The cases are nested and
 * top-level lookups of groups and members, DNs and principals, user details by id and by PRI, and
 * creation failing when a setting is missing. The server starts once, and a single retriever
 * serves every test, while the creation test makes its own. Lists whose order is not asserted are
 * sorted before they are compared.
 */
package ca.gc.ccra.rccr.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.gc.ccra.rccr.naming.ContextUtil;
import ca.gc.ccra.rccr.security.userinfo.business.UserInfo;
import ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever;
import ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetrieverHome;

import java.util.Arrays;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/** UserInfoRetriever over LDAP, through the home looked up by name, as a caller signed in as jdoe. */
public class UserDirectoryTest {
   private static UserInfoRetriever retriever;

   @BeforeClass
   public static void boot() throws Exception {
      weblogic.Server.start(0);
      // Shared by every test and created only after the server has started.
      retriever = home().create();
   }

   private static UserInfoRetrieverHome home() throws Exception {
      Hashtable<String, String> env = new Hashtable<String, String>();
      // This makes jdoe the calling user, which getPrincipals and the no-argument getUserInfo then
      // read.
      env.put(Context.SECURITY_PRINCIPAL, "jdoe");
      return (UserInfoRetrieverHome) ContextUtil.lookup(UserInfoRetrieverHome.JNDI_NAME, UserInfoRetrieverHome.class,
            new InitialContext(env));
   }

   private static String[] sorted(String[] values) {
      // Sorts in place and returns the same array, so the comparison does not depend on directory
      // order.
      Arrays.sort(values);
      return values;
   }

   @Test
   public void groupsAndMembers() throws Exception {
      assertArrayEquals(new String[] {"CLERKS", "STAFF"}, sorted(retriever.getUserGroups("jdoe")));
      // Nested lookups include STAFF, which is reached through CLERKS, while top-level lookups
      // stop at direct membership.
      assertArrayEquals(new String[] {"CLERKS"}, retriever.getTopLevelUserGroups("jdoe"));
      assertArrayEquals(new String[] {"STAFF"}, retriever.getGroups("CLERKS"));
      assertArrayEquals(new String[] {"bsmith", "jdoe"}, sorted(retriever.getGroupUsernames("STAFF")));
      // bsmith is a direct member of STAFF, while jdoe belongs only through CLERKS.
      assertArrayEquals(new String[] {"bsmith"}, retriever.getTopLevelGroupUsernames("STAFF"));
      AbstractPrincipal[] members = retriever.getGroupPrincipals("STAFF");
      // The group member comes first in the principal list and a user comes last.
      assertEquals("CLERKS", members[0].getName());
      assertTrue(members[0] instanceof GroupPrincipal && members[members.length - 1] instanceof UserPrincipal);
      assertArrayEquals(new String[] {"uid=bsmith,ou=people,o=ccra", "uid=jdoe,ou=people,o=ccra"}, sorted(retriever.getGroupDNs("STAFF")));
      // true means top-level only, which leaves only bsmith's DN.
      assertArrayEquals(new String[] {"uid=bsmith,ou=people,o=ccra"}, retriever.getGroupDNs("STAFF", true));
      // The DN's cn is CLERKS_QC, but the principal is named CLERKS.
      AbstractPrincipal fromDn = retriever.getPrincipalFromDN("cn=CLERKS_QC,ou=groups,o=ccra");
      assertTrue(fromDn instanceof GroupPrincipal && fromDn.getName().equals("CLERKS"));
      assertEquals("jdoe", retriever.getPrincipals()[0].getName());
   }

   @Test
   public void userInfoByIdAndByPri() throws Exception {
      UserInfo jane = retriever.getUserInfo("jdoe");
      assertEquals("Doe", jane.get(UserInfo.KEY_LAST_NAME));
      assertEquals("jane.doe@example.org", jane.get(UserInfo.KEY_EMAIL_ADDRESS));
      assertEquals("Jane Doe", retriever.getUserInfo().get(UserInfo.KEY_DISPLAY_NAME));
      assertEquals("123456789", retriever.getUserInfoFromPri("123456789").get(UserInfo.KEY_PRI));
      UserInfo bob = retriever.getUserInfoFromPri("987654321");
      assertEquals("bsmith", bob.get(UserInfo.KEY_USERID));
      // The lookup by PRI finds bsmith, yet the info returned holds no PRI value.
      assertNull(bob.get(UserInfo.KEY_PRI));
      // An unknown user yields null for both info and groups rather than an exception.
      assertNull(retriever.getUserInfo("nobody"));
      assertNull(retriever.getUserGroups("nobody"));
   }

   @Test
   public void missingSettingFailsCreation() throws Exception {
      InitialContext context = new InitialContext();
      String name = "ca/gc/ccra/rccr/security/userinfo/env/userRoot";
      Object root = context.lookup(name);
      // With userRoot unbound, creation must fail; the entry is rebound in finally so that later
      // tests still have it.
      context.unbind(name);
      try {
         home().create();
         fail();
      } catch (CreateException expected) {
      } finally {
         ContextUtil.bind(context, name, root);
      }
   }
}
