/*
 * Converts a nullable answer response into a model, defaulting text and ids to empty strings and
 * selected to false. Only answerCode is copied as received and may stay null.
 */
package com.seldafen.base.user.profile.question

data class ProfileQuestionAnswer(
    val answerCode: Long?,
    val answerText: String,
    val questionId: String,
    val selected: Boolean,
    val variableId: String,
) {

    constructor(answerResponse: ProfileQuestionAnswerRequestResponse) : this(
        answerCode = answerResponse.answerCode,
        answerText = answerResponse.answerText.orEmpty(),
        questionId = answerResponse.questionId.orEmpty(),
        selected = answerResponse.selected ?: false,
        variableId = answerResponse.variableId.orEmpty()
    )
}
