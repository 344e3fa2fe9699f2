/*
 * Serializable response shape in which title and body may be absent and default to null.
 */
package com.seldafen.base.config.document

import kotlinx.serialization.Serializable

@Serializable
data class DocumentResponse(
    val title: String? = null,
    val body: String? = null,
)
