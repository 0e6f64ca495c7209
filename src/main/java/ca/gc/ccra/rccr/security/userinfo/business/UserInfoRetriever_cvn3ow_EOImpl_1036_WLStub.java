/*
 * Forwards each UserInfoRetriever and EJBObject call to a WebLogic remote reference. Each call
 * method packs its arguments into an Object array, passes it with a per-method descriptor and the
 * matching reflective Method to invoke, and casts the returned Object to the declared type. The
 * descriptors and the Method array are static and shared by every instance; the first constructor
 * call builds them once, under the class lock. A call method and its descriptor read the same
 * index into that array, so the index order must stay consistent between initialization and
 * invocation. Failures are handled the same way in every method: errors, runtime exceptions and
 * declared checked exceptions pass through unchanged, and any other throwable is wrapped in a
 * RemoteRuntimeException.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import java.lang.reflect.Method;

import javax.ejb.EJBObject;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * WebLogic RMI client stub for the UserInfoRetriever EJB object. Every call is forwarded to the remote reference using the
 * method descriptor built for it on first initialization.
 */
public final class UserInfoRetriever_cvn3ow_EOImpl_1036_WLStub extends Stub implements StubInfoIntf, UserInfoRetriever, EJBObject {

  /**
   * Constructor taking a StubInfo that the caller must provide.
   *
   *
   * @param stubinfo
   *          Information about this stub.
   **/
  public UserInfoRetriever_cvn3ow_EOImpl_1036_WLStub(StubInfo stubinfo) {
    // Java requires the superclass constructor to run first; the superclass gets the same StubInfo
    // that this class keeps below.
    super(stubinfo);
    this.stubinfo = stubinfo;
    // The remote reference is read once here and kept for the life of the stub. Every call method
    // invokes through this field rather than asking the StubInfo again.
    this.remoteReference = this.stubinfo.getRemoteRef();
    // Runs after both fields are set. On every instance after the first it returns at once, so the
    // shared descriptors keep the timeouts and object ID read from whichever StubInfo reached this
    // point first.
    ensureInitialized(this.stubinfo);
  }

  /*************************************************
   * StubInfoIntf implemenation.
   *************************************************/

  /**
   * Returns the StubInfo for this stub.
   **/
  @Override
  public StubInfo getStubInfo() {
    // Returns the same object the constructor received. It is not a copy, so changes made through
    // it are seen by this stub.
    return this.stubinfo;
  }

