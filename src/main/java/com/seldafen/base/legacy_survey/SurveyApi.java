package com.seldafen.base.legacy_survey;

import com.seldafen.base.legacy_survey.user_response.UserResponseRequestResponse;
import com.seldafen.base.survey.initial.InitialSurveyResponse;
import com.seldafen.base.user.profile.ProfileCategoryResponse;
import com.seldafen.base.user.profile.question.ProfileQuestionRequestResponse;
import com.seldafen.base.user.profile.subcategory.ProfileSubcategoryResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method is a Kotlin suspend function seen from Java. The result arrives through the
 * Continuation rather than the Object return value.
 */
public interface SurveyApi {
  @GET("https://backend.example/_ah/api/surveyApi/v1/getUserActiveSurveys")
  Object getUserActiveSurveys(@Query("userId") @NotNull String userId,
      @NotNull Continuation<? super LegacySurveysResponse> $completion);

  /**
   * Only this call wraps its result in Response, so callers can read the HTTP status. The other
   * calls throw on a non-success status.
   */
  @GET("https://backend.example/_ah/api/surveyApi/v1/getInitialSurvey")
  Object getLegacyInitialSurvey(@Query("installKey") @NotNull String installKey,
      @NotNull Continuation<? super Response<LegacySurveysResponse>> $completion);

  /**
   * The id fills a path segment, which Retrofit URL-encodes, while installKey goes into the query
   * string.
   */
  @GET("https://backend.example/_ah/api/surveyApi/v1/survey/{id}")
  Object getSurvey(@Path("id") @NotNull String id, @Query("installKey") @NotNull String installKey,
      @NotNull Continuation<? super LegacySurveysResponse.SurveyItem> $completion);

  @POST("https://backend.example/_ah/api/surveyApi/v1/insertUserResponse")
  Object insertUserResponse(@Body @NotNull UserResponseRequestResponse body,
      @NotNull Continuation<? super UserResponseRequestResponse> $completion);

  @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileCategories")
  Object getProfileCategories(
      @NotNull Continuation<? super ProfileCategoryResponse> $completion);

  @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileSubCategories")
  Object getProfileSubcategories(@Query("categoryId") @NotNull String categoryId,
      @NotNull Continuation<? super ProfileSubcategoryResponse> $completion);

  /**
   * This relative path resolves against the configured base URL. The other endpoints give full
   * URLs, which override that base.
   */
  @GET("v2/survey/initial-survey")
  Object getInitialSurvey(@NotNull Continuation<? super InitialSurveyResponse> $completion);

  @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileQuestion")
  Object getProfileQuestion(@Query("questionId") @NotNull String questionId,
      @NotNull Continuation<? super ProfileQuestionRequestResponse> $completion);

  @POST("https://backend.example/_ah/api/surveyApi/v1/saveProfileVariables")
  Object saveProfileVariables(@Body @NotNull ProfileQuestionRequestResponse body,
      @NotNull Continuation<? super ProfileQuestionRequestResponse> $completion);
}
