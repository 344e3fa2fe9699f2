/*
 * Serializable request body carrying the number passed to DeviceApi.verifyPhoneNumber.
 */
package com.seldafen.base.account.phone.verify

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberRequest(
    val phoneNumber: String,
)
