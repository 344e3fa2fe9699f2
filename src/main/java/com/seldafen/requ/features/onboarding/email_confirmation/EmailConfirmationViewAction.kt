/*
 * One-shot commands the view model emits for the UI to carry out. Because the interface is sealed,
 * the handler's when must cover every subtype, so adding one requires a new branch there.
 */
package com.seldafen.requ.features.onboarding.email_confirmation

import app.compose.state.StatusIcon
import com.seldafen.base.account.security.SecurityStatus
import com.seldafen.base.app.StringResource

sealed interface EmailConfirmationViewAction {

    data object SyncDevice : EmailConfirmationViewAction
    data object GoToInitialSurvey : EmailConfirmationViewAction
    data object GoToHome : EmailConfirmationViewAction
    data object GoBack : EmailConfirmationViewAction
    data object OpenEmailApp : EmailConfirmationViewAction
    data class GoToAccountSecurity(val securityStatus: SecurityStatus) : EmailConfirmationViewAction

    /**
     * res is turned into text by ErrorDisplayUtils.getMessage, and type is passed through as the
     * alert's icon type.
     */
    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : EmailConfirmationViewAction
}
