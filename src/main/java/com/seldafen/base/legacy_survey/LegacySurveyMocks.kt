package com.seldafen.base.legacy_survey

import com.seldafen.base.survey.Survey

object LegacySurveyMocks {
    /**
     * Always an empty list, so callers relying on the defaults get no surveys.
     */
    val defaultSurveys: List<Survey> = emptyList()
}
