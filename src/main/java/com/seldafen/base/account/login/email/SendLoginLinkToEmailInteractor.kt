/*
 * Sends a passwordless sign-in link to an email address through Firebase Authentication and wraps
 * the outcome in a Result. The invoke operator logs the request, builds ActionCodeSettings from
 * the companion's scheme, domain and path plus the app's package name, then awaits the send and
 * logs success. runCatching captures any exception thrown along the way, including a failed send,
 * so callers inspect the Result instead of catching.
 */
package com.seldafen.base.account.login.email

import android.util.Log
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class SendLoginLinkToEmailInteractor @Inject constructor(
	private val appConfig: AppConfig,
	private val firebaseAuth: FirebaseAuth,
) {

	suspend operator fun invoke(email: String): Result<Unit> = runCatching {
		val startMessage = "invoke() email=$email"
		val startType = APLogger.Type.Debug
		val startLogToCrashlytics = Constants.isDebug
		val startLogToConsole = Constants.isDebug
		// Both flags come from Constants.isDebug, so outside debug builds this whole logging block
		// is skipped.
		if (startLogToConsole || startLogToCrashlytics) {
			try {
				// Unless APLogger.short is set, the text gets a main-thread prefix, giving for
				// example "isMain=false; invoke() email=...".
				val text = if (APLogger.short) startMessage else "isMain=${APLogger.isMainThread()}; $startMessage"
				if (startLogToConsole) {
					when (startType) {
						APLogger.Type.Info -> Log.i(TAG, text)
						APLogger.Type.Verbose -> Log.v(TAG, text)
						APLogger.Type.Debug -> Log.d(TAG, text)
						APLogger.Type.Warning -> Log.w(TAG, text, null)
						APLogger.Type.Error -> Log.e(TAG, text, null)
						else -> Unit
					}
				}
				if (startLogToCrashlytics) {
					Firebase.crashlytics.log("$TAG: $text")
				}
			} catch (throwable: Throwable) {
				// Logging must never break the flow; fall back to stdout
				if (startLogToConsole) {
					println("[$TAG]: $startMessage")
				}
			}
		}
		val settings = ActionCodeSettings.newBuilder()
			.setUrl("$SCHEME$DOMAIN$PATH")
			.setDynamicLinkDomain(DOMAIN)
			.setHandleCodeInApp(true)
			.setAndroidPackageName(appConfig.packageName, true, "144")
			.build()
		// await suspends on the Firebase Task and rethrows its failure, so the success log below
		// runs only once the link was sent.
		firebaseAuth.sendSignInLinkToEmail(email, settings).await()
		val successMessage = "invoke() success"
		val successType = APLogger.Type.Debug
		val successLogToCrashlytics = Constants.isDebug
		val successLogToConsole = Constants.isDebug
		if (successLogToConsole || successLogToCrashlytics) {
			try {
				val text = if (APLogger.short) successMessage else "isMain=${APLogger.isMainThread()}; $successMessage"
				if (successLogToConsole) {
					when (successType) {
						APLogger.Type.Info -> Log.i(TAG, text)
						APLogger.Type.Verbose -> Log.v(TAG, text)
						APLogger.Type.Debug -> Log.d(TAG, text)
						APLogger.Type.Warning -> Log.w(TAG, text, null)
						APLogger.Type.Error -> Log.e(TAG, text, null)
						else -> Unit
					}
				}
				if (successLogToCrashlytics) {
					Firebase.crashlytics.log("$TAG: $text")
				}
			} catch (throwable: Throwable) {
				if (successLogToConsole) {
					println("[$TAG]: $successMessage")
				}
			}
		}
	}

	companion object {

		private const val TAG = "SendLoginLinkToEmailInteractor"
		private const val DOMAIN = "login-links.example"
		private const val SCHEME = "https://"
		private const val PATH = "/email-link-login"
	}
}
