/*
 * Closed set of one-shot commands that SecurityNotSupportedViewActionEffect turns into navigation,
 * activity launches, an error alert or finishing the activity.
 */
package com.seldafen.requ.features.account.security.not_supported

import com.seldafen.base.app.StringResource

sealed class SecurityNotSupportedViewAction {
    data class GoToPhoneNumberConfirmation(val countryCode: String) : SecurityNotSupportedViewAction()
    data object GoToInitialSurvey : SecurityNotSupportedViewAction()
    data object GoToHome : SecurityNotSupportedViewAction()
    data object GoBack : SecurityNotSupportedViewAction()
    /**
     * type is passed unchanged as the type argument of the not-supported route.
     */
    data class GoToSecurityNotSupported(val type: String) : SecurityNotSupportedViewAction()
    data class ShowError(val errorRes: StringResource) : SecurityNotSupportedViewAction()
}
