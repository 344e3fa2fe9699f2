/*
 * Classifies an optional email string as Blank, Valid or Invalid against Android's standard
 * email-address pattern, logging the input and the verdict in debug builds. The check is
 * synchronous: null, empty or whitespace-only input is Blank before any pattern is tried, and an
 * exception raised while matching is reported as Invalid rather than thrown to the caller.
 */
package com.seldafen.base.account.login.email

import android.util.Log
import android.util.Patterns
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class ValidateEmailInteractor @Inject constructor() {

	/**
	 * Blank also covers null input, so callers can tell a missing entry apart from a malformed
	 * one.
	 */
	enum class EmailResult {
		Valid, Blank, Invalid
	}

	operator fun invoke(email: String?): EmailResult {
		val emailMessage = "invoke() email=$email"
		val emailType = APLogger.Type.Debug
		val emailLogToCrashlytics = Constants.isDebug
		val emailLogToConsole = Constants.isDebug
		if (emailLogToConsole || emailLogToCrashlytics) {
			try {
				val text = if (APLogger.short) emailMessage else "isMain=${APLogger.isMainThread()}; $emailMessage"
				if (emailLogToConsole) {
					when (emailType) {
						APLogger.Type.Info -> Log.i(TAG, text)
						APLogger.Type.Verbose -> Log.v(TAG, text)
						APLogger.Type.Debug -> Log.d(TAG, text)
						APLogger.Type.Warning -> Log.w(TAG, text, null)
						APLogger.Type.Error -> Log.e(TAG, text, null)
						else -> Unit
					}
				}
				if (emailLogToCrashlytics) {
					Firebase.crashlytics.log("$TAG: $text")
				}
			} catch (throwable: Throwable) {
				// Logging must never break the flow; fall back to stdout
				if (emailLogToConsole) {
					println("[$TAG]: $emailMessage")
				}
			}
		}
		val result = when {
			// isNullOrBlank smart-casts email to non-null for the matcher below; for example "  "
			// gives Blank while "name@" reaches the pattern and gives Invalid.
			email.isNullOrBlank() -> EmailResult.Blank
			else -> try {
				if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) EmailResult.Valid else EmailResult.Invalid
			} catch (exception: Exception) {
				EmailResult.Invalid
			}
		}
		// The verdict is logged under the same debug-only rules as the input before being
		// returned.
		val resultMessage = "invoke() result=$result"
		val resultType = APLogger.Type.Debug
		val resultLogToCrashlytics = Constants.isDebug
		val resultLogToConsole = Constants.isDebug
		if (resultLogToConsole || resultLogToCrashlytics) {
			try {
				val text = if (APLogger.short) resultMessage else "isMain=${APLogger.isMainThread()}; $resultMessage"
				if (resultLogToConsole) {
					when (resultType) {
						APLogger.Type.Info -> Log.i(TAG, text)
						APLogger.Type.Verbose -> Log.v(TAG, text)
						APLogger.Type.Debug -> Log.d(TAG, text)
						APLogger.Type.Warning -> Log.w(TAG, text, null)
						APLogger.Type.Error -> Log.e(TAG, text, null)
						else -> Unit
					}
				}
				if (resultLogToCrashlytics) {
					Firebase.crashlytics.log("$TAG: $text")
				}
			} catch (throwable: Throwable) {
				if (resultLogToConsole) {
					println("[$TAG]: $resultMessage")
				}
			}
		}
		return result
	}

	companion object {

		private const val TAG = "ValidateEmailInteractor"
	}
}
