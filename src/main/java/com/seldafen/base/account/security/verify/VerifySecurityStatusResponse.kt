/*
 * Serializable reply holding one optional status, which is null when the field is absent.
 */
package com.seldafen.base.account.security.verify

import kotlinx.serialization.Serializable

@Serializable
data class VerifySecurityStatusResponse(val status: String? = null)
