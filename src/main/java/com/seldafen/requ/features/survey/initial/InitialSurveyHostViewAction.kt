/*
 * Commands the survey view model sends to the screen; InitialSurveyHostViewActionEffect turns each
 * one into a single navigation step, an alert or a call to finish the activity.
 */
package com.seldafen.requ.features.survey.initial

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface InitialSurveyHostViewAction {
    data object GoToNotificationSettings : InitialSurveyHostViewAction
    data object GoToHome : InitialSurveyHostViewAction
    data class GoToNextQuestion(val questionId: String) : InitialSurveyHostViewAction
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : InitialSurveyHostViewAction
    data object GoBack : InitialSurveyHostViewAction
    data object Finish : InitialSurveyHostViewAction
}
