/*
 * Models the charities JSON payload. Every field is optional and defaults to null, and the name is
 * read from the charityName key.
 */
package com.seldafen.base.charity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CharitiesResponse(val items: List<CharityItem>? = null) {

    @Serializable
    data class CharityItem(
        val id: Long? = null,
        @SerialName("charityName")
        val name: String? = null,
        val priority: Int? = null,
    )
}
