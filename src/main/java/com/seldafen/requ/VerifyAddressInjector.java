/*
 * Static setters that store the cancel-payment and address-verification interactors in a
 * VerifyAddressActivity's package-visible fields. Each setter overwrites its field with no checks.
 */
package com.seldafen.requ;

import com.seldafen.base.user.payment.cancel.CancelPaymentInteractor;
import com.seldafen.base.user.payment.verify.VerifyPaymentAddressInteractor;

public abstract class VerifyAddressInjector {

    public static void injectCancelPaymentInteractor(VerifyAddressActivity activity, CancelPaymentInteractor cancelPaymentInteractor) {
        activity.cancelPaymentInteractor = cancelPaymentInteractor;
    }

    public static void injectVerifyPaymentAddressInteractor(VerifyAddressActivity activity, VerifyPaymentAddressInteractor verifyPaymentAddressInteractor) {
        activity.verifyPaymentAddressInteractor = verifyPaymentAddressInteractor;
    }

}
