/*
 * Holds one survey decoded by kotlinx.serialization; every field is nullable and defaults to null,
 * so any key may be missing.
 */
package com.seldafen.base.survey.initial

import com.seldafen.base.survey.question.SurveyQuestionResponse
import kotlinx.serialization.Serializable

/**
 * A missing questions key leaves questions null, not an empty list.
 */
@Serializable
data class InitialSurveyResponse(
    val id: String? = null,
    val locale: String? = null,
    val type: String? = null,
    val title: String? = null,
    val ext: Boolean? = null,
    val ir: Int? = null,
    val loi: Int? = null,
    val amt: Double? = null,
    val ccy: String? = null,
    val creationDate: String? = null,
    val questions: List<SurveyQuestionResponse>? = null
)
