package ca.gc.ccra.rccr.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Utilities {
  /**
   * Read once at class load from the "DEBUG" system property.
   */
  private static boolean DEBUG = Boolean.getBoolean("DEBUG");

  /**
   * This attempts to load the property file.  If the File is not found or is not able
   * to be loaded, then the System properties are returned.
   * 
   * @param propertyFile
   * @return
   */
  public static Properties getProperties(String propertyFile) {
    Properties properties = null;   
    InputStream is = getResourceAsStream(propertyFile);
    if (is == null) {
      if (DEBUG) System.out.println("Could not find " + propertyFile +
            ". Using System properties.");
      // Falls back to the live system properties object, so changes to the result alter system
      // properties.
      properties = System.getProperties();
    }
    else {
      try {
        properties = new Properties();
        properties.load(is);
        if (DEBUG) System.out.println("Found " + propertyFile + ".");
      } catch (Exception e) {
        // A partial load is discarded in favour of the system properties.
        properties = System.getProperties();
        if (DEBUG) System.out.println("Error loading" + propertyFile +
            " properties. Using System properties.");
      }
    }
    return properties;
  }

  public static InputStream getResourceAsStream(String resourceName) {
    InputStream is = null;
    // Only used in the debug messages; the lookup builds the same path itself.
    String path = System.getProperty("user.dir") + File.separator + resourceName;

    // First Try to find the resource that you want in the local
    // application directory.
    try {
      is = getResourceAsStreamFromAppDir(resourceName);
      if (DEBUG) System.out.println("Found " + resourceName + " in app dir at: " + path);
      // The application directory wins over the classpath when both hold the resource.
      return is;
    } catch(IOException e) {
      if (DEBUG) System.out.println("Couldn't find " + resourceName + " in app dir: " + path);
    }

    // Now, See if the CLASSPATH contains the thing that we are looking for.
    try {
      is = getResourceAsStreamFromSystemClassPath(resourceName);
    } catch(IOException e) {
      if (DEBUG) System.out.println("Couldn't find " + resourceName + " in System classpath.");
      // The finally block still runs here, so debug mode prints the not-found message twice.
      return is;
    } finally {
      if (DEBUG) {
        String s = (is == null) ?
          "Couldn't find " + resourceName + " in System classpath."
          : "Found " + resourceName + " in System classpath.";
        System.out.println(s);
      }
    }
    return is;
  }

  public static InputStream getResourceAsStreamFromAppDir(String resourceName) 
      throws IOException {
    String path = System.getProperty("user.dir") + File.separator + resourceName;
    // The caller owns the returned stream and must close it.
    InputStream inputStream = new FileInputStream(path);
    return inputStream;
  }


  /**
   * This method returns the resource by searching the System classpath.
   * 
   * @param resourceName
   * 
   * @return
   * 
   * @throws IOException
   */
  public static InputStream getResourceAsStreamFromSystemClassPath(String resourceName)
   throws IOException {
    // The context class loader returns null rather than throwing when the resource is absent.
    return Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName);
  }
}
