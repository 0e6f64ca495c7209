package ca.gc.ccra.rccr.security.auth;

import ca.gc.ccra.rccr.cobol.CF88Level;
import ca.gc.ccra.rccr.cobol.CFNumeric;
import ca.gc.ccra.rccr.cobol.CobolField;
import ca.gc.ccra.rccr.cobol.CobolRecord;
import ca.gc.ccra.rccr.cobol.MVComparator;
import ca.gc.ccra.rccr.cobol.MapValue;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Fixed 180-byte record layout made of a two-flag request, an inst-data block, a table of 15
 * nine-byte entries, a count, ids and return fields.
 */
public class Rc0tss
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
        // The whole 180-byte area; every other field lies inside it.
        put(new CobolField("TssCommareaData", 0, 180, null, true));
        // The two request flags, each defaulting to "F"; the matching condition names are true
        // when the flag byte is "T".
        put(new CobolField("TssRequest", 0, 2, null, true));
        put(new CobolField("TssRqstInstdata", 0, 1, "F", false));
        put(new CF88Level("RqstInstdata", 0, 1, "T"));
        put(new CobolField("TssRqstPpt", 1, 1, "F", false));
        put(new CF88Level("RqstPpt", 1, 1, "T"));
        // TssInstData (bytes 2 to 17) is split into TssUserPri of 9 bytes, TssUserRc of 4 and
        // TssUserWs of 3.
        put(new CobolField("TssInstData", 2, 16, null, true));
        put(new CobolField("TssUserPri", 2, 9, null, false));
        put(new CobolField("TssUserRc", 11, 4, null, false));
        put(new CobolField("TssUserWs", 15, 3, null, false));
        // The declared length of 137 covers only bytes 18 to 154, but the 15 entries run 15 * 9 =
        // 135 bytes to byte 153, and the count at 153 to 154 falls inside this span too.
        put(new CobolField("TssPptSec", 18, 137, null, true));
        // Entry n starts at 18 + 9n, so entry 14 is at 144 and ends at byte 153.
        put(new CobolField("TssPptUsr_0", 18, 9, null, true));
        put(new CobolField("TssPptUsr_1", 27, 9, null, true));
        put(new CobolField("TssPptUsr_2", 36, 9, null, true));
        put(new CobolField("TssPptUsr_3", 45, 9, null, true));
        put(new CobolField("TssPptUsr_4", 54, 9, null, true));
        put(new CobolField("TssPptUsr_5", 63, 9, null, true));
        put(new CobolField("TssPptUsr_6", 72, 9, null, true));
        put(new CobolField("TssPptUsr_7", 81, 9, null, true));
        put(new CobolField("TssPptUsr_8", 90, 9, null, true));
        put(new CobolField("TssPptUsr_9", 99, 9, null, true));
        put(new CobolField("TssPptUsr_10", 108, 9, null, true));
        put(new CobolField("TssPptUsr_11", 117, 9, null, true));
        put(new CobolField("TssPptUsr_12", 126, 9, null, true));
        put(new CobolField("TssPptUsr_13", 135, 9, null, true));
        put(new CobolField("TssPptUsr_14", 144, 9, null, true));
        // Each entry n holds UsrType_n (8 bytes at 18 + 9n), then one auth byte at 26 + 9n that
        // defaults to "F". Authorized_n is true when that byte is "T".
        put(new CobolField("UsrType_0", 18, 8, null, false));
        put(new CobolField("UsrAuth_0", 26, 1, "F", false));
        put(new CF88Level("Authorized_0", 26, 1, "T"));
        put(new CobolField("UsrType_1", 27, 8, null, false));
        put(new CobolField("UsrAuth_1", 35, 1, "F", false));
        put(new CF88Level("Authorized_1", 35, 1, "T"));
        put(new CobolField("UsrType_2", 36, 8, null, false));
        put(new CobolField("UsrAuth_2", 44, 1, "F", false));
        put(new CF88Level("Authorized_2", 44, 1, "T"));
        put(new CobolField("UsrType_3", 45, 8, null, false));
        put(new CobolField("UsrAuth_3", 53, 1, "F", false));
        put(new CF88Level("Authorized_3", 53, 1, "T"));
        put(new CobolField("UsrType_4", 54, 8, null, false));
        put(new CobolField("UsrAuth_4", 62, 1, "F", false));
        put(new CF88Level("Authorized_4", 62, 1, "T"));
        put(new CobolField("UsrType_5", 63, 8, null, false));
        put(new CobolField("UsrAuth_5", 71, 1, "F", false));
        put(new CF88Level("Authorized_5", 71, 1, "T"));
        put(new CobolField("UsrType_6", 72, 8, null, false));
        put(new CobolField("UsrAuth_6", 80, 1, "F", false));
        put(new CF88Level("Authorized_6", 80, 1, "T"));
        put(new CobolField("UsrType_7", 81, 8, null, false));
        put(new CobolField("UsrAuth_7", 89, 1, "F", false));
        put(new CF88Level("Authorized_7", 89, 1, "T"));
        put(new CobolField("UsrType_8", 90, 8, null, false));
        put(new CobolField("UsrAuth_8", 98, 1, "F", false));
        put(new CF88Level("Authorized_8", 98, 1, "T"));
        put(new CobolField("UsrType_9", 99, 8, null, false));
        put(new CobolField("UsrAuth_9", 107, 1, "F", false));
        put(new CF88Level("Authorized_9", 107, 1, "T"));
        put(new CobolField("UsrType_10", 108, 8, null, false));
        put(new CobolField("UsrAuth_10", 116, 1, "F", false));
        put(new CF88Level("Authorized_10", 116, 1, "T"));
        put(new CobolField("UsrType_11", 117, 8, null, false));
        put(new CobolField("UsrAuth_11", 125, 1, "F", false));
        put(new CF88Level("Authorized_11", 125, 1, "T"));
        put(new CobolField("UsrType_12", 126, 8, null, false));
        put(new CobolField("UsrAuth_12", 134, 1, "F", false));
        put(new CF88Level("Authorized_12", 134, 1, "T"));
        put(new CobolField("UsrType_13", 135, 8, null, false));
        put(new CobolField("UsrAuth_13", 143, 1, "F", false));
        put(new CF88Level("Authorized_13", 143, 1, "T"));
        put(new CobolField("UsrType_14", 144, 8, null, false));
        put(new CobolField("UsrAuth_14", 152, 1, "F", false));
        put(new CF88Level("Authorized_14", 152, 1, "T"));
        // Two-digit count with no default, so it can hold only 0 to 99. The table has just 15
        // slots.
        put(new CFNumeric("TssPptUserCount", 153, 2, null, 0));
        // These trailing fields end at 176 + 4 = 180, the full record length.
        put(new CobolField("TssUserid", 155, 8, null, false));
        put(new CobolField("TssCicsid", 163, 8, null, false));
        put(new CobolField("TssRc0tssRc", 171, 5, null, false));
        put(new CobolField("TssRc0tssLog", 176, 4, null, false));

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

    /** Build a TSS-COMMAREA-DATA record. */
    public Rc0tss()
    {
        super(map, fields);
        // Must equal the length of TssCommareaData, because the last field ends at byte 180.
        rec = new byte[180];
        initialize();
    }

    /** Get the TSS-COMMAREA-DATA value. */
    public String getTssCommareaData()
    {
        return (getString("TssCommareaData"));
    }

    /** Set the TSS-COMMAREA-DATA value. */
    public void setTssCommareaData(String val)
    {
        set("TssCommareaData", val);
    }

    /** Get the TSS-REQUEST value. */
    public String getTssRequest()
    {
        return (getString("TssRequest"));
    }

    /** Set the TSS-REQUEST value. */
    public void setTssRequest(String val)
    {
        set("TssRequest", val);
    }

    /** Get the TSS-RQST-INSTDATA value. */
    public String getTssRqstInstdata()
    {
        return (getString("TssRqstInstdata"));
    }

    /** Set the TSS-RQST-INSTDATA value. */
    public void setTssRqstInstdata(String val)
    {
        set("TssRqstInstdata", val);
    }

    /** Check if is true the RQST-INSTDATA value condition. */
    public boolean getRqstInstdata()
    {
        return (getBoolean("RqstInstdata"));
    }

    /** Set the RQST-INSTDATA condition to true or false value. */
    public void setRqstInstdata(boolean val)
    {
        set("RqstInstdata", val);
    }

    /** Get the TSS-RQST-PPT value. */
    public String getTssRqstPpt()
    {
        return (getString("TssRqstPpt"));
    }

    /** Set the TSS-RQST-PPT value. */
    public void setTssRqstPpt(String val)
    {
        set("TssRqstPpt", val);
    }

    /** Check if is true the RQST-PPT value condition. */
    public boolean getRqstPpt()
    {
        return (getBoolean("RqstPpt"));
    }

    /** Set the RQST-PPT condition to true or false value. */
    public void setRqstPpt(boolean val)
    {
        set("RqstPpt", val);
    }

    /** Get the TSS-INST-DATA value. */
    public String getTssInstData()
    {
        return (getString("TssInstData"));
    }

    /** Set the TSS-INST-DATA value. */
    public void setTssInstData(String val)
    {
        set("TssInstData", val);
    }

    /** Get the TSS-USER-PRI value. */
    public String getTssUserPri()
    {
        return (getString("TssUserPri"));
    }

    /** Set the TSS-USER-PRI value. */
    public void setTssUserPri(String val)
    {
        set("TssUserPri", val);
    }

    /** Get the TSS-USER-RC value. */
    public String getTssUserRc()
    {
        return (getString("TssUserRc"));
    }

    /** Set the TSS-USER-RC value. */
    public void setTssUserRc(String val)
    {
        set("TssUserRc", val);
    }

    /** Get the TSS-USER-WS value. */
    public String getTssUserWs()
    {
        return (getString("TssUserWs"));
    }

    /** Set the TSS-USER-WS value. */
    public void setTssUserWs(String val)
    {
        set("TssUserWs", val);
    }

    /** Get the TSS-PPT-SEC value. */
    public String getTssPptSec()
    {
        return (getString("TssPptSec"));
    }

    /** Set the TSS-PPT-SEC value. */
    public void setTssPptSec(String val)
    {
        set("TssPptSec", val);
    }

    /** Get the TSS-PPT-USR value. */
    public String getTssPptUsr(int i)
    {
        // Only indexes 0 to 14 exist; any other index builds a name that is not in the map.
        return (getString("TssPptUsr_" + i));
    }

    /** Set the TSS-PPT-USR value. */
    public void setTssPptUsr(String val, int i)
    {
        set("TssPptUsr_" + i, val);
    }

    /** Get the USR-TYPE value. */
    public String getUsrType(int i)
    {
        // Only indexes 0 to 14 exist; any other index builds a name that is not in the map.
        return (getString("UsrType_" + i));
    }

    /** Set the USR-TYPE value. */
    public void setUsrType(String val, int i)
    {
        set("UsrType_" + i, val);
    }

    /** Get the USR-AUTH value. */
    public String getUsrAuth(int i)
    {
        // Only indexes 0 to 14 exist. The byte reads "F" unless it has been set.
        return (getString("UsrAuth_" + i));
    }

    /** Set the USR-AUTH value. */
    public void setUsrAuth(String val, int i)
    {
        set("UsrAuth_" + i, val);
    }

    /** Check if is true the AUTHORIZED value condition. */
    public boolean getAuthorized(int i)
    {
        // Only indexes 0 to 14 exist; the result is true when the auth byte of entry i is "T".
        return (getBoolean("Authorized_" + i));
    }

    /** Set the AUTHORIZED condition to true or false value. */
    public void setAuthorized(boolean val, int i)
    {
        set("Authorized_" + i, val);
    }

    /** Get the TSS-PPT-USER-COUNT value. */
    public int getTssPptUserCount()
    {
        return (getInt("TssPptUserCount"));
    }

    /** Set the TSS-PPT-USER-COUNT value. */
    public void setTssPptUserCount(int val)
    {
        set("TssPptUserCount", val);
    }

    /** Get the TSS-USERID value. */
    public String getTssUserid()
    {
        return (getString("TssUserid"));
    }

    /** Set the TSS-USERID value. */
    public void setTssUserid(String val)
    {
        set("TssUserid", val);
    }

    /** Get the TSS-CICSID value. */
    public String getTssCicsid()
    {
        return (getString("TssCicsid"));
    }

    /** Set the TSS-CICSID value. */
    public void setTssCicsid(String val)
    {
        set("TssCicsid", val);
    }

    /** Get the TSS_RC0TSS_RC value. */
    public String getTssRc0tssRc()
    {
        return (getString("TssRc0tssRc"));
    }

    /** Set the TSS_RC0TSS_RC value. */
    public void setTssRc0tssRc(String val)
    {
        set("TssRc0tssRc", val);
    }

    /** Get the TSS_RC0TSS_LOG value. */
    public String getTssRc0tssLog()
    {
        return (getString("TssRc0tssLog"));
    }

    /** Set the TSS_RC0TSS_LOG value. */
    public void setTssRc0tssLog(String val)
    {
        set("TssRc0tssLog", val);
    }
}
