/*
 * Builds GetLegacyInitialSurveyInteractor instances from five providers: a SurveyApi, a
 * LegacySurveyDatabase, a GetInstallKeyInteractor, SharedPreferences and a CoroutineDispatcher.
 * The constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance(), the single place that
 * calls the interactor's constructor. newInstance() can also be called directly with ready
 * instances, which skips the providers entirely.
 */
package com.seldafen.base.legacy_survey.initial;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.legacy_survey.LegacySurveyDatabase;
import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetLegacyInitialSurveyInteractor_Factory implements Factory {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider;

  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The dispatcher is held as a Provider like the other dependencies, so it is looked up on each
   * get() call rather than once when the factory is built.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLegacyInitialSurveyInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.legacySurveyDatabaseProvider = legacySurveyDatabaseProvider;
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLegacyInitialSurveyInteractor get() {
    // Each call asks every provider again and builds a new interactor, so two get() calls never
    // return the same object. Whether the dependencies inside are shared depends on what the
    // providers return. The arguments follow the constructor's parameter order.
    return newInstance(surveyApiProvider.get(), legacySurveyDatabaseProvider.get(), getInstallKeyInteractorProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same effect as the constructor. No provider is called here, so a failing dependency cannot
   * break creation of the factory; any such failure surfaces later, at get().
   */
  public static GetLegacyInitialSurveyInteractor_Factory create(
      javax.inject.Provider<SurveyApi> surveyApiProvider,
      javax.inject.Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      javax.inject.Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLegacyInitialSurveyInteractor_Factory(surveyApiProvider, legacySurveyDatabaseProvider, getInstallKeyInteractorProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved instances, so a caller that already holds them can build the interactor without
   * any Provider. get() funnels through here, which keeps construction in one place.
   */
  public static GetLegacyInitialSurveyInteractor newInstance(SurveyApi surveyApi,
      LegacySurveyDatabase legacySurveyDatabase, GetInstallKeyInteractor getInstallKeyInteractor,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new GetLegacyInitialSurveyInteractor(surveyApi, legacySurveyDatabase, getInstallKeyInteractor, sharedPreferences, ioDispatcher);
  }
}
