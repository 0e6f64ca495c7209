package ca.gc.ccra.rccr.util;

/**
 * Interface with constants that will be used throughout the
 * code.
 *
 */
public interface RCLiterals {
  /**
   * Language selectors; BOTH means English and French together.
   */
  static final int ENGLISH = 0;
  static final int FRENCH = 1;
  static final int BOTH = 2;
 
}
