/*
 * One-shot commands the cashout view model sends its screen: go back, or show an alert.
 */
package com.seldafen.requ.features.cashout

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface CashoutViewAction {
    data object GoBack : CashoutViewAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : CashoutViewAction
}
