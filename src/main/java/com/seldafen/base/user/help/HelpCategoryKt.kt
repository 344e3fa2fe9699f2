/*
 * Collapses questions into one category per distinct categoryId, in first-seen order, each built
 * from that category's first question; ids a, b, a give categories a, b.
 */
@file:JvmName("HelpCategoryKt")

package com.seldafen.base.user.help

fun HelpCategoryList(helpQuestionList: List<HelpQuestion>): List<HelpCategory> {
    val map = mutableMapOf<String, List<HelpQuestion>>()
    for (question in helpQuestionList) {
        val key = question.categoryId
        val list = map[key] ?: listOf()
        map[key] = list + question
    }

    return map.map { (_: String, helpQuestions: List<HelpQuestion>) ->
        HelpCategory(helpQuestions.first())
    }
}
