/*
 * Serializable response shape where every field is nullable and defaults to null, so absent JSON
 * keys decode as null.
 */
package com.seldafen.base.user.profile.subcategory

import kotlinx.serialization.Serializable

@Serializable
data class ProfileSubcategoryResponse(
    val items: List<SubcategoryItem>? = null,
) {
    @Serializable
    data class SubcategoryItem(
        val questionId: String? = null,
        val questionText: String? = null,
        val questionType: String? = null,
        val editable: Boolean? = null
    )
}
