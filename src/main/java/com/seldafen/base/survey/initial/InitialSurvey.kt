/*
 * Builds an immutable survey model from a raw response, replacing each missing response field with
 * a default so that only the creation date property is declared nullable.
 */
package com.seldafen.base.survey.initial

import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.base.survey.SurveyType
import com.seldafen.base.survey.question.SurveyQuestion
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.util.DateHolder

data class InitialSurvey private constructor( val id: String, val locale: String, val surveyType: SurveyType,
    val title: String, val external: Boolean, val cash: Cash, val conversionStats: SurveyConversionStats,
    val creationDate: DateHolder?, val questions: List<SurveyQuestion>) {

    /**
     * This is the only way to create an instance, since the primary constructor is private. A
     * missing id becomes "-1", missing amounts and stats become zero, and a missing question list
     * becomes an empty list.
     */
    constructor(response: InitialSurveyResponse) :
            this(
                response.id ?: "-1",
                response.locale ?: "",
                SurveyType.byValue(response.type),
                response.title ?: "",
                response.ext ?: false,
                Cash(response.amt ?: 0.0, response.ccy ?: ""),
                SurveyConversionStats(response.loi ?: 0, response.ir ?: 0),
                DateHolder(response.creationDate),
                response.questions?.map { SurveyQuestion(it) }?.toList() ?: emptyList()
            )
}
