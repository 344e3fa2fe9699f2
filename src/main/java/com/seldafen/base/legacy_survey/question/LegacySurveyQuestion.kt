/*
 * Builds the immutable, non-null question model from either a stored database row or a network
 * response, replacing each missing value with an empty string, false, zero or -1. Answer choices
 * are converted one by one through the matching choice constructor, so an absent list becomes an
 * empty list rather than null.
 */
package com.seldafen.base.legacy_survey.question

import com.seldafen.base.legacy_survey.LegacySurveyQuestionMediaType
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoice

data class LegacySurveyQuestion(
    val id: String,
    val questionText: String,
    val questionType: LegacySurveyQuestionMediaType,
    val answerChoices: List<LegacySurveyQuestionAnswerChoice>,
    val internalId: Int,
    val questionDescription: String,
    val skipAvailable: Boolean,
    val buttonActionTitle: String,
    val buttonSkipTitle: String,
    val showProgressIndicator: Boolean,
    val progressIndicatorValue: Int,
    val showNextButton: Boolean
) {
    /**
     * A stored row holds no description, skip, button or progress settings, so those take fixed
     * defaults here; a null row id becomes an empty id, which the row constructor later reads as
     * having no id.
     */
    constructor(databaseItem: LegacySurveyQuestionDb) : this(
        id = databaseItem.id?.toString() ?: "",
        questionText = databaseItem.questionText ?: "",
        questionType = LegacySurveyQuestionMediaType.byName(databaseItem.questionType),
        answerChoices = databaseItem.answerChoices?.map {
            LegacySurveyQuestionAnswerChoice(it)
        } ?: emptyList(),
        internalId = databaseItem.internalId,
        questionDescription = "",
        skipAvailable = false,
        buttonActionTitle = "",
        buttonSkipTitle = "",
        showProgressIndicator = false,
        progressIndicatorValue = 0,
        showNextButton = false
    )

    /**
     * When the response lacks internalId, the question and each of its answer choices all receive
     * -1; for example, a null internalId with two choices gives internalId -1 on all three
     * objects.
     */
    constructor(response: LegacySurveyQuestionResponse) : this(
        id = response.id ?: "",
        questionText = response.questionText ?: "",
        questionType = LegacySurveyQuestionMediaType.byName(response.questionType),
        answerChoices = response.answerChoices?.map {
            LegacySurveyQuestionAnswerChoice(it, response.internalId ?: -1)
        } ?: emptyList(),
        internalId = response.internalId ?: -1,
        questionDescription = response.questionDescription ?: "",
        skipAvailable = response.skipAvailable ?: false,
        buttonActionTitle = response.buttonActionTitle ?: "",
        buttonSkipTitle = response.buttonSkipTitle ?: "",
        showProgressIndicator = response.showProgressIndicator ?: false,
        progressIndicatorValue = response.progressIndicatorValue ?: 0,
        showNextButton = response.showNextButton ?: false
    )
}
