/*
 * Turns a referral response whose fields may be null into a model with defaults, and picks out the
 * reward config entries by type. The secondary constructors do the mapping, converting nested
 * config entries one by one. The three type lookups are worked out once, when the object is built.
 */
package com.seldafen.base.user.referral

import com.seldafen.base.user.payment.Cash

data class UserReferral(
    val userId: String,
    val refLink: String,
    val refCode: String,
    val refCount: Int,
    val refEarnings: Double,
    val refEarningsCash: Cash,
    val inProgressRefs: Int,
    val amtPerRef: Double,
    val config: List<Config>,
) {
    /**
     * Matching ignores case and takes the first entry of that type; the result is null if none
     * matches or the list is empty.
     */
    val referrerConfig: Config? = config.find { it.rewardType.equals("referrer", true) }
    val inviteeConfig: Config? = config.find { it.rewardType.equals("invitee", true) }
    val earningsConfig: Config? = config.find { it.rewardType.equals("earnings", true) }

    /**
     * A null userId, refLink or refCode makes the !! throw NullPointerException; other missing
     * fields become zero, empty or an empty list.
     */
    constructor(response: UserReferralResponse) : this(
        userId = response.userId!!,
        refLink = response.refLink!!,
        refCode = response.refCode!!,
        refCount = response.refCount ?: 0,
        refEarnings = response.refEarnings ?: 0.0,
        refEarningsCash = Cash(response.refEarningsAmt ?: 0.0, response.ccy ?: ""),
        inProgressRefs = response.inProgressRefs ?: 0,
        amtPerRef = response.amtPerRef ?: 0.0,
        config = response.config?.map { Config(it) } ?: emptyList()
    )

    data class Config(
        val id: String,
        val panelKey: String,
        val rewardType: String,
        val rewardAmt: Double,
        val rewardCcy: String,
        val minAmt: Double,
    ) {

        // Missing fields become empty strings or 0.0, so an entry with no rewardType matches none
        // of the three lookups.
        constructor(response: UserReferralResponse.Config) : this(
            id = response.id ?: "",
            panelKey = response.panelKey ?: "",
            rewardType = response.rewardType ?: "",
            rewardAmt = response.rewardAmt ?: 0.0,
            rewardCcy = response.rewardCcy ?: "",
            minAmt = response.minAmt ?: 0.0
        )

        fun getRewardCash() = Cash(rewardAmt, rewardCcy)

    }
}
