/*
 * Events a transaction list screen can receive: either the loaded transactions to show, or an
 * alert resource describing a failure.
 */
package com.seldafen.requ.features.user_balance

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.transactions.Transaction

sealed class TransactionListEvent {
    data class ShowTransactionList(val transactionList: List<Transaction>) : TransactionListEvent()
    data class ShowError(val alertRes: StringResource.Id) : TransactionListEvent()
}
