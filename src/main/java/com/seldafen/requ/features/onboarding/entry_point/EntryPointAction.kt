/*
 * Defines the events the entry-point view model dispatches to its screen: opening login in a given
 * mode, showing an alert, showing a cached document, or opening a URL.
 */
package com.seldafen.requ.features.onboarding.entry_point

import app.compose.state.StatusIcon
import com.seldafen.base.Constants.DocumentType
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.base.app.StringResource

sealed interface EntryPointAction {
    data class GoToLogin(val loginScreenType: LoginScreenType) : EntryPointAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : EntryPointAction
    data class GoToDocument(val documentType: DocumentType) : EntryPointAction
    data class OpenWeb(val url: String) : EntryPointAction
}
