package ca.gc.ccra.rccr.util.chars;

import java.io.Serializable;

/**
 * Invalid character request exception containing the parameters with invalid characters, each
 * with its parameter name, invalid characters and their index location within the parameter
 * value containing them.
 * 
 */
public class InvalidCharRequestException extends Exception implements Serializable {
    private static final long serialVersionUID = 1L;

    private InvalidCharParameter[] parametersWithInvalidChars;

    /**
     * Holds every failing value from one validation pass, so the whole request can be reported or
     * repaired in one go.
     */
    public InvalidCharRequestException(InvalidCharParameter[] parametersWithInvalidChars) {
        this.parametersWithInvalidChars = parametersWithInvalidChars;
    }

    public InvalidCharParameter[] getParametersWithInvalidChars() {
        return parametersWithInvalidChars;
    }

    public void setParametersWithInvalidChars(
        InvalidCharParameter[] parametersWithInvalidChars) {
        this.parametersWithInvalidChars = parametersWithInvalidChars;
    }
}
