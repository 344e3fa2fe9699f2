package state

import app.compose.state.ButtonState
import app.compose.state.SurveyItem
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.user.payment.Cash

/**
 * The Surveys tab. Each part loads on its own, so each has its own loading flag; hasData turns
 * true with the first fresh survey list, and isForbidden when the backend refused it (403).
 */
data class SurveysState(
    val isLoading: Boolean = true,
    val hasData: Boolean = false,
    val isForbidden: Boolean = false,
    val isLegacyLoading: Boolean = true,
    val isPaymentsLoading: Boolean = true,
    val isBalanceLoading: Boolean = true,
    val initialSurvey: Pair<SurveyItem, ButtonState>? = null,
    val cash: Cash = Cash.undefined,
    val payoutMinimum: Cash = Cash.undefined,
    /** The number of unread messages. */
    val lastUpdated: Long = 0L,
    val permissionState: PermissionState? = null,
) {
    /** Placeholders stay up until the initial-survey check is done too. */
    val isReloading get() = isLegacyLoading

    /** A pending initial survey is shown alone, in place of the list. */
    val singleSurvey get() = initialSurvey

    /** Cash-out is offered once balance and payment options are loaded; the cash block checks the minimum. */
    val isCashoutAvailable
        get() = !isBalanceLoading && !isPaymentsLoading

    /** Loading blocks shown before the first list arrives. */
    val placeholderSurveys get() = List(3) { SurveyItem.Empty("placeholder_$it") to ButtonState.Disabled }
}
