/*
 * Defines the one action EnterCodeViewModel dispatches, wrapping the created referral for both
 * success and failure.
 */
package com.seldafen.requ.features.enter_code

import com.seldafen.base.user.referral.CreatedUserReferral

sealed class ReferralResult {
    data class ReferralSuccess(
        val referral: CreatedUserReferral
    ) : ReferralResult() {
        override fun toString(): String = "PostResult(referral=$referral)"
    }
}
