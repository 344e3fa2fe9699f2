/*
 * Holds one survey question decoded from JSON by kotlinx.serialization: its text, type, answer
 * choices and the skip, button and progress-indicator display settings.
 */
package com.seldafen.base.legacy_survey.question

import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacySurveyQuestionResponse(

    @SerialName("id")
    val id: String? = null,

    @SerialName("questionText")
    val questionText: String? = null,

    @SerialName("questionType")
    val questionType: String? = null,

    @SerialName("answerChoices")
    val answerChoices: List<LegacySurveyQuestionAnswerChoiceResponse>? = null,

    @SerialName("internalId")
    val internalId: Int? = null,

    @SerialName("questionDescription")
    val questionDescription: String? = null,

    /**
     * Determine if skip button is needed for the question
     */
    @SerialName("skipAvailable")
    val skipAvailable: Boolean? = null,

    @SerialName("buttonActionTitle")
    val buttonActionTitle: String? = null,

    @SerialName("buttonSkipTitle")
    val buttonSkipTitle: String? = null,

    @SerialName("showProgressIndicator")
    val showProgressIndicator: Boolean? = null,

    @SerialName("progressIndicatorValue")
    val progressIndicatorValue: Int? = null,

    @SerialName("showNextButton")
    val showNextButton: Boolean? = null

)
