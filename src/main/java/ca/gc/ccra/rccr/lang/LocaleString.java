package ca.gc.ccra.rccr.lang;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stores a java.util.Locale object associated to a String value
 * (for each Locale the String will have a different value).  This class
 * can store multilanguage information (internationalization) and other
 * applications.
 * Each LocaleString object returns the String of its current Locale as
 * the current text.  This object may be used to
 * represent a data coming from a single database column.
 *
 */
public class LocaleString implements Serializable {

   /**
    * These static locales are shared by every instance in the JVM, and the setters change them for
    * all.
    */
   private static Locale englishLocale = Locale.CANADA;
   private static Locale frenchLocale = Locale.CANADA_FRENCH;
   /**
    * Starts as the English locale; getLocale() falls back to it when no locale is set.
    */
   private static Locale defaultLocale = englishLocale;
   
   /** Maps Locale objects to String objects. */
   protected Map textMap = null;

   /** Indicates the current Locale (language) of this object. */
   private Locale locale = null;

   /**
    * Creates a new LocaleString and creates a new Locale-to-String map.
    * 
    * @see #setText(Locale, String)
    */
   public LocaleString() {
      init();
   }

   /**
    * Create a new <code>LocaleString</code> object by assigning the
    * <code>textMap</code> directly to the object's internal Locale-String map.  
    * If <code>textMap</code> is <code>null</code>, then a new map is created.
    * 
    * @param textMap the text map for this object.
    */
   public LocaleString(Map textMap) {
      // The given map is used as it is, not copied, so later changes by the caller show through
      // this object.
      super();

      // If null is received, create a new Map object.
      this.textMap = (textMap == null) ? new HashMap() : textMap;
   }

   /**
    * Constructor accepting a <code>Locale</code>-String pair.
    *
    * @param locale the Locale to associate the text with.
    * @param text the string value or <code>null</code>.
    *
    * @see #setText(Locale, String)
    */
   public LocaleString(Locale locale, String text) {
      // Initialize the locale strings array
      init();

      setText(locale, text);
   }

   /**
    * Constructor accepting a <code>Locale[]</code>-String[] pairs.  These fields are
    * set using the <code>setText()</code> method for each index.
    * <br/> <br/>
    * 
    * NOTE: If no Locale array elements are set, this object will
    * have no text to display using the <code>getText()</code> method.
    * 
    * @param locale the Locale array to associate each text with.
    * @param text the string array.
    *
    * @throws IllegalArgumentException if: 
    * <ul>
    *    <li> the <code>locale.length</code> and <code>text.length</code> are not equal </li>
    *    <li> any value in the <code>locale</code> array is <code>null</code>  </li>
    * </ul>
    * @see #setText(Locale, String)
    */
   public LocaleString(Locale[] locale, String[] text) {
      // Initialize the locale strings array
      init();
      
      // The lengths are checked before any entry is stored, so a mismatch leaves the map empty.
      if (text.length != locale.length) {
         throw new IllegalArgumentException("text and locale arguments must be the same length");
      }

      for (int i = 0; i < text.length; i++) {
         // Entries before a null locale are already stored when the exception is thrown.
         if (locale[i] == null) {
            throw new IllegalArgumentException("Locale values cannot be null in LocaleString constructors.");
         }
         
         setText(locale[i], text[i]);
      }
   }

   /**
    * Initialize the internal textMap Map object.
    */
   private void init() {
      this.textMap = new HashMap();
   }

   /**
    * Set the <code>localeString</code> for the appropriate Locale value in their
    * internal Locale-string map.
    * 
    * @param locale the locale to set the string value.
    * @param text the localeString to set for the given value.
    * 
    * @return the localeString that was replaced for this value (if any) or
    *         <code>null</code>.
    */
   public String setText(Locale locale, String text) {
      // A null text is stored as a mapping, and getText() returns null for it as for a missing
      // locale.
      return (String) this.textMap.put(locale, text);
   }

   /**
    * Get the string value associated to the given <code>locale</code>.
    * 
    * @param locale the locale to look up.
    * 
    * @return the string value associated to the given <code>locale</code>,
    *         or <code>null</code> if no value has been set.
    */
   public String getText(Locale locale) {
      return (String) this.textMap.get(locale);
   }

   /**
    * Set the current Locale to get the localized String.
    * 
    * @param locale the Locale value for identifying the corresponding String in
    *         the internal text map.
    */
   public void setLocale(Locale locale) {
      this.locale = locale;
   }

   /**
    * Get the current Locale (language) of this object for retrieving the 
    * corresponding string text.
    *
    * @return the current Locale for returning the localized text.
    */
   public Locale getLocale() {
      // An unset locale resolves to the current static default and is then kept, so later changes
      // to the default do not affect this object.
      if (this.locale == null) {
         this.locale = defaultLocale;
      }

      return this.locale;
   }

