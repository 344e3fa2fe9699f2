/*
 * Events for the verification screen: one carries a possibly null SecurityStatus from the status
 * lookup, the other a yes/no verdict.
 */
package com.seldafen.requ.features.verification

import com.seldafen.base.account.security.SecurityStatus

sealed class VerificationEvent {
    class VerificationStatusReceived(private val verificationStatusResponse: SecurityStatus?) : VerificationEvent() {

        fun getStatus(): SecurityStatus? {
            return verificationStatusResponse
        }

        /**
         * Equality and hash depend only on the wrapped status, so two events with equal statuses,
         * or both null, compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerificationStatusReceived) return false
            if (verificationStatusResponse != other.verificationStatusResponse) return false
            return true
        }

        override fun hashCode(): Int {
            return verificationStatusResponse?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "VerificationStatusReceived(verificationStatusResponse=$verificationStatusResponse)"
        }
    }

    /**
     * Without an equals override, two of these compare equal only when they are the same instance.
     */
    class VerificationResultReceived(private val verified: Boolean) : VerificationEvent() {
        fun isVerified(): Boolean {
            return verified
        }
    }
}
