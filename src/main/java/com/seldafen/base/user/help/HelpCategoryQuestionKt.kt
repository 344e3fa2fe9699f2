/*
 * Keeps the questions whose categoryId matches exactly, in input order, each mapped to a
 * HelpCategoryQuestion; no match gives an empty list.
 */
@file:JvmName("HelpCategoryQuestionKt")

package com.seldafen.base.user.help

fun HelpCategoryQuestionList(
    helpQuestionList: List<HelpQuestion>,
    categoryId: String,
): List<HelpCategoryQuestion> {
    return helpQuestionList
        .filter { it.categoryId == categoryId }
        .map(::HelpCategoryQuestion)
}
