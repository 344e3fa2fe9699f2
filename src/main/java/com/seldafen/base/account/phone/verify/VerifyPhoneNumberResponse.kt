/*
 * Carries a serializable phone verification reply; every field defaults to null, so a reply
 * missing any key still decodes.
 */
package com.seldafen.base.account.phone.verify

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberResponse(
    val verificationStatus : String? = null,
    val verificationStatusDescription : String? = null,
    val phoneNumber: String? = null
)
