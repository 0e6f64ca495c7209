package ca.gc.ccra.rccr.naming;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public final class ContextUtil {

  /**
   * Creates a <code>ContextUtil</code>. The default constructor is made <code>private</code> to encourage the use of this class as a
   * utility.
   */
  private ContextUtil() {
  }

  /**
   * Looks up a name and narrows the result to the given type, as remote references obtained
   * through JNDI require. A null lookup result is returned as null without narrowing.
   */
  public static Object lookup(final String name, final Class type, final Context ctx) throws NamingException {
    Object ref = ctx.lookup(name);

    if (ref == null) {
      return null;
    } else {
      // narrow throws ClassCastException when the object cannot be converted to the requested
      // type.
      return PortableRemoteObject.narrow(ref, type);
    }
  }

  /**
   * Binds "obj" to the specified name, relative to the parent context (directed by "rootContext"). All intermediate subcontexts will
   * be created, as necessary.
   *
   * @param rootContext root context from which relative name should be resolved.
   *
   * @param name entry name.
   *
   * @param obj entry object.
   *
   * @throws NameAlreadyBoundException if an object is already bound to the name.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static void bind(Context rootContext, String name, Object obj) throws NamingException {
    bind(rootContext, name, obj, false);
  }

  /**
   * Binds "obj" to the specified name, relative to the parent context (directed by "rootContext"). All intermediate subcontexts will
   * be created, as necessary.
   *
   * @param rootContext root context from which relative name should be resolved.
   *
   * @param name entry name.
   *
   * @param obj entry object.
   *
   * @param rebind if this call overwrites an existing object.
   *
   * @throws NameAlreadyBoundException if an object is already bound to the name.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static void bind(Context rootContext, String name, Object obj, boolean rebind) throws NamingException {
    // The string is parsed as a composite name, so "/" separates the components that become nested
    // subcontexts.
    bind(rootContext, new CompositeName(name), obj, rebind);
  }

  /**
   * Binds "obj" to the specified name, relative to the parent context (directed by "rootContext"). All intermediate subcontexts will
   * be created, as necessary.
   *
   * @param rootContext root context from which relative name should be resolved.
   *
   * @param name entry name.
   *
   * @param obj entry object.
   *
   * @throws NameAlreadyBoundException if an object is already bound to the name.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static void bind(Context rootContext, Name name, Object obj) throws NamingException {
    bind(rootContext, name, obj, false);
  }

  /**
   * Binds "obj" to the specified name, relative to the parent context (directed by "rootContext"). All intermediate subcontexts will
   * be created, as necessary.
   *
   * @param rootContext root context from which relative name should be resolved.
   *
   * @param name entry name.
   *
   * @param obj entry object.
   *
   * @param rebind if this call overwrites an existing object.
   *
   * @throws NameAlreadyBoundException if an object is already bound to the name.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static void bind(Context rootContext, Name name, Object obj, boolean rebind) throws NamingException {
    int size = name.size();
    Context context = rootContext;
    Name objectName;
    Name contextPath;

    // Only names with two or more components need intermediate contexts. For size 3, getPrefix(2)
    // yields the first two components.
    if (size > 1) {
      contextPath = name.getPrefix(size - 1);
      context = ContextUtil.createSubcontexts(rootContext, contextPath);
    }

    // For a single-component name the suffix is the whole name and the context is still the root.
    // For "a/b/c" the subcontexts "a/b" are created first and "c" is bound inside them.
    objectName = name.getSuffix(size - 1);

    // rebind replaces any existing binding for the last component. bind throws
    // NameAlreadyBoundException instead. Intermediate subcontexts are reused in both cases.
    if (rebind) {
      context.rebind(objectName, obj);
    } else {
      context.bind(objectName, obj);
    }
  }

  /**
   * Create (or retrieve) the subcontexts specified, relative to the parent context.
   *
   * @param context parent context
   * @param contextPath subcontext(s) below the parent context.
   * @return resulting subcontext.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static Context createSubcontexts(Context context, String contextPath) throws NamingException {
    // The string is split on "/" into the chain of subcontexts to create or reuse.
    return createSubcontexts(context, new CompositeName(contextPath));
  }

  /**
   * Create (or retrieve) the subcontexts specified, relative to the parent context.
   *
   * @param context root context from which relative name should be resolved.
   * @param contextPath subcontext(s) below the parent context.
   * @return resulting subcontext.
   *
   * @throws NamingException if a problem occurs that the JNDI API should be notified of.
   */
  public static Context createSubcontexts(Context context, Name contextPath) throws NamingException {
    Context cursor = context;
    // An empty path skips the loop and returns the given context unchanged.
    int size = contextPath.size();

    for (int i = 0; i < size; i++) {
      try {
        // Each component is created one level below the previous cursor, so the order of
        // components is the nesting order.
        cursor = ((Context)cursor.createSubcontext(contextPath.get(i)));
      } catch (NameAlreadyBoundException e) {
        // An existing component is reused by looking it up. This cast fails if that name is bound
        // to something other than a Context.
        cursor = (Context)cursor.lookup(contextPath.get(i));
      }
    }

    return cursor;
  }
}
