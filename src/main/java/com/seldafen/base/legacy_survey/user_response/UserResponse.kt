/*
 * Builds an immutable survey response model from either a stored database row or a request
 * response object. The primary constructor is private, so outside code builds instances through
 * the two secondary constructors. Each constructor maps answers into ResponseAnswer objects, wraps
 * both timestamps in DateHolder and turns the stored sync code into a SyncStatus entry.
 */
package com.seldafen.base.legacy_survey.user_response

import com.seldafen.base.util.DateHolder

data class UserResponse private constructor(
    val id: Long?,
    val creditsEarned: Double?,
    val locationAccuracy: Double?,
    val panelKey: String?,
    val postalCode: String?,
    val projectId: String?,
    val responseAnswers: List<ResponseAnswer>?,
    val responseExtras: String?,
    val responseIp: String?,
    val responseLatitude: Double?,
    val responseLongitude: Double?,
    val responseStartTime: DateHolder?,
    val responseTime: DateHolder?,
    val responseType: String?,
    val surveyId: String?,
    val syncStatus: SyncStatus?,
    val userId: String?,
    val trusted: Boolean?,
) {
    /**
     * Fields the database row does not supply (credits, panel key, project, postal code, IP, user
     * id and trusted) stay null. Sync status is found by comparing stored codes, so a null code or
     * one matching no entry leaves syncStatus null.
     */
    constructor(databaseItem: UserResponseDb) : this(
        id = databaseItem.id,
        creditsEarned = null,
        locationAccuracy = databaseItem.locationAccuracy,
        panelKey = null,
        projectId = null,
        postalCode = null,
        responseAnswers = databaseItem.responseAnswers?.map { ResponseAnswer(it) },
        responseExtras = databaseItem.responseExtras,
        responseIp = null,
        responseLatitude = databaseItem.responseLatitude,
        responseLongitude = databaseItem.responseLongitude,
        responseStartTime = DateHolder(databaseItem.responseStartTime),
        responseTime = DateHolder(databaseItem.responseTime),
        responseType = databaseItem.responseType,
        surveyId = databaseItem.surveyId,
        syncStatus = SyncStatus.entries.firstOrNull { it.value == databaseItem.syncStatus },
        userId = null,
        trusted = null,
    )

    /**
     * Copies every field from the response object. Sync status uses the same lookup as the
     * database path: "Y" gives Synced, "N" gives Unsynced, and any other value gives null.
     */
    constructor(response: UserResponseRequestResponse) : this(
        id = response.id,
        creditsEarned = response.creditsEarned,
        locationAccuracy = response.locationAccuracy,
        panelKey = response.panelKey,
        postalCode = response.postalCode,
        projectId = response.projectId,
        responseAnswers = response.responseAnswers?.map {
            // Each answer is built together with the parent response's id, while the database path
            // passes only the answer itself.
            ResponseAnswer(
                it,
                response.id,
            )
        },
        responseExtras = response.responseExtras,
        responseIp = response.responseIp,
        responseLatitude = response.responseLatitude,
        responseLongitude = response.responseLongitude,
        responseStartTime = DateHolder(response.responseStartTime),
        responseTime = DateHolder(response.responseTime),
        responseType = response.responseType,
        surveyId = response.surveyId,
        syncStatus = SyncStatus.entries.firstOrNull { it.value == response.syncStatus },
        userId = response.userId,
        trusted = response.trusted
    )

    /**
     * value is the code that both constructors match with firstOrNull over entries. A new status
     * needs a code distinct from the existing ones, or the lookup returns the first match.
     */
    enum class SyncStatus(val value: String) {
        Synced("Y"),
        Unsynced("N");
    }
}
