/*
 * Holds the answer view of a help question; the question's text serves as the answer's title.
 */
package com.seldafen.base.user.help

data class HelpQuestionAnswer(
        val id: String,
        val title: String,
        val text: String,
        val language: String
) {

    constructor(question: HelpQuestion) : this(
            id = question.answerId,
            title = question.questionText,
            text = question.answerText,
            language = question.language
    )
}
