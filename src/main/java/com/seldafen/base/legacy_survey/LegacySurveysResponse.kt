/*
 * Gives kotlinx.serialization the shape of a survey list payload: an outer object with an optional
 * list of survey entries, each a flat record of nullable fields plus nested question responses.
 */
package com.seldafen.base.legacy_survey

import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionResponse
import kotlinx.serialization.Serializable

/**
 * Because items defaults to null, a payload without an items key decodes to null rather than an
 * empty list, so callers must handle both.
 */
@Serializable
data class LegacySurveysResponse(
    val items: List<SurveyItem>? = null
) {
    /**
     * Every property is nullable with a null default, so any absent key decodes without error and
     * stays null; nothing here is required or validated.
     */
    @Serializable
    data class SurveyItem(
        val id: String? = null,
        val title: String? = null,
        val status: String? = null,
        val surveyType: String? = null,
        val surveyUrl: String? = null,
        val responsesRequired: Int? = null,
        val requestingUserId: String? = null,
        val creditsPerResponse: Double? = null,
        val creationDate: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val radius: Double? = null,
        val amt: Double? = null,
        val ccy: String? = null,
        val questions: List<LegacySurveyQuestionResponse>? = null,
        val questionsPayload: String? = null,
        val panelKey: String? = null,
        val dbQuotaId: String? = null,
        val memberId: String? = null,
        val projectId: String? = null,
        val source: String? = null,
        val loi: Int? = null,
        val ir: Int? = null,
        val buyerName: String? = null,
        val feature: String? = null,
        val score: Double? = null,
    )
}
