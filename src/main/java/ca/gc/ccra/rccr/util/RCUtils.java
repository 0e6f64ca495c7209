package ca.gc.ccra.rccr.util;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public class RCUtils {
	private static URL imageBase;

	private static Class loaderClass;


	static {
		imageBase = null;
		try {
			// A file URL pointing at the root, used as the fallback image base until setImageBase
			// replaces it.
			imageBase = new URL("file", "", "/");
		}
		catch (MalformedURLException e) {
		}
		loaderClass = RCUtils.class;
	}

	/**
	 * This method checks that the number passed in is a 9 digit number
	 * whose last digit is a valid mod 10 check digit
	 *  
	 * @param s
	 * 
	 * @return
	 */
	public static boolean mod10Check(String s) {
		
		//Length must equal 9
		if (s.length() != 9) {
			return false;
		}
		if (!isNumeric(s)) {
			return false;
		}
		
		return isMod10(s);

	}
	
	/**
	 * This method checks whether the last digit of the passed in 
	 * number is a valid mod 10 check digit
	 * 
	 * @param s
	 * 
	 * @return
	 */	
	public static boolean isMod10(String s) {
		
		if (!isNumeric(s)) {
			return false;
		}
		// The last character is the check digit; the rest is recomputed and compared. An empty
		// string throws from substring.
		String potentialNumber = s.substring(0, s.length()-1);
		char checkDigit = calculateMod10CheckDigit(potentialNumber);
		if (s.charAt(s.length()-1) == checkDigit) {
			return true;  //It is valid
		}
		return false;	

	}
	
	/**
	 * Check if a string is numeric
     * 
     * @param s  String to be checked
     * 
     * @return true, if string is numeric
	 */
	private static boolean isNumeric(String s) {
		
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (!Character.isDigit(chars[i])) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Calculate the modulus 10 check digit for the passed in string.
	 * 
     * @param s - Number that the modulus 10 will be computed
     * 
     * @return  - Modulus 10 check digit
     * 
     * @throws NumberFormatException - If numeric is not passed in.
	 */
	public static char calculateMod10CheckDigit(String s) {
		
		//Make sure a numeric value is being passed in first    
        if (!isNumeric(s)) {  
            throw new NumberFormatException("Input string must be numeric");
        }

        int checkDigit = 0;

        //Sum the even places
        //Note: Start from the right and work backwards
        for (int i = (s.length() - 2); i >= 0; i -= 2) {
            checkDigit = checkDigit + java.lang.Character.digit(s.charAt(i), 10);
        }  

        //Now for the odd places
        //Note: Start from the right and work backwards
        for (int i = (s.length() - 1); i >= 0; i -= 2) {
            checkDigit = checkDigit + ((java.lang.Character.digit(s.charAt(i), 10) * 2) % 10) + ((java.lang.Character.digit(s.charAt(i), 10) * 2) / 10);
        }

        //The check digit is the difference from the next multiple of 10
        checkDigit = 10 - (checkDigit % 10);
        //The total was already a multiple of 10
        if (checkDigit == 10) {
            checkDigit = 0;
        }
        //Return the check digit 
        return java.lang.Character.forDigit(checkDigit, 10);
    }
    
	public static void setImageBase(String baseLocation) {
		try {
			imageBase = new URL(baseLocation);
			System.out.println("imagebase = " + imageBase.toString());
		}
		catch (MalformedURLException e) {
			System.out.println("XXUtilities failed to set imageBase:  " + e.getMessage());
		}

	}
    
	public static ImageIcon getImageIcon(String imageName) {		
		return getImageIcon(imageName, RCUtils.loaderClass);
	}

	public static ImageIcon getImageIcon(String imageName, Class loaderClass) {		
		try {
			return(new ImageIcon(loaderClass.getResource(imageName)));
		}
		catch (Throwable e) {
			System.out.println("Unable to load image " + imageName +
					" from jar file.  Retrying with URL");
			try {
				//need to make sure we don't end up with
				//double / in URL
				if (imageBase.toString().endsWith("/") && imageName.startsWith("/")) {
					imageName = imageName.substring(1);
				}
				ImageIcon i = new ImageIcon(new URL(imageBase, imageName));
				System.out.println("loading from " + imageBase.toString() + ","  + imageName);
				return (i); 
			}
			catch (MalformedURLException e1) {
				//we failed a second time.  Return nothing
				System.out.println(
						"Malformed URL:  " + imageBase + imageName);
				return null;
			}
		}	
	} 

}
