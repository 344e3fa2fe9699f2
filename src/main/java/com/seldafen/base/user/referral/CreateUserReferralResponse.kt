/*
 * Wire model for the create-referral response; each field defaults to null when absent from JSON.
 */
package com.seldafen.base.user.referral

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CreateUserReferralResponse(

    @SerialName("errorMsgCode")
    public val errorCode: String? = null,
    public val referralCode: String? = null,
    public val status: String? = null,
)
