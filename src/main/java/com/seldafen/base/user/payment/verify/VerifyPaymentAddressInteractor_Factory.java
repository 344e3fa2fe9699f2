/*
 * Builds VerifyPaymentAddressInteractor objects for dependency injection from providers of
 * DeviceApi and the ioDispatcher. The constructor only stores the providers. get() resolves both
 * at call time and passes them to newInstance, so every call produces a separate interactor.
 */
package com.seldafen.base.user.payment.verify;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class VerifyPaymentAddressInteractor_Factory implements Factory {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public VerifyPaymentAddressInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                                  Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public VerifyPaymentAddressInteractor get() {
        // Resolving inside get() rather than in the constructor means creating the factory never
        // triggers the DeviceApi or dispatcher bindings.
        return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
    }

    public static VerifyPaymentAddressInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                                Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new VerifyPaymentAddressInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
    }

    public static VerifyPaymentAddressInteractor newInstance(DeviceApi deviceApi, CoroutineDispatcher ioDispatcher) {
        return new VerifyPaymentAddressInteractor(deviceApi, ioDispatcher);
    }
}
