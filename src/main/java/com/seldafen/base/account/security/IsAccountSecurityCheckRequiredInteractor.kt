/*
 * Decides from two SharedPreferences flags whether the account security check must run. The check
 * is required when the check flag is unset or false, or when phone verification is still flagged
 * as required. The result is logged at Debug level through the private log helper, which with the
 * defaults used here writes only when Constants.isDebug is true.
 */
package com.seldafen.base.account.security

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class IsAccountSecurityCheckRequiredInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    operator fun invoke(): Boolean {
        // Both keys read as false when absent, so with neither key stored the result is true.
        val isSecurityCheckCalled = sharedPreferences.getBoolean("REQU_SEC_CHECK", false)
        val isPhoneVerificationRequired = sharedPreferences.getBoolean("REQU_PHONE_VERIFY_REQ", false)
        // Cases: check flag false gives true whatever the phone flag is; check flag true and phone
        // flag false gives false; both true gives true.
        val isAccountSecurityCheckRequired = !isSecurityCheckCalled || isPhoneVerificationRequired
        log(APLogger.Type.Debug, "invoke() isSecurityCheckCalled=$isSecurityCheckCalled, isPhoneVerificationRequired=$isPhoneVerificationRequired, isAccountSecurityCheckRequired=$isAccountSecurityCheckRequired")
        return isAccountSecurityCheckRequired
    }

    // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails.
    private fun log(
        type: APLogger.Type,
        message: String,
        logcat: Boolean = Constants.isDebug,
        crashlytics: Boolean = Constants.isDebug,
    ) {
        // In a non-debug build both defaults are false, so the invoke() log returns here without
        // reaching logcat or Crashlytics.
        if (!logcat && !crashlytics) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (crashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback prints only the bare message, and only if logcat output was requested.
            if (logcat) {
                println("[$TAG]: $message")
            }
        }
    }

    /**
     * TAG prefixes every logcat line and Crashlytics entry written by this class.
     */
    companion object {
        private const val TAG = "IsAccountSecurityCheckRequiredInteractor"
    }
}
