/*
 * Forwards each UserInfoRetriever and EJBObject call over RMI-IIOP to a remote object and returns
 * the decoded reply. Each method follows the same path: build a named request, write its arguments
 * as values in parameter order, invoke it and wait, read the typed result, and release the reply
 * stream in a finally block. A user exception in the reply becomes an UnexpectedException carrying
 * its repository id; remove is the one method that decodes a RemoveException instead. A
 * RemarshalException makes the method call itself again to resend the request, and CORBA system
 * exceptions are mapped to RemoteException. The static Class fields are shared by all instances
 * and filled on first use through classForName.
 */
package ca.gc.ccra.rccr.security.userinfo.business;

import ca.gc.ccra.rccr.security.AbstractPrincipal;

import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extending Stub supplies _request, _invoke and _releaseReply, which every method uses against the
 * remote reference this stub is bound to. Implementing both interfaces lets one narrowed reference
 * serve as either.
 */
public final class _UserInfoRetriever_cvn3ow_EOImpl_Stub extends Stub implements EJBObject, UserInfoRetriever {

	@Override
	public String[] _ids() {
		// Returns the static array itself, not a copy. The ORB can match these repository ids when
		// the reference is narrowed or type-checked.
		return _type_ids;
	}

	// Repository ids for this class and the interfaces it implements
	private static final String _type_ids[] = {
			"RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever_cvn3ow_EOImpl:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever:0000000000000000" };

