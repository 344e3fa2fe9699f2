package common

import com.seldafen.base.user.payment.request.PaymentRequest

/** Hands the payment request that the wallet opens over to the legacy payment detail screen. */
object PaymentRequestStore {
    var paymentRequest: PaymentRequest? = null
}
