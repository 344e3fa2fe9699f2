/*
 * Builds the current Account from the FirebaseAuth signed-in user and values stored in
 * SharedPreferences, then tags Crashlytics with the login state and, when Constants.isDebug is
 * set, logs the result. Nothing is cached in the singleton, so each call reads fresh state.
 */
package com.seldafen.base.account

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.app.APLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAccountInteractor @Inject internal constructor(
    private val firebaseAuth: FirebaseAuth,
    private val sharedPreferences: SharedPreferences,
) {
    operator fun invoke(): Account {
        val user = firebaseAuth.currentUser
        val lastLoginMethod = sharedPreferences.getString("key.last_login_method", null)
        // A stored value that matches no LoginMethod entry's value yields null instead of failing.
        val loginMethod = lastLoginMethod?.let { value -> LoginMethod.entries.firstOrNull { it.value == value } }
        val account = if (user == null) {
            // An empty stored email counts as absent, so the REQU_ACCOUNT_EMAIL key is read
            // instead; that fallback may itself be null.
            val email = sharedPreferences.getString("last_login_email", null)?.takeIf { it.isNotEmpty() }
                ?: sharedPreferences.getString("REQU_ACCOUNT_EMAIL", null)
            Account.LoggedOut(email = email, loginMethod = loginMethod)
        } else {
            // Stored emails are ignored here; only the signed-in user's email is used, which may
            // be null.
            Account.LoggedIn(email = user.email, loginMethod = loginMethod)
        }
        // Set on every call so crash reports carry the most recent login state.
        Firebase.crashlytics.setCustomKey(
            "account",
            if (account is Account.LoggedIn) "logged_in" else "logged_out"
        )
        val message = "invoke() user=$account"
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Both flags come from the same source, so output goes to both Logcat and Crashlytics or
        // is skipped entirely.
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToLogcat) {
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
                // Fall back to stdout when logging itself fails
                if (logToLogcat) {
                    // The fallback prints the message without the thread prefix.
                    println("[$TAG]: $message")
                }
            }
        }
        return account
    }

    companion object {
        private const val TAG = "GetAccountInteractor"
    }
}
