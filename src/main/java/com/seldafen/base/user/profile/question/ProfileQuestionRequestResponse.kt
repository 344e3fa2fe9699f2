/*
 * Serializable transfer form of a profile question, which nests its answers as
 * ProfileQuestionAnswerRequestResponse items. All fields are nullable with null defaults, so
 * partial payloads still decode.
 */
package com.seldafen.base.user.profile.question

import kotlinx.serialization.Serializable

@Serializable
data class ProfileQuestionRequestResponse(
    val answers: List<ProfileQuestionAnswerRequestResponse>? = null,
    val questionId: String? = null,
    val questionText: String? = null,
    val questionType: String? = null,
    val readOnly: Boolean? = null
) {
    /**
     * Builds each answer through the answer type's secondary constructor and keeps the list order.
     * An empty answers list gives an empty list, not null.
     */
    constructor(question: ProfileQuestion) : this(
        answers = question.answers.map { ProfileQuestionAnswerRequestResponse(it) },
        questionId = question.questionId,
        questionText = question.questionText,
        questionType = question.questionType,
        readOnly = question.readOnly
    )
}
