/*
 * Serializable response that reads the JSON "code" field into postalCode, which stays null when
 * absent.
 */
package com.seldafen.base.user.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddressResponse(
    @SerialName("code") val postalCode: String? = null,
)
