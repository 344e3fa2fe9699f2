/*
 * Supplies LegacySurveyDatabase instances built from a Context provider; get resolves the Context
 * and calls newInstance.
 */
package com.seldafen.base.legacy_survey;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySurveyDatabase_Factory implements Factory<LegacySurveyDatabase> {
  private final Provider<Context> contextProvider;

  public LegacySurveyDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacySurveyDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static LegacySurveyDatabase_Factory create(Provider<Context> contextProvider) {
    return new LegacySurveyDatabase_Factory(contextProvider);
  }

  /**
   * Makes a new database object on every call; the three legacy survey interactor factories
   * receive it through their own providers.
   */
  public static LegacySurveyDatabase newInstance(Context context) {
    return new LegacySurveyDatabase(context);
  }
}
