/*
 * Decides whether the initial survey should be shown, using two preference flags and, when needed,
 * a survey preload. The preload runs only when the survey is not completed and this is a first
 * run. A preload that succeeds with a null value marks the survey completed, so later calls return
 * false without preloading again. The decision is logged in debug builds and returned.
 */
package com.seldafen.base.survey.initial

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class ShowInitialSurveyInteractor @Inject constructor(
	private val sharedPreferences: SharedPreferences,
	private val getInitialSurveyInteractor: GetInitialSurveyInteractor
) {
	/**
	 * A missing key counts as not completed.
	 */
	private val isCompleted: Boolean get() = sharedPreferences.getBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", false)

	/**
	 * A missing key counts as a first run.
	 */
	private val isFirstRun: Boolean get() = sharedPreferences.getBoolean("REQU_FIRST_RUN", true)

	private suspend fun preloadInitialSurvey() = getInitialSurveyInteractor(ignoreError = false)

	private fun markInitialSurveyCompleted() {
		sharedPreferences
			.edit()
			.putBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", true)
			.apply()
	}

	suspend operator fun invoke(): Boolean {
		// The flags are read once so the log reports the same values the decision used.
		val isCompleted = isCompleted
		val isFirstRun = isFirstRun
		val isInitialSurveyNeeded = if (!isCompleted && isFirstRun) {
			val result = preloadInitialSurvey()
			// A failed preload still counts as available; only a successful empty result does not
			val notEmpty = !(result.exceptionOrNull() == null && result.getOrNull() == null)

			// Persisting completion here stops later calls from repeating an empty preload.
			if (!notEmpty) markInitialSurveyCompleted()

			notEmpty
		} else {
			false
		}

		// The result is shown only when the survey was needed and the preload did not come back
		// empty.
		val isInitialSurveyShown = isInitialSurveyNeeded

		val message =
			"showInitialSurvey() show=$isInitialSurveyShown, isCompleted=$isCompleted, isFirstRun=$isFirstRun, initialSurveyPreloaded=$isInitialSurveyNeeded"
		val type = APLogger.Type.Debug
		val logToCrashlytics = Constants.isDebug
		val logToConsole = Constants.isDebug
		if (logToConsole || logToCrashlytics) {
			try {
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

		return isInitialSurveyShown
	}

	companion object {

		private const val TAG = "ShowUserInitialSurveyInteractor"

	}

}
