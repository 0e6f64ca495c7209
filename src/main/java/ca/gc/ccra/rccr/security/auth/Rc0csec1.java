package ca.gc.ccra.rccr.security.auth;

import ca.gc.ccra.rccr.cobol.CF88Level;
import ca.gc.ccra.rccr.cobol.CFNumeric;
import ca.gc.ccra.rccr.cobol.CFSignedNumeric;
import ca.gc.ccra.rccr.cobol.CobolField;
import ca.gc.ccra.rccr.cobol.CobolRecord;
import ca.gc.ccra.rccr.cobol.MVComparator;
import ca.gc.ccra.rccr.cobol.MapValue;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Fixed 100-byte record layout mapped onto named Cobol fields; the map, field set and counter are
 * static, so every instance shares one layout.
 */
public class Rc0csec1
    extends
        CobolRecord
{
    /** Mapping of CobolField values. */
    private static HashMap<String, MapValue> map = new HashMap<String, MapValue>();
    /** Cobol fields linked to this record. */
    private static TreeSet<MapValue> fields = new TreeSet<MapValue>(
        new MVComparator());
    /** Number of Cobol fields linked to this record. */
    private static int fieldCount = 0;

    /** Initializes all the Cobol Fields. */
    static
    {
        // The whole 100-byte area; the fields below lie inside it and overlap it, so setting it
        // rewrites every other field at once.
        put(new CobolField("Rc0secArea", 0, 100, null, true));
        put(new CobolField("Userid", 0, 8, null, false));
        // Request, VerifyPassword and ChangePassword share byte 8: the two condition names only
        // test or set that byte to "V" or "C".
        put(new CobolField("Request", 8, 1, null, false));
        put(new CF88Level("VerifyPassword", 8, 1, "V"));
        put(new CF88Level("ChangePassword", 8, 1, "C"));
        // Password covers bytes 9 to 16, and each PasswordChar_n is one byte of it (byte 9 + n),
        // so writing either view changes the other.
        put(new CobolField("Password", 9, 8, null, false));
        put(new CobolField("PasswordChar_0", 9, 1, null, false));
        put(new CobolField("PasswordChar_1", 10, 1, null, false));
        put(new CobolField("PasswordChar_2", 11, 1, null, false));
        put(new CobolField("PasswordChar_3", 12, 1, null, false));
        put(new CobolField("PasswordChar_4", 13, 1, null, false));
        put(new CobolField("PasswordChar_5", 14, 1, null, false));
        put(new CobolField("PasswordChar_6", 15, 1, null, false));
        put(new CobolField("PasswordChar_7", 16, 1, null, false));
        // NewPassword covers bytes 17 to 24 and follows the same single-character overlay as
        // Password, with NewPasswordChar_n at byte 17 + n.
        put(new CobolField("NewPassword", 17, 8, null, false));
        put(new CobolField("NewPasswordChar_0", 17, 1, null, false));
        put(new CobolField("NewPasswordChar_1", 18, 1, null, false));
        put(new CobolField("NewPasswordChar_2", 19, 1, null, false));
        put(new CobolField("NewPasswordChar_3", 20, 1, null, false));
        put(new CobolField("NewPasswordChar_4", 21, 1, null, false));
        put(new CobolField("NewPasswordChar_5", 22, 1, null, false));
        put(new CobolField("NewPasswordChar_6", 23, 1, null, false));
        put(new CobolField("NewPasswordChar_7", 24, 1, null, false));
        // The numeric fields run back to back: 25 + 3 = 28, 28 + 9 = 37, and so on up to 55 + 9 =
        // 64, so bytes 64 to 99 have no named field.
        put(new CFNumeric("Rc", 25, 3, "0", 0));
        put(new CFSignedNumeric("Esmreason", 28, 9, "0", 0));
        put(new CFSignedNumeric("Esmresp", 37, 9, "0", 0));
        put(new CFSignedNumeric("Resp", 46, 9, "0", 0));
        put(new CFSignedNumeric("Resp2", 55, 9, "0", 0));

        // The sorted set is filled only after every put, so it holds all fields in the order the
        // MVComparator gives them.
        fields.addAll(map.values());
    }

    /** Populate the HashMap with the CobolField values. */
    private static void put(CobolField field)
    {
        // Each field gets the next sequence number in put order. A name that repeats would replace
        // the earlier map entry while still using up a number.
        map.put(field.getName(), new MapValue(fieldCount++, field));
    }

    /** Build a RC0-AREA record. */
    public Rc0csec1()
    {
        // The static layout must be handed to the superclass before the buffer is created and
        // initialized.
        super(map, fields);
        // The buffer length matches the 100-byte size of Rc0secArea; a shorter buffer would not
        // hold the fields that end at byte 64.
        rec = new byte[100];
        initialize();
    }

    /** Get the RC0-AREA value. */
    public String getRc0secArea()
    {
        return (getString("Rc0secArea"));
    }

    /** Set the RC0-AREA value. */
    public void setRc0secArea(String val)
    {
        set("Rc0secArea", val);
    }

    /** Get the USERID value. */
    public String getUserid()
    {
        return (getString("Userid"));
    }

    /** Set the USERID value. */
    public void setUserid(String val)
    {
        set("Userid", val);
    }

    /** Get the REQUEST value. */
    public String getRequest()
    {
        return (getString("Request"));
    }

    /** Set the REQUEST value. */
    public void setRequest(String val)
    {
        set("Request", val);
    }

    /** Check if is true the VERIFY-PASSWORD value condition. */
    public boolean getVerifyPassword()
    {
        return (getBoolean("VerifyPassword"));
    }

    /** Set the VERIFY-PASSWORD condition to true or false value. */
    public void setVerifyPassword(boolean val)
    {
        set("VerifyPassword", val);
    }

    /** Check if is true the CHANGE-PASSWORD value condition. */
    public boolean getChangePassword()
    {
        return (getBoolean("ChangePassword"));
    }

    /** Set the CHANGE-PASSWORD condition to true or false value. */
    public void setChangePassword(boolean val)
    {
        set("ChangePassword", val);
    }

    /** Get the PASSWORD value. */
    public String getPassword()
    {
        return (getString("Password"));
    }

    /** Set the PASSWORD value. */
    public void setPassword(String val)
    {
        set("Password", val);
    }

    /** Get the PASSWORD-CHAR value. */
    public String getPasswordChar(int i)
    {
        // Only indexes 0 to 7 have a field; any other index builds a name that is not in the map.
        return (getString("PasswordChar_" + i));
    }

    /** Set the PASSWORD-CHAR value. */
    public void setPasswordChar(String val, int i)
    {
        set("PasswordChar_" + i, val);
    }

    /** Get the NEW-PASSWORD value. */
    public String getNewPassword()
    {
        return (getString("NewPassword"));
    }

    /** Set the NEW-PASSWORD value. */
    public void setNewPassword(String val)
    {
        set("NewPassword", val);
    }

    /** Get the NEW-PASSWORD-CHAR value. */
    public String getNewPasswordChar(int i)
    {
        // Only indexes 0 to 7 have a field; any other index builds a name that is not in the map.
        return (getString("NewPasswordChar_" + i));
    }

    /** Set the NEW-PASSWORD-CHAR value. */
    public void setNewPasswordChar(String val, int i)
    {
        set("NewPasswordChar_" + i, val);
    }

    /** Get the RC value. */
    public int getRc()
    {
        return (getInt("Rc"));
    }

    /** Set the RC value. */
    public void setRc(int val)
    {
        set("Rc", val);
    }

    /** Get the ESMREASON value. */
    public int getEsmreason()
    {
        return (getInt("Esmreason"));
    }

    /** Set the ESMREASON value. */
    public void setEsmreason(int val)
    {
        set("Esmreason", val);
    }

    /** Get the ESMRESP value. */
    public int getEsmresp()
    {
        return (getInt("Esmresp"));
    }

    /** Set the ESMRESP value. */
    public void setEsmresp(int val)
    {
        set("Esmresp", val);
    }

    /** Get the RESP value. */
    public int getResp()
    {
        return (getInt("Resp"));
    }

    /** Set the RESP value. */
    public void setResp(int val)
    {
        set("Resp", val);
    }

    /** Get the RESP2 value. */
    public int getResp2()
    {
        return (getInt("Resp2"));
    }

    /** Set the RESP2 value. */
    public void setResp2(int val)
    {
        set("Resp2", val);
    }
}
