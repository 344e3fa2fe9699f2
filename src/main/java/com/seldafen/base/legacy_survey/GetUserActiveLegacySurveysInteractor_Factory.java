/*
 * Supplies GetUserActiveLegacySurveysInteractor instances, the widest dependency set among these
 * factories: survey API, LegacySurveyDatabase, GetAccountInteractor,
 * IsFeatureToggleEnabledInteractor, SharedPreferences, LogoutRepository and an IO dispatcher. get
 * resolves the seven providers and passes the values to newInstance, whose parameter order matches
 * the constructor's. GetStoredUserActiveLegacySurveysInteractor_Factory shares four of these
 * dependencies (database, toggle interactor, preferences, dispatcher) but not the API, account or
 * logout ones.
 */
package com.seldafen.base.legacy_survey;

import android.content.SharedPreferences;

import com.seldafen.base.account.GetAccountInteractor;
import com.seldafen.base.account.logout.LogoutRepository;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUserActiveLegacySurveysInteractor_Factory implements Factory<GetUserActiveLegacySurveysInteractor> {
  private final Provider<SurveyApi> surveyApiProvider;

  /**
   * The same LegacySurveyDatabase type that GetLegacySurveyInteractor and
   * GetStoredUserActiveLegacySurveysInteractor receive; LegacySurveyDatabase_Factory builds a new
   * one per get, so sharing depends on the binding's scope.
   */
  private final Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider;

  private final Provider<GetAccountInteractor> getAccountInteractorProvider;

  private final Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only this factory among the legacy survey ones takes a LogoutRepository, alongside
   * GetAccountInteractor.
   */
  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores providers only; nothing is resolved until get, so constructing this factory builds none
   * of its dependencies.
   */
  public GetUserActiveLegacySurveysInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.legacySurveyDatabaseProvider = legacySurveyDatabaseProvider;
    this.getAccountInteractorProvider = getAccountInteractorProvider;
    this.isFeatureToggleEnabledInteractorProvider = isFeatureToggleEnabledInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserActiveLegacySurveysInteractor get() {
    // Seven providers are resolved per call in declaration order; a provider that throws aborts
    // creation before any interactor exists.
    return newInstance(surveyApiProvider.get(), legacySurveyDatabaseProvider.get(), getAccountInteractorProvider.get(), isFeatureToggleEnabledInteractorProvider.get(), sharedPreferencesProvider.get(), logoutRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserActiveLegacySurveysInteractor_Factory create(
      Provider<SurveyApi> surveyApiProvider,
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserActiveLegacySurveysInteractor_Factory(surveyApiProvider, legacySurveyDatabaseProvider, getAccountInteractorProvider, isFeatureToggleEnabledInteractorProvider, sharedPreferencesProvider, logoutRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from seven ready instances in API, database, account, toggle,
   * preferences, logout, dispatcher order; get leads here too.
   */
  public static GetUserActiveLegacySurveysInteractor newInstance(SurveyApi surveyApi,
      LegacySurveyDatabase legacySurveyDatabase, GetAccountInteractor getAccountInteractor,
      IsFeatureToggleEnabledInteractor isFeatureToggleEnabledInteractor,
      SharedPreferences sharedPreferences, LogoutRepository logoutRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserActiveLegacySurveysInteractor(surveyApi, legacySurveyDatabase, getAccountInteractor, isFeatureToggleEnabledInteractor, sharedPreferences, logoutRepository, ioDispatcher);
  }
}
