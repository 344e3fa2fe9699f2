package app.help.legacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the HelpViewModel class name as its key.
 */
public abstract class HelpViewModelProvider
    implements Factory<String> {
  /**
   * Fails with a NullPointerException if the key is null.
   */
  public static String resolveViewModel() {
    return Preconditions.checkNotNullFromProvides(HelpViewModelKey.className());
  }
}
