package com.seldafen.base.user.referral

public data class CreatedUserReferral(
    val errorCode: String?,
    val referralCode: String?,
    val status: Status,
) {
    // Unknown or missing status values are treated as a failure.
    constructor(response: CreateUserReferralResponse) : this(
        response.errorCode,
        response.referralCode,
        Status.entries.find { it.name.equals(response.status, true) } ?: Status.Failed,
    )

    /**
     * Parsed by name ignoring case, so "SUCCESS" maps to Success.
     */
    public enum class Status {
        Success, Failed
    }
}
