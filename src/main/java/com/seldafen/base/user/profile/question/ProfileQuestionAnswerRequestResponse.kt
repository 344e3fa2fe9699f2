/*
 * Serializable transfer form of a single profile question answer. Every field is nullable with a
 * null default, so a payload that omits keys still decodes.
 */
package com.seldafen.base.user.profile.question

import kotlinx.serialization.Serializable

@Serializable
data class ProfileQuestionAnswerRequestResponse(
    val answerCode: Long? = null,
    val answerText: String? = null,
    val questionId: String? = null,
    val selected: Boolean? = null,
    val variableId: String? = null
) {
    /**
     * Copies each field of a ProfileQuestionAnswer one-to-one. ProfileQuestionRequestResponse uses
     * it to convert its nested answers.
     */
    constructor(answer: ProfileQuestionAnswer) : this(
        answerCode = answer.answerCode,
        answerText = answer.answerText,
        questionId = answer.questionId,
        selected = answer.selected,
        variableId = answer.variableId
    )
}
