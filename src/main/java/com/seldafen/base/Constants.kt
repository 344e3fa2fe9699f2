/*
 * Holds app-wide fixed values: sentinel ids, preference keys, document and deep-link addresses, a
 * fallback phone country, a shared JSON setup and the REST base URL. Nested objects and enums
 * group the values by use. The REST base URL is the only value here that is worked out anew on
 * each read.
 */
package com.seldafen.base

import com.seldafen.base.account.phone.PhoneNumber
import kotlinx.serialization.json.Json

object Constants {

    const val LEGACY_API_BASE_URL = "https://legacy-api.example/_ah/api/"

    /**
     * Sentinel ids are kept as strings so they compare directly with real string ids. The two
     * values differ, so a check for one never matches the other.
     */
    const val INVALID_ID = "-1"
    const val NOTIFICATION_SETTINGS_ID = "-2"

    /**
     * Stored entries are found by these string values, not by the constant names. Changing a value
     * leaves data saved under the old key unread.
     */
    object Prefs {
        const val KEY_ACCOUNT_EMAIL = "REQU_ACCOUNT_EMAIL"
        const val KEY_INSTALL_KEY = "REQU_INSTALL_KEY"
        const val KEY_INITIAL_SURVEY_ID = "REQU_INITIAL_SURVEY_ID"
        const val KEY_FIRST_RUN = "REQU_FIRST_RUN"
        const val KEY_INITIAL_USER_SYNC = "REQU_USER_SYNC"
        const val KEY_LAST_BUILD_VERSION = "SELNETRA_LAST_BUILD_VERSION"
        const val KEY_LAST_SYNC_DATE = "SELNETRA_LAST_SYNC_DATE"
        const val KEY_UNREAD_MESSAGES = "REQU_UNREAD_MESSAGE_COUNT"
        const val KEY_NOTIFICATION_TOKEN = "registration_id"
        const val KEY_USER_INITIAL_SURVEY_COMPLETED = "REQU_USER_INITIAL_SURVEY_COMPLETED"
        const val KEY_REFERRAL_CODE = "REQU_USER_REF_CODE"
        const val KEY_REFERRAL_CODE_REFERRED_BY = "REQU_USER_REF_VALUE"
        const val KEY_REFERRAL_LINK = "REQU_USER_REF_LINK"
        const val KEY_RATING_NEVER = "RATING_NEVER"
        const val KEY_LAST_LOGIN_EMAIL = "last_login_email"
        const val KEY_SECURITY_CHECK_CALLED = "REQU_SEC_CHECK"
        const val KEY_PHONE_VERIFICATION_REQUIRED = "REQU_PHONE_VERIFY_REQ"
        const val KEY_PHONE_VERIFICATION_IN_PROGRESS = "REQU_PHONE_VERIFY_IP"
        const val KEY_FEATURE_TOGGLES = "key.feature_toggles"
        const val KEY_LAST_LOGIN_METHOD = "key.last_login_method"
        const val KEY_INSTALL_SOURCE_INIT = "key.install_source_init"
        const val KEY_INSTALL_SOURCE_FROM_REFERRER = "key.install_source_from_referrer"
        const val KEY_EVENT_ONBOARDING_TOGGLE = "key.event_onboarding_toggle"
    }

    /**
     * The url stays private and is reached only through urlForLanguage. documentReference is the
     * short slug that names the document.
     */
    enum class DocumentType(private val url: String, val documentReference: String) {
        TermsAndConditions("https://www.surveyapp.example/terms-and-conditions", "terms-and-conditions"),
        PrivacyPolicy("https://www.surveyapp.example/privacy-policy", "privacy-policy"),
        ReferralTerms("https://www.surveyapp.example/referral-terms", "referral-terms");

        fun urlForLanguage() = url
    }

    /**
     * Built once, when Constants is first initialized, and shared by every caller.
     */
    val FALLBACK_COUNTRY = PhoneNumber.Country("+1", "US")

    val isDebug: Boolean
        get() = false

    /**
     * Decoding with this instance does not fail when a payload has fields the target class does
     * not declare.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * The REST base URL. The system property requ.apiBaseUrl points the app at another server,
     * such as a local stand-in of the backend.
     */
    val apiBaseUrl: String
        get() = System.getProperty(API_BASE_URL_PROPERTY) ?: "https://surveyhub.example/api/"

    /**
     * The apiBaseUrl getter reads this property on every access. Setting it at runtime therefore
     * takes effect on the next read, and while it is unset the default address is used.
     */
    const val API_BASE_URL_PROPERTY = "requ.apiBaseUrl"

    @Suppress("unused")
    enum class DeepLink(val pathPattern: String) {
        Surveys("/surveys"),
        Invite("/invite"),
        Messages("/messages"),
        MyProfile("/settings")
        ;

        /**
         * Appends pathPattern to a fixed host, so Invite yields that host followed by "/invite".
         */
        val fullUrl get() = "https://dl.surveyapp.example$pathPattern"
    }
}
