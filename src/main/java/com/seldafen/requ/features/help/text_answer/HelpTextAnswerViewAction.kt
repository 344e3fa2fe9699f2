/*
 * Defines the one-shot actions sent from the help text-answer view model: leave the screen, or
 * show a status alert.
 */
package com.seldafen.requ.features.help.text_answer

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface HelpTextAnswerViewAction {

    data object GoBack : HelpTextAnswerViewAction

    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : HelpTextAnswerViewAction
}
