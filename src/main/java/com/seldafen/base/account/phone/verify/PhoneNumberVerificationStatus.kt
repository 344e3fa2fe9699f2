/*
 * Maps status strings to enum constants; byValue returns null for a null or unmatched string.
 */
package com.seldafen.base.account.phone.verify

enum class PhoneNumberVerificationStatus(val value: String) {
    Blocked(value = "PHONE_NUMBER_BLOCKED"),
    Pending(value = "PENDING"),
    Verified("VERIFIED"),
    Failed("FAILED")
    ;

    companion object {
        fun byValue(value: String?): PhoneNumberVerificationStatus? = entries.find { it.value == value }
    }
}
