/*
 * Deletes the current user's account through the device API on the IO dispatcher. When the server
 * replies with a status of "deleted" in any letter case, it logs the user out with the
 * AccountDeleted type. The API call and the logout run inside runCatching, so their exceptions
 * come back as a failed Result instead of propagating. Success and failure are each logged through
 * the private log helper.
 */
package com.seldafen.base.user.delete

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class DeleteUserInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val logoutInteractor: LogoutInteractor,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val TAG = "DeleteUserInteractor"
    }

    suspend operator fun invoke(): Result<Unit> = withContext(ioDispatcher) {
        log("deleteUser()", APLogger.Type.Debug)
        runCatching {
            val response = deviceApi.deleteUser()
            val userDeletionStatus = UserDeletion(response)
            // A null or any other status still ends as success, but without logging out.
            if (userDeletionStatus.status != null && userDeletionStatus.status.equals(
                    "deleted",
                    ignoreCase = true
                )
            ) {
                logoutInteractor(LogoutType.AccountDeleted)
            }
        }.onSuccess {
            log("deleteUser() success", APLogger.Type.Debug)
        }.onFailure {
            // Errors go to Crashlytics even when Constants.isDebug is false; console output still
            // follows that flag.
            log("deleteUser() error, cause=$it", APLogger.Type.Error, logToCrashlytics = true)
        }
    }

    // Writes the message to logcat and/or Crashlytics; falls back to stdout if logging itself fails.
    private fun log(
        message: String,
        type: APLogger.Type,
        logToConsole: Boolean = Constants.isDebug,
        logToCrashlytics: Boolean = Constants.isDebug
    ) {
        // With both outputs off, no text is built.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // Unless APLogger.short is set, the text is prefixed with whether it runs on the main
            // thread.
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
            if (logToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback covers only console logging; a failure while logging only to
            // Crashlytics is dropped without output.
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }
}
