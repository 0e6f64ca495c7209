package ca.gc.ccra.rccr.util.chars;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class containing various tools to validate and replace invalid characters. Invalid
 * characters are defined by character code.
 * 
 */
public class InvalidCharChecker {
    protected static Log log = LogFactory.getLog(InvalidCharChecker.class);

    /**
     * Matches an XML numeric character reference with three or more decimal digits, such as
     * "&#8220;"; the possessive "+" only prevents backtracking and does not change what matches.
     */
    private static final String INVALID_CHAR_REGEX = "&#[0-9]{3,}+;";

    // The "substitute character" (SUB) used to replace invalid characters
    private static final Character DEFAULT_REPLACEMENT_CHARACTER = (char) 26;

    // Define the map containing the irregular character mappings
    private static final Map CHARACTER_TRANSLATION_MAP = new HashMap();

    // The various smart characters to replace
    private static final Character START_SMART_DOUBLE_QUOTE = (char) 8220; // &#8220;
    /**
     * The 145-148 values are where Windows-1252 puts the smart quotes when those bytes are decoded
     * as ISO-8859-1, so both forms are translated.
     */
    private static final Character START_SMART_DOUBLE_QUOTE_WIN1252 = (char) 147;
    private static final Character END_SMART_DOUBLE_QUOTE = (char) 8221; // &#8221;
    private static final Character END_SMART_DOUBLE_QUOTE_WIN1252 = (char) 148;
    private static final Character START_SMART_SINGLE_QUOTE = (char) 8216; // &#8216;
    private static final Character START_SMART_SINGLE_QUOTE_WIN1252 = (char) 145;
    private static final Character END_SMART_SINGLE_QUOTE = (char) 8217; // &#8217;
    private static final Character END_SMART_SINGLE_QUOTE_WIN1252 = (char) 146;
    
    // The standard double and single quote character they will be replaced with
    private static final Character REGULAR_DOUBLE_QUOTE = (char) 34;
    private static final Character REGULAR_SINGLE_QUOTE = (char) 39;

    private static final String IRREGULAR_PROPERTIES_FILE_NAME = "rccr.irregularChars.properties";
    
