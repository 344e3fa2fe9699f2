/*
 * Serializable request body that carries the phone number and the entered verification code.
 */
package com.seldafen.base.account.phone.verify.code

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberCodeRequest(
    val phoneNumber: String,
    val verificationCode: String,
)
