package ca.gc.ccra.rccr.util.validation;

import ca.gc.ccra.rccr.lang.LocaleString;

import java.io.Serializable;

/**
 * ValidationError encapsulates the field-error combination.
 */
public class ValidationError implements Serializable {

  private String fieldId = null;
  private LocaleString message = null;
  private String errorId = null;

  /**
   * Constructor.
   *
   * @param fieldId field id that this error applies to.
   * @param message error message locale string.
   * @param errorId error id.
   */
  public ValidationError(String fieldId, LocaleString message, String errorId) {
    // Any argument may be null; the values are stored as given and never checked.
    this.fieldId = fieldId;
    this.message = message;
    this.errorId = errorId;
  }

  /**
   * Gets a field id.
   *
   * @return a field id
   */
  public String getFieldId() {
    return fieldId;
  }

  /**
   * Gets error message  locale string.
   *
   * @return error message locale string
   */
  public LocaleString getMessage() {
    return message;
  }

  /**
   * Gets error id.
   *
   * @return error id
   */
  public String getErrorId() {
    return errorId;
  }
}
