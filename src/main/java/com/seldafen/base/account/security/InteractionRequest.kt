/*
 * Serializable data holder for one interaction report.
 */
package com.seldafen.base.account.security

import kotlinx.serialization.Serializable

@Serializable
data class InteractionRequest(
    val exists: Boolean,
    val small: Long,
    val big: Long,
    val full: Long,
    val uptimeMs: Long,
)
