/*
 * Lists the outcomes the payment request screen can receive: a list of charity names, an error
 * alert, or the payment request that was made.
 */
package com.seldafen.requ.features.request_payment

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.request.PaymentRequest

sealed class RequestPaymentState {
    data class ShowCharityList(val charityList: List<String>): RequestPaymentState()
    data class ShowError(val alertRes: StringResource): RequestPaymentState()
    data class ShowPaymentRequested(val paymentRequest: PaymentRequest?): RequestPaymentState()
}
