/*
 * Non-null domain model of one profile category, built from a response item by replacing each
 * missing field with an empty string or false.
 */
package com.seldafen.base.user.profile

internal data class ProfileCategory(
    val categoryId: String,
    val categoryName: String,
    val categorySubText: String,
    val editable: Boolean,
) {
    constructor(response: ProfileCategoryResponse.CategoryItem) : this(
        categoryId = response.categoryId ?: "",
        categoryName = response.categoryName ?: "",
        categorySubText = response.categorySubText ?: "",
        editable = response.editable ?: false
    )
}
