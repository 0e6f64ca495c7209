package ca.gc.ccra.rccr.security.userinfo.business;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Represents data specific to a particular user. A user can be identified using
 * a web agent user ID, a distinguished name, or a PRI number.
 */
public class UserInfo implements Serializable {

	/**
	 * Fixed so serialized instances stay compatible while the field layout is unchanged.
	 */
	private static final long serialVersionUID = 101842641028649106L;

	/**
	 * The <code>UserInfo</code> key representing the user's last name.
	 */
	public static final String KEY_LAST_NAME = "userinfo.key.last_name";

	/**
	 * The <code>UserInfo</code> key representing the user's first name.
	 */
	public static final String KEY_FIRST_NAME = "userinfo.key.first_name";

	/**
	 * The <code>UserInfo</code> key representing the user's middle initials.
	 */
	public static final String KEY_INITIALS = "userinfo.key.initials";

	/**
	 * The <code>UserInfo</code> key representing the user's display name,
	 * usually of the format 'last_name, first_name middle_initial'.
	 */
	public static final String KEY_DISPLAY_NAME = "userinfo.key.display_name";

	/**
	 * The <code>UserInfo</code> key representing the user's web agent ID.
	 */
	public static final String KEY_USERID = "userinfo.key.userid";

	/**
	 * The <code>UserInfo</code> key representing the user's email addresss.
	 */
	public static final String KEY_EMAIL_ADDRESS = "userinfo.key.email_address";

	/**
	 * The <code>UserInfo</code> key representing the user's PRI.
	 */
	public static final String KEY_PRI = "userinfo.key.pri";

	/**
	 * Keys and values are untyped; the KEY_ constants are the keys this class itself defines, but
	 * any object may be used.
	 */
	private Map infoMap = null;

	/**
	 * A new instance of <code>UserInfo</code> with containing information
	 * about the user specified by the argument user ID.
	 * @param userId the user ID.
	 */
	UserInfo(String userId) {

		// Package-private constructor: instances are built inside this package, and every one
		// starts with KEY_USERID set, even when userId is null.
		infoMap = new HashMap();
		// A later put with KEY_USERID overwrites this value.
		put(KEY_USERID, userId);

	}

	/**
	 * Returns the info value mapped to the specified key.
	 * @return the value, or <code>null</code> if there is no mapping for the
	 *         specified key.
	 */
	public Object get(Object key) {

		// Returns null both for a missing key and for a key mapped to null.
		return infoMap.get(key);

	}

	/**
	 * Adds the specified <code>&lt;key, value&gt;</code> pair to the
	 * <code>UserInfo</code>.
	 * @param key the info key.
	 * @param value the info key value.
	 * @return the previous value associated with the specified key, or
	 *         <code>null</code> if there was no mapping for the key.
	 */
	public Object put(Object key, Object value) {

		// Null keys and values are accepted, since a HashMap backs the info.
		return infoMap.put(key, value);

	}

	/**
	 * Returns a <code>Set</code> view of the info keys.
	 * @return a <code>Set</code> containing the info keys.
	 */
	public Set getKeys() {

		// The set is a live view of the map: removing from it removes the entry, and it reflects
		// later puts.
		return infoMap.keySet();

	}

	/**
	 * Returns a <code>String</code> representation of this object in the form
	 * <code>[&lt;key&gt;, &lt;value&gt;], ...</code>.
	 * @return the string representation.
	 */
	@Override
	public String toString() {

		// Entry order follows the HashMap and is not guaranteed to match insertion order.
		StringBuffer buffer = new StringBuffer();
		Iterator it = infoMap.entrySet().iterator();
		Map.Entry entry = null;
		while (it.hasNext()) {
			entry = (Map.Entry) it.next();
			buffer.append("[" + entry.getKey() + ", " + entry.getValue() + "]");
			// The separator is written only between entries, e.g. "[a, 1], [b, 2]"; an empty map
			// gives "".
			if (it.hasNext()) {
				buffer.append(", ");
			}
		}

		return buffer.toString();

	}

}
