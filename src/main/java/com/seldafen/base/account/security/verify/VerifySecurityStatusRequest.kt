/*
 * Holds a serializable security-status verification payload, built directly or by copying every
 * field from a VerifySecurityStatus.
 */
package com.seldafen.base.account.security.verify

import kotlinx.serialization.Serializable

@Serializable
data class VerifySecurityStatusRequest(
    val installKey: String,
    val latitude: Double,
    val longitude: Double,
    val locationAccuracy: Double,
    val verificationType: String,
    val additionalCheckResults: Map<String, String>
) {
    /**
     * Passes the source's six fields positionally, so their order must match the primary
     * constructor's parameters.
     */
    constructor(verifySecurityStatus: VerifySecurityStatus) : this(
        verifySecurityStatus.installKey,
        verifySecurityStatus.latitude,
        verifySecurityStatus.longitude,
        verifySecurityStatus.locationAccuracy,
        verifySecurityStatus.verificationType,
        verifySecurityStatus.additionalCheckResults
    )
}
