/*
 * Builds a SurveyApi for Dagger: get() resolves the Retrofit provider at call time and passes that
 * Retrofit to ApiModule.Companion.provideSurveyApi via the static provideSurveyApi. Nothing is
 * cached, so each get() repeats the module call.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.seldafen.base.legacy_survey.SurveyApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideSurveyApiFactory implements Factory<SurveyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideSurveyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyApi get() {
    return provideSurveyApi(retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideSurveyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideSurveyApiFactory(retrofitProvider);
  }

  public static SurveyApi provideSurveyApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null SurveyApi from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(ApiModule.Companion.provideSurveyApi(retrofit));
  }
}
