/*
 * Loads profile categories from SurveyApi on the injected IO dispatcher and returns them as a
 * Result. runCatching covers both the API call and the ProfileCategoryList mapping, so a throw
 * from either becomes a failure value. On success it logs at debug level only when
 * Constants.isDebug is set, and on failure it logs at error level. Both branches build the same
 * text, adding the main-thread check unless APLogger.short is set, and fall back to println if
 * logging throws.
 */
package com.seldafen.base.user.profile

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.SurveyApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetProfileCategoriesInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * onSuccess and onFailure return the Result unchanged, so logging never alters what the caller
     * receives.
     */
    suspend operator fun invoke(): Result<List<ProfileCategory>> = withContext(ioDispatcher) {
        runCatching {
            ProfileCategoryList(surveyApi.getProfileCategories())
        }.onSuccess { categories ->
            val message = "getProfileCategories() success, categories=$categories"
            val type = APLogger.Type.Debug
            // Debug output goes to Crashlytics and the console only in debug builds
            val logToCrashlytics = Constants.isDebug
            val logToConsole = Constants.isDebug
            if (logToConsole || logToCrashlytics) {
                try {
                    // Unless APLogger.short is set, the text becomes "isMain=<check result>;
                    // getProfileCategories() success, categories=[...]".
                    val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (logToConsole) {
                        // type is fixed to Debug above, so this when resolves to Log.d here.
                        when (type) {
                            APLogger.Type.Info -> Log.i(TAG, text)
                            APLogger.Type.Verbose -> Log.v(TAG, text)
                            APLogger.Type.Debug -> Log.d(TAG, text)
                            APLogger.Type.Warning -> Log.w(TAG, text, null)
                            APLogger.Type.Error -> Log.e(TAG, text, null)
                            else -> Unit
                        }
                    }
                    if (logToCrashlytics) {
                        Firebase.crashlytics.log("$TAG: $text")
                    }
                } catch (e: Throwable) {
                    // Swallowing the throw keeps a logging failure from escaping onSuccess and
                    // failing the call; the fallback prints the message without the thread prefix.
                    if (logToConsole) {
                        println("[$TAG]: $message")
                    }
                }
            }
        }.onFailure { cause ->
            val message = "getProfileCategories() error, cause=$cause"
            val type = APLogger.Type.Error
            // Errors always go to Crashlytics, to the console only in debug builds
            val logToConsole = Constants.isDebug
            try {
                // cause is rendered by Throwable.toString, which gives its class name followed by
                // its message if any.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> Unit
                    }
                }
                Firebase.crashlytics.log("$TAG: $text")
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    companion object {
        /**
         * Serves as the Logcat tag, the Crashlytics prefix and the println prefix.
         */
        private const val TAG = "GetProfileCategoriesInteractor"
    }
}
