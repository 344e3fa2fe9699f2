/*
 * Pushes locally stored user responses that are not yet synced to the server, and marks each one
 * synced in the local database when the server accepts it or answers with a conflict. The invoke
 * entry point runs on the IO dispatcher and reads the unsynced rows. It sends them one at a time
 * through the private insert helper, then reads the rows again, and any rows still left turn the
 * whole call into a retry failure. When nothing is pending it clears unused local data instead.
 */
package com.seldafen.base.legacy_survey.user_response

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.GeneralException
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.network.APNetworkException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SyncUserResponseInteractor @Inject constructor(
    private val insertUserResponseInteractor: InsertUserResponseInteractor,
    private val database: UserResponseDatabase,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val TAG = "SyncUserResponseInteractor"
    }

    /**
     * Failures from the insert call stay inside the returned Result, which invoke discards, so a
     * failed item is caught only by the recount that follows.
     */
    @Suppress("ComplexMethod")
    private suspend fun insertUserResponse(userResponse: UserResponse): Result<Unit> =
        runCatching {
            // getOrThrow turns an interactor failure into an exception so the recover step below
            // can inspect its status code.
            insertUserResponseInteractor(userResponse).getOrThrow()
        }
            .map { success ->
                if (success?.syncStatus == UserResponse.SyncStatus.Synced) {
                    // A row is updated only when the returned status is Synced; a null or other
                    // status leaves it unsynced, and the recount then forces a retry.
                    database.updateSyncStatus(
                        id = userResponse.id,
                        syncStatus = UserResponse.SyncStatus.Synced
                    )
                }
            }
            .recover {
                // A 409 Conflict from the server still marks the response as synced.
                if ((it as? APNetworkException)?.statusCode == APNetworkException.CONFLICT) {
                    database.updateSyncStatus(
                        id = userResponse.id,
                        syncStatus = UserResponse.SyncStatus.Synced
                    )
                }
            }

    suspend operator fun invoke(): Result<Any> =
        withContext(ioDispatcher) {
            delay(200)
            runCatching<Any> {
                val unsyncedUserResponses = database.getUnsyncedResponses()
                if (unsyncedUserResponses.isEmpty()) {
                    log(
                        APLogger.Type.Debug,
                        "saveUserResponse() there are 0 unsynced responses - clearing unused local data"
                    )
                    // The value returned by clearUnusedLocalData becomes the success value, which
                    // is why the result type is Any rather than Unit.
                    return@runCatching database.clearUnusedLocalData()
                }

                log(
                    APLogger.Type.Debug,
                    "saveUserResponse() syncing user responses: [${unsyncedUserResponses.size}: $unsyncedUserResponses]"
                )
                // Each row is wrapped in a UserResponse and sent in list order, and the loop goes
                // on past items that fail.
                unsyncedUserResponses.map {
                    UserResponse(it)
                }
                    .onEach { userResponse ->
                        insertUserResponse(userResponse)
                    }

                // This second read decides the outcome. For example, 3 pending rows with 2
                // accepted and 1 failed gives a recount of 1, and so a Retry failure.
                val unsyncedItemsAfterSync = database.getUnsyncedResponses()
                log(
                    APLogger.Type.Debug,
                    "saveUserResponse() unsynced items after sync: ${unsyncedItemsAfterSync.size}"
                )
                if (unsyncedItemsAfterSync.isNotEmpty()) {
                    throw GeneralException.Retry("user response sync [unsynced=${unsyncedItemsAfterSync.size}]")
                }
                Unit
            }
                .onSuccess {
                    log(APLogger.Type.Debug, "saveUserResponse() success")
                }
                .onFailure {
                    // Failures, including the Retry thrown above, always go to Crashlytics, even
                    // in release builds.
                    log(APLogger.Type.Error, "saveUserResponse() error, cause=$it", alwaysReport = true)
                }
        }

    // Writes to logcat in debug builds and to Crashlytics in debug builds or when alwaysReport is set.
    private fun log(type: APLogger.Type, message: String, alwaysReport: Boolean = false) {
        val logger = APLogger
        val printToLogcat = Constants.isDebug
        val reportToCrashlytics = alwaysReport || Constants.isDebug
        // In a release build with alwaysReport false, both outputs are off, so the message is
        // never formatted.
        if (!printToLogcat && !reportToCrashlytics) return
        try {
            val text = if (logger.short) message else "isMain=${logger.isMainThread()}; $message"
            if (printToLogcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (reportToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (printToLogcat) {
                // If logging throws, only the bare message is printed, without the thread prefix,
                // and only in debug builds.
                println("[$TAG]: $message")
            }
        }
    }
}
