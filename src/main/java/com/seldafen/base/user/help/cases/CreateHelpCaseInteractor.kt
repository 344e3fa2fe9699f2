/*
 * Sends a new help case to the device API on the IO dispatcher and returns the server's copy as a
 * Result instead of throwing. The case is wrapped in a request object and sent, the reply is
 * turned back into a HelpCase, and each step goes through the private logger.
 */
package com.seldafen.base.user.help.cases

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateHelpCaseInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(hc: HelpCase): Result<HelpCase> {
        return withContext(ioDispatcher) {
            // Both flags follow Constants.isDebug, so in a non-debug build logMessage returns at
            // once and nothing is written.
            logMessage(APLogger.Type.Debug, "createHelpCase() helpCase=$hc", Constants.isDebug, Constants.isDebug)
            // Any exception from the API call is captured here, so invoke ends with a failed
            // Result rather than propagating the throw.
            val result = kotlin.runCatching {
                deviceApi.createUserHelpCase(
                    RalreMexResponse.HelpCaseItemRequestResponse(
                        hc,
                    )
                )
            }
            result
                .map { HelpCase(it) }
                .onSuccess {
                    logMessage(APLogger.Type.Debug, "createHelpCase() success, result=$it", Constants.isDebug, Constants.isDebug)
                }
                .onFailure {
                    // Errors always reach Crashlytics, while logcat output stays limited to debug
                    // builds.
                    logMessage(APLogger.Type.Error, "createHelpCase() error, cause=$it", Constants.isDebug, true)
                }
        }
    }

    // Writes to logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun logMessage(type: APLogger.Type, message: String, toConsole: Boolean, toCrashlytics: Boolean) {
        if (!toConsole && !toCrashlytics) return
        try {
            // Unless APLogger.short is set, each line is prefixed with whether it ran on the main
            // thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (toConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (toCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (toConsole) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "CreateHelpCaseInteractor"
    }
}
