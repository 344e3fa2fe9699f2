/*
 * Sends a security status report to the device API on the IO dispatcher and hands back the outcome
 * as a Result. Debug builds log success as debug output only. Failures are sent to Crashlytics in
 * every build. The private log helper picks logcat, Crashlytics or both for each message and
 * swallows any error raised while logging.
 */
package com.seldafen.base.account.security.verify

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

class VerifySecurityStatusInteractor @Inject constructor(
  private val deviceApi: DeviceApi,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

  suspend operator fun invoke(verifySecurityStatus: VerifySecurityStatus) = withContext(ioDispatcher) {
    log(APLogger.Type.Debug, "invoke() verifySecurityStatus=$verifySecurityStatus", reportAlways = false)
    // Exceptions from the API call are captured here, so callers must check the returned Result.
    // On success, the Result holds only the response's status field.
    val result = runCatching {
      deviceApi.verifySecurityStatus(VerifySecurityStatusRequest(verifySecurityStatus)).status
    }
    result
      .onSuccess { log(APLogger.Type.Debug, "verifySecurityStatus() success, result=$it", reportAlways = false) }
      .onFailure { log(APLogger.Type.Error, "verifySecurityStatus() error, cause=$it", reportAlways = true) }
    return@withContext result
  }

  /**
   * Writes the message to logcat in debug builds and to Crashlytics in debug builds,
   * or always when [reportAlways] is set.
   */
  private fun log(type: APLogger.Type, message: String, reportAlways: Boolean) {
    val isDebug = Constants.isDebug
    val toLogcat = isDebug
    // Release builds skip logcat but still reach Crashlytics when reportAlways is true, as for
    // errors from invoke.
    val toCrashlytics = reportAlways || isDebug
    if (!toLogcat && !toCrashlytics) return
    try {
      val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
      if (toLogcat) {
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
      // If logging itself throws, debug builds print the raw message, without the thread prefix,
      // to standard output.
      if (toLogcat) {
        println("[$TAG]: $message")
      }
    }
  }

  companion object {
    private const val TAG = "VerifySecurityStatusInteractor"
  }
}
