/*
 * Serializable holder for an answer's question id, choice id and free text.
 */
package com.seldafen.base.legacy_survey.user_response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseAnswerRequestResponse (
    val questionId: Long? = null,
    val answerChoiceId: Long? = null,
    val responseText: String? = null
){
    /**
     * Builds the holder by copying those three values from a ResponseAnswer.
     */
    constructor(responseAnswer: ResponseAnswer): this(
        questionId = responseAnswer.questionId,
        answerChoiceId = responseAnswer.answerChoiceId,
        responseText = responseAnswer.responseText
    )
}
