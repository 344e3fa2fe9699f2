/*
 * Defines the survey-related analytics events as subtypes of a sealed base, each passing a fixed
 * event name and a parameter list up to Event. The parameters are built from the constructor
 * values when the event is created, so the data-class fields and the parameters sent come from the
 * same values.
 */
package com.seldafen.base.analytics.survey

import com.seldafen.base.analytics.Event
import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.base.user.payment.Cash

sealed class SurveyEvent(name: String, params: List<Param>) : Event(name, params) {

    /**
     * The feature_type parameter is added only when feature is non-null, because listOfNotNull
     * turns a null into an empty list; a null feature therefore sends three parameters instead of
     * four.
     */
    data class SurveyClicked(
        val id: String,
        val stats: SurveyConversionStats,
        val feature: String?
    ) : SurveyEvent(
        "survey_clicked",
        listOf(
            Param.String("id", id),
            Param.Int("loi", stats.lengthM),
            Param.Int("ir", stats.incidenceRate),
        ) + listOfNotNull(feature?.let {
            Param.String("feature_type", feature)
        })
    )

    data object SurveyNotifyClicked : SurveyEvent("survey_notify_clicked", emptyList())

    /**
     * can_withdraw is worked out from Cash's own comparison with >=, so a balance that compares
     * equal to payoutMinimumCash already counts as withdrawable.
     */
    data class BalanceClicked(
        val cash: Cash,
        val payoutMinimumCash: Cash,
        val surveyCount: Int
    ) : SurveyEvent(
        "balance_clicked",
        listOf(
            Param.Double("amount", cash.amount),
            Param.String("currency", cash.currencyCode),
            Param.Boolean("can_withdraw", cash >= payoutMinimumCash),
            Param.Int("available_surveys", surveyCount),
        )
    )

    data class AvailableSurveys(
        val surveyCount: Int,
        val containsTop: Boolean
    ) : SurveyEvent(
        "available_surveys",
        listOf(
            Param.Int("surveys", surveyCount),
            Param.Boolean("contains_top", containsTop),
        )
    )
}
