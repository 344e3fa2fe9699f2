/*
 * Builds a non-null help question from a nullable response, turning each missing string into an
 * empty one. The secondary constructor resolves the type text through byValue and wraps each
 * survey option in SurveyHelpOption.
 */
package com.seldafen.base.user.help

import com.seldafen.base.user.help.survey.SurveyHelpOption

data class HelpQuestion(
        val id: String,
        val language: String,
        val categoryId: String,
        val categoryText: String,
        val questionId: String,
        val questionText: String,
        val questionType: Type,

        val answerId: String,
        val answerText: String,

        val surveyHelpOptions: List<SurveyHelpOption>
) {

    constructor(response: HelpDataResponse.HelpQuestionResponse) : this(
            id = response.id ?: "",
            language = response.language ?: "",
            categoryId = response.categoryId ?: "",
            categoryText = response.categoryText ?: "",
            questionId = response.questionId ?: "",
            questionText = response.questionText ?: "",
            questionType = Type.byValue(response.questionType),
            answerId = response.answerId ?: "",
            answerText = response.answerText ?: "",
            surveyHelpOptions = response.surveyHelpOptions?.map { SurveyHelpOption(it) } ?: listOf()
    )

    enum class Type(val value: String) {
        HelpCase("help_case"),
        Text("text"),
        SurveyList("survey_list"),
        OpenEnded("open_ended"),
        Unknown("");

        companion object {

            /**
             * Compares case-insensitively against each value in declaration order; for example
             * "SURVEY_LIST" gives SurveyList, while null or unmatched text gives Unknown.
             */
            fun byValue(value: String?): Type {
                return Type.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                        ?: Unknown
            }

            const val HELP_PAYMENT_CATEGORY_ID = "200"
            const val HELP_PAYMENT_ISSUE_QUESTION_ID = "280"
        }
    }
}
