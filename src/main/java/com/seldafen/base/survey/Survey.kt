/*
 * Holds one survey's display and payout data. It is built directly or from a LegacySurvey, where
 * questionCount is the number of legacy questions and orderNo is the legacy score.
 */
package com.seldafen.base.survey

import com.seldafen.base.legacy_survey.LegacySurvey
import com.seldafen.base.user.payment.Cash

data class Survey(
    val id: String,
    val title: String,
    val type: SurveyType,
    val cash: Cash,
    val url: String?,
    val conversionStats: SurveyConversionStats,
    val questionCount: Int,
    val source: String?,
    val buyerName: String?,
    val feature: String?,
    val orderNo: Double
) {
    /**
     * Case-insensitive match on "top"; a null feature gives false.
     */
    val isTop = feature.equals("top", ignoreCase = true)

    constructor(legacySurvey: LegacySurvey) : this(
        id = legacySurvey.id,
        title = legacySurvey.title,
        type = legacySurvey.surveyType,
        cash = legacySurvey.cash,
        url = legacySurvey.surveyUrl,
        conversionStats = legacySurvey.conversionStats,
        questionCount = legacySurvey.questions.size,
        source = legacySurvey.source,
        buyerName = legacySurvey.buyerName,
        feature = legacySurvey.feature,
        orderNo = legacySurvey.score
    )
}
