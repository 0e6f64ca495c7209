/*
 * Carries the result of a failed check on one string. InvalidCharChecker.checkForInvalidCharacters
 * throws it, and validate(Map) catches it to pair the value with its parameter name.
 */
package ca.gc.ccra.rccr.util.chars;

import java.io.Serializable;

/**
 * Invalid character exception denoting the invalid characters and the parameter value
 * containing the invalid characters.
 * 
 */
public class InvalidCharException extends Exception implements Serializable {
    private static final long serialVersionUID = 1L;

    private InvalidCharParameterValue invalidCharParameterValue;

    /**
     * Passes nothing to Exception, so getMessage() returns null and every detail lives in the held
     * value.
     */
    public InvalidCharException(InvalidCharParameterValue invalidCharParameterValue) {
        this.invalidCharParameterValue = invalidCharParameterValue;
    }

    public InvalidCharParameterValue getInvalidCharParameterValue() {
        return invalidCharParameterValue;
    }

    public void setInvalidCharParameterValue(
        InvalidCharParameterValue invalidCharParameterValue) {
        this.invalidCharParameterValue = invalidCharParameterValue;
    }
}
