/*
 * Maps each response item to a ProfileCategory; null items yields an empty list.
 */
@file:JvmName("ProfileCategoryKt")

package com.seldafen.base.user.profile

internal fun ProfileCategoryList(response: ProfileCategoryResponse): List<ProfileCategory> {
    return response.items?.map { ProfileCategory(it) } ?: emptyList()
}
