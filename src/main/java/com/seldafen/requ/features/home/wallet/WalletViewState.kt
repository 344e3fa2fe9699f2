/*
 * Wallet screen state with loading flags, balance and payout minimum, from which cashout
 * eligibility is derived.
 */
package com.seldafen.requ.features.home.wallet

import androidx.compose.runtime.toMutableStateList
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.util.DateHolder
import java.util.Date

internal data class WalletViewState(
    val isLoading: Boolean = true,
    val transactionsLoading: Boolean = true,
    val paymentsLoading: Boolean = true,
    val cash: Cash = Cash.undefined,
    val payoutMinimumCash: Cash = Cash.undefined,
) {
    /**
     * Computed per instance from the constructor values; properties in the body are left out of
     * equals and copy.
     */
    val canCashout: Boolean = !payoutMinimumCash.isEmpty() && !cash.isEmpty()
    /**
     * For example, cash 5 with a minimum of 10 gives canCashout true but cashoutAvailable false.
     */
    val cashoutAvailable: Boolean = canCashout && cash >= payoutMinimumCash
    /**
     * Every instance, each copy included, starts with a fresh placeholder list: a Loading header
     * and an empty item.
     */
    val transactions = listOf(
        WalletItem.ActivityItem.Header(null, StringResource.Text("Loading")),
        WalletItem.ActivityItem.Item(null, listOf())
    ).toMutableStateList()
    val payments = listOf(WalletItem.Payment("", PaymentType.Paypal, PaymentRequest.PaymentStatus.Unknown, "", Cash.undefined, DateHolder(Date()))).toMutableStateList()

    companion object
}
