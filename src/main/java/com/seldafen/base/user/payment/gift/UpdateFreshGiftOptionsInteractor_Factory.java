/*
 * Produces UpdateFreshGiftOptionsInteractor instances for dependency injection from providers of
 * DeviceApi, GiftOptionDatabase and the ioDispatcher. The providers are stored unresolved. get()
 * pulls one value from each and passes them to newInstance, which calls the constructor, so every
 * get() yields a new interactor. The same GiftOptionDatabase type is also injected into
 * GetGiftOptionsInteractor_Factory, together with this interactor.
 */
package com.seldafen.base.user.payment.gift;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UpdateFreshGiftOptionsInteractor_Factory implements Factory {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<GiftOptionDatabase> giftOptionDatabaseProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public UpdateFreshGiftOptionsInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                                    Provider<GiftOptionDatabase> giftOptionDatabaseProvider,
                                                    Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.giftOptionDatabaseProvider = giftOptionDatabaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public UpdateFreshGiftOptionsInteractor get() {
        // Order matters here: device API, then database, then dispatcher must line up with the
        // newInstance parameters. An exception from any provider propagates out of this call, and
        // no interactor is built.
        return newInstance(deviceApiProvider.get(), giftOptionDatabaseProvider.get(), ioDispatcherProvider.get());
    }

    public static UpdateFreshGiftOptionsInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                                  Provider<GiftOptionDatabase> giftOptionDatabaseProvider,
                                                                  Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new UpdateFreshGiftOptionsInteractor_Factory(deviceApiProvider, giftOptionDatabaseProvider, ioDispatcherProvider);
    }

    public static UpdateFreshGiftOptionsInteractor newInstance(DeviceApi deviceApi,
                                                               GiftOptionDatabase giftOptionDatabase,
                                                               CoroutineDispatcher ioDispatcher) {
        return new UpdateFreshGiftOptionsInteractor(deviceApi, giftOptionDatabase, ioDispatcher);
    }
}
