/*
 * Pairs a parameter name with one of its rejected values. validate(Map) creates one for each
 * failing value, so a name with several bad values appears several times. The replace and
 * highlight methods regroup these by name into String arrays, in array order.
 */
package ca.gc.ccra.rccr.util.chars;

import java.io.Serializable;

/**
 * Object graph representing a parameter with invalid characters, denoting the parameter name and
 * the parameter value containing the invalid characters.
 * 
 */
public class InvalidCharParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String parameterName;
    /**
     * Holds the rejected string and the start index of each invalid piece, as built by
     * checkForInvalidCharacters.
     */
    private InvalidCharParameterValue invalidCharParameterValue;

    public InvalidCharParameter(String parameterName,
        InvalidCharParameterValue invalidCharParameterValue) {
        this.parameterName = parameterName;
        this.invalidCharParameterValue = invalidCharParameterValue;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public InvalidCharParameterValue getInvalidCharParameterValue() {
        return invalidCharParameterValue;
    }

    public void setInvalidCharParameterValue(
        InvalidCharParameterValue invalidCharParameterValue) {
        this.invalidCharParameterValue = invalidCharParameterValue;
    }
}
