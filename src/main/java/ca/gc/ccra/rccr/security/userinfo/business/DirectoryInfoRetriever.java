package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.AbstractPrincipal;
import ca.gc.ccra.rccr.security.crypto.business.CryptoService;
import ca.gc.ccra.rccr.security.crypto.business.CryptoServiceHome;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DirectoryInfoRetriever {

    static final byte[] CRYPTO_KEY = "CRYPTO_KEY_PLACEHOLDER".getBytes();

    static final String LDAP_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";

    static final String STATE_SUFFIX_KEY = "statesuffix";

    static final String STATE_SUFFIX_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/state-suffix";

    static final String PROVIDER_URL_KEY = "providerURL";

    static final String PROVIDER_URL_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/" + PROVIDER_URL_KEY;

    static final String USERNAME_KEY = "nexorUsername";

    static final String USERNAME_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/ldap/username";

    static final String PASSWORD_KEY = "nexorPassword";

    static final String PASSWORD_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/ldap/password";

    static final String USER_ROOT_KEY = "userRoot";

    static final String USER_ROOT_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/" + USER_ROOT_KEY;

    static final String GROUP_ROOT_KEY = "groupRoot";

    static final String GROUP_ROOT_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/" + GROUP_ROOT_KEY;

    static final String DIRECTORY_TTL_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/directory-ttl";

    static final String DIRECTORY_FAILURE_TIMEOUT_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/directory-failure-timeout";

    public final static String DEFAULT_LDAP_FAILURE_TIMEOUT = "10000";

    static final String ATTRIBUTE_KEY_OBJECTCLASS = "objectclass";

    static final String ATTRIBUTE_KEY_CN = "cn";

    static final String KEY_LOGIN_ID_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/login-id-name";

    static final String KEY_LOGIN_ID = "login-id-name";

    static final String KEY_PRI_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/pri-name";

    static final String KEY_PRI = "pri-name";

    static final String KEY_UNIQUE_MEMBER_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/unique-member-name";

    static final String KEY_UNIQUE_MEMBER = "unique-member-name";

    static final String OBJECTCLASS_GROUP_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/objectclass-group-name";

    static final String OBJECTCLASS_GROUP = "objectclass-group-name";

    static final String OBJECTCLASS_USER_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/objectclass-user-name";

    static final String OBJECTCLASS_USER = "objectclass-user-name";

    static final String GROUP_JNDI_NAME = "ca/gc/ccra/rccr/security/userinfo/env/group-name";

    static final String GROUP_NAME = "group-name";

    /*
     * Values used for the 'searchType' param added to methods in private methods in this
     * class.
     */
    private final static int SEARCH_TYPE_GROUPS_ONLY = 0; // Recursively return all groups
                                                          // only.

    private final static int SEARCH_TYPE_USERS_ONLY = 1; // Recursively return all sub
                                                         // users only (no groups)

    private final static int SEARCH_TYPE_USERS_AND_GROUPS = 2; // Recursively return all
                                                               // users and groups.

    private final static int SEARCH_TYPE_DN = 3; // Return only the DNs of the
                                                 // non-group members

    private static Log logger = LogFactory.getLog(DirectoryInfoRetriever.class);

    private DirContext directory = null;

    private String userRoot = null;

    private String groupRoot = null;

    private SearchControls sc = null;

    private String applicationState = null;

    private String nexorUsername = null;

    private String nexorPassword = null;

    final String loginIdAttributeName;

    final String priAttributeName;

    final String uniqueMemberAttributeName;

    final String objectClassGroupName;

    final String objectClassUserName;

    final String groupName;

    private int ttl = -1;

    private long lastConnect = -1;

    private HashMap<String, String> properties = new HashMap<String, String>();

    private Map<String, String> ldapAttributeMap = null;

    private SessionContext sessionContext = null;

    private String ldapFailureTimeout = DEFAULT_LDAP_FAILURE_TIMEOUT;

    boolean isDebug = logger.isDebugEnabled();

    DirectoryInfoRetriever(Map<String, String> ldapAttributeMap) throws DirectoryException {
        this.ldapAttributeMap = ldapAttributeMap;

        retrieveProperties();

        logger.debug("ejbCreate()");

        applicationState = properties.get(STATE_SUFFIX_KEY);
        logger.info("State suffix: " + applicationState);

        userRoot = properties.get(USER_ROOT_KEY);
        groupRoot = properties.get(GROUP_ROOT_KEY);

        loginIdAttributeName = properties.get(KEY_LOGIN_ID);
        priAttributeName = properties.get(KEY_PRI);
        uniqueMemberAttributeName = properties.get(KEY_UNIQUE_MEMBER);
        objectClassGroupName = properties.get(OBJECTCLASS_GROUP);
        objectClassUserName = properties.get(OBJECTCLASS_USER);
        groupName = properties.get(GROUP_NAME);

        if (isDebug) {
            logger.debug("loginIdAttributeName: " + loginIdAttributeName);
            logger.debug("priAttributeName: " + priAttributeName);
            logger.debug("uniqueMemberAttributeName: " + uniqueMemberAttributeName);
            logger.debug("objectClassGroupName: " + objectClassGroupName);
            logger.debug("objectClassUserName: " + objectClassUserName);
            logger.debug("groupName: " + groupName);
        }

        InitialContext context = null;
        try {
            context = new InitialContext();

            Object ref = context.lookup("ca/gc/ccra/rccr/security/crypto/business/CryptoServiceHome");

            CryptoServiceHome cryptoServiceHome = (CryptoServiceHome) PortableRemoteObject.narrow(ref,
                    CryptoServiceHome.class);
            CryptoService crypto = cryptoServiceHome.create();
            byte[] bytes = null;

            bytes = crypto.decrypt(properties.get(USERNAME_KEY), CRYPTO_KEY);
            nexorUsername = new String(bytes);

            bytes = crypto.decrypt(properties.get(PASSWORD_KEY), CRYPTO_KEY);
            nexorPassword = new String(bytes);

        } catch (RemoteException e) {
            logger.error("Couldn't create DirectoryInfoRetriever", e);
            throw new DirectoryException(e.getMessage());
        } catch (NamingException e) {
            logger.error("Couldn't create DirectoryInfoRetriever", e);
            throw new DirectoryException(e.getMessage());
        } catch (CreateException e) {
            logger.error("Couldn't create DirectoryInfoRetriever", e);
            throw new DirectoryException(e.getMessage());
        }

        /*
         * Get the LDAP failure timeout value if possible
         */
        try {
            ldapFailureTimeout = (String) context.lookup(DIRECTORY_FAILURE_TIMEOUT_JNDI_NAME);
            @SuppressWarnings("unused")
            int timeout = Integer.parseInt(ldapFailureTimeout);
            // Do nothing, just validate the timeout value
        } catch (Exception e) {
            // No timeout provided or invalid timeout.
            // Use the default timeout of 10000 ms.
            ldapFailureTimeout = DEFAULT_LDAP_FAILURE_TIMEOUT;
            logger.info("No timeout property provided.  Defaulting to "
                        + DEFAULT_LDAP_FAILURE_TIMEOUT);
        }

        try {
            if (context != null) {
                context.close();
            }
        } catch (Exception e) {
            logger.debug("Problem closing context", e);
        }

        // Initialize the SearchControls object
        sc = new SearchControls();
    }

    void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    DirContext getDirectoryContext() throws DirectoryException {
        boolean shouldReconnect = false;

        if (directory != null && lastConnect >= 0) {
            long currentTime = System.currentTimeMillis();
            long elapsedInMillis = (currentTime - lastConnect);
            long elapsedInSeconds = elapsedInMillis / 1000L;
            shouldReconnect = elapsedInSeconds >= ttl;

            if (shouldReconnect) {
                logger.debug("LDAP connection timed out. Elapsed: " + elapsedInSeconds);
            }
        } else {
            shouldReconnect = true;
        }

        if (shouldReconnect) {
            logger.debug("renewing ldap connection...");

            if (directory != null) {
                try {
                    directory.close();
                } catch (NamingException e) {
                    logger.warn("Could not close directory.", e);
                    directory = null;
                }
            }

            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CONTEXT_FACTORY);
            env.put(Context.PROVIDER_URL, properties.get(PROVIDER_URL_KEY));
            env.put(Context.SECURITY_PRINCIPAL, nexorUsername);
            env.put(Context.SECURITY_CREDENTIALS, nexorPassword);
            env.put("com.sun.jndi.ldap.connect.timeout", ldapFailureTimeout);

            try {
                directory = new InitialDirContext(env);
                lastConnect = System.currentTimeMillis();
            } catch (NamingException e) {
                logger.error("InitialContext problems...", e);
                throw new DirectoryException("Couldn't initialize DirectoryInfoRetriever", e);
            }
        }

        return directory;
    }

    Map<String, String> retrieveProperties() throws DirectoryException {

        properties = new HashMap<String, String>();

        Context initialContext = null;
        try {
            initialContext = new InitialContext();

            properties.put(STATE_SUFFIX_KEY, (String) initialContext.lookup(STATE_SUFFIX_JNDI_NAME));
            properties.put(PROVIDER_URL_KEY, (String) initialContext.lookup(PROVIDER_URL_JNDI_NAME));
            properties.put(USERNAME_KEY, (String) initialContext.lookup(USERNAME_JNDI_NAME));
            properties.put(PASSWORD_KEY, (String) initialContext.lookup(PASSWORD_JNDI_NAME));
            properties.put(USER_ROOT_KEY, (String) initialContext.lookup(USER_ROOT_JNDI_NAME));
            properties.put(GROUP_ROOT_KEY, (String) initialContext.lookup(GROUP_ROOT_JNDI_NAME));

            properties.put(KEY_LOGIN_ID, (String) initialContext.lookup(KEY_LOGIN_ID_JNDI_NAME));
            properties.put(KEY_PRI, (String) initialContext.lookup(KEY_PRI_JNDI_NAME));
            properties.put(KEY_UNIQUE_MEMBER, (String) initialContext.lookup(KEY_UNIQUE_MEMBER_JNDI_NAME));
            properties.put(OBJECTCLASS_GROUP, (String) initialContext.lookup(OBJECTCLASS_GROUP_JNDI_NAME));
            properties.put(OBJECTCLASS_USER, (String) initialContext.lookup(OBJECTCLASS_USER_JNDI_NAME));
            properties.put(GROUP_NAME, (String) initialContext.lookup(GROUP_JNDI_NAME));

            String value = null;
            try {
                value = (String) initialContext.lookup(DIRECTORY_TTL_JNDI_NAME);
                ttl = Integer.parseInt(value);
            } catch (NamingException e) {
                logger.warn("NamingException: No TTL found. Using default of -1.");
            } catch (NumberFormatException e) {
                logger.error("Found invalid number format: " + value, e);
                throw new DirectoryException("Invalid number format");
            }
        } catch (Exception ex) {
            String msg = "Lookup failed on JNDI property required for component initialization.";
            logger.error(msg, ex);
            throw new DirectoryException(msg);
        } finally {
            try {
                if (initialContext != null) {
                    initialContext.close();
                }
            } catch (NamingException ne) {
                logger.error(ne);
            }
        }

        return properties;
    }

    /**
     * Recursive scan of all groups returned. Returns an array of String objects
     * representing all groups that a specified user belongs to. This search is restricted to
     * only the groups that match the state suffix defined in deployment descriptor.
     * 
     * @param user the user id
     * @return The array of groups or null if the user id was not found
     * @throws DirectoryException if an error occurs while searching the directory.
     */
    String[] getUserGroups(String user) throws DirectoryException {
        return getUserGroups(user, true);
    }

    /**
     * Returns an array of String objects representing all groups that a specified user
     * belongs to. This search is restricted to only the groups that match the state suffix
     * defined in deployment descriptor. If recursiveScan is true, then this will return all
     * (ie. inherited) groups to which that the user belongs.
     * 
     * @param user the user id
     * @param recursive if true, then all (inherited) groups are returned.
     * @return The array representing the groups or null if the user id was not found
     * @throws DirectoryException if an error occurs while searching the directory.
     */
    String[] getUserGroups(String user, boolean recursive) throws DirectoryException {

        Set<String> groups = new HashSet<String>();
        LdapGroupPrincipal[] topLevelGroups = getTopLevelGroups(user);
        if (topLevelGroups == null) {
            return null;
        }

        String[] groupsForTopLevel = null;
        for (int i = 0; i < topLevelGroups.length; i++) {
            groups.add(topLevelGroups[i].getName());

            if (recursive) {
                groupsForTopLevel = getSuperGroups(topLevelGroups[i]);

                groups.addAll(Arrays.asList(groupsForTopLevel));
            }
        }

        return groups.toArray(new String[groups.size()]);
    }

    String[] getGroups(String group) throws DirectoryException {
        LdapGroupPrincipal g = getLdapGroupPrincipal(group);
        if (g == null) {
            return null;
        }

        return getSuperGroups(g);
    }

    private String[] getSuperGroups(LdapGroupPrincipal group) throws DirectoryException {
        // Create a Set of groups that DO NOT contain duplicates
        TreeSet<LdapGroupPrincipal> set = new TreeSet<LdapGroupPrincipal>(new DirectoryMemberComparator());
        getSuperGroups(group, set);
        return principalsToString(set.toArray(new AbstractPrincipal[set.size()]));
    }

    /**
     * Recursively collects into 'groupSet' all groups that the 'group' param is a member of,
     * directly or through other groups.
     * 
     * @throws DirectoryException
     */
    private void getSuperGroups(LdapGroupPrincipal group, Set<LdapGroupPrincipal> groupSet)
                                                                                          throws DirectoryException {
        if (groupSet == null) {
            throw new IllegalArgumentException("groupSet param cannot be null.");
        }

        StringBuffer searchCriteria = new StringBuffer();

        searchCriteria.append("(&(");
        searchCriteria.append(ATTRIBUTE_KEY_OBJECTCLASS);
        searchCriteria.append("=");
        searchCriteria.append(objectClassGroupName);
        searchCriteria.append(")(");
        searchCriteria.append(uniqueMemberAttributeName);
        searchCriteria.append("=");
        searchCriteria.append(group.dn);
        searchCriteria.append("))");

        sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

        Set<LdapGroupPrincipal> groups = new HashSet<LdapGroupPrincipal>();
        try {
            NamingEnumeration<SearchResult> results = directory.search(groupRoot, searchCriteria.toString(), sc);

            if (results.hasMore()) {
                groups = extractGroups(results);
            }
        } catch (NamingException ex) {
            String error = "Directory lookup failed for group = " + group;
            logger.error(error, ex);
            throw new DirectoryException(error, ex);
        }

        Iterator<LdapGroupPrincipal> it = groups.iterator();
        LdapGroupPrincipal groupPrincipal = null;
        while (it.hasNext()) {
            groupPrincipal = (LdapGroupPrincipal) it.next();
            if (groupSet.contains(groupPrincipal)) {
                continue;
            }

            // Recurse getSuperGroups
            groupSet.add(groupPrincipal);
            getSuperGroups(groupPrincipal, groupSet);
        }
    }

    String[] getUsers(String group) throws DirectoryException {
        return getUsers(group, true);
    }

    String[] getUsers(String group, boolean recursive) throws DirectoryException {
        LdapGroupPrincipal g = getLdapGroupPrincipal(group);
        if (g == null) {
            return null;
        }

        AbstractPrincipal[] users = getPrincipals(g, recursive, SEARCH_TYPE_USERS_ONLY);
        return principalsToString(users);
    }

    AbstractPrincipal[] getPrincipals(String group) throws DirectoryException {
        return getPrincipals(group, true);
    }

    AbstractPrincipal[] getPrincipals(String group, boolean recursive) throws DirectoryException {
        LdapGroupPrincipal g = getLdapGroupPrincipal(group);
        if (g == null) {
            return null;
        }

        return getPrincipals(g, recursive, SEARCH_TYPE_USERS_AND_GROUPS);
    }

    private AbstractPrincipal[] getPrincipals(LdapGroupPrincipal group, boolean recursive, int searchType)
                                                                                                          throws DirectoryException {
        // Create a SortedSet that DOES NOT contain duplicates
        TreeSet<Object> principalSet = new TreeSet<Object>(new DirectoryMemberComparator());

        getDirectoryInfo(group, recursive, searchType, principalSet);
        return principalSet.toArray(new AbstractPrincipal[principalSet.size()]);
    }

    private void getDirectoryInfo(LdapGroupPrincipal group, boolean recursive, int searchType, Set<Object> principalSet)
                                                                                                                        throws DirectoryException {
        getDirectoryInfo(group.dn, recursive, searchType, principalSet, new HashSet());
    }

    /**
     * Generic method to load a group's members into an unordered Set. This method will recurse
     * over the entire group tree. The caller can provide a 'searchType' to indicate if only
     * Groups or only Users or both should be returned in the Set.
     * 
     * @param groupDn
     * @param recursive
     * @param searchType
     * @param memberSet
     * @throws DirectoryException
     */
    private void getDirectoryInfo(String groupDn, boolean recursive, int searchType, Set<Object> memberSet,
                                  Set<String> allGroups) throws DirectoryException {
        if (memberSet == null) {
            throw new IllegalArgumentException("principalSet param cannot be null.");
        }

        StringBuffer searchCriteria = new StringBuffer();
        sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

        searchCriteria.append(ATTRIBUTE_KEY_OBJECTCLASS);
        searchCriteria.append("=");
        searchCriteria.append(objectClassGroupName);

        // Create a Set that DOES NOT contain duplicates
        Set<Object> groups = new TreeSet<Object>(new DirectoryMemberComparator());

        AbstractPrincipal principal = null;
        String dn = null;

        try {
            NamingEnumeration<SearchResult> results = this.getDirectoryContext().search(groupDn,
                                                                                        searchCriteria.toString(),
                                                                                        sc);

            allGroups.add(groupDn);

            SearchResult searchResult = null;
            if (results.hasMore()) {
                searchResult = (SearchResult) results.next();
                Attributes attributes = searchResult.getAttributes();
                Attribute attribute = attributes.get(uniqueMemberAttributeName);

                if (attribute != null) {
                    /*
                     * attribute could be null?? this would occur within empty groups
                     */
                    int size = attribute.size();
                    for (int i = 0; i < size; i++) {
                        dn = (String) attribute.get(i);

                        if (searchType == SEARCH_TYPE_DN) {
                            if (isGroup(dn)) {
                                if (recursive) {
                                    /*
                                     * Add DN of group to local Set so we can loop over all
                                     * groups recursively later
                                     */
                                    groups.add(dn);
                                }
                            } else {
                                memberSet.add(dn);
                            }
                        } else {
                            principal = getUniqueMember(dn);
                            if (principal != null) {
                                if (principal instanceof LdapGroupPrincipal) {
                                    groups.add(principal);
                                    if (searchType != SEARCH_TYPE_USERS_ONLY) {
                                        memberSet.add(principal);
                                    }
                                } else if (principal instanceof LdapUserPrincipal) {
                                    if (searchType != SEARCH_TYPE_GROUPS_ONLY) {
                                        memberSet.add(principal);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NamingException ex) {
            String error = "Directory lookup failed for group = " + groupDn;
            logger.error(error, ex);
            throw new DirectoryException(error, ex);
        }

        if (recursive) {
            Iterator<Object> it = groups.iterator();
            Object subGroupObject = null;
            String subGroupDn = null;
            LdapGroupPrincipal subGroupPrincipal = null;

            while (it.hasNext()) {
                subGroupObject = it.next();
                if (subGroupObject instanceof String) {
                    subGroupDn = (String) subGroupObject;
                } else {
                    subGroupPrincipal = (LdapGroupPrincipal) subGroupObject;
                    subGroupDn = subGroupPrincipal.dn;
                }

                if (allGroups.contains(subGroupDn)) {
                    continue;
                }
                getDirectoryInfo(subGroupDn, recursive, searchType, memberSet, allGroups); // Recurse
            }
        }
    }

    /**
     * Retrieves a String array of the DNs of the non-group members of the given group. If
     * recursive is true, the non-group members of its subgroups are included as well.
     * 
     * @param group the group for which to retrieve membership information
     * @param recursive specifies whether retrieval should include subgroups or not
     * @return a String array of member DNs, empty if the group was not found
     * @throws DirectoryException if an ldap exception occurs or a subexception occurs
     */
    String[] getGroupDns(String group, boolean recursive) throws DirectoryException {

        LdapGroupPrincipal groupPrincipal = getLdapGroupPrincipal(group);
        if (groupPrincipal == null) {
            return new String[0];
        }

        Set<Object> dnSet = new HashSet<Object>();
        this.getDirectoryInfo(groupPrincipal, recursive, SEARCH_TYPE_DN, dnSet);
        return (String[]) dnSet.toArray(new String[dnSet.size()]);
    }

    private LdapGroupPrincipal getLdapGroupPrincipal(String group) throws DirectoryException {
        LdapGroupPrincipal p = null;
        NamingEnumeration<SearchResult> results = null;

        try {
            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

            /*
             * E.g. (& (objectclass=groupOfUniqueNames) (cn=ebxml_TEST-0))
             */
            StringBuffer searchCriteria = new StringBuffer();
            searchCriteria.append("(&(");
            searchCriteria.append(ATTRIBUTE_KEY_OBJECTCLASS);
            searchCriteria.append("=");
            searchCriteria.append(objectClassGroupName);
            searchCriteria.append(")");
            searchCriteria.append("(");
            searchCriteria.append(ATTRIBUTE_KEY_CN);
            searchCriteria.append("=");
            searchCriteria.append(escapeFilterValue(group));
            searchCriteria.append('_');
            searchCriteria.append(applicationState);
            searchCriteria.append("))");

            results = this.getDirectoryContext().search(groupRoot, searchCriteria.toString(), sc);
            if (results.hasMore()) {
                SearchResult searchResult = (SearchResult) results.next();
                Attributes attributes = searchResult.getAttributes();
                // Get the group's name
                String id = (String) attributes.get(ATTRIBUTE_KEY_CN).get();

                int length = id.length();
                if (length > 3 && id.charAt(length - 3) == '_') {
                    id = id.substring(0, length - 3);
                }

                // Set the dn
                String dn = searchResult.getName() + "," + groupRoot;

                p = new LdapGroupPrincipal(id, dn);
                if (results.hasMore()) {
                    Exception e = new DirectoryException("Aborting. Multiple LDAP entries exist for the specified group.");
                    if (logger.isDebugEnabled()) {
                        logger.debug("Found multiple LDAP entries for given group", e);
                    }
                    throw e;
                } else {
                    return p;
                }
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("No LDAP entry found for given group: " + group);
                }
                return null;
            }
        } catch (Exception e) {
            logger.error("Error occured while retrieving group principal", e);
            throw new DirectoryException("A system exception occured");
        }
    }

    AbstractPrincipal getUniqueMember(String dn) throws DirectoryException {
        AbstractPrincipal p = null;
        NamingEnumeration<SearchResult> results = null;

        try {
            /*
             * Matches the entry if it is either a user or a group
             */
            StringBuffer searchCriteria = new StringBuffer();
            searchCriteria.append("(|(");
            searchCriteria.append(ATTRIBUTE_KEY_OBJECTCLASS);
            searchCriteria.append("=");
            searchCriteria.append(objectClassUserName);
            searchCriteria.append(")");
            searchCriteria.append("(");
            searchCriteria.append(ATTRIBUTE_KEY_OBJECTCLASS);
            searchCriteria.append("=");
            searchCriteria.append(objectClassGroupName);
            searchCriteria.append("))");

            sc.setSearchScope(SearchControls.OBJECT_SCOPE);
            try {
                results = this.getDirectoryContext().search(dn, searchCriteria.toString(), sc);
            } catch (NameNotFoundException nnfe) {
                logger.warn("The unique member requested: " + dn + " was not found in the LDAP directory");
                return null;
            }

            if (results.hasMore()) {
                SearchResult searchResult = (SearchResult) results.next();
                Attributes attributes = searchResult.getAttributes();
                Attribute attribute = attributes.get(ATTRIBUTE_KEY_OBJECTCLASS);

                if (attribute == null) {
                    return null;
                } else if (isUser(dn)) {
                    String id = (String) attributes.get(loginIdAttributeName).get();
                    p = new LdapUserPrincipal(id, dn);
                } else if (isGroup(dn)) {
                    String name = (String) attributes.get(ATTRIBUTE_KEY_CN).get();
                    p = new LdapGroupPrincipal(trimState(name), dn);
                } else {
                    return null;
                }
            }

            if (results.hasMore()) {
                Exception e = new DirectoryException("Aborting. Multiple LDAP entries exist for the specified user.");
                if (logger.isDebugEnabled()) {
                    logger.debug("Found multiple LDAP entries for given user", e);
                }
                throw e;
            } else {
                return p;
            }
        } catch (Exception e) {
            logger.error("Error occured while retrieving user principal", e);
            throw new DirectoryException("A system exception occured");
        }
    }

    private boolean isUser(String dn) {
        return !isGroup(dn);
    }

    private boolean isGroup(String dn) {
        if (isDebug) {
            logger.debug("isGroup: " + dn + ", " + (dn.indexOf("ou=" + groupName) > -1));
        }
        return dn.indexOf("ou=" + groupName) > -1;
    }

    private String trimState(String group) {
        return ((group.length() > 2 && group.charAt(group.length() - 3) == '_')
                                                                              ? group.substring(0, group.lastIndexOf("_"))
                                                                              : group);
    }

    /**
     * Escapes the characters that have a special meaning in an LDAP search filter value.
     */
    private static String escapeFilterValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\u0000':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private Set<LdapGroupPrincipal> extractGroups(NamingEnumeration<SearchResult> groups) throws DirectoryException {

        Set<LdapGroupPrincipal> groupSet = new HashSet<LdapGroupPrincipal>();

        SearchResult result = null;
        Attributes attributes = null;

        try {
            while (groups.hasMore()) {
                result = groups.next();
                attributes = result.getAttributes();

                /* Get the group's name */
                String groupName = (String) attributes.get(ATTRIBUTE_KEY_CN).get();

                String groupNameNoState = trimState(groupName);

                String dn = result.getName() + "," + groupRoot;

                groupSet.add(new LdapGroupPrincipal(groupNameNoState, dn));
            }

            return groupSet;
        } catch (NamingException e) {
            logger.error("Error occured while retrieving group information", e);
            throw new DirectoryException("A system exception occured");
        }
    }

    private LdapGroupPrincipal[] getTopLevelGroups(String user) throws DirectoryException {
        // Create a Set that DOES NOT contain duplicates
        Set<LdapGroupPrincipal> groups = new TreeSet<LdapGroupPrincipal>(new DirectoryMemberComparator());

        // The user's DN
        String userDn = null;

        // The search filter used to find user's groups
        String uniqueMember = null;
        NamingEnumeration<SearchResult> results = null;

        try {
            /* First find a user's DN */
            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

            StringBuffer searchCriteria = new StringBuffer(loginIdAttributeName); // e.g.
                                                                                  // userId,
                                                                                  // neid
            searchCriteria.append("=");
            searchCriteria.append(escapeFilterValue(user));

            results = this.getDirectoryContext().search(userRoot, searchCriteria.toString(), sc);
            if (!results.hasMore()) {
                return null;
            } else {
                SearchResult searchResult = null;
                searchResult = (SearchResult) results.next();
                userDn = searchResult.getName();
            }

            /* Now find all of the groups that userDn is a member of */
            uniqueMember = uniqueMemberAttributeName + "=" + userDn + "," + userRoot;

            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
            results = this.getDirectoryContext().search(groupRoot, uniqueMember, sc);

            Attributes attributes = null;
            Attribute attribute = null;
            SearchResult groupSearchResults = null;
            LdapGroupPrincipal groupPrincipal = null;
            String groupDn = null;

            // If group belongs to the current app instance get that
            // group's DN
            while (results.hasMore()) {
                groupSearchResults = results.next();
                attributes = groupSearchResults.getAttributes();
                attribute = attributes.get(ATTRIBUTE_KEY_CN);
                String groupName = (String) attribute.get();

                boolean hasCorrectState = (groupName.length() > 2 && groupName.endsWith('_' + applicationState));
                if (hasCorrectState) {
                    // Remove the state suffix from the group's name
                    String groupNameNoState = groupName.substring(0, groupName.length() - 3);

                    // Build and set the DN
                    groupDn = groupSearchResults.getName() + "," + groupRoot;

                    groupPrincipal = new LdapGroupPrincipal(groupNameNoState, groupDn);
                    groups.add(groupPrincipal);
                }
            }

            if (results.hasMore()) {
                String error = "Aborting. Multiple directory entries found for userid: " + user;
                if (logger.isDebugEnabled()) {
                    logger.debug(error);
                }
                throw new DirectoryException(error);
            }
        } catch (NamingException ex) {
            String error = "Aborting. Directory lookup failed for userid = " + user;
            logger.error(error, ex);
            throw new DirectoryException(error);
        }

        return (LdapGroupPrincipal[]) groups.toArray(new LdapGroupPrincipal[groups.size()]);
    }

    /**
     * 
     * @return User ID of caller
     */
    String getCurrentUser() {
        if (sessionContext == null) {
            throw new RuntimeException("BUG: sessionContext should never be null!");
        }
        return sessionContext.getCallerPrincipal().getName();
    }

    UserInfo getUserInfo(String user) throws DirectoryException {
        UserInfo[] userInfo = getUserInfo(new String[] { user });
        return (userInfo == null ? null : userInfo[0]);
    }

    /**
     * 
     * @param users - one or more user ids
     * @return an array of UserInfo objects containing requested information
     * @throws DirectoryException
     */
    UserInfo[] getUserInfo(String[] users) throws DirectoryException {

        UserInfo[] userInfo = new UserInfo[users.length];

        for (int i = 0; i < userInfo.length; i++) {
            boolean includePri = true;

            NamingEnumeration<SearchResult> results = null;
            try {
                sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
                StringBuffer searchCriteria = new StringBuffer(loginIdAttributeName); // e.g.
                // userId,
                // neid
                searchCriteria.append("=");
                searchCriteria.append(escapeFilterValue(users[i]));

                results = this.getDirectoryContext().search(userRoot, searchCriteria.toString(), sc);
                if (results.hasMore()) {
                    SearchResult searchResult = (SearchResult) results.next();
                    Attributes attributes = searchResult.getAttributes();
                    Attribute attribute = attributes.get(loginIdAttributeName);
                    String userId = (String) attribute.get();
                    userInfo[i] = new UserInfo(userId);
                    populateUserInfoAttributes(userInfo[i], attributes, includePri);
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Could not find entry for user: " + users[i]);
                    }
                    userInfo[i] = null;
                }

                if (results.hasMore() && logger.isDebugEnabled()) {
                    logger.debug("Multiple directory entries found for userid: " + users[i]);
                }
            } catch (NamingException ex) {
                String error = "Directory lookup failed for userid = " + users[i];
                logger.error(error, ex);
                throw new DirectoryException(error);
            }
        }

        return userInfo;
    }

    UserInfo getUserInfoFromPri(String pri) throws DirectoryException {
        UserInfo[] userInfo = getUserInfoFromPri(new String[] { pri });
        return (userInfo == null ? null : userInfo[0]);
    }

    /**
     * 
     * @param pris - one or more pris
     * @return an array of UserInfo objects containing requested information
     * @throws DirectoryException
     */
    UserInfo[] getUserInfoFromPri(String[] pris) throws DirectoryException {
        UserInfo[] userInfo = new UserInfo[pris.length];
        String currentUser = getCurrentUser();

        for (int i = 0; i < userInfo.length; i++) {
            NamingEnumeration<SearchResult> results = null;
            try {
                sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
                StringBuffer searchCriteria = new StringBuffer(priAttributeName);
                searchCriteria.append("=");
                searchCriteria.append(escapeFilterValue(pris[i]));

                results = this.getDirectoryContext().search(userRoot, searchCriteria.toString(), sc);
                if (results.hasMore()) {
                    SearchResult searchResult = (SearchResult) results.next();
                    Attributes attributes = searchResult.getAttributes();
                    Attribute attribute = attributes.get(loginIdAttributeName);
                    String userId = (String) attribute.get();
                    userInfo[i] = new UserInfo(userId);
                    boolean includePri = currentUser.equalsIgnoreCase(userId);
                    populateUserInfoAttributes(userInfo[i], attributes, includePri);
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Could not find entry for pri: " + pris[i]);
                    }
                    userInfo[i] = null;
                }

                if (results.hasMore() && logger.isDebugEnabled()) {
                    logger.debug("Multiple directory entries found for pri: " + pris[i]);
                }
            } catch (NamingException ex) {
                String error = "Directory lookup failed for userid = " + pris[i];
                logger.error(error, ex);
                throw new DirectoryException(error);
            }
        }

        return userInfo;
    }

    private void populateUserInfoAttributes(UserInfo userInfo, Attributes attributes, boolean includePri)
                                                                                                        throws NamingException {
        Attribute attribute = null;
        Map.Entry<String, String> entry = null;
        Iterator<Map.Entry<String, String>> it = ldapAttributeMap.entrySet().iterator();
        String userInfoKey = null;
        String ldapKey = null;
        while (it.hasNext()) {
            entry = it.next();
            ldapKey = entry.getKey();
            userInfoKey = entry.getValue();

            if (ldapKey.equals(priAttributeName) && !includePri) {
                continue;
            }

            attribute = attributes.get(ldapKey);
            if (attribute != null) {
                userInfo.put(userInfoKey, (String) attribute.get());
            }
        }
    }

    /**
     * Helper method converting an array of principals to an array of their names.
     * 
     * @param principals the array to convert
     * @return the converted array
     */
    static String[] principalsToString(AbstractPrincipal[] principals) throws DirectoryException {
        if (principals == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < principals.length; i++) {
            list.add(principals[i].getName());
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Compares two comparable objects. Used for sorting a list of groups and users. The
     * Comparator compares objects of type <code>LdapUserPrincipal</code> and
     * <code>LdapGroupPrincipal<code> only for the moment.
     * 
     */
    private class DirectoryMemberComparator implements Comparator {
        /**
         * Primary sort by object type (Groups first followed by Users). Secondary sort by
         * Object name. Compares its two arguments for order. Returns a negative integer,
         * zero, or a positive integer as the first argument is less than, equal to, or
         * greater than the second. In the foregoing description, the notation
         * sgn(expression) designates the mathematical <i>signum</i> function, which is
         * defined to return one of -1, 0, or 1 according to whether the value of expression
         * is negative, zero or positive.
         * 
         * @param a the first object to be compared.
         * @param b the second object to be compared.
         * @return a negative integer, zero, or a positive integer as the first argument is
         * less than, equal to, or greater than the second.
         * @throws IllegalArgumentException if either argument is not a member of LdapGroupPrincipal
         * or LdapUserPrincipal
         */
        @Override
        public int compare(Object a, Object b) {
            if (a instanceof LdapGroupPrincipal) {
                if (b instanceof LdapUserPrincipal) {
                    // Return a group a is less than user b
                    return -1;
                }
                LdapGroupPrincipal l1 = (LdapGroupPrincipal) a;
                LdapGroupPrincipal l2 = (LdapGroupPrincipal) b;
                return l1.dn.compareTo(l2.dn);
            } else if (a instanceof LdapUserPrincipal) {
                if (b instanceof LdapGroupPrincipal) {
                    // Return user a is greater than group b
                    return 1;
                }
                LdapUserPrincipal lb = (LdapUserPrincipal) a;
                LdapUserPrincipal rb = (LdapUserPrincipal) b;
                return lb.dn.compareTo(rb.dn);
            } else if (a instanceof String && b instanceof String) {
                return ((String) a).compareTo((String) b);
            }
            throw new IllegalArgumentException("Invalid parameters.");
        }
    }

}
