/*
 * Lists the one-off actions the screen carries out: go back, or show an alert with an icon.
 */
package com.seldafen.requ.features.help.cases

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface RalreMexViewAction {
    data object GoBack : RalreMexViewAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : RalreMexViewAction
}
