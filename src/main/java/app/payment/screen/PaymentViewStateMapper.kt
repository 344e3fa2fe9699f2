package app.payment.screen

import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.util.DateHolder
import java.util.Date

/**
 * Builds the payment screen's state from a payment request; without a request the state has no
 * payment id, so the screen shows nothing.
 */
object PaymentViewStateMapper {
    fun create(paymentRequest: PaymentRequest?): PaymentViewState = PaymentViewState(
        paymentId = paymentRequest?.id?.toString(),
        timestamp = paymentRequest?.createdDate ?: DateHolder(Date()),
        cash = paymentRequest?.let { Cash(it.amt ?: 0.0, it.paymentCurrency ?: "") } ?: Cash.undefined,
        paymentType = paymentRequest?.paymentType ?: PaymentType.Unknown,
        paymentStatus = paymentRequest?.paymentStatus ?: PaymentRequest.PaymentStatus.Unknown,
        paymentAddress = paymentRequest?.paymentAddress,
        transactionId = paymentRequest?.confirmationId
    )

    fun toState(paymentRequest: PaymentRequest): PaymentViewState = create(paymentRequest)
}
