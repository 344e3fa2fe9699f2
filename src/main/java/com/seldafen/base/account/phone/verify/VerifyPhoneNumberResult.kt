/*
 * Converts a verification response into a result by mapping the status string to an enum and
 * passing the description and number through unchanged.
 */
package com.seldafen.base.account.phone.verify

data class VerifyPhoneNumberResult(
    val verificationStatus: PhoneNumberVerificationStatus,
    val statusDescription: String?,
    val phoneNumber: String?
) {
    constructor(response: VerifyPhoneNumberResponse) : this(
        PhoneNumberVerificationStatus.byValue(response.verificationStatus)
            ?: PhoneNumberVerificationStatus.Failed,
        response.verificationStatusDescription,
        response.phoneNumber
    )
}
