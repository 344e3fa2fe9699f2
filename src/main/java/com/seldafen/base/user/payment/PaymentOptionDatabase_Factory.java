/*
 * Creates PaymentOptionDatabase objects. The only dependency is a Context, taken from its provider
 * each time get() runs and passed through newInstance to the constructor.
 */
package com.seldafen.base.user.payment;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PaymentOptionDatabase_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public PaymentOptionDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentOptionDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentOptionDatabase_Factory create(Provider<Context> contextProvider) {
    return new PaymentOptionDatabase_Factory(contextProvider);
  }

  /**
   * Builds the database straight from a given Context without going through a provider.
   */
  public static PaymentOptionDatabase newInstance(Context context) {
    return new PaymentOptionDatabase(context);
  }
}
