/*
 * Maps a survey to an ORMLite row in the "surveymsg" table. The secondary constructor flattens a
 * LegacySurvey into plain columns: nested status, type, date, conversion-stats and cash values are
 * unwrapped into scalars. Questions are stored as a foreign collection of LegacySurveyQuestionDb
 * rows, read back ordered by their internalId column. All fields are val, so the update methods
 * return changed copies.
 */
package com.seldafen.base.legacy_survey

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb
import java.util.Date
import java.util.UUID

@DatabaseTable(tableName = LegacySurveyDb.TABLE_NAME)
data class LegacySurveyDb(
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    val uuid: UUID? = null,
    @DatabaseField
    val title: String? = null,
    @DatabaseField
    val status: String? = null,
    @DatabaseField
    val responsesRequired: Int = 0,
    @DatabaseField
    val requestingUserId: String? = null,
    @DatabaseField
    val creditsPerResponse: Double = 0.0,
    @DatabaseField
    val creationDate: Date? = null,
    @DatabaseField
    val startDate: Date? = null,
    @DatabaseField
    val endDate: Date? = null,
    @DatabaseField
    val latitude: Double = 0.0,
    @DatabaseField
    val longitude: Double = 0.0,
    @DatabaseField
    val radius: Double = 0.0,
    @DatabaseField
    val surveyType: String? = null,
    @DatabaseField
    val surveyUrl: String? = null,
    @ForeignCollectionField(orderColumnName = "internalId")
    val questions: Collection<LegacySurveyQuestionDb>? = null,
    @DatabaseField
    val source: String? = null,
    @DatabaseField
    val loi: Int? = null,
    @DatabaseField
    val ir: Int? = null,
    @DatabaseField
    val dbQuotaId: String? = null,
    @DatabaseField
    val panelKey: String? = null,
    @DatabaseField
    val amt: Double = 0.0,
    @DatabaseField
    val ccy: String? = null,
    @DatabaseField
    val buyerName: String? = null,
    @DatabaseField
    val feature: String? = null,
    @DatabaseField
    val score: Double = 0.0,
) {
    /**
     * UUID.fromString throws IllegalArgumentException if survey.id is not UUID text. The boolean
     * responsesRequired is stored as 1 or 0. A null wrapper date stays null. Each question is
     * tagged with the parent survey's id.
     */
    constructor(survey: LegacySurvey): this(
        uuid = UUID.fromString(survey.id),
        title = survey.title,
        status = survey.status.value,
        responsesRequired = if (survey.responsesRequired) 1 else 0,
        requestingUserId = survey.requestingUserId,
        creditsPerResponse = survey.creditsPerResponse,
        creationDate = survey.creationDate?.date,
        startDate = survey.startDate?.date,
        endDate = survey.endDate?.date,
        latitude = survey.latitude,
        longitude = survey.longitude,
        radius = survey.radius,
        surveyType = survey.surveyType.value,
        surveyUrl = survey.surveyUrl,
        questions = survey.questions.map { LegacySurveyQuestionDb(it,  survey.id) },
        source = survey.source,
        loi = survey.conversionStats.lengthM,
        ir = survey.conversionStats.incidenceRate,
        dbQuotaId = survey.dbQuotaId,
        panelKey = survey.panelKey,
        amt = survey.cash.amount,
        ccy = survey.cash.currencyCode,
        buyerName = survey.buyerName,
        feature = survey.feature,
        score = survey.score
    )

    /**
     * The receiver is left unchanged, so the caller must persist the returned copy for the new
     * start date to be saved.
     */
    fun updateStartDate(date: Date) = copy(startDate = date)

    /**
     * Takes the raw status string, not the wrapper whose value the constructor stores.
     */
    fun updateStatus(status: String) = copy(status = status)

    companion object {
        const val TABLE_NAME = "surveymsg"
    }
}
