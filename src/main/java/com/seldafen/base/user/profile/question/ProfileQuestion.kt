/*
 * Converts a nullable question response into a non-null model. Missing text fields become empty
 * strings, missing answers an empty list, and a missing readOnly false.
 */
package com.seldafen.base.user.profile.question

data class ProfileQuestion(
    val answers: List<ProfileQuestionAnswer>,
    val questionId: String,

    val questionText: String,
    val questionType: String,
    val readOnly: Boolean,
) {

    constructor(response: ProfileQuestionRequestResponse) : this(
        answers = response.answers?.map { ProfileQuestionAnswer(it) } ?: emptyList(),
        questionId = response.questionId.orEmpty(),
        questionText = response.questionText.orEmpty(),
        questionType = response.questionType.orEmpty(),
        readOnly = response.readOnly ?: false
    )
}
