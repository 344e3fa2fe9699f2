/*
 * Marks the initial survey as completed on the IO dispatcher after syncing user responses. It logs
 * a debug line, runs the sync, and writes the completion flag only if the sync succeeds or fails
 * with GeneralException.Retry. Any other failure, including one thrown by the sync call itself,
 * comes back as a failed Result and leaves the flag unset. ShowInitialSurveyInteractor reads the
 * same preference key.
 */
package com.seldafen.base.survey.initial

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.GeneralException
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetInitialSurveyCompletedInteractor @Inject constructor(
	private val sharedPreferences: SharedPreferences,
	private val syncUserResponseInteractor: SyncUserResponseInteractor,
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

	suspend operator fun invoke(): Result<Unit> = withContext(ioDispatcher) {
		val message = "invoke() userInitialSurveyCompleted=true"
		val type = APLogger.Type.Debug
		val logToCrashlytics = Constants.isDebug
		val logToConsole = Constants.isDebug
		// Both flags come from Constants.isDebug, so this block runs only in debug builds.
		if (logToConsole || logToCrashlytics) {
			try {
				// Adds a main-thread marker unless APLogger.short is set.
				val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
				if (logToConsole) {
					when (type) {
						APLogger.Type.Info    -> Log.i(TAG, line)
						APLogger.Type.Verbose -> Log.v(TAG, line)
						APLogger.Type.Debug   -> Log.d(TAG, line)
						APLogger.Type.Warning -> Log.w(TAG, line, null)
						APLogger.Type.Error   -> Log.e(TAG, line, null)
						else                  -> Unit
					}
				}
				if (logToCrashlytics) {
					Firebase.crashlytics.log("$TAG: $line")
				}
			} catch (e: Throwable) {
				// Fall back to stdout when the Android logger is unavailable
				if (logToConsole) {
					println("[$TAG]: $message")
				}
			}
		}

		// runCatching turns anything thrown here, including the rethrow from getOrThrow, into a
		// failed Result instead of letting it propagate.
		runCatching {
			syncUserResponseInteractor()
				.recoverCatching {
					// A pending retry does not prevent marking the survey as completed
					if (it !is GeneralException.Retry) throw it
					// Replaces the Retry failure with a success value, so getOrThrow passes and
					// the flag is still written.
					Any()
				}
				.getOrThrow()

			// This runs after getOrThrow, so a non-Retry sync failure skips the write; apply
			// updates memory at once and persists in the background.
			sharedPreferences
				.edit()
				.putBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", true)
				.apply()
		}
	}

	companion object {

		private const val TAG = "SetInitialSurveyCompletedInteractor"

	}

}
