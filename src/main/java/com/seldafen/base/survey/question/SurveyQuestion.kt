/*
 * Turns a nullable question response into a model with no null text or flags, filling gaps with
 * defaults. Options and metadata go through their own response constructors, and the media type is
 * matched by its string value. Questions sort by orderNo.
 */
package com.seldafen.base.survey.question

import com.seldafen.base.survey.question.option.SurveyQuestionOption

data class SurveyQuestion(
    val id: String,
    val questionText: String,
    val questionMediaType: SurveyQuestionMediaType,
    val questionMediaUrl: String?,
    val questionDescription: String,
    val skipAvailable: Boolean,
    val buttonActionTitle: String,
    val buttonSkipTitle: String,
    val showProgressIndicator: Boolean,
    val progressIndicatorValue: Int,
    val options: List<SurveyQuestionOption>,
    val data: Map<String, Any>?,
    val metadata: Metadata?,
    val orderNo: Int
): Comparable<SurveyQuestion> {
    /**
     * Missing fields fall back to empty strings, false or 0. A missing id becomes "-1", and a null
     * options list becomes an empty list.
     */
    constructor(response: SurveyQuestionResponse): this(
        id = response.id ?: "-1",
        questionText = response.questionText ?: "",
        questionMediaType = SurveyQuestionMediaType.byValue(response.questionMediaType),
        questionMediaUrl = response.questionMediaUrl,
        questionDescription = response.questionDescription ?: "",
        skipAvailable = response.skipAvailable ?: false,
        buttonActionTitle = response.buttonActionTitle ?: "",
        buttonSkipTitle = response.buttonSkipTitle ?: "",
        showProgressIndicator = response.showProgressIndicator ?: false,
        progressIndicatorValue = response.progressIndicatorValue ?: 0,
        options = response.options?.map { SurveyQuestionOption(it) }.orEmpty(),
        data = response.data,
        metadata = response.metadata?.let { Metadata(it) },
        orderNo = response.orderNo ?: 0
    )

    override fun compareTo(other: SurveyQuestion): Int {
        // Sorts ascending by orderNo: orderNo 3 against 5 gives -2, so the first question sorts
        // earlier, and equal numbers compare as 0.
        return orderNo - other.orderNo
    }

    data class Metadata(
        val imageUrl: String? = null,
        val description: String? = null,
        val thumbnailUrl: String? = null
    ) {
        /**
         * Copies each field as it is, nulls included.
         */
        constructor(response: SurveyQuestionResponse.MetadataResponse): this(
            imageUrl = response.imageUrl,
            description = response.description,
            thumbnailUrl = response.thumbnailUrl
        )
    }
}
