/*
 * Holds one user's balance, cash and payment requests, built from a response whose fields may each
 * be null, with a shared empty instance for when no balance exists.
 */
package com.seldafen.base.user.balance

import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.request.PaymentRequest

data class UserBalance(
    val userId: String,
    val currentBalance: Double,
    val responses: Double,
    val cash: Cash,
    val paymentRequests: List<PaymentRequest>
) {
    /**
     * Each null response field falls back to a default, so an all-null response gives "", 0.0,
     * 0.0, Cash(0.0, "") and no payment requests.
     */
    constructor(response: UserBalanceResponse):
            this(
                userId = response.userId ?: "",
                currentBalance = response.currentBalance?.toDouble() ?: 0.0,
                responses = response.responses?.toDouble() ?: 0.0,
                cash = Cash(
                    response.amt?.toDouble() ?: 0.0,
                    response.currencyCode ?: ""
                ),
                paymentRequests = response.paymentRequests?.map { PaymentRequest(it) } ?: emptyList()
            ) {}

    companion object {
        /**
         * Uses Cash.undefined rather than Cash(0.0, "").
         */
        val none = UserBalance(
            userId = "",
            currentBalance = 0.0,
            responses = 0.0,
            cash = Cash.undefined,
            paymentRequests = emptyList()
        )
    }
}
