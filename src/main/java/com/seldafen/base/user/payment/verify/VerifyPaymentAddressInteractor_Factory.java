package com.seldafen.base.user.payment.verify;

import M5.b_2;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds a VerifyPaymentAddressInteractor from two providers. Every get() makes a new interactor,
 * since newInstance always calls the constructor.
 */
public final class VerifyPaymentAddressInteractor_Factory implements b_2 {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<I_2> ioDispatcherProvider;

    public VerifyPaymentAddressInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                                  Provider<I_2> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public VerifyPaymentAddressInteractor get() {
        // Providers are read on each call, so nothing is resolved until an interactor is
        // requested.
        return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
    }

    public static VerifyPaymentAddressInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                                Provider<I_2> ioDispatcherProvider) {
        return new VerifyPaymentAddressInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
    }

    /**
     * Builds an interactor without providers. Arguments pass through in the constructor's order.
     */
    public static VerifyPaymentAddressInteractor newInstance(DeviceApi deviceApi, I_2 ioDispatcher) {
        return new VerifyPaymentAddressInteractor(deviceApi, ioDispatcher);
    }
}
