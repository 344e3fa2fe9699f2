/*
 * Non-null form of one profile question, built from a decoded response item.
 */
package com.seldafen.base.user.profile.subcategory

data class ProfileSubcategory(
    val questionId: String,
    val questionText: String,
    val questionType: String,
    val editable: Boolean,
) {
    /**
     * Null fields become empty strings or false, so missing data gives blank, non-editable values.
     */
    constructor(response: ProfileSubcategoryResponse.SubcategoryItem) : this(
        questionId = response.questionId ?: "",
        questionText = response.questionText ?: "",
        questionType = response.questionType ?: "",
        editable = response.editable ?: false
    )
}
