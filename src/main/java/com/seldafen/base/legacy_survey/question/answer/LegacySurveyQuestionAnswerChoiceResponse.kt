/*
 * Serializable wire form of an answer choice; every field is optional and defaults to null.
 */
package com.seldafen.base.legacy_survey.question.answer

import kotlinx.serialization.Serializable

@Serializable
data class LegacySurveyQuestionAnswerChoiceResponse(
    val id: String? = null,
    val answerText: String?= null,
    val orderNo: Int? = null,
    val nextQuestionId: Int? = null
)
