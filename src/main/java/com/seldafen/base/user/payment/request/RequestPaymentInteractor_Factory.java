/*
 * Builds RequestPaymentInteractor objects for dependency injection from a DeviceApi provider and a
 * coroutine dispatcher provider. Neither provider is queried until get(), which fetches both and
 * delegates to newInstance, so each call returns a newly constructed interactor.
 */
package com.seldafen.base.user.payment.request;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class RequestPaymentInteractor_Factory implements Factory {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public RequestPaymentInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public RequestPaymentInteractor get() {
        return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
    }

    public static RequestPaymentInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                          Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new RequestPaymentInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
    }

    /**
     * Static constructor path that takes already resolved dependencies, letting callers build the
     * interactor without going through providers.
     */
    public static RequestPaymentInteractor newInstance(DeviceApi deviceApi, CoroutineDispatcher ioDispatcher) {
        return new RequestPaymentInteractor(deviceApi, ioDispatcher);
    }
}
