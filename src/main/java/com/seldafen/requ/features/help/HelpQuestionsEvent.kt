/*
 * Events that deliver either an untyped help question list or an error's string resource id.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.app.StringResource

sealed class HelpQuestionsEvent {
    data class ShowHelpQuestions(val helpQuestionList: List<*>) : HelpQuestionsEvent()
    data class ShowError(val alertRes: StringResource.Id) : HelpQuestionsEvent()
}
