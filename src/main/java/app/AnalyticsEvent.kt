/*
 * Defines the closed set of analytics events the app reports, each passing a fixed event name and
 * a list of typed parameters up to Event. Login records the user's provider id as the method.
 * Survey events record the survey type, which falls back to "Standard" when the survey or its type
 * is null. A response also records its response code, or an empty string when that is null, and
 * the survey's credits per response as an Int.
 */
package app

import com.google.firebase.auth.FirebaseUser
import com.seldafen.base.analytics.Event
import com.seldafen.base.analytics.Event.Param
import com.seldafen.base.legacy_survey.LegacySurveyDb
import com.seldafen.base.legacy_survey.user_response.UserResponseDb

/**
 * Class representing an analytics event.
 */
sealed class AnalyticsEvent(name: String, params: List<Param>) : Event(name, params) {

  /** User has been logged in */
  data class LoginEvent(
      private val user: FirebaseUser
  ) : AnalyticsEvent(key, listOf(
      Param.String("method", user.providerId)
  )) {
    /**
     * The companion is private, so the event name is reachable only inside this class and its
     * constructor call.
     */
    private companion object {
      const val key = "login"
    }
  }

  /** User has consented to the terms */
  object TermsConsentEvent : AnalyticsEvent("tc_consented", emptyList()) {
    override fun equals(other: Any?): Boolean = other is TermsConsentEvent

    override fun hashCode(): Int = -1775793207

    override fun toString(): String = "TermsConsent"
  }

  /** User has attempted a survey */
  data class SurveyAttemptEvent(
      private val survey: LegacySurveyDb?
  ) : AnalyticsEvent(key, listOf(
      Param.String("survey_type", (survey?.surveyType ?: "Standard"))
  )) {
    private companion object {
      const val key = "survey_attempt"
    }
  }

  /** User has made a survey response */
  data class SurveyResponseEvent(
      private val survey: LegacySurveyDb,
      private val response: UserResponseDb
  ) : AnalyticsEvent(key, listOf(
      Param.String("response_code", response.responseType ?: ""),
      Param.String("survey_type", (survey.surveyType ?: "Standard")),
      Param.Int("credits", survey.creditsPerResponse.toInt())
  )) {
    private companion object {
      const val key = "survey_response"
    }
  }
}
