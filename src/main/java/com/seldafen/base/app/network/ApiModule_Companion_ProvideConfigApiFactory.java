/*
 * Builds a ConfigApi for Dagger: get() pulls a Retrofit from the held provider and hands it to
 * ApiModule.Companion.provideConfigApi through the static provideConfigApi. No result is kept, so
 * each get() call repeats both steps.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.seldafen.base.config.ConfigApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideConfigApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideConfigApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideConfigApiFactory(retrofitProvider);
  }

  public static ConfigApi provideConfigApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // ConfigApi never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.Companion.provideConfigApi(retrofit));
  }
}