    // Map the irregular characters to their regular counterparts
    static {
        // Entries are added before the properties file is read, so an application mapping with the
        // same key replaces any of these defaults.
        CHARACTER_TRANSLATION_MAP.put(START_SMART_DOUBLE_QUOTE, REGULAR_DOUBLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(START_SMART_DOUBLE_QUOTE_WIN1252, REGULAR_DOUBLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(END_SMART_DOUBLE_QUOTE, REGULAR_DOUBLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(END_SMART_DOUBLE_QUOTE_WIN1252, REGULAR_DOUBLE_QUOTE);        
        CHARACTER_TRANSLATION_MAP.put(START_SMART_SINGLE_QUOTE, REGULAR_SINGLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(START_SMART_SINGLE_QUOTE_WIN1252, REGULAR_SINGLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(END_SMART_SINGLE_QUOTE, REGULAR_SINGLE_QUOTE);
        CHARACTER_TRANSLATION_MAP.put(END_SMART_SINGLE_QUOTE_WIN1252, REGULAR_SINGLE_QUOTE);        
        
        // Load any application defined character translation mappings
        Properties additionalCharacters = loadProperties();
        // loadProperties returns null when the file is absent and may return an empty or partly
        // loaded set when reading fails; either way only the built-in quote mappings apply.
        if (additionalCharacters != null) {
            Iterator it = additionalCharacters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();
                // Only the first character of each key and value is used, so "ab=cd" maps 'a' to
                // 'c'; an empty key or value throws here and fails class initialization.
                log.debug("Adding application defined character translation mapping: " + ((String)pairs.getKey()).charAt(0) + " to " + ((String)pairs.getValue()).charAt(0));
                CHARACTER_TRANSLATION_MAP.put(((String)pairs.getKey()).charAt(0), ((String)pairs.getValue()).charAt(0));
            }
        }
    }
    
    /**
     * Trims all leading and trailing whitespace from the supplied string. Whitespace is determined
     * by Character.isWhitespace(char).
     * 
     * @param input the input string to trim whitespace from
     * 
     * @return the input string without any leading or trailing whitespace
     */
    public static String trim(String input) {

        // A null input throws NullPointerException here.
        char[] characterArray = input.toCharArray();
        // Starts past the end so that an all-whitespace input trims to an empty string
        int startIndex = characterArray.length;
        int endIndex = characterArray.length;

        // Find first non-whitespace character index
        for (int i = 0; i < characterArray.length; i++) {
            Character ch = characterArray[i];
            if (!Character.isWhitespace(ch.charValue())) {
                startIndex = i;
                break;
            }
        }

        // Find last non-whitespace character index
        for (int j = characterArray.length - 1; j >= 0; j--) {
            Character ch = characterArray[j];
            if (!Character.isWhitespace(ch.charValue())) {
                // advance endIndex forward, substring() method
                // is exclusive of char located at endIndex
                endIndex = j + 1;
                break;
            }
        }

        return input.substring(startIndex, endIndex);
    }

    /**
     * Trims all leading and trailing whitespace from all the parameter values in the supplied
     * parameter map.
     * 
     * @see #trim(String) trim
     * 
     * @param parameterMap the parameter map to process
     * 
     * @return the parameter map with all leading and trailing whitespace from all parameter values
     *         removed
     */
    public static Map trim(Map parameterMap) {
        // A new map is built because a servlet request's parameter map cannot be modified; the
        // input map is left untouched.
        Map trimmedParameterMap = new HashMap();
        // One list is reused for every parameter and cleared after each is copied to an array, so
        // each array holds only that parameter's values.
        List trimmedParameterValueList = new ArrayList();

        Iterator it = parameterMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String paramName = (String)entry.getKey();
            String[] paramValues = (String[])entry.getValue();

            // Trim each parameter value in the values array
            for (String paramValue : paramValues) {
                String trimmedParamValue = trim(paramValue);
                trimmedParameterValueList.add(trimmedParamValue);
            }

            // Add the modified parameter name and values array to a new trimmed parameter map
            trimmedParameterMap.put(paramName, trimmedParameterValueList
                .toArray(new String[trimmedParameterValueList.size()]));
            // Clear the list for the next value array
            trimmedParameterValueList.clear();
        }

        return trimmedParameterMap;
    }

    /**
     * Trims all leading and trailing whitespace from all the parameter values in the request
     * parameter map.
     * 
     * @see #trim(String) trim
     * 
     * @param req the http web request to process
     * 
     * @return the http web request parameter map with all leading and trailing whitespace
     *         characters from all parameter values removed
     */
    public static Map trim(HttpServletRequest req) {

        // Values are expected to be String[] as the servlet API provides; any other value type
        // throws ClassCastException in trim(Map).
        Map parameterMap = req.getParameterMap();
        return trim(parameterMap);
    }

    /**
     * Validates the supplied parameter value of invalid characters and replaces smart characters
     * with their regular ASCII counterparts.
     * 
     * @param parameterValue the string to be validated
     * 
     * @return parameterValue the string with any smart characters replaced with their regular
     *         ASCII counterparts
     * 
     * @throws InvalidCharException the @see InvalidCharException that is thrown when the
     *         parameterValue contains invalid characters
     */
    public static String validate(String parameterValue) throws InvalidCharException {

        // Translate irregular characters, then check for invalid characters
        String translatedParameterValue = InvalidCharChecker
            .translateIrregularCharacters(parameterValue);
        // Translation must come first, so smart quotes become ASCII quotes before the range check
        // rather than being reported as invalid.
        String checkedParameterValue = InvalidCharChecker
            .checkForInvalidCharacters(translatedParameterValue);
        return checkedParameterValue;
    }

    /**
     * Validates all the parameter values in the request parameter map. If a parameter value is
     * found to be invalid, a parameter with the invalid character information is collected. The
     * collected parameters that contain invalid characters are thrown in an
     * InvalidCharRequestException.
     * 
     * @param req the web request object containing the request parameter map to validate
     * 
     * @return validatedParameterMap the map of request parameters translated of irregular
     *         characters
     */
    public static Map validate(HttpServletRequest req) throws InvalidCharRequestException {
        Map originalParameterMap = req.getParameterMap();
        return validate(originalParameterMap);
    }
    
    /**
     * Validates all the parameter values in the parameter map. If a parameter value is found to be
     * invalid, a parameter with the invalid character information is collected. The collected
     * parameters that contain invalid characters are thrown in an InvalidCharRequestException.
     * 
     * @param parameterMap the map containing the parameters and values to be validated
     * 
     * @return validatedParameterMap the map of parameters translated of irregular characters
     */
    public static Map validate(Map parameterMap) throws InvalidCharRequestException {
        // Every parameter is checked before anything is thrown, so the exception lists all failing
        // values in the request and not just the first.
        Map validatedParameterMap = new HashMap();
        List validatedParameterValueList = new ArrayList();
        List parametersWithInvalidCharsList = new ArrayList();

        Iterator it = parameterMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String paramName = (String)entry.getKey();
            String[] paramValues = (String[])entry.getValue();

            // Validate each parameter value in the values array
            for (String paramValue : paramValues) {
                try {
                    // A value that fails is left out of its parameter's array, so that array can
                    // be shorter than the original or empty; the map is only returned when nothing
                    // failed.
                    String translatedParamValue = InvalidCharChecker.validate(paramValue);
                    validatedParameterValueList.add(translatedParamValue);
                } catch (InvalidCharException ice) {
                    // Add invalid characters for the parameter value info to the collection of
                    // invalid characters for the request
                    parametersWithInvalidCharsList.add(new InvalidCharParameter(paramName, ice
                        .getInvalidCharParameterValue()));
                }
            }

            // Add the modified parameter name and values array to a new translated parameter map
            validatedParameterMap.put(paramName, validatedParameterValueList
                .toArray(new String[validatedParameterValueList.size()]));
            // Clear the list for the next value array
            validatedParameterValueList.clear();
        }

        if (!parametersWithInvalidCharsList.isEmpty()) {
            InvalidCharParameter[] parametersWithInvalidChars = (InvalidCharParameter[])parametersWithInvalidCharsList
                .toArray(new InvalidCharParameter[parametersWithInvalidCharsList.size()]);
            throw new InvalidCharRequestException(parametersWithInvalidChars);
        }
        
        return validatedParameterMap;
    }    

    /**
     * Replaces irregular characters in the supplied string with character counterparts defined in
     * the character translation map. The default and application defined irregular characters can
     * be found defined in the static CHARACTER_TRANSLATION_MAP.
     * 
     * @param toTranslate the string to replace irregular characters
     * 
     * @return the supplied string with smart characters replace with counterpart characters
     */
    public static String translateIrregularCharacters(String toTranslate) {
        String translated = toTranslate;
        // Each mapping is applied to the string in turn, so the result depends on map order only
        // if a replacement character is also a key.
        Iterator it = CHARACTER_TRANSLATION_MAP.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            Character toReplace = (Character)entry.getKey();
            Character replacement = (Character)entry.getValue();
            translated = translated.replace(toReplace.charValue(), replacement.charValue());
        }

        // The comparison is only done when debug logging is enabled, so the check costs nothing
        // otherwise.
        if (log.isDebugEnabled() && !translated.equals(toTranslate)) {
            log.debug("Character replaced... from: " + toTranslate + " to: " + translated);
        }

        return translated;
    }
    
    /**
     * @see InvalidCharChecker#translateIrregularCharacters(String) translateIrregularCharacters
     * 
     * @deprecated - use InvalidCharChecker.translateIrregularCharacters(String) instead
     */
    @Deprecated
    public static String translateIrregularChars(String toTranslate) {
        return 
        translateIrregularCharacters(toTranslate);
    }

    /**
     * @see InvalidCharChecker#checkForInvalidCharacters(String) checkForInvalidCharacters
     * 
     * @deprecated - use InvalidCharChecker.checkForInvalidCharacters(String) instead
     */
    @Deprecated
    public static String checkForInvalidChars(String input) throws InvalidCharException {
        return checkForInvalidCharacters(input);
    }
    
    /**
     * Determines whether the supplied string contains any invalid characters. Valid characters are
     * any alphanumeric and special characters defined by character code value. If the supplied
     * string contains any invalid characters an @see InvalidCharException is thrown which contains
     * an object graph representing the supplied string as well as listing the invalid characters
     * and their string index location.
     * 
     * @param input the string to check for invalid characters
     * 
     * @return input the supplied string
     * @throws InvalidCharException the invalid characters exception that contains the invalid
     *         characters and their index location with respect to the supplied string
     */
    public static String checkForInvalidCharacters(String input) throws InvalidCharException {

        // Check if the string contains any xml encoded invalid characters
        Pattern invalidCharPattern = Pattern.compile(INVALID_CHAR_REGEX);
        // References such as "&#147;" are reported as invalid even though every character in them
        // is plain ASCII; each match is recorded once with its whole text and start index.
        Matcher m = invalidCharPattern.matcher(input);
        List invalidCharList = new ArrayList();
        while (m.find()) {
            log.debug("Invalid character group found = " + m.group());
            invalidCharList.add(new InvalidChar(m.group(), m.start()));
        }

        // Check the supplied string for any invalid characters
        for (int i = 0; i < input.length(); i++) {
            // The loop steps by char, so for a surrogate pair codePointAt gives the full code
            // point above 255 at the high half and the bare low surrogate at the next index; both
            // indexes are reported as invalid.
            int codePoint = input.codePointAt(i);
            
            /*
             * Determine whether the character at this position is the default replacement
             * character.
             */
            if (input.charAt(i) == DEFAULT_REPLACEMENT_CHARACTER) {
                // Default replacement character is always considered an invalid character
                invalidCharList.add(new InvalidChar(String.valueOf(input.charAt(i)), i));
                log.debug("Replacement character found at index " + i + "... marked as invalid.");
            /*
             * Determine whether the character at this position is invalid. Allowed code points
             * are 9, 10, 13, 32 - 126 and 160 - 255; all others are invalid.
             */
            } else if (codePoint < 9 || codePoint == 11 || codePoint == 12 || codePoint > 13
                && codePoint < 32 || codePoint > 126 && codePoint < 160 || codePoint > 255) {
                log.debug("Invalid character found = " + input.charAt(i) + " at index " + i
                    + " having code point of " + codePoint);
                invalidCharList.add(new InvalidChar(String.valueOf(input.charAt(i)), i));
            }
        }

        // If any invalid characters were found throw an invalid char exception
        if (!invalidCharList.isEmpty()) {
            // Reference matches come before single characters in this array, so it is not ordered
            // by index; the replace and highlight methods sort it first.
            InvalidChar[] invalidChars = (InvalidChar[])invalidCharList
                .toArray(new InvalidChar[invalidCharList.size()]);
            InvalidCharParameterValue invalidCharParameterValue = new InvalidCharParameterValue(
                input, invalidChars);
            throw new InvalidCharException(invalidCharParameterValue);
        }

        return input;
    }

    /**
     * Replaces invalid characters in the supplied string using the default replacement character.
     * 
     * @param invalidCharParameterValue the object containing the supplied string and the invalid
     *        characters and their index location with respect to the supplied string
     *        
     * @return a string replacing invalid characters denoted in the invalid character parameter
     *         object with the default replacement character
     */
    public static String replaceInvalidCharacters(
        InvalidCharParameterValue invalidCharParameterValue) {
        // Each invalid string, including a whole "&#nnnn;" reference, becomes one SUB character;
        // for "a&#8220;b" the result is "a", SUB, "b".
        StringBuffer valueBuffer = new StringBuffer();
        int startIndex = 0;
        InvalidChar[] invalidChars = invalidCharParameterValue.getInvalidChars();
        // The sort orders the array held by the value object in place, which the appends below
        // need to move left to right.
        Arrays.sort(invalidChars);

        // Replace each invalid character denoted by its string value
        // and index location within the invalid parameter value with
        // the default replacement character
        for (InvalidChar invalidChar : invalidChars) {
            // Skipping the append at index 0 is safe because the text before it is empty.
            if (invalidChar.getInvalidCharacterStringStartIndex() > 0) {
                valueBuffer.append(invalidCharParameterValue.getValueWithInvalidChars().substring(
                    startIndex, invalidChar.getInvalidCharacterStringStartIndex()));
            }
            valueBuffer.append(DEFAULT_REPLACEMENT_CHARACTER);
            // If a single character falls inside a reference already passed, startIndex moves
            // backward and the text between is appended again.
            startIndex = invalidChar.getInvalidCharacterStringStartIndex()
                + invalidChar.getInvalidCharacterString().length();
        }

        // Append whatever is left at the end of the invalid char parameter value to the buffer
        valueBuffer.append(invalidCharParameterValue.getValueWithInvalidChars().substring(
            startIndex, invalidCharParameterValue.getValueWithInvalidChars().length()));

        log.debug("Replaced invalid characters - Parameter value is now = " + valueBuffer);
        return valueBuffer.toString();
    }

    /**
     * Replaces invalid characters in the supplied array of invalid characters parameters using the
     * default replacement character.
     * 
     * @param invalidParameters the array of invalid characters parameters to replace invalid
     *        characters in
     *        
     * @return a map of the supplied parameters with their invalid characters replaced with the
     *         default replacement character
     */
    public static Map replaceInvalidCharacters(InvalidCharParameter[] invalidParameters) {
        // LinkedHashMap keeps the parameters in the order of the input array, and repeated names
        // gather all their values under one key.
        Map replacedInvalidCharMap = new LinkedHashMap();
        Map returnMap = new LinkedHashMap();

        // Replace the invalid characters in each parameter's value
        for (InvalidCharParameter invalidParam : invalidParameters) {
            String name = invalidParam.getParameterName();

            // The list is stored under the name every pass, so a second value for the same
            // parameter is added to the existing list.
            List valueList = (List)replacedInvalidCharMap.get(name);

            if (valueList == null) {
                valueList = new ArrayList();
            }

            String replacedValue = replaceInvalidCharacters(invalidParam
                .getInvalidCharParameterValue());

            valueList.add(replacedValue);

            replacedInvalidCharMap.put(name, valueList);
        }

        // Restore the string array for the parameter's multiple values
        Iterator it = replacedInvalidCharMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            List valueList = (List)entry.getValue();
            String[] stringValueArray = (String[])valueList
                .toArray(new String[valueList.size()]);
            returnMap.put(entry.getKey(), stringValueArray);
        }

        return returnMap;
    }
    
