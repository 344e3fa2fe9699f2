/*
 * Actions the view model sends to the subcategory screen.
 */
package com.seldafen.requ.features.profile.sub_category

sealed class SubcategoryAction {
    data class ShowList(
        val subcategoryList: List<Any>
    ) : SubcategoryAction()
}
