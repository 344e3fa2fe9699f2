/*
 * Finds the first question whose category and question ids both match, and builds its answer.
 */
@file:JvmName("HelpQuestionAnswerKt")

package com.seldafen.base.user.help

fun HelpQuestionAnswer(
        helpQuestionList: List<HelpQuestion>,
        categoryId: String,
        questionId: String
): HelpQuestionAnswer {
    // Throws NullPointerException when no question matches.
    val question = helpQuestionList.firstOrNull { it.categoryId == categoryId && it.questionId == questionId }!!

    return HelpQuestionAnswer(question)
}
