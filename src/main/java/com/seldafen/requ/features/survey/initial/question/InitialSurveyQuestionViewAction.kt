/*
 * Defines the two one-off actions the survey question screen can send: request fine location
 * permission, or show a typed alert.
 */
package com.seldafen.requ.features.survey.initial.question

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed interface InitialSurveyQuestionViewAction {

    data object RequestLocationPermission : InitialSurveyQuestionViewAction

    data class ShowAlert(val res: StringResource, val type: StatusIcon) : InitialSurveyQuestionViewAction
}
