/*
 * Lists the one-time commands the surveys view model sends to its screen. Data classes carry the
 * needed payload, and objects carry none. Because the interface is sealed, every `when` that
 * handles it must cover each case.
 */
package com.seldafen.requ.features.home.surveys

import com.seldafen.base.app.StringResource
import app.compose.state.StatusIcon
import app.compose.state.SurveyItem as SurveyBlock

sealed interface SurveysViewAction {
    /**
     * Opens the older survey screen with the whole block, while `GoToSurveyFillOutV2` passes only
     * an id.
     */
    data class GoToSurvey(val surveyBlock: SurveyBlock) : SurveysViewAction
    data class GoToSurveyFillOutV2(val surveyId: String) : SurveysViewAction
    data object GoToLegacyVerification : SurveysViewAction
    data object GoToLegacyWallet : SurveysViewAction
    data object GoToNotificationSettings : SurveysViewAction
    data object GoToWallet : SurveysViewAction
    data object GoToUserMessages : SurveysViewAction
    data object GoBack : SurveysViewAction
    /**
     * Ends the pull-to-refresh indicator once loading finishes.
     */
    data object StopRefreshing : SurveysViewAction
    /**
     * Carries a string resource, resolved later with a context, and the icon to show beside it.
     */
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : SurveysViewAction
}
