/*
 * Question-level view of a HelpQuestion, carrying the question's own id and text rather than the
 * category's, plus its language and type.
 */
package com.seldafen.base.user.help

data class HelpCategoryQuestion(
    val id: String,
    val text: String,
    val language: String,
    val questionType: HelpQuestion.Type,
) {
    constructor(question: HelpQuestion) : this(
        id = question.questionId,
        text = question.questionText,
        language = question.language,
        questionType = question.questionType,
    )
}
