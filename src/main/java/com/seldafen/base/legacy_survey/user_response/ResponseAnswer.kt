/*
 * Holds one answer to a survey question, built either from a stored database row or from an API
 * payload.
 */
package com.seldafen.base.legacy_survey.user_response

data class ResponseAnswer(
    val id: Long?,
    val questionId: Long?,
    val answerChoiceId: Long?,
    val responseText: String?,
    val userResponseId: Long?
) {
    /**
     * `userResponseId` comes from the linked user response and is null when no response is linked.
     */
    constructor(databaseItem: ResponseAnswerDb) : this(
        id = databaseItem.id,
        questionId = databaseItem.questionId,
        answerChoiceId = databaseItem.answerChoiceId,
        responseText = databaseItem.responseText,
        userResponseId = databaseItem.userResponse?.id
    )

    /**
     * The `id` is left null, and the caller supplies the owning response id, which is not read
     * from the payload.
     */
    constructor(response: ResponseAnswerRequestResponse, userResponseId: Long?) : this(
        id = null,
        questionId = response.questionId,
        answerChoiceId = response.answerChoiceId,
        responseText = response.responseText,
        userResponseId = userResponseId
    )
}
