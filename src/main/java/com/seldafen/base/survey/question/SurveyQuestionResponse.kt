/*
 * Holds one survey question decoded by kotlinx.serialization: display text, media, button titles,
 * progress settings, answer options and a nested metadata block.
 */
package com.seldafen.base.survey.question

import com.seldafen.base.survey.question.option.SurveyQuestionOptionResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key questionId fills id, and every other property uses its own name and defaults to
 * null, so a payload missing any key still decodes.
 */
@Serializable
data class SurveyQuestionResponse(
    @SerialName("questionId") val id: String? = null,
    val questionText: String? = null,
    val questionMediaType: String? = null,
    val questionMediaUrl: String? = null,
    val questionDescription: String? = null,
    val skipAvailable: Boolean? = null,
    val buttonActionTitle: String? = null,
    val buttonSkipTitle: String? = null,
    val showProgressIndicator: Boolean? = null,
    val progressIndicatorValue: Int? = null,
    val showNextButton: Boolean? = null,
    val options: List<SurveyQuestionOptionResponse>? = null,
    val data: Map<String, String>? = null,
    val metadata: MetadataResponse? = null,
    val orderNo: Int? = null
) {
    /**
     * Metadata nests inside the question payload, and an absent key decodes to null here too.
     */
    @Serializable
    data class MetadataResponse(
        val imageUrl: String? = null,
        val description: String? = null,
        val thumbnailUrl: String? = null
    )
}
