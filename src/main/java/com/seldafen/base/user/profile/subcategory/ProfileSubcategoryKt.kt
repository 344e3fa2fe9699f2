/*
 * Turns a whole response into profile questions, giving an empty list when items is null.
 */
@file:JvmName("ProfileSubcategoryKt")

package com.seldafen.base.user.profile.subcategory

fun ProfileSubcategoryList(response: ProfileSubcategoryResponse): List<ProfileSubcategory> {
    return response.items?.map { ProfileSubcategory(it) } ?: emptyList()
}
