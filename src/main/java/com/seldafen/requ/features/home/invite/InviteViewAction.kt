/*
 * Declares the one-off actions the invite view model emits. Each data class carries the value its
 * handler needs, and GoBack carries nothing.
 */
package com.seldafen.requ.features.home.invite

import app.compose.state.StatusIcon
import com.seldafen.base.Constants
import com.seldafen.base.app.StringResource

sealed interface InviteViewAction {
    data class OpenWeb(val url: String) : InviteViewAction
    data class Copy(val value: String) : InviteViewAction
    data class Share(val referralLink: String) : InviteViewAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : InviteViewAction
    data class GoToDocument(val documentType: Constants.DocumentType) : InviteViewAction
    data object GoBack : InviteViewAction
}
