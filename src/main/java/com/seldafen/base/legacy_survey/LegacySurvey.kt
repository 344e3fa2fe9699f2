/*
 * Builds one immutable survey model from either a stored database row or a network response item,
 * replacing missing strings with empty text and most missing numbers with zero. Both secondary
 * constructors delegate to the primary one and turn each nested question into a
 * LegacySurveyQuestion. Conversion stats get length and incidence values, each zero when absent,
 * plus a flag that is true when either was missing. Only the network path derives a ranking score
 * locally, and only when the server sends none.
 */
package com.seldafen.base.legacy_survey

import com.seldafen.base.legacy_survey.question.LegacySurveyQuestion
import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.base.survey.SurveyStatus
import com.seldafen.base.survey.SurveyType
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.util.DateHolder

/**
 * Only surveyUrl, source, buyerName, feature and the three dates are typed as nullable; every
 * other field gets a concrete fallback in the constructors below.
 */
data class LegacySurvey(
    val id: String,
    val title: String,
    val status: SurveyStatus,
    val surveyType: SurveyType,
    val surveyUrl: String?,
    val responsesRequired: Boolean,
    val requestingUserId: String,
    val creditsPerResponse: Double,
    val creationDate: DateHolder?,
    val startDate: DateHolder?,
    val endDate: DateHolder?,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val cash: Cash,
    val questions: List<LegacySurveyQuestion>,
    val source: String?,
    val panelKey: String,
    val dbQuotaId: String,
    val conversionStats: SurveyConversionStats,
    val buyerName: String?,
    val feature: String?,
    val score: Double
) {

    /**
     * The uuid is turned into text, or empty when null, and responsesRequired is true only for a
     * stored value of exactly 1. Credits, coordinates, radius, amount and score are copied as they
     * are, with no fallback.
     */
    constructor(
        databaseItem: LegacySurveyDb
    ) : this(
        id = databaseItem.uuid?.toString() ?: "",
        title = databaseItem.title ?: "",
        status = SurveyStatus.byValue(databaseItem.status),
        surveyType = SurveyType.byValue(databaseItem.surveyType),
        surveyUrl = databaseItem.surveyUrl,
        responsesRequired = databaseItem.responsesRequired == 1,
        requestingUserId = databaseItem.requestingUserId ?: "",
        creditsPerResponse = databaseItem.creditsPerResponse,
        creationDate = DateHolder(databaseItem.creationDate),
        startDate = DateHolder(databaseItem.startDate),
        endDate = DateHolder(databaseItem.endDate),
        latitude = databaseItem.latitude,
        longitude = databaseItem.longitude,
        radius = databaseItem.radius,
        cash = Cash(
            databaseItem.amt,
            databaseItem.ccy ?: ""
        ),
        questions = databaseItem.questions.orEmpty().map { LegacySurveyQuestion(it) },
        source = databaseItem.source,
        panelKey = databaseItem.panelKey ?: "",
        dbQuotaId = databaseItem.dbQuotaId ?: "",
        conversionStats = SurveyConversionStats(
            databaseItem.loi ?: 0,
            databaseItem.ir ?: 0,
            databaseItem.loi == null || databaseItem.ir == null
        ),
        buyerName = databaseItem.buyerName,
        feature = databaseItem.feature,
        score = databaseItem.score
    )

    /**
     * Unlike the database path, every missing number here, including credits, coordinates, radius
     * and amount, falls back to 0.0.
     */
    constructor(response: LegacySurveysResponse.SurveyItem) : this(
        id = response.id.orEmpty(),
        title = response.title.orEmpty(),
        status = SurveyStatus.byValue(response.status),
        surveyType = SurveyType.byValue(response.surveyType),
        surveyUrl = response.surveyUrl,
        responsesRequired = response.responsesRequired == 1,
        requestingUserId = response.requestingUserId.orEmpty(),
        creditsPerResponse = response.creditsPerResponse ?: 0.0,
        creationDate = DateHolder(response.creationDate),
        startDate = DateHolder(response.startDate),
        endDate = DateHolder(response.endDate),
        latitude = response.latitude ?: 0.0,
        longitude = response.longitude ?: 0.0,
        radius = response.radius ?: 0.0,
        cash = Cash(response.amt ?: 0.0, response.ccy.orEmpty()),
        questions = response.questions.orEmpty().map { LegacySurveyQuestion(it) },
        source = response.source,
        panelKey = response.panelKey.orEmpty(),
        dbQuotaId = response.dbQuotaId.orEmpty(),
        conversionStats = SurveyConversionStats(
            response.loi ?: 0,
            response.ir ?: 0,
            response.loi == null || response.ir == null
        ),
        buyerName = response.buyerName,
        feature = response.feature,
        // Without a server score: "top" features rank first, otherwise amount per minute weighted by incidence rate
        score = when {
            // Any score the server sends, even 0.0, is used as is and skips the derived ranking.
            response.score != null -> response.score!!
            "top".equals(response.feature, ignoreCase = true) -> 99_999.0
            // All three inputs must be present, otherwise the score is 0.0. Example: amount 2.0,
            // loi 10 and ir 50 give 2.0 / 10 * 50 = 10.0.
            response.amt != null && response.loi != null && response.ir != null -> {
                val uncoded = (response.amt!! / response.loi!! * response.ir!!).let {
                    // A null or PROFILE source (any case) is scaled by 100, so the 10.0 above
                    // becomes 1000.0, while any other source keeps 10.0.
                    if (response.source == null || "PROFILE".equals(response.source, ignoreCase = true)) it * 100 else it
                }
                uncoded
            }
            else -> 0.0
        }
    )

}
