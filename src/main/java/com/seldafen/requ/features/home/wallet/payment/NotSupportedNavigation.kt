/*
 * Closed set of actions that PaymentViewModel dispatches and PaymentViewActionEffect turns into
 * side effects: going back, sharing a referral link, opening a help answer or showing an alert.
 */
package com.seldafen.requ.features.home.wallet.payment

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface NotSupportedNavigation {
    data object GoBack : NotSupportedNavigation

    data class Share(val referralLink: String) : NotSupportedNavigation

    data class GoToHelpPayments(
        val categoryId: String,
        val questionId: String
    ) : NotSupportedNavigation

    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon
    ) : NotSupportedNavigation
}
