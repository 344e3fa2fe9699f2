/*
 * Supplies GetStoredUserActiveLegacySurveysInteractor instances from the LegacySurveyDatabase, an
 * IsFeatureToggleEnabledInteractor, SharedPreferences and an IO dispatcher. Unlike
 * GetUserActiveLegacySurveysInteractor_Factory, it is given no survey API, account or logout
 * dependency. get resolves the four providers and forwards the values to newInstance, which calls
 * the constructor in the same order.
 */
package com.seldafen.base.legacy_survey;

import android.content.SharedPreferences;

import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetStoredUserActiveLegacySurveysInteractor_Factory implements Factory<GetStoredUserActiveLegacySurveysInteractor> {
  private final Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider;

  /**
   * Its own factory builds each IsFeatureToggleEnabledInteractor from SharedPreferences, so this
   * interactor can see SharedPreferences both directly and through the toggle interactor.
   */
  private final Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoredUserActiveLegacySurveysInteractor_Factory(
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.legacySurveyDatabaseProvider = legacySurveyDatabaseProvider;
    this.isFeatureToggleEnabledInteractorProvider = isFeatureToggleEnabledInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoredUserActiveLegacySurveysInteractor get() {
    // Resolves database, toggle interactor, preferences and dispatcher in that order and returns a
    // new interactor on every call.
    return newInstance(legacySurveyDatabaseProvider.get(), isFeatureToggleEnabledInteractorProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoredUserActiveLegacySurveysInteractor_Factory create(
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoredUserActiveLegacySurveysInteractor_Factory(legacySurveyDatabaseProvider, isFeatureToggleEnabledInteractorProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Takes the four dependencies as instances, so the interactor can be assembled without
   * providers.
   */
  public static GetStoredUserActiveLegacySurveysInteractor newInstance(
      LegacySurveyDatabase legacySurveyDatabase,
      IsFeatureToggleEnabledInteractor isFeatureToggleEnabledInteractor,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new GetStoredUserActiveLegacySurveysInteractor(legacySurveyDatabase, isFeatureToggleEnabledInteractor, sharedPreferences, ioDispatcher);
  }
}
