package com.seldafen.base.config;

import com.seldafen.base.config.document.DocumentResponse;
import com.seldafen.base.config.feature_toggles.FeatureToggleResponse;
import com.seldafen.base.config.notification.settings.NotificationSettingsResponse;
import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelectionRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints under v2/config. Each method is a suspend call that returns the parsed
 * response body.
 */
public interface ConfigApi {
  /**
   * reference fills a single path segment, and language is sent as the "lang" query parameter.
   */
  @GET("v2/config/document/{reference}")
  Object getDocument(@NotNull @Path("reference") String reference,
      @NotNull @Query("lang") String language,
      @NotNull Continuation<? super DocumentResponse> $completion);

  @GET("v2/config/feature")
  Object getFeatureToggles(@NotNull Continuation<? super List<FeatureToggleResponse>> $completion);

  @GET("v2/config/notification")
  Object getNotificationSettings(
      @NotNull Continuation<? super NotificationSettingsResponse> $completion);

  /**
   * Same path as the GET. The selection is serialized as the request body, and the response
   * content is discarded (Unit).
   */
  @POST("v2/config/notification")
  Object setNotificationSettings(
      @Body @NotNull NotificationSettingsSelectionRequest selectionToSet,
      @NotNull Continuation<? super Unit> $completion);
}
