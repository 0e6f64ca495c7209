/*
 * Client-side RMI-IIOP proxy for a remote UserInfoRetriever bean: each remote method opens a CORBA
 * request under the operation name the server expects, writes the arguments, invokes it through
 * the ORB and reads the reply back into Java types. The remote methods share one loop: a
 * RemarshalException restarts the call with a fresh request, an ApplicationException becomes an
 * UnexpectedException carrying the reply's repository id (remove alone also recognizes
 * RemoveException), and a CORBA SystemException is mapped by Util to a RemoteException. The reply
 * stream is released in a finally block on every pass. Class objects needed for marshalling are
 * resolved on first use through classForName and kept in static fields shared by all stub
 * instances.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.AbstractPrincipal;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _UserInfoRetriever_Stub extends Stub implements EJBObject, UserInfoRetriever {
	/**
	 * Repository ids the ORB reports for this stub through _ids: the generic EJB object interface
	 * first, then the bean's remote interface.
	 */
	private static String 		_type_ids[] = {
		"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever:0000000000000000"};

	// Classes used for marshalling, looked up on first use
	private static Class abstractPrincipalClass;
	private static Class userInfoClass;
	private static Class abstractPrincipalArrayClass;
	private static Class stringArrayClass;
	private static Class ejbHomeClass;
	private static Class userInfoArrayClass;
	private static Class stringClass;
	/**
	 * Used only by remove, to read the RemoveException the server may send back.
	 */
	private static Class removeExceptionClass;

	/**
	 * Returns the shared static array itself rather than a copy, so callers must not change its
	 * elements.
	 */
	public String[] 		_ids() { 
		return _type_ids;
	}

	/**
	 * The operation name uses the _get_ prefix because a no-argument getter is sent as an IDL
	 * attribute read, so the server dispatches it by that name rather than by the method name.
	 */
	public final AbstractPrincipal[] getPrincipals() throws RemoteException {
		try {
			// The loop exits only by returning or throwing; it repeats solely when the ORB asks
			// for the request to be sent again.
			while(true) {
				InputStream in = null;
				try {
					in = (InputStream)_invoke(_request("_get_principals", true));
					// Passing the array class tells read_value which Java type to rebuild, so the
					// cast cannot fail for a well-formed reply.
					AbstractPrincipal $result[] = (AbstractPrincipal[])in.read_value(abstractPrincipalArrayClass == null ? (abstractPrincipalArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.AbstractPrincipal;")) : abstractPrincipalArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					// An application exception reply starts with the exception's repository id; no
					// id is recognized here, so any server-side checked exception surfaces as
					// UnexpectedException with that id as its message.
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					// A RemarshalException means the ORB wants the request rebuilt, for example
					// after a forwarded reference, so the loop sends a new request from scratch.
					continue;
				} finally {
					// Runs on success, on either exception and before each retry; when nothing was
					// read, in is still null here.
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			// Converts CORBA system exceptions such as COMM_FAILURE into the matching
			// RemoteException subclass so callers only handle RMI exceptions.
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Resolves binary class names, including array names such as "[Ljava.lang.String;", for the
	 * lazy field initializers; a missing class becomes NoClassDefFoundError, an Error that passes
	 * through the SystemException handler of the caller instead of being mapped.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch(ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * This name is overloaded in the remote interface, so the operation name carries the parameter
	 * type after a double underscore to let the server tell the single-name form from the array
	 * and no-argument forms.
	 */
	public final UserInfo getUserInfo(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfo__CORBA_WStringValue", true);
					// The name is written as a boxed string value, with stringClass cached for
					// later calls by every single-string method in this stub.
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					// Reuses the same cached userInfoClass as the other single-result UserInfo
					// calls, so only the first of them pays for the class lookup.
					UserInfo $result = (UserInfo)in.read_value(userInfoClass == null ? (userInfoClass = _UserInfoRetriever_Stub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfo")) : userInfoClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * With no arguments the overload's operation name combines the attribute prefix with a bare
	 * double underscore, keeping it distinct from the two getUserInfo forms that take names.
	 */
	public final UserInfo getUserInfo()
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					in = (InputStream)_invoke(_request("_get_userInfo__", true));
					// Nothing is written before _invoke, so the request carries only the operation
					// name.
					UserInfo $result = (UserInfo)in.read_value(userInfoClass == null ? (userInfoClass = _UserInfoRetriever_Stub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfo")) : userInfoClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The array form is sent as a one-dimensional boxed sequence of strings, which is what the
	 * seq1 part of the operation name denotes.
	 */
	public final UserInfo[] getUserInfo(String names[])
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfo__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
					// The whole array is written as one value; its length and element order go to
					// the server unchanged.
					_globalOutputStream.write_value(names, stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					in = (InputStream)_invoke(_globalOutputStream);
					// The reply is rebuilt as a UserInfo array; nothing here ties its length or
					// order to the names sent.
					UserInfo $result[] = (UserInfo[])in.read_value(userInfoArrayClass == null ? (userInfoArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;")) : userInfoArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Not overloaded, so the operation name is the method name unchanged; the single string goes
	 * out and a string array comes back.
	 */
	public final String[] getTopLevelGroupUsernames(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getTopLevelGroupUsernames", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					// stringArrayClass serves both as argument type for array requests and as
					// result type here, so whichever method runs first caches it for all.
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Same request and reply shape as getTopLevelGroupUsernames, differing only in the operation
	 * the server runs.
	 */
	public final String[] getGroupUsernames(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getGroupUsernames", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * One string in, string array out, dispatched under its plain method name.
	 */
	public final String[] getTopLevelUserGroups(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getTopLevelUserGroups", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * One string in, string array out; the reply is returned as read, without filtering or
	 * copying.
	 */
	public final String[] getUserGroups(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserGroups", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * One string in, string array out, under the plain operation name.
	 */
	public final String[] getGroups(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getGroups", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Blocks like every other call here: _invoke waits for the reply and the result is read before
	 * returning.
	 */
	public final UserInfo getUserInfoAsync(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					// Overloaded like getUserInfo, so the parameter type is part of the operation
					// name.
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfoAsync__CORBA_WStringValue", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					UserInfo $result = (UserInfo)in.read_value(userInfoClass == null ? (userInfoClass = _UserInfoRetriever_Stub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfo")) : userInfoClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The array overload of getUserInfoAsync, sent as a boxed string sequence and answered with a
	 * UserInfo array.
	 */
	public final UserInfo[] getUserInfoAsync(String names[])
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfoAsync__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
					_globalOutputStream.write_value(names, stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					in = (InputStream)_invoke(_globalOutputStream);
					UserInfo $result[] = (UserInfo[])in.read_value(userInfoArrayClass == null ? (userInfoArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;")) : userInfoArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Array overload; the operation name's seq1 suffix separates it from the single-string form
	 * below.
	 */
	public final UserInfo[] getUserInfoFromPri(String pris[])
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfoFromPri__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
					// Writes the pris array as one boxed sequence value.
					_globalOutputStream.write_value(pris, stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					in = (InputStream)_invoke(_globalOutputStream);
					UserInfo $result[] = (UserInfo[])in.read_value(userInfoArrayClass == null ? (userInfoArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;")) : userInfoArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Single-string overload of getUserInfoFromPri, returning one UserInfo rather than an array.
	 */
	public final UserInfo getUserInfoFromPri(String pri)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getUserInfoFromPri__CORBA_WStringValue", true);
					_globalOutputStream.write_value(pri, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					UserInfo $result = (UserInfo)in.read_value(userInfoClass == null ? (userInfoClass = _UserInfoRetriever_Stub.classForName("ca.gc.ccra.rccr.security.userinfo.business.UserInfo")) : userInfoClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Sends one string and reads back an AbstractPrincipal array, sharing the cached array class
	 * with getPrincipals and getPrincipalsFromDNs.
	 */
	public final AbstractPrincipal[] getGroupPrincipals(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getGroupPrincipals", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					AbstractPrincipal $result[] = (AbstractPrincipal[])in.read_value(abstractPrincipalArrayClass == null ? (abstractPrincipalArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.AbstractPrincipal;")) : abstractPrincipalArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The only call here that reads a single AbstractPrincipal, so it alone triggers the lookup of
	 * abstractPrincipalClass.
	 */
	public final AbstractPrincipal getPrincipalFromDN(String dn)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getPrincipalFromDN", true);
					_globalOutputStream.write_value(dn, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					// read_value rebuilds whatever concrete subclass the server sent, returned
					// here under the AbstractPrincipal type.
					AbstractPrincipal $result = (AbstractPrincipal)in.read_value(abstractPrincipalClass == null ? (abstractPrincipalClass = _UserInfoRetriever_Stub.classForName("ca.gc.ccra.rccr.security.AbstractPrincipal")) : abstractPrincipalClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Array argument and array result; not overloaded, so the operation name has no type suffix.
	 */
	public final AbstractPrincipal[] getPrincipalsFromDNs(String dns[])
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getPrincipalsFromDNs", true);
					_globalOutputStream.write_value(dns, stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					in = (InputStream)_invoke(_globalOutputStream);
					AbstractPrincipal $result[] = (AbstractPrincipal[])in.read_value(abstractPrincipalArrayClass == null ? (abstractPrincipalArrayClass = _UserInfoRetriever_Stub.classForName("[Lca.gc.ccra.rccr.security.AbstractPrincipal;")) : abstractPrincipalArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The server reads arguments in write order, so the string value must precede the boolean; the
	 * operation name lists both types to separate this overload from the one-argument form.
	 */
	public final String[] getGroupDNs(String name, boolean flag)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getGroupDNs__CORBA_WStringValue__boolean", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					// The boolean is written as a primitive, not a value, so it carries no null
					// marker or type information.
					_globalOutputStream.write_boolean(flag);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * One-argument overload of getGroupDNs; only the string is written.
	 */
	public final String[] getGroupDNs(String name)
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("getGroupDNs__CORBA_WStringValue", true);
					_globalOutputStream.write_value(name, stringClass == null ? (stringClass = _UserInfoRetriever_Stub.classForName("java.lang.String")) : stringClass);
					in = (InputStream)_invoke(_globalOutputStream);
					String $result[] = (String[])in.read_value(stringArrayClass == null ? (stringArrayClass = _UserInfoRetriever_Stub.classForName("[Ljava.lang.String;")) : stringArrayClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The one remote call here with a declared checked exception besides RemoteException, so its
	 * handler inspects the exception id before giving up.
	 */
	public final void remove()
		throws RemoteException, RemoveException {
		try {
			while(true) {
				InputStream in = null;
				try {
					// The reply is not read since the result is void; in stays null, so the
					// finally block has no stream of its own to hand back.
					_invoke(_request("remove", true));
					return;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					// When the id matches RemoveException's repository id, the exception body is
					// read as a value and rethrown to the caller; every other id still ends as
					// UnexpectedException.
					if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException)in.read_value(removeExceptionClass == null ? (removeExceptionClass = _UserInfoRetriever_Stub.classForName("javax.ejb.RemoveException")) : removeExceptionClass);
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Returns the home interface by reading an object reference rather than a value.
	 */
	public final EJBHome getEJBHome()
		throws RemoteException {
		try {
			while(true) {
				// Declared with the base CORBA stream type because only read_Object and
				// read_string are needed on it.
				org.omg.CORBA.portable.InputStream in = null;
				try {
					in = (InputStream)_invoke(_request("_get_EJBHome", true));
					// read_Object yields a plain CORBA reference, so narrow must convert it to an
					// EJBHome stub; a reference of another type makes narrow throw
					// ClassCastException.
					EJBHome $result = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = _UserInfoRetriever_Stub.classForName("javax.ejb.EJBHome")) : ejbHomeClass);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Handle is read as an abstract interface, which lets the reply carry either a serialized
	 * value or an object reference.
	 */
	public final Handle getHandle()
		throws RemoteException {
		try {
			while(true) {
				InputStream in = null;
				try {
					in = (InputStream)_invoke(_request("_get_handle", true));
					// read_abstract_interface decides from the stream which of the two forms
					// arrived.
					Handle $result = (Handle)in.read_abstract_interface();
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The result type is Object, so the value arrives as a CORBA any whose own type code says how
	 * to rebuild it.
	 */
	public final Object getPrimaryKey()
		throws RemoteException {
		try {
			while(true) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					in = (InputStream)_invoke(_request("_get_primaryKey", true));
					// Util.readAny reads both the type code and the contained value, so any
					// serializable key type can come back.
					Object $result = Util.readAny(in);
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * The argument is passed by reference, so the server compares its own object against the same
	 * remote object the caller holds.
	 */
	public final boolean isIdentical(EJBObject ejbObject)
		throws RemoteException {
		try {
			while(true) {
				org.omg.CORBA.portable.InputStream in = null;
				try {
					OutputStream _globalOutputStream = (OutputStream)_request("isIdentical", true);
					// writeRemoteObject writes the argument as an object reference rather than
					// copying it as a value.
					Util.writeRemoteObject(_globalOutputStream, ejbObject);
					in = _invoke(_globalOutputStream);
					// The boolean result is a primitive, read directly without type information.
					boolean $result = in.read_boolean();
					return $result;
				} catch(ApplicationException $ex) {
					in = (InputStream)$ex.getInputStream();
					String _id = in.read_string();
					throw new UnexpectedException(_id);
				} catch(RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(in);
				}
			}
		} catch(SystemException $ex) {
			throw Util.mapSystemException($ex);
		}
	}

	/**
	 * Leaves the stub unconnected; the _request calls in the remote methods depend on a delegate
	 * that the ORB attaches to the stub afterwards.
	 */
	public _UserInfoRetriever_Stub() {
	}
}
