/*
 * Dagger factory that assembles a CreateUserReferralInteractor from four dependencies: a device
 * API, the install-key interactor, shared preferences and an IO coroutine dispatcher. Each
 * dependency arrives as a Provider, is stored by create or the constructor, and is resolved only
 * when get() runs. get() then delegates to newInstance, which is the one place that calls the
 * interactor constructor. That keeps the argument order in a single spot for both injected and
 * manual construction.
 */
package com.seldafen.base.user.referral;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.account.DeviceApi;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class CreateUserReferralInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreateUserReferralInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreateUserReferralInteractor get() {
    // Every get() call asks each provider again, in the constructor's parameter order, so the
    // result is only a shared instance if the providers themselves cache.
    return newInstance(deviceApiProvider.get(), getInstallKeyInteractorProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static CreateUserReferralInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider,
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateUserReferralInteractor_Factory(deviceApiProvider, getInstallKeyInteractorProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Arguments must follow the interactor constructor's order exactly; this method passes them
   * through unchanged.
   */
  public static CreateUserReferralInteractor newInstance(DeviceApi deviceApi,
      GetInstallKeyInteractor getInstallKeyInteractor, SharedPreferences sharedPreferences,
      CoroutineDispatcher ioDispatcher) {
    return new CreateUserReferralInteractor(deviceApi, getInstallKeyInteractor, sharedPreferences, ioDispatcher);
  }
}