    /**
     * Highlights invalid characters in the supplied string using the supplied string prefix and suffix
     * around each invalid character in the supplied string.
     * 
     * @param invalidCharParameterValue the object containing the supplied string and the invalid
     *        characters and their index location with respect to the supplied string
     * @param highlightPrefix the string to use just preceeding the invalid character
     * @param highlightSuffix the string to use just following the invalid character
     *        
     * @return a string highlighting invalid characters in the supplied string denoted in the invalid 
     *         character parameter object by using the supplied string prefix and suffix
     */
    public static String highlightInvalidCharacters(
        InvalidCharParameterValue invalidCharParameterValue, String highlightPrefix, String highlightSuffix) {
        StringBuffer valueBuffer = new StringBuffer();
        int startIndex = 0;
        InvalidChar[] invalidChars = invalidCharParameterValue.getInvalidChars();
        // Same walk as replaceInvalidCharacters, but the invalid text is kept and wrapped; for
        // prefix "[" and suffix "]", "a&#8220;b" becomes "a[&#8220;]b".
        Arrays.sort(invalidChars);

        // Surround each invalid character denoted by its string value
        // and index location within the invalid parameter value with
        // the highlight prefix and suffix
        for (InvalidChar invalidChar : invalidChars) {
            if (invalidChar.getInvalidCharacterStringStartIndex() > 0) {
                valueBuffer.append(invalidCharParameterValue.getValueWithInvalidChars().substring(
                    startIndex, invalidChar.getInvalidCharacterStringStartIndex()));
            }
            valueBuffer.append(highlightPrefix);
            valueBuffer.append(invalidChar.getInvalidCharacterString());
            valueBuffer.append(highlightSuffix);
            startIndex = invalidChar.getInvalidCharacterStringStartIndex()
                + invalidChar.getInvalidCharacterString().length();
        }

        // Append whatever is left at the end of the invalid char parameter value to the buffer
        valueBuffer.append(invalidCharParameterValue.getValueWithInvalidChars().substring(
            startIndex, invalidCharParameterValue.getValueWithInvalidChars().length()));

        log.debug("Highlighted invalid characters - Parameter value is now = " + valueBuffer);
        return valueBuffer.toString();
    }
    
