/*
 * Returns the fully qualified LegacyHelpViewModel class name as a fixed string.
 */
package app.help.legacy;

public abstract class LegacyHelpViewModelKey {

  public static String className() {
    return "com.seldafen.requ.features.help.LegacyHelpViewModel";
  }
}
