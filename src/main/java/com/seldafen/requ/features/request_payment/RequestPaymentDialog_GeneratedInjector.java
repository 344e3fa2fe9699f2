package com.seldafen.requ.features.request_payment;

/**
 * Entry point through which the fragment component fills the injected fields of a RequestPaymentDialog.
 */
public interface RequestPaymentDialog_GeneratedInjector {
    void inject(RequestPaymentDialog requestPaymentDialog);
}
