/*
 * Builds GetUserAddressInteractor for Dagger from four providers: a location interactor, the user
 * API, an Android Context and a coroutine dispatcher. create wraps the providers in a new factory.
 * get pulls one value from each provider at call time and hands them to newInstance, which calls
 * the interactor's constructor directly.
 */
package com.seldafen.base.user.address;

import dagger.internal.Factory;

import android.content.Context;

import com.seldafen.base.user.UserApi;
import com.seldafen.base.user.location.GetUserLocationInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Holds only providers, not resolved values, so nothing is looked up until get runs.
 */
public final class GetUserAddressInteractor_Factory implements Factory {
  private final Provider<GetUserLocationInteractor> getUserLocationInteractorProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserAddressInteractor_Factory(
      Provider<GetUserLocationInteractor> getUserLocationInteractorProvider,
      Provider<UserApi> userApiProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserLocationInteractorProvider = getUserLocationInteractorProvider;
    this.userApiProvider = userApiProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserAddressInteractor get() {
    // Each call resolves all four providers again and builds a fresh interactor; whether the
    // dependencies themselves are shared depends on how their providers are bound.
    return newInstance(getUserLocationInteractorProvider.get(), userApiProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserAddressInteractor_Factory create(
      Provider<GetUserLocationInteractor> getUserLocationInteractorProvider,
      Provider<UserApi> userApiProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserAddressInteractor_Factory(getUserLocationInteractorProvider, userApiProvider, contextProvider, ioDispatcherProvider);
  }

  public static GetUserAddressInteractor newInstance(
      GetUserLocationInteractor getUserLocationInteractor, UserApi userApi, Context context,
      CoroutineDispatcher ioDispatcher) {
    // Arguments are passed by position, so this order must match the constructor: location
    // interactor, API, context, dispatcher.
    return new GetUserAddressInteractor(getUserLocationInteractor, userApi, context, ioDispatcher);
  }
}
