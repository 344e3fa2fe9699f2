/*
 * One-shot commands for the phone number confirmation screen, which
 * PhoneNumberConfirmationViewActionEffect turns into navigation, activity launches, keyboard
 * hiding or an alert.
 */
package com.seldafen.requ.features.account.security.phone_number

import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.app.StringResource

import app.compose.state.StatusIcon

sealed class PhoneNumberConfirmationViewAction {
    data object GoToHome : PhoneNumberConfirmationViewAction()
    data object GoToInitialSurvey : PhoneNumberConfirmationViewAction()
    data class GoToVerifyCode(val phoneNumber: PhoneNumber) : PhoneNumberConfirmationViewAction()

    data object HideKeyboard : PhoneNumberConfirmationViewAction()

    /**
     * The sender picks the icon through type, unlike the not-supported screen's ShowError, which
     * always uses the error icon.
     */
    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : PhoneNumberConfirmationViewAction()
}
