package com.seldafen.requ.features.home.surveys.fill_out

/** What the survey fill-out screen asks its host to do. */
sealed interface FillOutSurveyAction {
    data object GoBack : FillOutSurveyAction
}
