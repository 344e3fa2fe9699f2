/*
 * Declares the Retrofit survey and profile calls. Every path except getInitialSurvey's is an
 * absolute URL, which overrides the Retrofit base URL. Only getLegacyInitialSurvey returns a
 * Retrofit Response, so its caller reads the status itself. The other calls throw an HttpException
 * on a non-2xx reply.
 */
package com.seldafen.base.legacy_survey

import com.seldafen.base.legacy_survey.user_response.UserResponseRequestResponse
import com.seldafen.base.survey.initial.InitialSurveyResponse
import com.seldafen.base.user.profile.ProfileCategoryResponse
import com.seldafen.base.user.profile.question.ProfileQuestionRequestResponse
import com.seldafen.base.user.profile.subcategory.ProfileSubcategoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a suspend function.
 */
interface SurveyApi {
    @GET("https://backend.example/_ah/api/surveyApi/v1/getUserActiveSurveys")
    suspend fun getUserActiveSurveys(@Query("userId") userId: String): LegacySurveysResponse

    /**
     * A non-2xx reply does not throw here, so the caller must check isSuccessful before reading
     * the body.
     */
    @GET("https://backend.example/_ah/api/surveyApi/v1/getInitialSurvey")
    suspend fun getLegacyInitialSurvey(@Query("installKey") installKey: String): Response<LegacySurveysResponse>

    /**
     * id fills the path segment and installKey goes as a query parameter; the result is one survey
     * item.
     */
    @GET("https://backend.example/_ah/api/surveyApi/v1/survey/{id}")
    suspend fun getSurvey(
        @Path("id") id: String,
        @Query("installKey") installKey: String,
    ): LegacySurveysResponse.SurveyItem

    @POST("https://backend.example/_ah/api/surveyApi/v1/insertUserResponse")
    suspend fun insertUserResponse(@Body body: UserResponseRequestResponse): UserResponseRequestResponse

    @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileCategories")
    suspend fun getProfileCategories(): ProfileCategoryResponse

    @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileSubCategories")
    suspend fun getProfileSubcategories(@Query("categoryId") categoryId: String): ProfileSubcategoryResponse

    /**
     * This relative path goes to the Retrofit base URL, not to the host the other calls name.
     */
    @GET("v2/survey/initial-survey")
    suspend fun getInitialSurvey(): InitialSurveyResponse

    @GET("https://backend.example/_ah/api/surveyApi/v1/getProfileQuestion")
    suspend fun getProfileQuestion(@Query("questionId") questionId: String): ProfileQuestionRequestResponse

    @POST("https://backend.example/_ah/api/surveyApi/v1/saveProfileVariables")
    suspend fun saveProfileVariables(@Body body: ProfileQuestionRequestResponse): ProfileQuestionRequestResponse
}
