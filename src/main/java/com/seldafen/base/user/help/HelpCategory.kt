/*
 * Category view of a help question, copying the category id and text plus the question's language
 * and type.
 */
package com.seldafen.base.user.help

data class HelpCategory(
    val id: String,
    val text: String,
    val language: String,
    val type: HelpQuestion.Type,
) {
    constructor(question: HelpQuestion) : this(
        id = question.categoryId,
        text = question.categoryText,
        language = question.language,
        type = question.questionType,
    )
}
