/*
 * One-shot commands from the messages view model to its UI: leave the screen, or show an alert.
 */
package com.seldafen.requ.features.messages

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface MessagesViewAction {
    data object GoBack : MessagesViewAction

    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : MessagesViewAction
}
