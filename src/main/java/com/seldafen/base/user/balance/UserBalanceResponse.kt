/*
 * Serializable model of a user's balance, with amounts, a currency code, values in other
 * currencies and linked payment requests.
 */
package com.seldafen.base.user.balance

import com.seldafen.base.user.payment.request.PaymentRequestRequestResponse
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding tolerates missing keys.
 */
@Serializable
data class UserBalanceResponse(
    val userId: String? = null,
    val currentBalance: Double? = null,
    val responses: Double? = null,
    val amt: Double? = null,
    val currencyCode: String? = null,
   val balanceFXValues: List<BalanceFXValue>? = null,
   val paymentRequests: List<PaymentRequestRequestResponse>? = null,
) {
       /**
        * Alternative amounts are Strings, unlike the Double balance fields, so they stay as text.
        */
       @Serializable
       data class BalanceFXValue(
           val alternativeCurrency: String? = null,
           val alternativeCurrencyAmount: String? = null,
       )
}
