/*
 * Serializable delete-user reply; a missing status field deserializes to null.
 */
package com.seldafen.base.user.delete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDeletionResponse(
    @SerialName("status")
    val status: String? = null
)
