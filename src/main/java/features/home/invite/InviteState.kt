package features.home.invite

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.TextHighlight
import com.seldafen.base.app.APError
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.referral.UserReferral
import com.seldafen.requ.R

/**
 * The Invite tab. The bonus texts are the formatted rewards of the referral's configs; an empty
 * text or null means that reward is not offered.
 */
data class InviteState(
    val isLoading: Boolean = false,
    val error: APError? = null,
    val referralLink: String = "",
    val referralCode: String = "",
    val invitedCount: Int = 0,
    val allTimeEarning: Cash = Cash(0.0, ""),
    val referrerBonus: String = "",
    val inviteeBonus: String = "",
    val earningsBonus: String? = null,
) {
    /** With no referral loaded an error fills the screen; once one is shown, errors are alerts. */
    val showError get() = error != null && referralCode.isEmpty()
    val shouldShowErrorAlert get() = referralCode.isNotEmpty()
    val isRetrying get() = isLoading && error != null
    val showAllTimeEarning get() = invitedCount > 0

    /** How many bonus rows show: the referrer/invitee row and the earnings row. */
    val bonusCount
        get() = (if (referrerBonus.isNotEmpty() || inviteeBonus.isNotEmpty()) 1 else 0) + (if (earningsBonus != null) 1 else 0)

    fun withReferral(referral: UserReferral) = copy(
        isLoading = false,
        error = null,
        referralLink = referral.refLink,
        referralCode = referral.refCode,
        invitedCount = referral.refCount,
        allTimeEarning = referral.refEarningsCash,
        referrerBonus = referral.referrerConfig?.getRewardCash()?.format().orEmpty(),
        inviteeBonus = referral.inviteeConfig?.getRewardCash()?.format().orEmpty(),
        earningsBonus = referral.earningsConfig?.getRewardCash()?.format(),
    )

    @Composable
    fun referralBonusText(): Pair<String, TextHighlight> =
        stringResource(R.string.invite_referrer_bonus, referrerBonus, inviteeBonus) to TextHighlight(listOf(referrerBonus, inviteeBonus))

    @Composable
    fun earningsBonusText(): Pair<String, TextHighlight> =
        stringResource(R.string.invite_earnings_bonus, earningsBonus.orEmpty()) to TextHighlight(listOf(earningsBonus.orEmpty()))
}
