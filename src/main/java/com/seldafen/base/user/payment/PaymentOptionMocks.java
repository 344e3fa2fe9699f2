/*
 * Supplies the default payment options through the INSTANCE singleton. The default is an empty
 * read-only Kotlin list, and getDefault returns that same list on every call.
 */
package com.seldafen.base.user.payment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionMocks {
  @NotNull
  public static final PaymentOptionMocks INSTANCE = new PaymentOptionMocks();

  @NotNull
  private static final List<PaymentOption> defaultOptions = CollectionsKt.emptyList();

  private PaymentOptionMocks() {
  }

  @NotNull
  public final List<PaymentOption> getDefault() {
    return defaultOptions;
  }
}
