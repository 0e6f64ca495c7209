/*
 * Holds constant integers only, with no methods. The codes sit in separate bands: 1–5, 10–13, 20,
 * 90 and 99.
 */
package ca.gc.ccra.rccr.security.auth;

/**
 * Return codes of the TSS security calls.
 */

public class TSSErrorCodes
{
    public static final int MISSING_PARAMETER = 1;
    public static final int ILLEGAL_COMMAREA_LEN = 2;
    public static final int ILLEGAL_REQUEST_TYPE = 3;
    public static final int UNKNOWN_ID = 4;
    public static final int UNKNOWN_PASSWORD = 5;

    public static final int INVALID_PASSWORD = 10;
    public static final int PASSWORD_EXPIRED = 11;
    public static final int ID_NOT_FOUND = 12;
    public static final int USER_SUSPENDED = 13;
    public static final int ILLEGAL_PASSWORD = 20;

    /**
     * Declaration order does not follow numeric order: 99 comes before 90.
     */
    public static final int INVALID_ID = 99;
    public static final int UNEXPECTED_RETURN_CODE = 90;
}
