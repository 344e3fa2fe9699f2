/*
 * Decides which security step an account flow takes next and reduces two interactor results to one
 * SecurityAction. invoke() first asks whether any check is required and fetches the security
 * status only when one is. A fetched status still yields Passed unless it flags a check itself,
 * while a failed fetch becomes Error. Each step is traced through the private log helper.
 */
package com.seldafen.base.account.security

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class GetSecurityActionInteractor @Inject constructor(
    private val isAccountSecurityCheckRequiredInteractor: IsAccountSecurityCheckRequiredInteractor,
    private val getSecurityStatusInteractor: GetSecurityStatusInteractor,
) {

    /**
     * A closed set of outcomes, so callers can branch exhaustively with when; SecurityCheck
     * carries the status that asked for the check.
     */
    sealed interface SecurityAction {
        data object Passed : SecurityAction
        data class Error(val error: APError) : SecurityAction
        data class SecurityCheck(val securityStatus: SecurityStatus) : SecurityAction
    }

    suspend operator fun invoke(): SecurityAction {
        val checkRequired = isAccountSecurityCheckRequiredInteractor()
        log(APLogger.Type.Debug, "checkSecurity() checkRequired=$checkRequired")

        if (!checkRequired) {
            return SecurityAction.Passed
        }

        // Folds the status result: success branches on status.isCheckRequired, and failure wraps
        // the cause in APError and forces Crashlytics logging even outside debug builds.
        return getSecurityStatusInteractor()
            .fold(
                onSuccess = { status ->
                    log(APLogger.Type.Debug, "checkSecurity() success=$status")
                    return if (status.isCheckRequired) {
                        SecurityAction.SecurityCheck(status)
                    } else {
                        SecurityAction.Passed
                    }
                },
                onFailure = { cause ->
                    val error = APError(cause)
                    log(APLogger.Type.Error, "checkSecurity() error=$error", cause, crashlytics = true)
                    SecurityAction.Error(error)
                },
            )
    }

    // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails.
    private fun log(
        type: APLogger.Type,
        message: String,
        cause: Throwable? = null,
        logcat: Boolean = Constants.isDebug,
        crashlytics: Boolean = Constants.isDebug,
    ) {
        // Both defaults follow Constants.isDebug, so in release builds nothing is written unless a
        // caller forces a target.
        if (!logcat && !crashlytics) return
        try {
            // When APLogger.short is set, the thread prefix is dropped.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, cause)
                    APLogger.Type.Error -> Log.e(TAG, text, cause)
                    else -> Unit
                }
            }
            if (crashlytics) {
                // Crashlytics takes one string here, so the tag and the cause are folded into the
                // text.
                Firebase.crashlytics.log("$TAG: $text" + (cause?.let { ", cause=$it" } ?: ""))
            }
        } catch (e: Throwable) {
            // The fallback prints the raw message without the thread prefix, and only when logcat
            // output was requested.
            if (logcat) {
                println("[$TAG]: $message" + (cause?.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "GetOnboardSecurityActionInteractor"
    }
}
