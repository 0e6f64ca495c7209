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
 * Fixed 56-byte record layout; it holds the same data as Rc0csec1 but without the user id, so
 * every offset is 8 lower.
 */
public class Rc0sec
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
        // The whole 56-byte area; every other field overlaps it, so setting it rewrites all of
        // them.
        put(new CobolField("WsCommarea", 0, 56, null, true));
        // LinkRequest and both condition names share byte 0: the conditions test or set that byte
        // to "V" or "C".
        put(new CobolField("LinkRequest", 0, 1, null, false));
        put(new CF88Level("VerifyPassword", 0, 1, "V"));
        put(new CF88Level("ChangePassword", 0, 1, "C"));
        // LinkPassword covers bytes 1 to 8, with LinkPasswordChar_n at byte 1 + n as a one-byte
        // view of the same storage.
        put(new CobolField("LinkPassword", 1, 8, null, false));
        put(
            new CobolField("LinkPasswordChar_0", 1, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_1", 2, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_2", 3, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_3", 4, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_4", 5, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_5", 6, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_6", 7, 1, null, false));
        put(
            new CobolField("LinkPasswordChar_7", 8, 1, null, false));
        // LinkNewPassword covers bytes 9 to 16, with LinkNewPasswordChar_n at byte 9 + n as a
        // one-byte view of the same storage.
        put(new CobolField("LinkNewPassword", 9, 8, null, false));
        put(
            new CobolField("LinkNewPasswordChar_0", 9, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_1", 10, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_2", 11, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_3", 12, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_4", 13, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_5", 14, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_6", 15, 1, null, false));
        put(
            new CobolField("LinkNewPasswordChar_7", 16, 1, null, false));
        // The return fields run back to back, ending at 47 + 9 = 56, which is exactly the record
        // length.
        put(new CFNumeric("LinkRc", 17, 3, "0", 0));
        put(new CFSignedNumeric("LinkEsmreason", 20, 9, "0", 0));
        put(new CFSignedNumeric("LinkEsmresp", 29, 9, "0", 0));
        put(new CFSignedNumeric("LinkResp", 38, 9, "0", 0));
        put(new CFSignedNumeric("LinkResp2", 47, 9, "0", 0));

        // The sorted set is filled only after every field has been put into the map.
        fields.addAll(map.values());
    }

    /** Populate the HashMap with the CobolField values. */
    private static void put(CobolField field)
    {
        // Field sequence numbers follow put order; a name that repeats would replace the earlier
        // map entry.
        map.put(field.getName(), new MapValue(fieldCount++, field));
    }

    /** Build a WS-COMMAREA record. */
    public Rc0sec()
    {
        // The static layout must be handed to the superclass before the buffer is created and
        // initialized.
        super(map, fields);
        // Must equal the length of WsCommarea, because LinkResp2 ends exactly at byte 56.
        rec = new byte[56];
        initialize();
    }

    /** Get the WS-COMMAREA value. */
    public String getWsCommarea()
    {
        return (getString("WsCommarea"));
    }

    /** Set the WS-COMMAREA value. */
    public void setWsCommarea(String val)
    {
        set("WsCommarea", val);
    }

    /** Get the LINK-REQUEST value. */
    public String getLinkRequest()
    {
        return (getString("LinkRequest"));
    }

    /** Set the LINK-REQUEST value. */
    public void setLinkRequest(String val)
    {
        set("LinkRequest", val);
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

    /** Get the LINK-PASSWORD value. */
    public String getLinkPassword()
    {
        return (getString("LinkPassword"));
    }

    /** Set the LINK-PASSWORD value. */
    public void setLinkPassword(String val)
    {
        set("LinkPassword", val);
    }

    /** Get the LINK-PASSWORD-CHAR value. */
    public String getLinkPasswordChar(int i)
    {
        // Only indexes 0 to 7 exist; any other index builds a name that is not in the map.
        return (getString("LinkPasswordChar_" + i));
    }

    /** Set the LINK-PASSWORD-CHAR value. */
    public void setLinkPasswordChar(String val, int i)
    {
        set("LinkPasswordChar_" + i, val);
    }

    /** Get the LINK-NEW-PASSWORD value. */
    public String getLinkNewPassword()
    {
        return (getString("LinkNewPassword"));
    }

    /** Set the LINK-NEW-PASSWORD value. */
    public void setLinkNewPassword(String val)
    {
        set("LinkNewPassword", val);
    }

    /** Get the LINK-NEW-PASSWORD-CHAR value. */
    public String getLinkNewPasswordChar(int i)
    {
        // Only indexes 0 to 7 exist; any other index builds a name that is not in the map.
        return (getString("LinkNewPasswordChar_" + i));
    }

    /** Set the LINK-NEW-PASSWORD-CHAR value. */
    public void setLinkNewPasswordChar(String val, int i)
    {
        set("LinkNewPasswordChar_" + i, val);
    }

    /** Get the LINK-RC value. */
    public int getLinkRc()
    {
        return (getInt("LinkRc"));
    }

    /** Set the LINK-RC value. */
    public void setLinkRc(int val)
    {
        set("LinkRc", val);
    }

    /** Get the LINK-ESMREASON value. */
    public int getLinkEsmreason()
    {
        return (getInt("LinkEsmreason"));
    }

    /** Set the LINK-ESMREASON value. */
    public void setLinkEsmreason(int val)
    {
        set("LinkEsmreason", val);
    }

    /** Get the LINK-ESMRESP value. */
    public int getLinkEsmresp()
    {
        return (getInt("LinkEsmresp"));
    }

    /** Set the LINK-ESMRESP value. */
    public void setLinkEsmresp(int val)
    {
        set("LinkEsmresp", val);
    }

    /** Get the LINK-RESP value. */
    public int getLinkResp()
    {
        return (getInt("LinkResp"));
    }

    /** Set the LINK-RESP value. */
    public void setLinkResp(int val)
    {
        set("LinkResp", val);
    }

    /** Get the LINK-RESP2 value. */
    public int getLinkResp2()
    {
        return (getInt("LinkResp2"));
    }

    /** Set the LINK-RESP2 value. */
    public void setLinkResp2(int val)
    {
        set("LinkResp2", val);
    }
}
