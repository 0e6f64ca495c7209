/*
 * Holds a checked string together with the invalid pieces found in it, each an InvalidChar giving
 * its text and start index. InvalidCharChecker's replace and highlight methods sort this array in
 * place and cut the string at those indexes, so every index must point into valueWithInvalidChars.
 */
package ca.gc.ccra.rccr.util.chars;

import java.io.Serializable;

/**
 * Object graph representing an invalid character parameter value denoting the invalid characters
 * and the parameter value containing the invalid characters.
 * 
 */
public class InvalidCharParameterValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private String valueWithInvalidChars;
    private InvalidChar[] invalidChars;

    public InvalidCharParameterValue(String valueWithInvalidChars, InvalidChar[] invalidChars) {
        this.valueWithInvalidChars = valueWithInvalidChars;
        this.invalidChars = invalidChars;
    }

    
    public InvalidCharParameterValue(String valueWithInvalidChars, InvalidChar invalidChar) {
        this.valueWithInvalidChars = valueWithInvalidChars;
        // Wraps the single character in a one-element array so the replace and highlight walks
        // treat it like the array form.
        this.invalidChars = new InvalidChar[1]; // array with only 1 element
        this.invalidChars[0] = invalidChar;
    }
    
    
    public String getValueWithInvalidChars() {
        return valueWithInvalidChars;
    }

    public void setValueWithInvalidChars(String valueWithInvalidChars) {
        this.valueWithInvalidChars = valueWithInvalidChars;
    }

    public InvalidChar[] getInvalidChars() {
        return invalidChars;
    }

    public void setInvalidChars(InvalidChar[] invalidChars) {
        this.invalidChars = invalidChars;
    }
    
    /**
     * Returns only the first entry, which is null if that slot is null; an empty array makes this
     * throw.
     */
    public InvalidChar getInvalidChar() {
        return invalidChars[0] == null ? null : invalidChars[0];
    }
}
