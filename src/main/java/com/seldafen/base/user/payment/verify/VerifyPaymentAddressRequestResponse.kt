/*
 * Serializable payment address verification payload whose nullable fields map to the email,
 * paymentId, verificationCode and verified JSON keys.
 */
package com.seldafen.base.user.payment.verify

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyPaymentAddressRequestResponse(

    @SerialName("email")
    val email: String?,

    @SerialName("paymentId")
    val paymentId: String?,

    @SerialName("verificationCode")
    val verificationCode: String?,

    @SerialName("verified")
    val verified: Boolean?,

) {
    /**
     * Copies the four fields one to one from a VerifyPaymentAddress.
     */
    constructor(verification: VerifyPaymentAddress) : this(
        email = verification.email,
        paymentId = verification.paymentId,
        verificationCode = verification.verificationCode,
        verified = verification.verified
    )
}
