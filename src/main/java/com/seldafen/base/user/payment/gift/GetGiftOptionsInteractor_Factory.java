/*
 * Supplies GetGiftOptionsInteractor instances for dependency injection, wiring in the gift option
 * database, the interactor that refreshes gift options, and the ioDispatcher. Each provider stays
 * unresolved until get(), which pulls one value from each and hands them to newInstance in
 * constructor order. Every get() call builds a new interactor. The static create method does the
 * same job as calling the public constructor directly.
 */
package com.seldafen.base.user.payment.gift;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetGiftOptionsInteractor_Factory implements Factory {
    private final Provider<GiftOptionDatabase> giftOptionDatabaseProvider;

    private final Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public GetGiftOptionsInteractor_Factory(Provider<GiftOptionDatabase> giftOptionDatabaseProvider,
                                            Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider,
                                            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.giftOptionDatabaseProvider = giftOptionDatabaseProvider;
        this.updateFreshGiftOptionsInteractorProvider = updateFreshGiftOptionsInteractorProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public GetGiftOptionsInteractor get() {
        // Values are taken in the order database, refresh interactor, dispatcher, which must match
        // the parameter order of newInstance and of the GetGiftOptionsInteractor constructor.
        return newInstance(giftOptionDatabaseProvider.get(), updateFreshGiftOptionsInteractorProvider.get(), ioDispatcherProvider.get());
    }

    public static GetGiftOptionsInteractor_Factory create(
            Provider<GiftOptionDatabase> giftOptionDatabaseProvider,
            Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new GetGiftOptionsInteractor_Factory(giftOptionDatabaseProvider, updateFreshGiftOptionsInteractorProvider, ioDispatcherProvider);
    }

    public static GetGiftOptionsInteractor newInstance(
            GiftOptionDatabase giftOptionDatabase, UpdateFreshGiftOptionsInteractor updateFreshGiftOptionsInteractor, CoroutineDispatcher ioDispatcher) {
        return new GetGiftOptionsInteractor(giftOptionDatabase, updateFreshGiftOptionsInteractor, ioDispatcher);
    }
}
