package com.seldafen.base.survey.question.option

import kotlinx.serialization.Serializable

/**
 * Decodable option payload with every field nullable and defaulting to null, so absent keys still
 * decode.
 */
@Serializable
data class SurveyQuestionOptionResponse(
    val optionId: String? = null,
    val optionText: String? = null,
    val optionMediaType: String? = null,
    val optionMediaUrl: String? = null,
    val orderNo: Int? = null
)
