package com.seldafen.requ.features.request_payment;

/**
 * Entry point through which the activity component fills the injected fields of a RequestPaymentActivity.
 */
public interface RequestPaymentActivity_GeneratedInjector {
    void inject(RequestPaymentActivity requestPaymentActivity);
}
