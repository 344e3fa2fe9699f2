/*
 * Defines the serializable network form of a survey user response, built either by decoding or by
 * converting a stored UserResponse with the secondary constructor. The conversion copies most
 * fields directly, wraps each answer in ResponseAnswerRequestResponse, formats both timestamps
 * with formatAsNetworkString, stores the sync status by its value and turns an optional monitor
 * interaction into an InteractionRequest.
 */
package com.seldafen.base.legacy_survey.user_response

import com.seldafen.base.account.security.InteractionRequest
import com.seldafen.base.util.detection.InteractionMonitor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode as null. The responseIp
 * and syncStatus properties are written under the names responseIP and syncStatusString.
 */
@Serializable
data class UserResponseRequestResponse(
    val id: Long? = null,
    val creditsEarned: Double? = null,
    val installKey: String? = null,
    val locationAccuracy: Double? = null,
    val panelKey: String? = null,
    val postalCode: String? = null,
    val projectId: String? = null,
    val responseAnswers: List<ResponseAnswerRequestResponse>? = null,
    val responseExtras: String? = null,
    @SerialName("responseIP")
    val responseIp: String? = null,
    val responseLatitude: Double? = null,
    val responseLongitude: Double? = null,
    val responseStartTime: String? = null,
    val responseTime: String? = null,
    val responseType: String? = null,
    val surveyId: String? = null,
    @SerialName("syncStatusString")
    val syncStatus: String? = null,
    val userId: String? = null,
    val trusted: Boolean? = null,
    val interaction: InteractionRequest? = null,
) {
    /**
     * installKey comes from the caller rather than from userResponse. A null answer list or
     * timestamp stays null, while an empty answer list stays empty.
     */
    constructor(
        userResponse: UserResponse,
        installKey: String,
        interaction: InteractionMonitor.Interaction?,
    ) : this(
        id = userResponse.id,
        creditsEarned = userResponse.creditsEarned,
        installKey = installKey,
        locationAccuracy = userResponse.locationAccuracy,
        panelKey = userResponse.panelKey,
        postalCode = userResponse.postalCode,
        projectId = userResponse.projectId,
        responseAnswers = userResponse.responseAnswers?.map { ResponseAnswerRequestResponse(it) },
        responseExtras = userResponse.responseExtras,
        responseIp = userResponse.responseIp,
        responseLatitude = userResponse.responseLatitude,
        responseLongitude = userResponse.responseLongitude,
        responseStartTime = userResponse.responseStartTime?.formatAsNetworkString(),
        responseTime = userResponse.responseTime?.formatAsNetworkString(),
        responseType = userResponse.responseType,
        surveyId = userResponse.surveyId,
        syncStatus = userResponse.syncStatus?.value,
        userId = userResponse.userId,
        trusted = userResponse.trusted,
        interaction = interaction?.let {
            // A null interaction leaves the interaction field null; otherwise its five values are
            // copied one for one.
            InteractionRequest(
                exists = it.exists,
                small = it.small,
                big = it.big,
                full = it.full,
                uptimeMs = it.uptimeMs,
            )
        },
    )
}
