/*
 * Lists the one-shot actions the login view model can emit. Cases that need data, such as a
 * security status, an email address or an alert's text and icon, are data classes, and the rest
 * are data objects.
 */
package com.seldafen.requ.features.onboarding.login

import app.compose.state.StatusIcon
import com.seldafen.base.account.security.SecurityStatus
import com.seldafen.base.app.StringResource

sealed interface LoginViewAction {
    data class GoToAccountSecurity(val securityStatus: SecurityStatus) : LoginViewAction
    data class GoToEmailConfirmation(val email: String) : LoginViewAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : LoginViewAction
    data object ClearFocus : LoginViewAction
    data object CloseApp : LoginViewAction
    data object GoBack : LoginViewAction
    data object GoToHome : LoginViewAction
    data object GoToInitialSurvey : LoginViewAction
    data object SignInWithGoogle : LoginViewAction
    data object SyncDevice : LoginViewAction
}
