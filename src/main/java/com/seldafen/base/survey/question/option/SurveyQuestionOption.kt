/*
 * Turns a serialized option response with possibly missing fields into a non-null option, filling
 * gaps with defaults, and sorts options by orderNo.
 */
package com.seldafen.base.survey.question.option

data class SurveyQuestionOption(
    val optionId: String,
    val optionText: String,
    val optionMediaType: SurveyQuestionOptionMediaType,
    val optionMediaUrl: String?,
    val orderNo: Int
) : Comparable<SurveyQuestionOption> {
    /**
     * Missing id becomes "-1", text becomes empty, order becomes 0, and an unmatched media type
     * becomes Unknown.
     */
    constructor(response: SurveyQuestionOptionResponse) : this(
        optionId = response.optionId ?: "-1",
        optionText = response.optionText ?: "",
        optionMediaType = SurveyQuestionOptionMediaType.byValue(response.optionMediaType),
        optionMediaUrl = response.optionMediaUrl,
        orderNo = response.orderNo ?: 0
    )

    override fun compareTo(other: SurveyQuestionOption): Int {
        // Gives ascending order by orderNo; orderNo 3 against 5 gives -2, so 3 sorts first.
        return this.orderNo - other.orderNo
    }
}
