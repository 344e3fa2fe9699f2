/*
 * Converts each response question, or returns an empty list when questions is null.
 */
@file:JvmName("HelpQuestionKt")

package com.seldafen.base.user.help

fun HelpQuestionList(response: HelpDataResponse): List<HelpQuestion> {
    return response.questions
            ?.map { HelpQuestion(it) }
            ?: listOf()
}
