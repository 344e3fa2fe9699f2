/*
 * Declares the Retrofit calls under v2/config: read a document, the feature toggles and the
 * notification settings, and post a new notification selection. The paths are relative, so they
 * resolve against the Retrofit base URL.
 */
package com.seldafen.base.config

import com.seldafen.base.config.document.DocumentResponse
import com.seldafen.base.config.feature_toggles.FeatureToggleResponse
import com.seldafen.base.config.notification.settings.NotificationSettingsResponse
import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelectionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConfigApi {
    /**
     * reference fills the path segment and language goes as the lang query parameter.
     */
    @GET("v2/config/document/{reference}")
    suspend fun getDocument(
        @Path("reference") reference: String,
        @Query("lang") language: String,
    ): DocumentResponse

    @GET("v2/config/feature")
    suspend fun getFeatureToggles(): List<FeatureToggleResponse>

    @GET("v2/config/notification")
    suspend fun getNotificationSettings(): NotificationSettingsResponse

    @POST("v2/config/notification")
    suspend fun setNotificationSettings(@Body selectionToSet: NotificationSettingsSelectionRequest)
}
