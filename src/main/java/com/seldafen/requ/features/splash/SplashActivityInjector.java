package com.seldafen.requ.features.splash;

/**
 * Sets the injected factory on a {@link SplashActivity}.
 */
public abstract class SplashActivityInjector {
  /**
   * Assigns the field directly and overwrites any earlier value.
   */
  public static void injectViewModelFactory(SplashActivity activity, SplashViewModel.Factory assistedFactory) {
    activity.assistedFactory = assistedFactory;
  }
}
