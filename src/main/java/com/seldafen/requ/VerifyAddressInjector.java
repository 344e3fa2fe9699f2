package com.seldafen.requ;

import com.seldafen.base.user.payment.cancel.CancelPaymentInteractor;
import com.seldafen.base.user.payment.verify.VerifyPaymentAddressInteractor;

/**
 * Static setters for VerifyAddressActivity's package-visible fields. They are used during
 * injection, and each overwrites its field.
 */
public abstract class VerifyAddressInjector {

    public static void injectCancelPayment(VerifyAddressActivity activity, CancelPaymentInteractor cancelPaymentInteractor) {
        activity.cancelPaymentInteractor = cancelPaymentInteractor;
    }

    public static void injectVerifyPayment(VerifyAddressActivity activity, VerifyPaymentAddressInteractor verifyPaymentAddressInteractor) {
        activity.verifyPaymentAddressInteractor = verifyPaymentAddressInteractor;
    }

}
