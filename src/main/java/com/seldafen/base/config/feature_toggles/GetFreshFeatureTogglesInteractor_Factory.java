/*
 * Supplies GetFreshFeatureTogglesInteractor instances from four providers: a
 * SaveFeatureToggleInteractor, the config API, SharedPreferences and an IO dispatcher. The save
 * interactor is itself built by SaveFeatureToggleInteractor_Factory from SharedPreferences, so
 * both can hold the same preferences object if that binding yields one instance. get resolves the
 * providers and passes them to newInstance.
 */
package com.seldafen.base.config.feature_toggles;

import android.content.SharedPreferences;

import com.seldafen.base.config.ConfigApi;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetFreshFeatureTogglesInteractor_Factory implements Factory<GetFreshFeatureTogglesInteractor> {
  private final Provider<SaveFeatureToggleInteractor> saveFeatureToggleInteractorProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetFreshFeatureTogglesInteractor_Factory(
      Provider<SaveFeatureToggleInteractor> saveFeatureToggleInteractorProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.saveFeatureToggleInteractorProvider = saveFeatureToggleInteractorProvider;
    this.configApiProvider = configApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetFreshFeatureTogglesInteractor get() {
    // Resolves the save interactor first, then the API, preferences and dispatcher; a new
    // GetFreshFeatureTogglesInteractor results from every call.
    return newInstance(saveFeatureToggleInteractorProvider.get(), configApiProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static GetFreshFeatureTogglesInteractor_Factory create(
      Provider<SaveFeatureToggleInteractor> saveFeatureToggleInteractorProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetFreshFeatureTogglesInteractor_Factory(saveFeatureToggleInteractorProvider, configApiProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Takes ready instances instead of providers, so the interactor can be built without a Dagger
   * graph; get funnels through here too.
   */
  public static GetFreshFeatureTogglesInteractor newInstance(
      SaveFeatureToggleInteractor saveFeatureToggleInteractor, ConfigApi configApi,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new GetFreshFeatureTogglesInteractor(saveFeatureToggleInteractor, configApi, sharedPreferences, ioDispatcher);
  }
}
