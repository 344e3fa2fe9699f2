/*
 * Defines analytics events for legacy surveys, each passing a fixed name and parameters to Event.
 */
package com.seldafen.base.legacy_survey

import com.seldafen.base.analytics.Event

sealed class LegacySurveyEvent(name: String, params: List<Event.Param>) : Event(name, params) {
    /**
     * Sends only the list size: three surveys give "surveys" = 3.
     */
    data class GetUserActiveSurveys(
        val surveyList: List<LegacySurvey>
    ) : LegacySurveyEvent(
        name = "get_user_active_surveys",
        params = listOf(
            Event.Param.Int("surveys", surveyList.size)
        )
    )
}
