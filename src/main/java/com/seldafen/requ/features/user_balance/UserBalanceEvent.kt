/*
 * Events that UserBalanceViewModel sends to its screen, one per outcome: a balance (null on
 * failure), a submitted payment request, the payment options, or an error alert.
 */
package com.seldafen.requ.features.user_balance

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.balance.UserBalance
import com.seldafen.base.user.payment.request.PaymentRequest

sealed class UserBalanceEvent {
    data class ShowUserBalance(val userBalance: UserBalance?) : UserBalanceEvent()
    /**
     * Nullable, though confirmPayment always passes the request the server returned.
     */
    data class ShowPaymentRequested(val paymentRequest: PaymentRequest?) : UserBalanceEvent()

    data class ShowPaymentOptionList(val paymentOptionList: List<PaymentOption>) : UserBalanceEvent()
    /**
     * Unlike TransactionListEvent.ShowError, this takes any StringResource rather than only a
     * StringResource.Id.
     */
    data class ShowError(val alertRes: StringResource) : UserBalanceEvent()
}
