/*
 * Lists the one-shot commands the verify-code screen handles as UI effects: focus, keyboard, alert
 * and navigation cases, each mapped to a side effect by the effect composable.
 */
package com.seldafen.requ.features.account.security.verify_code

import app.verifycode.VerifyCodeKind
import app.compose.state.StatusIcon
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.app.StringResource

sealed class VerifyCodeViewAction {
    data object GoBack : VerifyCodeViewAction()
    data object ClearFocus: VerifyCodeViewAction()
    data object GoToHome: VerifyCodeViewAction()
    data object GoToInitialSurvey: VerifyCodeViewAction()
    data object HideKeyboard : VerifyCodeViewAction()
    /**
     * Names the code field that should take focus; the handler resolves it to its focus requester.
     */
    data class Focus(val field: VerifyCodeKind) : VerifyCodeViewAction()
    data class GoToVerifyResend(val phoneNumber: PhoneNumber): VerifyCodeViewAction()
    data class ShowAlert (val res: StringResource, val type: StatusIcon) : VerifyCodeViewAction()
}
