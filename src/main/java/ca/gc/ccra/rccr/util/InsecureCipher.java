package ca.gc.ccra.rccr.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The purpose of this class is to provide a simple bidirectional cipher mechanism 
 * on a per-character basis (using ^).
 *
 * It is meant as a deterrent for people attempting to look at text, not as a true
 * bidirectional secure algorithm.
 *
 */
public class InsecureCipher {

    /**
     * Applies the cipher by masking the bytes of {@code arg} with the absolute
     * value of the least significant byte of the sum of the bytes in {@code key}.
     * If key is an empty string, then {@code arg} is returned unmodified.
     * A hex string (prefixed with "0x") is translated to text first.
     *
     * @param  arg an ASCII encoded string
     * @param  key the value used for scrambling/descrambling
     * @return byte[] the cipher text or the text unmodified if key was empty
     */
    public static byte[] cipher(String arg, String key) 
        throws NumberFormatException {
        //check if we're dealing with a hex string...if so translate to text
        if (arg.startsWith("0x")) {
            // A second "0x" prefix after decoding is not stripped again here; main decodes once
            // before calling, so a value passed through main may be decoded twice if its decoded
            // text also begins with "0x".
            arg = fromHex(arg);
        }

        //convert the key to a single byte value
        byte keyval = 0;
        // Uses the platform default charset, so the derived key byte can differ between machines
        // for non-ASCII keys.
        byte[] bKey = key.getBytes();
        // The sum wraps in a byte; for key "ab" the bytes 97 + 98 = 195 wrap to -61.
        for (int i = 0; i < bKey.length; i++) {
            keyval += bKey[i];
        }
        // Math.abs of -128 is 128, which casts back to -128, so a key summing to -128 keeps a
        // negative mask; -61 becomes 61.
        keyval = (byte)Math.abs(keyval);

        // An empty key gives a mask of 0, so the XOR leaves every byte unchanged.
        byte[] bytes = arg.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // XOR with the same byte is its own inverse, so calling cipher again with the same key
            // restores the text.
            bytes[i] = (byte)(bytes[i] ^ keyval);
        }

        return bytes;
    }

    /**
     * Turns a hex string into a String
     *
     * @param hex the string to derive an ASCII string from
     * @return String a String representation the hex string
     * @exception NumberFormatException if the hex string isn't valid
     */
    private static String fromHex(String hex) throws NumberFormatException {
        if (hex.startsWith("0x")) {
            hex = hex.substring(2);
        }
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("bad hex string");
        }
        byte[] bytes = new byte[hex.length() / 2];
        // Each pair of hex digits becomes one byte; "0x4142" yields bytes 0x41 and 0x42.
        for (int i = 0; i < hex.length() - 1; i += 2) {
            // parseInt accepts a sign, so a pair like "-1" parses rather than throwing.
            bytes[i / 2] = (byte)Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return new String(bytes);
    }
    
    /**
     * Turns an ASCII string into a hex string
     *
     * @param ascii the string to convert
     * @return String the hex representation of the ASCII string
     */

    private static String toHex(String ascii) {
        StringBuffer sb = new StringBuffer();

        byte[] bytes = ascii.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // Negative bytes print as eight hex digits (ff...), so only the last two are kept
            // below.
            String hexRep = Integer.toHexString(bytes[i]);
            if (hexRep.length() == 1) {
                sb.append("0");
                sb.append(hexRep);
            }
            else {
                sb.append(hexRep.substring(hexRep.length() - 2));
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        boolean displayHelp = false;
        int keyIndex = -1, valueIndex = -1, helpIndex = -1;

        for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase("-key")) {
                keyIndex = i;
            }
            else if (args[i].equalsIgnoreCase("-string")) {
                valueIndex = i;
            }
            else if (args[i].equalsIgnoreCase("-?") 
                     || args[i].equalsIgnoreCase("-help")) {
                helpIndex = i;
            }
        }

        //check for missing args
        if (args == null || args.length != 2 && args.length != 4) {
            displayHelp = true;
        }
        else if (helpIndex > -1) {
            displayHelp = true;
        }
        else if (keyIndex != 0 && keyIndex != 2) {
            displayHelp = true;
        }
        else if (valueIndex > -1 && valueIndex != 0) {
            displayHelp = true;
        }

        if (displayHelp) {
            System.out.println("usage:\njava InsecureCipher [-string <value>] "
                               + "-key <key>\n"
                               + "where\n\t-string  text to be enciphered/deciphered"
                               + "\n\t-key     value used for scrambling/descrambling text\n");
            System.exit(0);
        }

        String key = args[keyIndex + 1];
        String value = null;

        if (valueIndex > -1) {
            // Valid only because the checks above pin -string to index 0.
            value = args[1];
        }

        if (value == null) {
            //get the string from the console
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
            System.out.println("\nEnter string to be enciphered/deciphered:");
            System.out.print("\n> ");
            try {
                // readLine returns null at end of input, which makes the startsWith call below
                // throw.
                value = reader.readLine();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                System.exit(1);
            }
        }

        if (value.startsWith("0x")) {
            value = fromHex(value);
        }

        // The ciphered bytes are turned back into a String with the default charset, so bytes
        // outside it may not survive the round trip through toHex.
        String convertedString = new String(cipher(value, key));
        System.out.println("Converted value is:  [" + convertedString + "]\n");
        System.out.println("Hex representation:  [0x" + toHex(convertedString) + "]\n");
        System.exit(0);
    }
}
