/*
 * Creates GetPaymentOptionsInteractor objects from five providers: UserApi, PaymentOptionDatabase,
 * UpdateFreshGiftOptionsInteractor, MemoryCache and an IO CoroutineDispatcher. The constructor, or
 * the static create, stores the providers without resolving them. get() asks each one for its
 * value and forwards the five results, in that order, to newInstance, which calls the interactor's
 * constructor.
 */
package com.seldafen.base.user.payment;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.user.UserApi;
import com.seldafen.base.user.payment.gift.UpdateFreshGiftOptionsInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetPaymentOptionsInteractor_Factory implements Factory {
  private final Provider<UserApi> userApiProvider;

  private final Provider<PaymentOptionDatabase> paymentOptionDatabaseProvider;

  /**
   * Another interactor is a dependency here, so building a payment-options interactor also builds
   * or fetches a gift-options interactor through its own provider.
   */
  private final Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPaymentOptionsInteractor_Factory(Provider<UserApi> userApiProvider,
      Provider<PaymentOptionDatabase> paymentOptionDatabaseProvider,
      Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.paymentOptionDatabaseProvider = paymentOptionDatabaseProvider;
    this.updateFreshGiftOptionsInteractorProvider = updateFreshGiftOptionsInteractorProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPaymentOptionsInteractor get() {
    // All five providers are resolved on every get() call, in argument order, and this factory
    // keeps none of the values.
    return newInstance(userApiProvider.get(), paymentOptionDatabaseProvider.get(), updateFreshGiftOptionsInteractorProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPaymentOptionsInteractor_Factory create(Provider<UserApi> userApiProvider,
      Provider<PaymentOptionDatabase> paymentOptionDatabaseProvider,
      Provider<UpdateFreshGiftOptionsInteractor> updateFreshGiftOptionsInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPaymentOptionsInteractor_Factory(userApiProvider, paymentOptionDatabaseProvider, updateFreshGiftOptionsInteractorProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Direct path for callers that already hold all five dependencies, in the same order as the
   * constructor.
   */
  public static GetPaymentOptionsInteractor newInstance(UserApi userApi,
      PaymentOptionDatabase paymentOptionDatabase,
      UpdateFreshGiftOptionsInteractor updateFreshGiftOptions, MemoryCache memoryCache,
      CoroutineDispatcher ioDispatcher) {
    return new GetPaymentOptionsInteractor(userApi, paymentOptionDatabase, updateFreshGiftOptions, memoryCache, ioDispatcher);
  }
}
