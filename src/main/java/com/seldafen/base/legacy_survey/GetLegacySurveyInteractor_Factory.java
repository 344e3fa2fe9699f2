/*
 * Supplies GetLegacySurveyInteractor instances from four providers: the survey API, the local
 * LegacySurveyDatabase, a GetInstallKeyInteractor and an IO dispatcher. The database itself is
 * built by LegacySurveyDatabase_Factory from a Context. get resolves all providers in declaration
 * order and passes the results to newInstance, which calls the constructor in the same order.
 */
package com.seldafen.base.legacy_survey;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetLegacySurveyInteractor_Factory implements Factory<GetLegacySurveyInteractor> {
  private final Provider<SurveyApi> surveyApiProvider;

  /**
   * Resolved on every get; whether interactors share one database object depends on how
   * LegacySurveyDatabase is bound, since LegacySurveyDatabase_Factory itself makes a new one each
   * call.
   */
  private final Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider;

  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLegacySurveyInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.legacySurveyDatabaseProvider = legacySurveyDatabaseProvider;
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLegacySurveyInteractor get() {
    return newInstance(surveyApiProvider.get(), legacySurveyDatabaseProvider.get(), getInstallKeyInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLegacySurveyInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
      Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLegacySurveyInteractor_Factory(surveyApiProvider, legacySurveyDatabaseProvider, getInstallKeyInteractorProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from ready instances; argument order is API, database, install key
   * interactor, dispatcher.
   */
  public static GetLegacySurveyInteractor newInstance(SurveyApi surveyApi,
      LegacySurveyDatabase legacySurveyDatabase,
      GetInstallKeyInteractor getInstallKeyInteractor, CoroutineDispatcher ioDispatcher) {
    return new GetLegacySurveyInteractor(surveyApi, legacySurveyDatabase, getInstallKeyInteractor, ioDispatcher);
  }
}
