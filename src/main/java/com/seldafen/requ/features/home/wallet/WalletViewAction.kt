/*
 * Commands the wallet view model sends for the screen to carry out once: alerts, a rating prompt,
 * navigation, going back or ending refresh.
 */
package com.seldafen.requ.features.home.wallet

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface WalletViewAction {
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : WalletViewAction
    data object ShowRating : WalletViewAction
    data class GoToPayment(val paymentId: String) : WalletViewAction
    data object GoBack : WalletViewAction
    data object StopRefreshing : WalletViewAction
    data object GoToCashout : WalletViewAction
    data object GoToMoreTransactions : WalletViewAction
}
