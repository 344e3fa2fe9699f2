/*
 * Exposes a default InitialSurvey through the INSTANCE singleton, but the static block throws
 * during class initialization. Touching INSTANCE or getDefault() therefore raises
 * ExceptionInInitializerError first and NoClassDefFoundError on later attempts.
 */
package com.seldafen.base.survey.initial;

import org.jetbrains.annotations.NotNull;

public final class InitialSurveyMocks {
  @NotNull
  private static final InitialSurvey defaultSurvey = null;

  @NotNull
  public static final InitialSurveyMocks INSTANCE = new InitialSurveyMocks();

  public static final int $stable = 0;

  private InitialSurveyMocks() {}

  @NotNull
  public final InitialSurvey getDefault() {
    return defaultSurvey;
  }

  // Release builds carry no mocks, so loading this class always fails.
  static {
    if (true) {
      throw new IllegalStateException("No mocks for 'release'".toString());
    }
  }
}
