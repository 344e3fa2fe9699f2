/*
 * Builds CancelPaymentInteractor objects for dependency injection from two providers, one for
 * DeviceApi and one for the coroutine dispatcher. The providers are stored at construction and are
 * only queried inside get(). get() passes both values to newInstance, so each call constructs a
 * fresh interactor.
 */
package com.seldafen.base.user.payment.cancel;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class CancelPaymentInteractor_Factory implements Factory {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public CancelPaymentInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                           Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public CancelPaymentInteractor get() {
        // Both providers are read here, not in the constructor, so a dependency is resolved only
        // when an interactor is actually requested.
        return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
    }

    public static CancelPaymentInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                         Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new CancelPaymentInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
    }

    public static CancelPaymentInteractor newInstance(DeviceApi deviceApi, CoroutineDispatcher ioDispatcher) {
        return new CancelPaymentInteractor(deviceApi, ioDispatcher);
    }
}
