/*
 * Builds a UserApi for Dagger from a held Retrofit provider. get() resolves that provider on each
 * call and passes the Retrofit to ApiModule.Companion.provideUserApi, keeping no result between
 * calls.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.seldafen.base.user.UserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideUserApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideUserApiFactory(retrofitProvider);
  }

  public static UserApi provideUserApi(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException rather than returning a null
    // UserApi.
    return Preconditions.checkNotNullFromProvides(ApiModule.Companion.provideUserApi(retrofit));
  }
}
