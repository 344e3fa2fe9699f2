/*
 * Serializable survey announcement in which a missing surveyType decodes as null, while status is
 * decoded by matching a Status constant's name.
 */
package com.seldafen.base.legacy_survey.notification

import kotlinx.serialization.Serializable

/**
 * The survey a "surveyNotificationMsg" push announces.
 */
@Serializable
data class SurveyNotification(
    val id: String,
    val title: String,
    val status: Status,
    val surveyType: String? = null,
) {
    @Serializable
    enum class Status {
        Active, Expired, Completed
    }
}