	// Lazily loaded classes used for value marshalling
	private static java.lang.Class abstractPrincipalClass;
	/**
	 * Read by the four methods that return a single UserInfo: getUserInfo(), getUserInfo(String),
	 * getUserInfoAsync(String) and getUserInfoFromPri(String).
	 */
	private static java.lang.Class userInfoClass;
	/**
	 * Used to read the AbstractPrincipal[] results of getPrincipals, getGroupPrincipals and
	 * getPrincipalsFromDNs.
	 */
	private static java.lang.Class abstractPrincipalArrayClass;
	/**
	 * Serves two roles: it types String[] arguments when they are written and String[] results
	 * when they are read, so both directions share one lookup.
	 */
	private static java.lang.Class stringArrayClass;
	/**
	 * Needed only in getEJBHome, where the returned object reference is narrowed to this type.
	 */
	private static java.lang.Class ejbHomeClass;
	/**
	 * Types the array reply of the three String[]-argument UserInfo methods.
	 */
	private static java.lang.Class userInfoArrayClass;
	/**
	 * Types every single String argument, so each method that takes one String shares this lookup.
	 */
	private static java.lang.Class stringClass;
	/**
	 * Read only in remove, and only when the reply carries the RemoveException id.
	 */
	private static java.lang.Class removeExceptionClass;

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getPrincipals()
	 */
	@Override
	public final AbstractPrincipal[] getPrincipals() throws java.rmi.RemoteException {
		// Stays null unless the result read succeeds. Every exit either returns a read value or
		// throws.
		AbstractPrincipal[] $result = null;

		// This outer try also wraps the catch blocks and the retry. A CORBA SystemException raised
		// anywhere inside is therefore mapped to a RemoteException through
		// Util.mapSystemException.
		try {
			// Declared outside the inner try so that finally can release whichever reply stream
			// was obtained, from a normal reply or from an ApplicationException. It is still null
			// if the call fails before any reply arrives.
			InputStream $in = null;
			try {
				// A no-argument getter travels as an attribute read named "_get_" plus the
				// property name. The true flag marks that a reply is expected, which is why
				// _invoke below waits for one.
				org.omg.CORBA.portable.OutputStream $out = _request("_get_principals", true);
				// Sends the request and blocks until the reply arrives. The returned stream is
				// positioned at the result.
				$in = (InputStream) _invoke($out);
				// The array class is resolved on the first call and cached in the static field, so
				// later calls skip Class.forName. Concurrent first calls may each run the lookup
				// before one write stands, but the cached value only saves that lookup.
				$result = (AbstractPrincipal[]) $in.read_value(
						(abstractPrincipalArrayClass == null
								? (abstractPrincipalArrayClass = classForName("[Lca.gc.ccra.rccr.security.AbstractPrincipal;"))
								: abstractPrincipalArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				// An ApplicationException means the server raised a user exception. Its reply
				// stream starts with that exception's repository id.
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				// getPrincipals declares only RemoteException, so any user exception id is wrapped
				// in UnexpectedException with the id as its message.
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// The ORB signals that the request must be sent again, for example after being
				// redirected to another location. Calling the method again builds and marshals a
				// fresh request.
				return getPrincipals();
			} finally {
				// Returns the reply stream to the ORB on every exit path, including after the
				// retry has returned.
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	// Loads a class by name, turning a missing class into an error
	static java.lang.Class classForName(java.lang.String s) {
		try {
			return java.lang.Class.forName(s);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfo(java.lang.String)
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfo(java.lang.String aConnectedUserUPN)
			throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo $result = null;

		try {
			InputStream $in = null;
			try {
				// getUserInfo is overloaded, so the operation name carries a suffix for its
				// parameter type. That suffix tells this variant apart from getUserInfo() and
				// getUserInfo(String[]). The name has to match the server's dispatch name exactly,
				// or the call fails.
				OutputStream $out = (OutputStream) _request("getUserInfo__CORBA_WStringValue", true);
				// The String is written as a value type, which is the WStringValue the operation
				// name refers to, rather than as a plain CORBA string.
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				// Read as a UserInfo value through the class cache shared with the other
				// single-UserInfo methods.
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) $in.read_value(
						(userInfoClass == null
								? (userInfoClass = classForName(
										"ca.gc.ccra.rccr.security.userinfo.business.UserInfo"))
								: userInfoClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// The retry re-marshals the same argument into a new request.
				return getUserInfo(aConnectedUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfo()
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfo() throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo $result = null;

		try {
			InputStream $in = null;
			try {
				// This is the no-argument overload of an overloaded getter. The attribute name
				// gets a trailing "__" with no type list, which keeps it distinct from the String
				// and String[] variants.
				org.omg.CORBA.portable.OutputStream $out = _request("_get_userInfo__", true);
				$in = (InputStream) _invoke($out);
				// No argument is written. The reply holds only the UserInfo value.
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) $in.read_value(
						(userInfoClass == null
								? (userInfoClass = classForName(
										"ca.gc.ccra.rccr.security.userinfo.business.UserInfo"))
								: userInfoClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends the request with no arguments, the same way the other methods retry.
				return getUserInfo();
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfo(java.lang.String[])
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfo(
			java.lang.String[] someUserPrincipalNames) throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] $result = null;

		try {
			InputStream $in = null;
			try {
				// The suffix names a one-dimensional sequence of boxed strings, matching the
				// String[] parameter.
				OutputStream $out = (OutputStream) _request(
						"getUserInfo__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
				// The whole array goes as one value, and its length travels with it. The result
				// array length is whatever the server returns, not necessarily the argument's
				// length.
				$out.write_value(someUserPrincipalNames,
						(stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				$in = (InputStream) _invoke($out);
				// Decoded as UserInfo[] through its own cached array class.
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) $in.read_value(
						(userInfoArrayClass == null
								? (userInfoArrayClass = classForName(
										"[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;"))
								: userInfoArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				return getUserInfo(someUserPrincipalNames);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getTopLevelGroupUsernames(java.lang.String)
	 */

	public final java.lang.String[] getTopLevelGroupUsernames(java.lang.String aConnectedUserUPN)
			throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// This operation is not overloaded, so its name is the plain method name with no
				// type suffix.
				OutputStream $out = (OutputStream) _request("getTopLevelGroupUsernames", true);
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				// The String[] result is read through the same cached class that the
				// array-argument methods use for writing.
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends the request with the same UPN argument.
				return getTopLevelGroupUsernames(aConnectedUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getGroupUsernames(java.lang.String)
	 */

	public final java.lang.String[] getGroupUsernames(java.lang.String anUserPrincipalName)
			throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Not overloaded, so the name is plain. The argument and reply types are the same
				// as getTopLevelGroupUsernames; only the operation name picks the server method.
				OutputStream $out = (OutputStream) _request("getGroupUsernames", true);
				$out.write_value(anUserPrincipalName, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same principal name.
				return getGroupUsernames(anUserPrincipalName);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getTopLevelUserGroups(java.lang.String)
	 */

	public final java.lang.String[] getTopLevelUserGroups(java.lang.String aConnectedUserUPN)
			throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Plain operation name again. The argument is one String value and the reply is a
				// String[].
				OutputStream $out = (OutputStream) _request("getTopLevelUserGroups", true);
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same argument.
				return getTopLevelUserGroups(aConnectedUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserGroups(java.lang.String)
	 */

	public final java.lang.String[] getUserGroups(java.lang.String anUserPrincipalName) throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Same request shape as getGroups and getGroupUsernames. The server dispatches on
				// this name alone.
				OutputStream $out = (OutputStream) _request("getUserGroups", true);
				$out.write_value(anUserPrincipalName, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same principal name.
				return getUserGroups(anUserPrincipalName);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getGroups(java.lang.String)
	 */

	public final java.lang.String[] getGroups(java.lang.String anUserPrincipalName) throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Plain name with one String value in and a String[] out.
				OutputStream $out = (OutputStream) _request("getGroups", true);
				$out.write_value(anUserPrincipalName, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same principal name.
				return getGroups(anUserPrincipalName);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfoAsync(java.lang.String)
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfoAsync(java.lang.String aUserUPN)
			throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo $result = null;

		try {
			InputStream $in = null;
			try {
				// Overloaded, so the type suffix is added. _request is passed true and _invoke
				// waits, so this stub call blocks until the server replies, whatever the method
				// name suggests.
				OutputStream $out = (OutputStream) _request("getUserInfoAsync__CORBA_WStringValue", true);
				$out.write_value(aUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) $in.read_value(
						(userInfoClass == null
								? (userInfoClass = classForName(
										"ca.gc.ccra.rccr.security.userinfo.business.UserInfo"))
								: userInfoClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same UPN.
				return getUserInfoAsync(aUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfoAsync(java.lang.String[])
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfoAsync(java.lang.String[] someUPN)
			throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Array overload of getUserInfoAsync. Like the single-string call, it waits for
				// the full UserInfo[] reply.
				OutputStream $out = (OutputStream) _request(
						"getUserInfoAsync__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
				$out.write_value(someUPN, (stringArrayClass == null
						? (stringArrayClass = classForName("[Ljava.lang.String;"))
						: stringArrayClass));
				$in = (InputStream) _invoke($out);
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) $in.read_value(
						(userInfoArrayClass == null
								? (userInfoArrayClass = classForName(
										"[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;"))
								: userInfoArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same array argument.
				return getUserInfoAsync(someUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfoFromPri(java.lang.String[])
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] getUserInfoFromPri(java.lang.String[] someUPN)
			throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Array overload, named with the boxed string sequence suffix.
				OutputStream $out = (OutputStream) _request(
						"getUserInfoFromPri__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
				$out.write_value(someUPN, (stringArrayClass == null
						? (stringArrayClass = classForName("[Ljava.lang.String;"))
						: stringArrayClass));
				$in = (InputStream) _invoke($out);
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo[]) $in.read_value(
						(userInfoArrayClass == null
								? (userInfoArrayClass = classForName(
										"[Lca.gc.ccra.rccr.security.userinfo.business.UserInfo;"))
								: userInfoArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same array argument.
				return getUserInfoFromPri(someUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getUserInfoFromPri(java.lang.String)
	 */

	public final ca.gc.ccra.rccr.security.userinfo.business.UserInfo getUserInfoFromPri(java.lang.String anUPN)
			throws java.rmi.RemoteException {
		ca.gc.ccra.rccr.security.userinfo.business.UserInfo $result = null;

		try {
			InputStream $in = null;
			try {
				// Single-string overload of getUserInfoFromPri, told apart from the array form
				// only by the suffix.
				OutputStream $out = (OutputStream) _request("getUserInfoFromPri__CORBA_WStringValue", true);
				$out.write_value(anUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (ca.gc.ccra.rccr.security.userinfo.business.UserInfo) $in.read_value(
						(userInfoClass == null
								? (userInfoClass = classForName(
										"ca.gc.ccra.rccr.security.userinfo.business.UserInfo"))
								: userInfoClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same argument.
				return getUserInfoFromPri(anUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getGroupPrincipals(java.lang.String)
	 */

	public final AbstractPrincipal[] getGroupPrincipals(java.lang.String aConnectedUserUPN)
			throws java.rmi.RemoteException {
		AbstractPrincipal[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Not overloaded. It sends one String and reads an AbstractPrincipal[].
				OutputStream $out = (OutputStream) _request("getGroupPrincipals", true);
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (AbstractPrincipal[]) $in.read_value(
						(abstractPrincipalArrayClass == null
								? (abstractPrincipalArrayClass = classForName(
										"[Lca.gc.ccra.rccr.security.AbstractPrincipal;"))
								: abstractPrincipalArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same UPN.
				return getGroupPrincipals(aConnectedUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getPrincipalFromDN(java.lang.String)
	 */

	public final AbstractPrincipal getPrincipalFromDN(java.lang.String aDN) throws java.rmi.RemoteException {
		AbstractPrincipal $result = null;

		try {
			InputStream $in = null;
			try {
				// Not overloaded. The reply is a single AbstractPrincipal value.
				OutputStream $out = (OutputStream) _request("getPrincipalFromDN", true);
				$out.write_value(aDN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				// The only user of abstractPrincipalClass.
				$result = (AbstractPrincipal) $in.read_value(
						(abstractPrincipalClass == null
								? (abstractPrincipalClass = classForName(
										"ca.gc.ccra.rccr.security.AbstractPrincipal"))
								: abstractPrincipalClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same DN string.
				return getPrincipalFromDN(aDN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getPrincipalsFromDNs(java.lang.String[])
	 */

	public final AbstractPrincipal[] getPrincipalsFromDNs(java.lang.String[] memberDNs) throws java.rmi.RemoteException {
		AbstractPrincipal[] $result = null;

		try {
			InputStream $in = null;
			try {
				// Array in, array out. The name is plain because no other method shares it.
				OutputStream $out = (OutputStream) _request("getPrincipalsFromDNs", true);
				$out.write_value(memberDNs, (stringArrayClass == null
						? (stringArrayClass = classForName("[Ljava.lang.String;"))
						: stringArrayClass));
				$in = (InputStream) _invoke($out);
				$result = (AbstractPrincipal[]) $in.read_value(
						(abstractPrincipalArrayClass == null
								? (abstractPrincipalArrayClass = classForName(
										"[Lca.gc.ccra.rccr.security.AbstractPrincipal;"))
								: abstractPrincipalArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same DN array.
				return getPrincipalsFromDNs(memberDNs);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getGroupDNs(java.lang.String, boolean)
	 */

	public final java.lang.String[] getGroupDNs(java.lang.String aConnectedUserUPN, boolean topOnly)
			throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// The suffix lists both parameter types in declaration order. That separates this
				// overload from the one-argument getGroupDNs below.
				OutputStream $out = (OutputStream) _request("getGroupDNs__CORBA_WStringValue__boolean", true);
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				// The boolean is written as a primitive right after the string value. The server
				// reads the arguments in this same order, so swapping these two writes would make
				// it misread the request.
				$out.write_boolean(topOnly);
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// The retry re-sends both arguments in the same order.
				return getGroupDNs(aConnectedUserUPN, topOnly);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * @see ca.gc.ccra.rccr.security.userinfo.business.UserInfoRetriever#getGroupDNs(java.lang.String)
	 */

	public final java.lang.String[] getGroupDNs(java.lang.String aConnectedUserUPN) throws java.rmi.RemoteException {
		java.lang.String[] $result = null;

		try {
			InputStream $in = null;
			try {
				// One-argument overload, with only the string type in its suffix.
				OutputStream $out = (OutputStream) _request("getGroupDNs__CORBA_WStringValue", true);
				$out.write_value(aConnectedUserUPN, (stringClass == null
						? (stringClass = classForName("java.lang.String")) : stringClass));
				$in = (InputStream) _invoke($out);
				$result = (java.lang.String[]) $in
						.read_value((stringArrayClass == null
								? (stringArrayClass = classForName("[Ljava.lang.String;"))
								: stringArrayClass));
				return ($result);
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same UPN.
				return getGroupDNs(aConnectedUserUPN);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Asks the remote object to remove itself. Unlike the other methods, it decodes one declared
	 * user exception.
	 */
	public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		try {
			InputStream $in = null;
			try {
				// No arguments are written, and on success nothing is read from the reply.
				org.omg.CORBA.portable.OutputStream $out = _request("remove", true);
				_invoke($out);
				return;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				// Compares the id with RemoveException's IDL repository id. On a match, the
				// exception value that follows is read and rethrown, so the caller gets a real
				// RemoveException. Any other id becomes UnexpectedException.
				if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw (javax.ejb.RemoveException) $in.read_value(
							(removeExceptionClass == null
									? (removeExceptionClass = classForName("javax.ejb.RemoveException"))
									: removeExceptionClass));
				} else {
					throw new UnexpectedException(_id);
				}
			} catch (RemarshalException $rm) {
				// There is no return statement here because the method is void. After the resent
				// call completes, control leaves through finally.
				remove();
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Fetches the home interface of the remote bean as a remote reference.
	 */
	public final EJBHome getEJBHome() throws java.rmi.RemoteException {
		EJBHome $result = null;
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				// A getter sent as an attribute read, with no arguments.
				org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome", true);
				$in = (InputStream) _invoke($out);
				// The home comes back as an object reference, not a value. read_Object followed by
				// PortableRemoteObject.narrow turns it into a usable EJBHome; a plain cast would
				// not do that.
				$result = (javax.ejb.EJBHome) PortableRemoteObject.narrow($in.read_Object(),
						(ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome"))
								: ejbHomeClass));
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends the attribute read.
				return getEJBHome();
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Fetches a handle that can later be used to reach the same remote object.
	 */
	public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		javax.ejb.Handle $result = null;
		try {
			InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("_get_handle", true);
				$in = (InputStream) _invoke($out);
				// Handle is read as an abstract interface, so the reply may carry either a
				// serialized value or an object reference.
				$result = (javax.ejb.Handle) $in.read_abstract_interface();
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends the request.
				return getHandle();
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Fetches the remote object's primary key. Its declared type is Object, so it can be any
	 * marshallable type.
	 */
	public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		java.lang.Object $result = null;
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("_get_primaryKey", true);
				$in = (InputStream) _invoke($out);
				// Because the declared type is Object, the result travels as a CORBA any, and
				// Util.readAny converts it back to a Java object.
				$result = Util.readAny($in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends the request.
				return getPrimaryKey();
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	/**
	 * Asks the server whether the given EJBObject refers to the same remote object as this stub.
	 * The comparison happens on the server.
	 */
	public final boolean isIdentical(javax.ejb.EJBObject another) throws java.rmi.RemoteException {
		boolean $result = false;
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				OutputStream $out = (OutputStream) _request("isIdentical", true);
				// The argument is written as a remote object reference, not a value, so the server
				// gets a reference it can compare.
				javax.rmi.CORBA.Util.writeRemoteObject($out, another);
				// No cast is needed here because $in is declared as the portable InputStream type
				// returned by _invoke.
				$in = _invoke($out);
				// The reply holds a bare primitive boolean, so no value class lookup is involved.
				$result = $in.read_boolean();
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Resends with the same argument reference.
				return isIdentical(another);
			} finally {
				_releaseReply($in);
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}
}