    /**
     * Highlight invalid characters in the supplied array of invalid characters parameters using the
     * supplied string prefix and suffix around each invalid character.
     * 
     * @param invalidParameters the array of invalid characters parameters to highlight invalid
     *        characters in
     * @param highlightPrefix the string to use just preceeding the invalid character
     * @param highlightSuffix the string to use just following the invalid character
     *        
     * @return a map of the supplied parameters with their invalid characters surrounded by the
     *         supplied highlight prefix and suffix
     */
    public static Map highlightInvalidCharacters(InvalidCharParameter[] invalidParameters, String highlightPrefix, String highlightSuffix) {
        // Values with the same parameter name are grouped in input order, as in
        // replaceInvalidCharacters.
        Map highlightedInvalidCharMap = new LinkedHashMap();
        Map returnMap = new LinkedHashMap();

        // Highlight the invalid characters in each parameter's value
        for (InvalidCharParameter invalidParam : invalidParameters) {
            String name = invalidParam.getParameterName();

            List valueList = (List)highlightedInvalidCharMap.get(name);

            if (valueList == null) {
                valueList = new ArrayList();
            }

            String highlightedValue = 
            highlightInvalidCharacters(invalidParam
                .getInvalidCharParameterValue(), highlightPrefix, highlightSuffix);

            valueList.add(highlightedValue);

            highlightedInvalidCharMap.put(name, valueList);
        }

        // Restore the string array for the parameter's multiple values
        Iterator it = highlightedInvalidCharMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            List valueList = (List)entry.getValue();
            String[] stringValueArray = (String[])valueList
                .toArray(new String[valueList.size()]);
            returnMap.put(entry.getKey(), stringValueArray);
        }

        return returnMap;
    }

    private static Properties loadProperties() {
        Properties props = null;
        // The leading "/" resolves the name from the classpath root rather than this class's
        // package.
        InputStream is = InvalidCharChecker.class.getResourceAsStream("/" + IRREGULAR_PROPERTIES_FILE_NAME);
        if (is == null) {
            log.debug("Properties file containing additional irregular character mappings not found.");
        } else {
            log.debug("Irregular characters properties file found");

            try {
                props = new Properties();
                props.load(is);
                // The stream is closed only after a successful load; if loading throws, it stays
                // open and the partly filled Properties is still returned.
                is.close();
            } catch (Exception e) {
                log.error("Problem loading irregular character properties from file", e);
            }
        }
        
        return props;
    }
}
