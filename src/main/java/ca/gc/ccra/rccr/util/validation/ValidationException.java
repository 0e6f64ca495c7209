package ca.gc.ccra.rccr.util.validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ValidationException is a special case exception thrown by the validation mechanism to
 * signal validation failure.
 */
public class ValidationException extends Exception implements Serializable {

  /**
   * @serial Contains the list of validation errors.
   */
  private List errorList = null;

  /**
   * Creates a new empty ValidationException instance.
   */
  public ValidationException() {
    this.errorList = new ArrayList();
  }

  /**
   * Creates a new ValidationException instance with an initial error.
   *
   * @param error initial validation error.
   */
  public ValidationException(ValidationError error) {
    // Delegating to the no-argument constructor creates the list before the error is added.
    this();
    this.addError(error);
  }
  
  /**
   * Creates a new ValidationException instance with initial errors.
   *
   * @param errors initial validation errors.
   */
  public ValidationException(List errors) {
    // The given list is copied, so later changes to it do not affect this exception; a null list
    // throws NullPointerException.
    this.errorList = new ArrayList();

    this.errorList.addAll(errors);
  }
  

  /**
   * Adds a new error to the exception.
   *
   * @param error added validation error.
   * @return a refernce to this object.
   */
  public ValidationException addError(ValidationError error) {
    // Null and duplicate errors are accepted and kept in insertion order.
    this.errorList.add(error);

    // Returning this lets callers chain several addError calls.
    return this;
  }

  /**
   * Adds new errors to the exception.
   *
   * @param errors list of validation errors.
   * @return a refernce to this object.
   */
  public ValidationException addErrors(List errors) {
    this.errorList.addAll(errors);

    return this;
  }

  /**
   * Gets an array of validation errors.
   *
   * @return an array of validation errors.
   */
  public ValidationError[] getErrors() {
    // The array is sized to the list, so it holds exactly the errors in insertion order; every
    // element must be a ValidationError or toArray throws ArrayStoreException.
    return (ValidationError[]) this.errorList.toArray(new ValidationError[this.errorList.size()]);
  }

  /**
   * Gets the number of errors.
   *
   * @return number of errors.
   */
  public int getErrorSize() {
    return this.errorList.size();
  }
}
