/*
 * Holds a serializable list of transaction records; every property defaults to null, so missing
 * keys still decode.
 */
package com.seldafen.base.user.payment.transactions

import kotlinx.serialization.Serializable

@Serializable
data class TransactionsResponse(
    val items: List<TransactionItem>? = null
) {
    /**
     * Amounts stay as Double, and the timestamp as an unparsed String.
     */
    @Serializable
    data class TransactionItem(
        val id: String? = null,
        val userId: String? = null,
        val credits: Double? = null,
        val transactionType: String? = null,
        val timestamp: String? = null,
        val surveySource: String? = null,
        val projectId: String? = null,
        val amt: Double? = null,
        val ccy: String? = null
    )
}
