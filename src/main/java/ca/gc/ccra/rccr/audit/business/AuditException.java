/*
 * Defines the checked exception for audit operations, carrying either a free-text message or one
 * of three numeric type codes. A static map links each code to a fixed message. The type-code
 * constructors accept only codes already in that map. When no direct message was given, getMessage
 * rebuilds the text from the map plus the cause's message. The free-text constructors record the
 * general code and store their message in the same shared map.
 */
package ca.gc.ccra.rccr.audit.business;

import java.util.HashMap;
import java.util.Map;

/**
 * AuditException represents an exception state occuring during the execution of
 * an Audit-related action.
 * 
 */
public class AuditException extends Exception {

  private static final long  serialVersionUID               = -6108082399278303302L;

  /**
   * Codes are Integer map keys compared by value, so a caller's Integer of the same value matches.
   */
  public static final Integer CREATE_AUDITOR_EXCEPTION      = new Integer(0);
  public static final String  CREATE_AUDITOR_EXCEPTION_MESSAGE = "Could not create auditor";
  public static final Integer AUDITOR_WRITE_EXCEPTION        = new Integer(1);
  public static final String  AUDITOR_WRITE_EXCEPTION_MESSAGE = "Could not send message";

  public static final Integer AUDITOR_READ_EXCEPTION         = new Integer(2);
  public static final String AUDITOR_READ_EXCEPTION_MESSAGE = "Could not read message";

  private static final Integer AUDITOR_GENERAL_EXCEPTION    = new Integer(3);

  private static Map           exceptionTypeMap             = null;

  static {
    exceptionTypeMap = new HashMap();

    exceptionTypeMap.put(CREATE_AUDITOR_EXCEPTION, CREATE_AUDITOR_EXCEPTION_MESSAGE);
    exceptionTypeMap.put(AUDITOR_WRITE_EXCEPTION, AUDITOR_WRITE_EXCEPTION_MESSAGE);
    exceptionTypeMap.put(AUDITOR_READ_EXCEPTION, AUDITOR_READ_EXCEPTION_MESSAGE);
  }

  private Integer             exceptionType                 = null;

  public AuditException(String generalMessage) {
    this(generalMessage, null);
  }

  public AuditException(String generalMessage, Exception causeException) {
    super(generalMessage, causeException);

    exceptionType = AUDITOR_GENERAL_EXCEPTION;
    // The map is static, so this replaces the general entry seen by every AuditException, not only
    // this one.
    exceptionTypeMap.put(AUDITOR_GENERAL_EXCEPTION, generalMessage);
  }

  public AuditException(Integer exceptionType) {
    this(exceptionType,null);
  }

  public AuditException(Integer exceptionType, Exception causeException) {
    super(null, causeException);

    if (exceptionType == null) {
      throw new IllegalArgumentException("exceptionType parameter may not be null.");
    }

    // Only codes present in the map pass, so an unknown value such as 7 is rejected with
    // IllegalArgumentException.
    if (!exceptionTypeMap.keySet().contains(exceptionType)) {
      throw new IllegalArgumentException("exceptionType parameter object not recognized.");
    }

    this.exceptionType = exceptionType;
  }

  public String getMessage() {
    String superMessage = super.getMessage();

    if (superMessage != null) {
      return superMessage;
    }
    StringBuffer buffer = new StringBuffer();

    // Type-code instances have a null super message, so the text is built here. For example,
    // AUDITOR_WRITE_EXCEPTION with a cause whose message is timeout yields "Could not send
    // message", a new line, then "Cause: timeout".
    buffer.append((String) exceptionTypeMap.get(exceptionType));

    Throwable causeException = getCause();

    if (causeException != null) {
      buffer.append("\nCause: " + causeException.getMessage());
    }

    return buffer.toString();
  }
}
