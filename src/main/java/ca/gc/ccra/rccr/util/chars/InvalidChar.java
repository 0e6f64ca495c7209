package ca.gc.ccra.rccr.util.chars;

import java.io.Serializable;

/**
 * JavaBean.
 */
public class InvalidChar
    implements Comparable, Serializable {

  /** Version Number. */
  private static final long serialVersionUID = 1L;


  /** Invalid Character. */
  private String invalidCharacterString;

  /** Invalid Character Start Index. */
  private int invalidCharacterStringStartIndex;


  /**
   * Create a new InvalidChar.
   * 
   * @param invalidCharacterString the bad character
   * @param invalidCharacterStringStartIndex the starting index of the bad character
   */
  public InvalidChar(String invalidCharacterString, int invalidCharacterStringStartIndex) {
    this.invalidCharacterString = invalidCharacterString;
    this.invalidCharacterStringStartIndex = invalidCharacterStringStartIndex;
  }

  /**
   * Gets the invalidCharacterString.
   * 
   * @return String
   */
  public String getInvalidCharacterString() {
    return invalidCharacterString;
  }

  /**
   * Sets the invalidCharacterString.
   * 
   * @param invalidCharacterString The invalidCharacterString to set
   */
  public void setInvalidCharacterString(String invalidCharacterString) {
    this.invalidCharacterString = invalidCharacterString;
  }

  /**
   * Gets the invalidCharacterStringStartIndex.
   * 
   * @return int
   */
  public int getInvalidCharacterStringStartIndex() {
    return invalidCharacterStringStartIndex;
  }

  /**
   * Sets the invalidCharacterStringStartIndex.
   * 
   * @param invalidCharacterStringStartIndex The invalidCharacterStringStartIndex to set
   */
  public void setInvalidCharacterStringStartIndex(int invalidCharacterStringStartIndex) {
    this.invalidCharacterStringStartIndex = invalidCharacterStringStartIndex;
  }

  /**
   * Compares this object with the specified object for order.
   * 
   * @param invalidChar the InvalidChar in question
   * @return a negative integer, zero, or a positive integer as this object is less than, equal to,
   *         or greater than the specified object
   */
  @Override
  public int compareTo(Object invalidChar) {

    // Ordering is by start index only; subtraction cannot overflow for non-negative string
    // indexes. A non-InvalidChar argument throws ClassCastException.
    return invalidCharacterStringStartIndex
        - ((InvalidChar) invalidChar).invalidCharacterStringStartIndex;

  }

}
