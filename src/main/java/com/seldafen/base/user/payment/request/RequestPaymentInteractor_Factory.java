package com.seldafen.base.user.payment.request;

import M5.b_2;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds a RequestPaymentInteractor from two providers. Every get() makes a new interactor, since
 * newInstance always calls the constructor.
 */
public final class RequestPaymentInteractor_Factory implements b_2 {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<I_2> ioDispatcherProvider;

    public RequestPaymentInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                            Provider<I_2> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public RequestPaymentInteractor get() {
        // Providers are read on every call, never cached here.
        return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
    }

    public static RequestPaymentInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                          Provider<I_2> ioDispatcherProvider) {
        return new RequestPaymentInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
    }

    /**
     * Builds an interactor without providers. Arguments pass through in the constructor's order.
     */
    public static RequestPaymentInteractor newInstance(DeviceApi deviceApi, I_2 ioDispatcher) {
        return new RequestPaymentInteractor(deviceApi, ioDispatcher);
    }
}
