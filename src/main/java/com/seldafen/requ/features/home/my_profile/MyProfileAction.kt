package com.seldafen.requ.features.home.my_profile

/** What a row of the My profile tab asks its host to do. */
sealed interface MyProfileAction {
    data object GoBack : MyProfileAction
    data object GoToHelp : MyProfileAction
    data object GoToLegacyHelp : MyProfileAction
    data object GoToProfileDetails : MyProfileAction
    data object GoToEnterReferralCode : MyProfileAction
    data object GoToDeleteAccount : MyProfileAction
    data object GoToNotifications : MyProfileAction
    data object RequestLocationPermission : MyProfileAction
}
