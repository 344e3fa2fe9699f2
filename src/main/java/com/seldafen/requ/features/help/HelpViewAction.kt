/*
 * Navigation and alert actions for the help screens, each carried out by HelpViewActionEffect.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.help.HelpCategory
import app.compose.state.StatusIcon

sealed interface HelpViewAction {
    data object GoBack : HelpViewAction
    data class GoToCategory(val helpCategory: HelpCategory) : HelpViewAction
    data object GoToCases : HelpViewAction
    /**
     * The resource is resolved to text only when the alert is shown.
     */
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : HelpViewAction
}
