/*
 * Lists the navigation requests the home screen can issue. GoToLegacyWallet is the only one that
 * carries data: a nullable action name and nullable action data.
 */
package com.seldafen.requ.features.home

sealed interface HomeNavAction {
    data object GoToWallet : HomeNavAction
    data class GoToLegacyWallet(
        val actionName: String?,
        val actionData: String?,
    ) : HomeNavAction
    data object GoToSurveys : HomeNavAction
    data object GoToLegacyHelp : HomeNavAction
    data object GoToProfile : HomeNavAction
    data object GoToUserMessages : HomeNavAction
    data object GoToInvite : HomeNavAction
    data object GoBackTab : HomeNavAction
    data object GoBack : HomeNavAction
}
