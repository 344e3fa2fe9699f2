/*
 * Serializable body for the create-referral call, where both fields are nullable and default to
 * null.
 */
package com.seldafen.base.user.referral

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateUserReferralRequest(

    @SerialName("campaign")
    val campaign: String? = null,

    @SerialName("installKey")
    val installKey: String? = null
)
