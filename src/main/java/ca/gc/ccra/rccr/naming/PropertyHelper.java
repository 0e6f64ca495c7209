package ca.gc.ccra.rccr.naming;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Reads string entries bound under a JNDI context into maps, walking nested contexts as nested
 * maps when asked to.
 */
public class PropertyHelper {

  private InitialContext context = null;
  private boolean debugMode = false;

  public PropertyHelper() throws NamingException {
    this(new InitialContext());
  }

  public PropertyHelper(Hashtable environment) throws NamingException {
    this(new InitialContext(environment));
  }

  public PropertyHelper(InitialContext context) throws NamingException {
    this.context = context;
  }

  public Map getProperties(String propertyPath) throws NamingException {
    return getProperties(propertyPath, false);
  }

  public Map getProperties(String propertyPath, boolean recursive) throws NamingException {
    return getProperties((Context)context.lookup(propertyPath), recursive);
  }

  /**
   * Only String values are kept. Subcontexts become nested maps when recursive is set, and any
   * other bound object is dropped.
   */
  private Map getProperties(Context propertyContext, boolean recursive) throws NamingException {
    Map map = new HashMap();
    // The empty name lists the bindings of this context itself.
    NamingEnumeration enumeration = propertyContext.listBindings("");

    Binding binding = null;
    String key = null;
    Object value = null;

    while (enumeration.hasMore()) {
      binding = (Binding)enumeration.next();
      key = binding.getName();
      value = binding.getObject();

      if (value instanceof String) {
        // -> Found a String
        map.put(key, (String)value);

        if (debugMode) {
          System.out.println("Loaded Property: " + propertyContext.getNameInNamespace() + " <-- " + key);
        }
      } else if (recursive && value instanceof Context) {
        // -> Found a Context
        Context subcontext = (Context)value;
        map.put(key, getProperties(subcontext, recursive));
      } else {
        if (debugMode) {
          // Reached for non-null values that are neither String nor, when recursive, Context.
          System.out.println("Discarding: [" + key + ", " + value + "] - " + value.getClass().getName());
        }
      }
    }

    // Cleanup
    enumeration.close();

    return map;
  }

  public List getMultipleProperties(String propertyPath) throws NamingException {
    return getMultipleProperties(propertyPath, false);
  }

  /**
   * Returns a single map if the path itself names a context. Otherwise it reads numbered contexts
   * "path0", "path1", and so on, until the first missing index.
   */
  public List getMultipleProperties(String propertyPath, boolean recursive) throws NamingException {
    List propertiesList = new ArrayList();
    Context propertyContext = null;

    // Retrieve properties first as a "Map".
    try {
      Map properties = this.getProperties(propertyPath, recursive);

      if (properties != null) {
        propertiesList.add(properties);
        return propertiesList;
      }
    } catch (NamingException e) {
      // No properties found at specified path. Lookup numbered contexts and retrieve the list.
    }

    do {
      try {
        // The next index equals the current list size. For example, after two maps have been read,
        // "path2" is looked up.
        propertyContext = (Context)context.lookup(propertyPath + propertiesList.size());

        if (propertyContext != null) {
          propertiesList.add(getProperties(propertyContext, recursive));
        }
      } catch (NamingException e) {
        // If no numbered context exists at all, the lookup failure is passed on. After at least
        // one map, the first gap ends the list.
        if (propertiesList.size() == 0) {
          throw e;
        } else {
          return propertiesList;
        }
      }
    } while (propertyContext != null);

    return propertiesList;
  }

  public boolean getDebugMode() {
    return debugMode;
  }

  public void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

}
