/*
 * One-shot commands the more-transactions view model sends to its screen: show an alert with a
 * status icon, or go back.
 */
package com.seldafen.requ.features.home.wallet.more_transactions

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface MoreTransactionsViewAction {
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : MoreTransactionsViewAction {
        override fun toString(): String = "ShowAlert(res=$res, type=$type)"
    }

    data object GoBack : MoreTransactionsViewAction
}