   /**
    * Get the current text that is set using the internal Locale object.
    *
    * @return the current text for this object's Locale object, or <code>null</code>.
    */
   public String getText() {
      // Returns null when the current locale has no entry.
      return (String) this.textMap.get(getLocale());
   }

   /**
    * Get the String values of this object's internal Locale-String map.
    *
    * @return the String values of this object.
    */
   public Collection getValues() {
      // The returned view is backed by the map, so changes to it change this object.
      return this.textMap.values();
   }

   /**
    * Gets a shallow copy of this <code>LocaleString</code> object's internal Locale-String map.
    * 
    * @return a shallow copy (pointers are identical) of this object's internal Locale-String map.
    */
   public Map cloneMap() {
      // Only the map is copied; the Locale keys and String values are shared.
      return new HashMap(textMap);
   }
   
   /**
    * Return the current text for this object's Locale object.
    *
    * @return the current text for this object's Locale object.
    */
   public String toString() {
      // Can return null when the current locale has no text.
      return getText();
   }

   /**
    * Performs an element by element comparison of Values and their corresponding Locales.
    * 
    * @param localeString the LocaleString to compare.
    * 
    * @return <code>true</code> if each of this object's (<code>Locale</code>-String) pairs
    * are equivalent to that of <code>localeString</code> parameter, else <code>false</code>.
    */
   public boolean equals(LocaleString localeString) {
      // This overloads equals(Object) rather than overriding it, and hashCode() is not redefined,
      // so collections keep comparing by identity.
      Set thisKeySet = this.textMap.keySet();
      Set otherKeySet = localeString.textMap.keySet();
      
      // Equal sizes plus every key of this map matching in the other means both maps hold the same
      // keys.
      if (thisKeySet.size() != otherKeySet.size()) {
         return false;   
      }
      
      Iterator thisKeys = thisKeySet.iterator();
      Locale locale = null;
      
      while (thisKeys.hasNext()) {
         locale = (Locale) thisKeys.next();
         String local = this.getText(locale);
         String other = localeString.getText(locale);
         
         if (local == null && other != null) {
            return false;   
         }

         if (local != null && other == null) {
            return false;   
         }
         
         // By this point both values are non-null, so equals() cannot be called on null.
         if ((local != null || other != null) && !local.equals(other)) {
            return false;
         }      
      }
      
      return true;
   }
   
   /**
    * Get the English translation for this object, using the current default English Locale object.
    * 
    * @return the English translation for this object, or <code>null</code> if
    *         this locale does not exist.
    */
   public String getEnglish() {
      // Uses the static English locale, which setEnglishLocale() can change for all instances.
      return getText(getEnglishLocale());
   }

   /**
    * Get the French translation for this object, using the current default French Locale object.
    * 
    * @return the French translation for this object, or <code>null</code> if
    *         this locale does not exist.
    */
   public String getFrench() {
      return getText(getFrenchLocale());
   }

   /**
    * Set the English translation for this object, using the current default English Locale object.
    * 
    * @param text the <code>value</code> of the English locale string of this object.
    */
   public void setEnglish(String text) {
      setText(getEnglishLocale(), text);      
   }

   /**
    * Set the French translation for this object, using the current default French Locale object.
    * 
    * @param text the <code>value</code> of the French locale string of this object.
    */
   public void setFrench(String text) {
      setText(getFrenchLocale(), text);
   }
   
   /**
    * Get the static default English Locale for the JVM.
    * 
    * @return the static reference English Locale for this JVM.
    */
   public static Locale getEnglishLocale() {
      return englishLocale;   
   }

   /**
    * Set the static default English Locale for the JVM.
    * 
    * @param locale the static reference English Locale for this JVM.
    */
   public static void setEnglishLocale(Locale locale) {
      englishLocale = locale;
   }
	   
   /**
    * Get the static default French Locale for the JVM.
    * 
    * @return the static reference French Locale for this JVM.
    */
   public static Locale getFrenchLocale() {
      return frenchLocale;   
   }

   /**
    * Set the static default French Locale for the JVM.
    * 
    * @param locale the static reference French Locale for this JVM.
    */
   public static void setFrenchLocale(Locale locale) {
      frenchLocale = locale;
   }
   
   /**
    * Set the static default Locale for the JVM.
    * 
    * @param locale the static reference Locale for this JVM.
    */
   public static void setDefaultLocale(Locale locale) {
      defaultLocale = locale;
   }

   /**
    * Get the static default Locale for the JVM.
    * 
    * @return the static reference Locale for this JVM.
    */
   public static Locale getDefaultLocale() {
      return defaultLocale;
   }
}
