package app.help.legacy;

import M5.b_2;
import M5.d_2;

/**
 * Supplies the LegacyHelpViewModel class name as its key.
 */
public abstract class LegacyHelpViewModelProvider
    implements b_2 {
  /**
   * Casts the result of d_2.d to String; a different type fails with ClassCastException.
   */
  public static String resolveViewModel() {
    return (String) d_2.d(LegacyHelpViewModelKey.className());
  }
}
