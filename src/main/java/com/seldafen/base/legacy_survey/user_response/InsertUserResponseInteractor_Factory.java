/*
 * Supplies InsertUserResponseInteractor instances from four providers: SurveyApi,
 * GetInstallKeyInteractor, IsFeatureToggleEnabledInteractor and a CoroutineDispatcher. The
 * providers stay unresolved in final fields. get() resolves all four in constructor order and
 * routes them through newInstance(), which can also be used directly with ready-made instances.
 * The interactor built here is one of the inputs that SyncUserResponseInteractor_Factory requests.
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.Factory;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;
import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class InsertUserResponseInteractor_Factory implements Factory {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  /**
   * Unlike the initial-survey factory, this one depends on a feature-toggle check and has no
   * database or SharedPreferences input.
   */
  private final Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InsertUserResponseInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
    this.isFeatureToggleEnabledInteractorProvider = isFeatureToggleEnabledInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InsertUserResponseInteractor get() {
    // Java evaluates these arguments left to right, so an exception from an earlier provider stops
    // the later ones from being asked. Each successful call yields a new interactor.
    return newInstance(surveyApiProvider.get(), getInstallKeyInteractorProvider.get(), isFeatureToggleEnabledInteractorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the four providers, exactly like the constructor; none of them is invoked.
   */
  public static InsertUserResponseInteractor_Factory create(
      javax.inject.Provider<SurveyApi> surveyApiProvider,
      javax.inject.Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      javax.inject.Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InsertUserResponseInteractor_Factory(surveyApiProvider, getInstallKeyInteractorProvider, isFeatureToggleEnabledInteractorProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from resolved instances. Because get() delegates here, a change to the
   * interactor's constructor parameters has to be mirrored both here and in get().
   */
  public static InsertUserResponseInteractor newInstance(SurveyApi surveyApi,
      GetInstallKeyInteractor getInstallKeyInteractor,
      IsFeatureToggleEnabledInteractor isFeatureToggleEnabledInteractor, CoroutineDispatcher ioDispatcher) {
    return new InsertUserResponseInteractor(surveyApi, getInstallKeyInteractor, isFeatureToggleEnabledInteractor, ioDispatcher);
  }
}
