/*
 * Fetches the profile subcategories of one category from the survey API and returns them as a
 * Result, never throwing to the caller. Work runs on the injected IO dispatcher. A missing
 * category ID, or any exception from the API or the mapping, becomes a failure. Success is logged
 * to logcat and Crashlytics only in debug builds, and failures go to Crashlytics in every build.
 * The Result itself passes through unchanged.
 */
package com.seldafen.base.user.profile.subcategory

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.SurveyApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetProfileSubcategoriesInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(categoryId: String?): Result<List<ProfileSubcategory>> = withContext(ioDispatcher) {
        val result = runCatching {
            // A null ID throws IllegalStateException inside runCatching. The caller then gets a
            // failure carrying this message, and the API is never called.
            checkNotNull(categoryId) { "Category ID is not present!" }
            // The raw API response is wrapped in ProfileSubcategoryList, and that object becomes
            // the success value.
            checkNotNull(ProfileSubcategoryList(surveyApi.getProfileSubcategories(categoryId))) { "Category ID is not present!" }
        }

        result.onSuccess { categories ->
            val message = "getProfileSubcategories() success, categories=$categories"
            val toCrashlytics = Constants.isDebug
            val toLogcat = Constants.isDebug
            // Both flags share the debug constant, so a release build skips this whole block.
            if (toLogcat || toCrashlytics) {
                try {
                    val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (toLogcat) {
                        Log.d(TAG, line)
                    }
                    if (toCrashlytics) {
                        Firebase.crashlytics.log("$TAG: $line")
                    }
                } catch (e: Throwable) {
                    // Logging must not break the result; fall back to stdout
                    if (toLogcat) {
                        // If logcat or Crashlytics throws, stdout still gets the message, but
                        // without the thread prefix.
                        println("[$TAG]: $message")
                    }
                }
            }
        }
        result.onFailure { cause ->
            val message = "getProfileSubcategories() error, cause=$cause"
            val toLogcat = Constants.isDebug
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    Log.e(TAG, line, null)
                }
                // This line is sent regardless of the debug flag, so failures in release builds
                // are still recorded as Crashlytics custom log lines.
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[$TAG]: $message")
                }
            }
        }

        result
    }

    companion object {
        private const val TAG = "GetProfileSubcategoriesInteractor"
    }
}
