/*
 * Holds one INSTANCE whose getDefaultSurveys returns the same empty Survey list, from Kotlin's
 * emptyList, on every call.
 */
package com.seldafen.base.legacy_survey;

import com.seldafen.base.survey.Survey;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LegacySurveyMocks {
  @NotNull
  public static final LegacySurveyMocks INSTANCE = new LegacySurveyMocks();

  @NotNull
  private static final List<Survey> defaultSurveys = CollectionsKt.emptyList();

  private LegacySurveyMocks() {
  }

  /**
   * Returns zero surveys; the list is read-only, so callers must copy it before adding.
   */
  @NotNull
  public final List<Survey> getDefaultSurveys() {
    return defaultSurveys;
  }
}
