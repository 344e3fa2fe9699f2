/*
 * Holds a security status payload decoded with kotlinx.serialization, mapping JSON keys such as
 * locationRequired onto is-prefixed Kotlin properties.
 */
package com.seldafen.base.account.security

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes to null instead of failing, and callers
 * must handle null apart from false.
 */
@Serializable
data class SecurityStatusResponse(
    val countryCode: String? = null,
    @SerialName("locationRequired") val isLocationRequired: Boolean? = null,
    @SerialName("phoneVerificationRequired") val isPhoneVerificationRequired: Boolean? = null,
    @SerialName("identityVerificationRequired") val isIdentityVerificationRequired: Boolean? = null,
    @SerialName("notSupportedIp") val isIpNotSupported: Boolean? = null,
    @SerialName("notSupportedCountry") val isCountryNotSupported: Boolean? = null,
    val additionalChecks: Map<String, Boolean>? = null,
)
