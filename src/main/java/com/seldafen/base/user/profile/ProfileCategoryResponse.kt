/*
 * Serializable holder for a list of profile category entries; every property defaults to null, so
 * absent keys decode without failing.
 */
package com.seldafen.base.user.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCategoryResponse(
    val items: List<CategoryItem>? = null,
) {
    @Serializable
    data class CategoryItem(
        val categoryId: String? = null,
        val categoryName: String? = null,
        val categorySubText: String? = null,
        val editable: Boolean? = null,
    )
}
