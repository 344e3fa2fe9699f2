/*
 * Lists the one-shot actions the help category view model emits for the screen to carry out: going
 * back, opening a survey picker or a text answer, or showing an alert.
 */
package com.seldafen.requ.features.help.category

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.help.HelpCategoryQuestion

public sealed interface HelpCategoryViewAction {

    public data object GoBack : HelpCategoryViewAction

    public data object GoToSelectSurvey : HelpCategoryViewAction

    public data class GoToTextAnswer(
        val categoryId: String,
        val question: HelpCategoryQuestion,
    ) : HelpCategoryViewAction

    public data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : HelpCategoryViewAction
}
