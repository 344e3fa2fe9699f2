/*
 * Models the rows of the wallet screen as a closed set. Activity rows come in pairs of a month
 * header and an item holding that month's transactions, while payment rows carry the details of
 * one payment request.
 */
package com.seldafen.requ.features.home.wallet

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.transactions.Transaction
import com.seldafen.base.util.DateHolder

sealed interface WalletItem {
    val id: String?

    sealed interface ActivityItem : WalletItem {
        data class Header(
            override val id: String?,
            val text: StringResource
        ) : ActivityItem

        // The three lists below split transactions by type, so each transaction appears in exactly
        // one of them, in input order.
        data class Item(override val id: String?, val transactions: List<Transaction>) : ActivityItem {
            val surveyCompletes = transactions.filter { it.type == Transaction.Type.SurveyComplete }
            val referralBonuses = transactions.filter { it.type == Transaction.Type.InviteReferralBonus }
            val otherTransactions = transactions.filter {
                it.type != Transaction.Type.InviteReferralBonus && it.type != Transaction.Type.SurveyComplete
            }
        }
    }

    /**
     * Narrows id to non-null, unlike the activity rows.
     */
    data class Payment(
        override val id: String,
        val paymentType: PaymentType,
        val paymentStatus: PaymentRequest.PaymentStatus,
        val paymentAddress: String?,
        val cash: Cash,
        val timestamp: DateHolder
    ) : WalletItem
}