  /**
   * Builds the shared method descriptors once, when the first stub is created.
   */
  private static synchronized void ensureInitialized(StubInfo info) {
    // The method is static synchronized, so this check and the assignment of the flag at the end
    // both happen under the class lock. If two threads create the first stubs at the same moment,
    // only one of them builds the descriptors and the other sees the flag already set.
    if (initialized) {
      return;
    }

    // Positions 0 through 22 of this array are used below, and each call method passes the same
    // position to invoke. The pairing lists methods in ascending name order, with an overload that
    // takes fewer parameters before one that takes more. A method added to or renamed in the
    // interfaces would shift these positions, and every later descriptor and call site would then
    // need to shift with them.
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(info.getInterfaces());

    // The ternary loads the interface class on this first descriptor and caches it in the static
    // field, so the remaining 22 descriptors reuse the same Class. All 23 descriptors get the same
    // boolean arguments; only the Method, its timeout and the object ID are looked up for each
    // one.
    getEJBHomeDescriptor = new MethodDescriptor(methods[0],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
    // Position 1 holds the single-argument getGroupDNs and position 2 holds the overload that also
    // takes a boolean. The two overloads share a name, so only their order tells them apart.
    getGroupDNsDescriptor = new MethodDescriptor(methods[1],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
    getGroupDNsWithFlagDescriptor = new MethodDescriptor(methods[2],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
    getGroupPrincipalsDescriptor = new MethodDescriptor(methods[3],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
    getGroupUsernamesDescriptor = new MethodDescriptor(methods[4],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
    // Position 5 is getGroups, which follows the three getGroup… methods because a lowercase 's'
    // sorts after the uppercase letters.
    getGroupsDescriptor = new MethodDescriptor(methods[5],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
    getHandleDescriptor = new MethodDescriptor(methods[6],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[7],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
    getPrincipalFromDNDescriptor = new MethodDescriptor(methods[8],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
    // Position 9 is getPrincipals. getPrincipalFromDN comes before it at 8 and
    // getPrincipalsFromDNs after it at 10, following character order.
    getPrincipalsDescriptor = new MethodDescriptor(methods[9],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
    getPrincipalsFromDNsDescriptor = new MethodDescriptor(methods[10],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[10]), info.getRemoteRef().getObjectID());
    getTopLevelGroupUsernamesDescriptor = new MethodDescriptor(methods[11],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[11]), info.getRemoteRef().getObjectID());
    getTopLevelUserGroupsDescriptor = new MethodDescriptor(methods[12],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[12]), info.getRemoteRef().getObjectID());
    getUserGroupsDescriptor = new MethodDescriptor(methods[13],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[13]), info.getRemoteRef().getObjectID());
    // Positions 14, 15 and 16 are the three getUserInfo overloads, taking no argument, one String
    // and a String array in that order.
    getUserInfoDescriptor = new MethodDescriptor(methods[14],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[14]), info.getRemoteRef().getObjectID());
    getUserInfoByNameDescriptor = new MethodDescriptor(methods[15],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[15]), info.getRemoteRef().getObjectID());
    getUserInfoByNamesDescriptor = new MethodDescriptor(methods[16],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[16]), info.getRemoteRef().getObjectID());
    // Positions 17 and 18 are the getUserInfoAsync overloads, taking a String and then a String
    // array.
    getUserInfoAsyncDescriptor = new MethodDescriptor(methods[17],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[17]), info.getRemoteRef().getObjectID());
    getUserInfoAsyncByNamesDescriptor = new MethodDescriptor(methods[18],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[18]), info.getRemoteRef().getObjectID());
    getUserInfoFromPriDescriptor = new MethodDescriptor(methods[19],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[19]), info.getRemoteRef().getObjectID());
    getUserInfoFromPriByNamesDescriptor = new MethodDescriptor(methods[20],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[20]), info.getRemoteRef().getObjectID());
    isIdenticalDescriptor = new MethodDescriptor(methods[21],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[21]), info.getRemoteRef().getObjectID());
    // Position 22 is the highest index used. If the array had fewer than 23 entries, an
    // ArrayIndexOutOfBoundsException would be thrown here, before the flag is set.
    removeDescriptor = new MethodDescriptor(methods[22],
        (userInfoRetrieverClass == null ? (userInfoRetrieverClass = loadClass("ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever")) : userInfoRetrieverClass),
        false, true, false, false, info.getTimeOut(methods[22]), info.getRemoteRef().getObjectID());

    // The flag is set only after all 23 descriptors exist. If any earlier step throws, such as a
    // NoClassDefFoundError from loadClass, the flag stays false and the next constructor call
    // starts the build again from scratch.
    initialized = true;
  }

  /**
   * A package-private helper that is used only to resolve the interface class during
   * initialization.
   */
  static Class loadClass(String className) {
    try {
      // The one-argument forName resolves the name through the class loader of this stub's class
      // and initializes the class it loads.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked exception is turned into an Error so that it can leave ensureInitialized and
      // the constructor, neither of which declares checked exceptions. Only the message is carried
      // over; the original exception is not attached as a cause.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**************************************************
   * EJBObject.getEJBHome()
   **************************************************/

  @Override
  public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      // Zero-parameter methods pass an empty array rather than null. Every call method sizes the
      // array to its own parameter count.
      Object[] args = new Object[0];
      // A returned object of the wrong type raises ClassCastException inside the try. It leaves
      // through the RuntimeException clause unchanged.
      return (javax.ejb.EJBHome) this.remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[0]);
    } catch (java.lang.Error e) {
      // Error and RuntimeException are caught first so that unchecked failures propagate without
      // being wrapped. The Throwable clause has to stay last, otherwise the more specific clauses
      // after it could not be reached.
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      // Only throwables that matched none of the clauses above reach this point. These are checked
      // exceptions other than RemoteException, which the method cannot declare, so they are
      // wrapped with the original as the cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getGroupDNs(String)
   **************************************************/

  @Override
  public final java.lang.String[] getGroupDNs(java.lang.String userName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      // The argument goes into the array as given; a null name is forwarded without any check.
      args[0] = userName;
      return (java.lang.String[]) this.remoteReference.invoke(null, getGroupDNsDescriptor, args, methods[1]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getGroupDNs(String, boolean)
   **************************************************/

  @Override
  public final java.lang.String[] getGroupDNs(java.lang.String userName, boolean flag) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[2];
      args[0] = userName;
      // The primitive is boxed because the argument array holds Objects. Each call allocates a new
      // Boolean.
      args[1] = new java.lang.Boolean(flag);
      // This overload must use the WithFlag descriptor and position 2; using the single-argument
      // pair would send two arguments against a one-parameter method.
      return (java.lang.String[]) this.remoteReference.invoke(null, getGroupDNsWithFlagDescriptor, args, methods[2]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getGroupPrincipals(String)
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.AbstractPrincipal[] getGroupPrincipals(java.lang.String groupName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = groupName;
      // The result is cast to the principal array type. A null result passes the cast and is
      // returned as null.
      return (ca.gc.ccra.rccr.security.AbstractPrincipal[]) this.remoteReference.invoke(null, getGroupPrincipalsDescriptor, args, methods[3]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getGroupUsernames(String)
   **************************************************/

  @Override
  public final java.lang.String[] getGroupUsernames(java.lang.String groupName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = groupName;
      return (java.lang.String[]) this.remoteReference.invoke(null, getGroupUsernamesDescriptor, args, methods[4]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getGroups(String)
   **************************************************/

  @Override
  public final java.lang.String[] getGroups(java.lang.String name) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = name;
      // Uses position 5, which sits after the other getGroup… methods.
      return (java.lang.String[]) this.remoteReference.invoke(null, getGroupsDescriptor, args, methods[5]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * EJBObject.getHandle()
   **************************************************/

  @Override
  public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[0];
      // The handle is obtained remotely through the reference, like every other call; the stub
      // does not build it locally.
      return (javax.ejb.Handle) this.remoteReference.invoke(null, getHandleDescriptor, args, methods[6]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * EJBObject.getPrimaryKey()
   **************************************************/

  @Override
  public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[0];
      // No cast is needed, because the declared return type is Object.
      return this.remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[7]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getPrincipalFromDN(String)
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.AbstractPrincipal getPrincipalFromDN(java.lang.String dn) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = dn;
      // Returns a single principal for one DN; getPrincipalsFromDNs at position 10 is the array
      // form.
      return (ca.gc.ccra.rccr.security.AbstractPrincipal) this.remoteReference.invoke(null, getPrincipalFromDNDescriptor, args, methods[8]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getPrincipals()
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.AbstractPrincipal[] getPrincipals() throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[0];
      // Takes no arguments, so the empty array from the line above is all that is sent.
      return (ca.gc.ccra.rccr.security.AbstractPrincipal[]) this.remoteReference.invoke(null, getPrincipalsDescriptor, args, methods[9]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getPrincipalsFromDNs(String[])
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.AbstractPrincipal[] getPrincipalsFromDNs(java.lang.String[] dns) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      // The whole String array becomes one element of the argument array, which keeps the argument
      // count at 1 to match the single parameter.
      args[0] = dns;
      return (ca.gc.ccra.rccr.security.AbstractPrincipal[]) this.remoteReference.invoke(null, getPrincipalsFromDNsDescriptor, args, methods[10]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getTopLevelGroupUsernames(String)
   **************************************************/

  @Override
  public final java.lang.String[] getTopLevelGroupUsernames(java.lang.String groupName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = groupName;
      // Forwards the group name through position 11.
      return (java.lang.String[]) this.remoteReference.invoke(null, getTopLevelGroupUsernamesDescriptor, args, methods[11]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getTopLevelUserGroups(String)
   **************************************************/

  @Override
  public final java.lang.String[] getTopLevelUserGroups(java.lang.String userName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userName;
      // Forwards the user name through position 12.
      return (java.lang.String[]) this.remoteReference.invoke(null, getTopLevelUserGroupsDescriptor, args, methods[12]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserGroups(String)
   **************************************************/

  @Override
  public final java.lang.String[] getUserGroups(java.lang.String userName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userName;
      // Forwards the user name through position 13.
      return (java.lang.String[]) this.remoteReference.invoke(null, getUserGroupsDescriptor, args, methods[13]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfo()
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfo() throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[0];
      // The no-argument overload uses getUserInfoDescriptor and position 14.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) this.remoteReference.invoke(null, getUserInfoDescriptor, args, methods[14]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfo(String)
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfo(java.lang.String userName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userName;
      // The String overload uses getUserInfoByNameDescriptor and position 15.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) this.remoteReference.invoke(null, getUserInfoByNameDescriptor, args, methods[15]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfo(String[])
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfo(java.lang.String[] userNames) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userNames;
      // The String array overload uses getUserInfoByNamesDescriptor and position 16; the array is
      // passed as a single argument.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) this.remoteReference.invoke(null, getUserInfoByNamesDescriptor, args, methods[16]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfoAsync(String)
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfoAsync(java.lang.String userName) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userName;
      // Sends the request through the invoke call used by every other method; the stub itself adds
      // no threading.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) this.remoteReference.invoke(null, getUserInfoAsyncDescriptor, args, methods[17]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfoAsync(String[])
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfoAsync(java.lang.String[] userNames) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = userNames;
      // The array overload pairs with getUserInfoAsyncByNamesDescriptor and position 18.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) this.remoteReference.invoke(null, getUserInfoAsyncByNamesDescriptor, args, methods[18]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfoFromPri(String)
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfoFromPri(java.lang.String pri) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = pri;
      // The single-String overload pairs with getUserInfoFromPriDescriptor and position 19.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) this.remoteReference.invoke(null, getUserInfoFromPriDescriptor, args, methods[19]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * UserInfoRetriever.getUserInfoFromPri(String[])
   **************************************************/

  @Override
  public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfoFromPri(java.lang.String[] pris) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = pris;
      // The array overload pairs with getUserInfoFromPriByNamesDescriptor and position 20, even
      // though its parameter is named pris.
      return (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) this.remoteReference.invoke(null, getUserInfoFromPriByNamesDescriptor, args, methods[20]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * EJBObject.isIdentical(EJBObject)
   **************************************************/

  @Override
  public final boolean isIdentical(javax.ejb.EJBObject other) throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[1];
      args[0] = other;
      // The Boolean is unboxed to the primitive return type. A null result would raise
      // NullPointerException, which leaves through the RuntimeException clause unchanged.
      return ((java.lang.Boolean) this.remoteReference.invoke(null, isIdenticalDescriptor, args, methods[21]));
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**************************************************
   * EJBObject.remove()
   **************************************************/

  @Override
  public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      Object[] args = new Object[0];
      // The result of invoke is discarded, because the method returns void.
      this.remoteReference.invoke(null, removeDescriptor, args, methods[22]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (javax.ejb.RemoveException e) {
      // RemoveException is declared by this method, so it passes through unchanged. It must come
      // before the Throwable clause, otherwise it would be wrapped.
      throw e;
    } catch (java.lang.Throwable e) {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * This flag is read and written only inside the synchronized initializer, so the class lock
   * covers both its visibility and its update.
   */
  private static boolean initialized = false;

  /**
   * Filled once by the initializer and shared by all instances. Each call method passes one
   * element of it to invoke as the reflective Method.
   */
  private static Method[] methods;

  /**
   * A lazily filled cache of the interface class. It is null until the first descriptor is built.
   */
  private static Class userInfoRetrieverClass = null;

  /**
   * Each descriptor field below is assigned once during initialization and read by exactly one
   * call method.
   */
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;

  private static RuntimeMethodDescriptor getGroupDNsDescriptor;

  /**
   * Used only by the two-argument getGroupDNs overload.
   */
  private static RuntimeMethodDescriptor getGroupDNsWithFlagDescriptor;

  private static RuntimeMethodDescriptor getGroupPrincipalsDescriptor;

  private static RuntimeMethodDescriptor getGroupUsernamesDescriptor;

  private static RuntimeMethodDescriptor getGroupsDescriptor;

  private static RuntimeMethodDescriptor getHandleDescriptor;

  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;

  private static RuntimeMethodDescriptor getPrincipalFromDNDescriptor;

  private static RuntimeMethodDescriptor getPrincipalsDescriptor;

  private static RuntimeMethodDescriptor getPrincipalsFromDNsDescriptor;

  private static RuntimeMethodDescriptor getTopLevelGroupUsernamesDescriptor;

  private static RuntimeMethodDescriptor getTopLevelUserGroupsDescriptor;

  private static RuntimeMethodDescriptor getUserGroupsDescriptor;

  private static RuntimeMethodDescriptor getUserInfoDescriptor;

  /**
   * Used by the single-String getUserInfo overload; the next field serves the String array
   * overload.
   */
  private static RuntimeMethodDescriptor getUserInfoByNameDescriptor;

  private static RuntimeMethodDescriptor getUserInfoByNamesDescriptor;

  private static RuntimeMethodDescriptor getUserInfoAsyncDescriptor;

  private static RuntimeMethodDescriptor getUserInfoAsyncByNamesDescriptor;

  private static RuntimeMethodDescriptor getUserInfoFromPriDescriptor;

  private static RuntimeMethodDescriptor getUserInfoFromPriByNamesDescriptor;

  private static RuntimeMethodDescriptor isIdenticalDescriptor;

  private static RuntimeMethodDescriptor removeDescriptor;

  /**
   * Set once in the constructor from the StubInfo and used by every call method of this instance.
   */
  private final weblogic.rmi.extensions.server.RemoteReference remoteReference;

  /**
   * The StubInfo this stub was created with, which getStubInfo returns.
   */
  private final StubInfo stubinfo;
}
