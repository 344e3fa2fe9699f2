/*
 * Describes the rows of the profile screen and groups them into sections. Each row type carries a
 * title resource, an icon and a flag that tells whether tapping it opens another screen.
 * `defaultSections` builds five sections in a fixed order, each wrapping its own observable list
 * of row types.
 */
package com.seldafen.requ.features.home.my_profile

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seldafen.base.app.StringResource
import com.seldafen.requ.R

/**
 * One visual group of rows. The list is a `SnapshotStateList`, so Compose recomposes whatever
 * reads it when rows are added or removed.
 */
data class MyProfileSection(
    val itemList: SnapshotStateList<SectionType>
) {
    /**
     * Declaration order does not set display order; only the lists in `defaultSections` do.
     */
    enum class SectionType(
        val title: StringResource,
        val iconRes: Int,
        val isNavigable: Boolean
    ) {
        Help(
            title = StringResource.Id(R.string.profile_list_item_help),
            iconRes = R.drawable.ic_16_help_circle,
            isNavigable = true
        ),
        ProfileDetails(
            title = StringResource.Id(R.string.profile_list_item_user_details),
            iconRes = R.drawable.ic_16_info_circle,
            isNavigable = true
        ),
        Notifications(
            title = StringResource.Id(R.string.my_profile_list_item_notifications),
            iconRes = R.drawable.ic_16_notification,
            isNavigable = true
        ),
        /**
         * Not navigable because a tap on this row asks for location permission instead of opening
         * a screen.
         */
        Location(
            title = StringResource.Id(R.string.profile_list_item_location),
            iconRes = R.drawable.ic_16_target,
            isNavigable = false
        ),
        Referral(
            title = StringResource.Id(R.string.profile_list_item_referral_code),
            iconRes = R.drawable.ic_16_gift,
            isNavigable = true
        ),
        /**
         * Not navigable because a tap starts logout directly.
         */
        LogOut(
            title = StringResource.Id(R.string.profile_list_item_logout),
            iconRes = R.drawable.ic_16_my_profile,
            isNavigable = false
        ),
        DeleteAccount(
            title = StringResource.Id(R.string.profile_list_item_delete_account),
            iconRes = R.drawable.ic_16_delete_circle,
            isNavigable = true
        )
    }

    companion object {
        /**
         * Returns a new list on every call, so each caller owns and can change its copy without
         * affecting others; for example, the Help section holds exactly one row.
         */
        fun defaultSections(): SnapshotStateList<MyProfileSection> = mutableStateListOf(
            MyProfileSection(
                itemList = mutableStateListOf(SectionType.Help)
            ),
            MyProfileSection(
                itemList = mutableStateListOf(SectionType.ProfileDetails, SectionType.Referral)
            ),
            MyProfileSection(
                itemList = mutableStateListOf(SectionType.Notifications, SectionType.Location)
            ),
            MyProfileSection(
                itemList = mutableStateListOf(SectionType.LogOut)
            ),
            MyProfileSection(
                itemList = mutableStateListOf(SectionType.DeleteAccount)
            )
        )
    }
}
