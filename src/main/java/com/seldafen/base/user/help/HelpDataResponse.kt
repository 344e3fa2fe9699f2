/*
 * Decodes a help payload with kotlinx.serialization into a list of help questions, each optionally
 * carrying survey help options.
 */
package com.seldafen.base.user.help

import com.seldafen.base.user.help.survey.SurveyHelpOptionResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpDataResponse(
    @SerialName("helpQuestions")
    val questions: List<HelpQuestionResponse>? = null,
) {

    /**
     * Every field is nullable and defaults to null, so any key missing from the JSON decodes to
     * null instead of failing.
     */
    @Serializable
    data class HelpQuestionResponse(
        val id: String? = null,
        val language: String? = null,
        val categoryId: String? = null,
        val categoryText: String? = null,
        val questionId: String? = null,
        val questionText: String? = null,
        val questionType: String? = null,
        val answerId: String? = null,
        val answerText: String? = null,
        val surveyHelpOptions: List<SurveyHelpOptionResponse>? = null,
    )
}
