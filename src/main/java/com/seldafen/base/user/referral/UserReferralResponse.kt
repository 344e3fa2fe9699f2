/*
 * Holds a user's referral statistics and a list of reward configuration entries, decoded with
 * kotlinx.serialization.
 */
package com.seldafen.base.user.referral

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks a key still decodes, with that field left null.
 */
@Serializable
data class UserReferralResponse(
    val userId: String? = null,
    val refLink: String? = null,
    val refCode: String? = null,
    val refCount: Int? = null,
    val refEarnings: Double? = null,
    val refEarningsAmt: Double? = null,
    val ccy: String? = null,
    val inProgressRefs: Int? = null,
    val amtPerRef: Double? = null,
    val config: List<Config>? = null
) {
    @Serializable
    data class Config(
        val id: String? = null,
        val panelKey: String? = null,
        val rewardType: String? = null,
        val rewardAmt: Double? = null,
        val rewardCcy: String? = null,
        val minAmt: Double? = null
    )
}
