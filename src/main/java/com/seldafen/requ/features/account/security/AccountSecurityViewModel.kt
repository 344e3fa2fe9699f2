/*
 * Builds the account-security screen's starting state from the SecurityStatus kept in the
 * saved-state handle, and logs that state once at creation. The start destination and its argument
 * both come from the two not-supported flags, and the country code is passed on only when neither
 * flag is set.
 */
package com.seldafen.requ.features.account.security

import accountsecurity.screen.AccountSecurityViewState
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.APViewModel
import app.navigation.Destination
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class AccountSecurityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : APViewModel<AccountSecurityViewState, Unit>() {
    override val logTag: String = "AccountSecurityViewModel"

    /**
     * Either flag selects NotSupported. The argument checks the IP flag first: with both flags
     * true it is "ip", with only the country flag it is "country", and with neither it is the
     * stored country code, which is an empty string if the handle had none.
     */
    override val defaultState: AccountSecurityViewState =
        AccountSecurityActivity.fromSavedState(savedStateHandle).let { security ->
            AccountSecurityViewState(
                startDestination =
                if (security.isIpNotSupported || security.isCountryNotSupported)
                    Destination.PhoneDestination.NotSupported else Destination.PhoneDestination.PhoneNumberConfirmation,
                startArgument =
                if (security.isIpNotSupported) "ip" else if (security.isCountryNotSupported) "country" else security.countryCode,
            )
        }

    init {
        // Debug-only log of the initial state, to logcat and Crashlytics
        val message = "init(), with state=$defaultState"
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        // Both switches equal Constants.isDebug, so the message goes to logcat and Crashlytics
        // together or not at all.
        if (logToConsole || logToCrashlytics) {
            try {
                // Unless APLogger.short is set, the text is prefixed with whether it runs on the
                // main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val resolvedTag = tag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                // If building or sending the log throws, the bare message is printed instead and
                // nothing is rethrown, so logging cannot make construction fail.
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
