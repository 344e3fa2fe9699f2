/*
 * Holds a survey answer option with non-null fields, built from a nullable response and ordered by
 * orderNo.
 */
package com.seldafen.base.user.help.survey

data class SurveyHelpOption(
    val id: String,
    val questionId: String,
    val optionId: String,
    val optionText: String,
    val language: String,
    val orderNo: Int
) : Comparable<SurveyHelpOption> {
    /**
     * Null strings become empty strings, and a missing sortId becomes 0.
     */
    constructor(response: SurveyHelpOptionResponse) : this(
        id = response.id.orEmpty(),
        questionId = response.questionId.orEmpty(),
        optionId = response.optionId.orEmpty(),
        optionText = response.optionText.orEmpty(),
        language = response.language.orEmpty(),
        orderNo = response.sortId ?: 0
    )

    /**
     * Sorts in ascending order: an orderNo of 2 compared with 5 gives -3.
     */
    override fun compareTo(other: SurveyHelpOption): Int = this.orderNo - other.orderNo
}
