/*
 * Holds the security check result for an account, built from a response whose fields may each be
 * null. Missing values become false, an empty map, or the fallback country code. Flags for
 * unsupported status and required checks are derived from these, and three more flags are read
 * from the additional checks map by fixed keys.
 */
package com.seldafen.base.account.security

import com.seldafen.base.Constants

data class SecurityStatus(
        val countryCode: String,
        val isLocationRequired: Boolean,
        val isPhoneVerificationRequired: Boolean,
        val isIdentityVerificationRequired: Boolean,
        val isIpNotSupported: Boolean,
        val isCountryNotSupported: Boolean,
        val additionalChecks: Map<String, Boolean>
) {

        /**
         * For example, a response with only isIpNotSupported = true gives isNotSupported = true
         * and an empty additionalChecks map.
         */
        constructor(response: SecurityStatusResponse) : this(
                response.countryCode ?: Constants.FALLBACK_COUNTRY.countryCode,
                response.isLocationRequired ?: false,
                response.isPhoneVerificationRequired ?: false,
                response.isIdentityVerificationRequired ?: false,
                response.isIpNotSupported ?: false,
                response.isCountryNotSupported ?: false,
                response.additionalChecks ?: mapOf()
        )

        val isNotSupported = isIpNotSupported || isCountryNotSupported

        /**
         * Location and identity flags do not count here; only the two unsupported flags and phone
         * verification do.
         */
        val isCheckRequired = isNotSupported || isPhoneVerificationRequired

        companion object {
                const val ADDITIONAL_VERIFICATION_STATUS_NOT_RUN = "not_run"
                const val ADDITIONAL_VERIFICATION_KEY_IS_JAIL_BROKEN = "isJailbroken"
                const val ADDITIONAL_VERIFICATION_KEY_IS_MOCK_LOCATION = "isMockLocation"
                const val ADDITIONAL_VERIFICATION_KEY_IS_DEV_MODE = "isDevMode"
                const val ADDITIONAL_VERIFICATION_STATUS_FAILED = "failed"
        }

        // Read once from the additional checks when the status is created
        val isMockLocationVerificationRequired: Boolean =
                additionalChecks[ADDITIONAL_VERIFICATION_KEY_IS_MOCK_LOCATION] ?: false

        /**
         * A missing key gives false.
         */
        val isJailbrokenVerificationRequired: Boolean =
                additionalChecks[ADDITIONAL_VERIFICATION_KEY_IS_JAIL_BROKEN] ?: false

        val isDevModeVerificationRequired: Boolean =
                additionalChecks[ADDITIONAL_VERIFICATION_KEY_IS_DEV_MODE] ?: false
}
