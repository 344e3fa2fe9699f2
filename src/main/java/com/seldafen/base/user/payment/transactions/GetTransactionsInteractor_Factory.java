/*
 * Supplies GetTransactionsInteractor instances for dependency injection, combining a DeviceApi, a
 * MemoryCache and the ioDispatcher. The three providers are held unresolved. get() reads each one
 * and hands the values to newInstance in constructor order, building a new interactor per call.
 * Whether these interactors share one MemoryCache depends on what its provider returns, not on
 * this factory.
 */
package com.seldafen.base.user.payment.transactions;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetTransactionsInteractor_Factory implements Factory {
    private final Provider<DeviceApi> deviceApiProvider;

    private final Provider<MemoryCache> memoryCacheProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public GetTransactionsInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
                                             Provider<MemoryCache> memoryCacheProvider,
                                             Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.deviceApiProvider = deviceApiProvider;
        this.memoryCacheProvider = memoryCacheProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public GetTransactionsInteractor get() {
        // Provider order here, API then cache then dispatcher, must match the newInstance and
        // constructor parameters. Because the three types differ, swapping two of them would not
        // compile.
        return newInstance(deviceApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
    }

    public static GetTransactionsInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
                                                           Provider<MemoryCache> memoryCacheProvider,
                                                           Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new GetTransactionsInteractor_Factory(deviceApiProvider, memoryCacheProvider, ioDispatcherProvider);
    }

    public static GetTransactionsInteractor newInstance(DeviceApi deviceApi, MemoryCache memoryCache,
                                                        CoroutineDispatcher ioDispatcher) {
        return new GetTransactionsInteractor(deviceApi, memoryCache, ioDispatcher);
    }
}
