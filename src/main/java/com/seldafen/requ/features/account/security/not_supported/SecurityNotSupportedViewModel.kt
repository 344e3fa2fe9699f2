/*
 * Backs the screen shown when the security check rejects the user, letting them retry the check
 * and then sending them on to the next screen. A retry sets inProgress, runs
 * GetSecurityStatusInteractor in viewModelScope, clears inProgress and dispatches one action,
 * either navigation or an error. The "type" navigation argument decides whether a check that still
 * fails shows an error here or opens the other not-supported screen. Two private helpers write
 * debug and error messages to logcat and to the Crashlytics log.
 */
package com.seldafen.requ.features.account.security.not_supported

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.security.notsupported.SecurityNotSupportedViewState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.security.GetSecurityStatusInteractor
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import kotlinx.coroutines.launch

class SecurityNotSupportedViewModel(
    savedStateHandle: SavedStateHandle,
    private val getSecurityStatusInteractor: GetSecurityStatusInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
) : APViewModel<SecurityNotSupportedViewState, SecurityNotSupportedViewAction>() {

    override val logTag = "SecurityNotSupportedViewModel"

    /**
     * Built once from the "type" argument; a missing argument becomes an empty string, which
     * matches neither "ip" nor "country" in checkSecurityStatus.
     */
    override val defaultState = SecurityNotSupportedViewState(
        type = savedStateHandle.get<String>("type") ?: ""
    )

    init {
        logDebug("init(), with state=$defaultState")
    }

    fun back() {
        logDebug("back()")
        dispatchAction(SecurityNotSupportedViewAction.GoBack)
    }

    fun onRetryClick() {
        logDebug("onRetryClick()")
        checkSecurityStatus()
    }

    private fun checkSecurityStatus() {
        logDebug("checkSecurityStatus()")
        // Set before launching, so progress shows while the interactor suspends; both the success
        // and error paths below reset it.
        setState(currentValue.copy(inProgress = true))
        viewModelScope.launch {
            val result = getSecurityStatusInteractor()
            val cause = result.exceptionOrNull()
            if (cause == null) {
                // Cannot throw here, because exceptionOrNull returned null just above.
                val status = result.getOrThrow()
                logDebug("checkSecurityStatus() success, securityStatus=$status")
                setState(currentValue.copy(inProgress = false))
                // The flags are tested in a fixed order, so the first true flag wins. Example: on
                // a "country" screen with both isIpNotSupported and isCountryNotSupported true,
                // the result is GoToSecurityNotSupported("ip"), not the country error.
                val action = when {
                    status.isIpNotSupported -> {
                        // A failure of the same kind as this screen shows an alert, while a
                        // different kind opens the not-supported screen for that kind.
                        if (defaultState.type == "ip") SecurityNotSupportedViewAction.ShowError(
                            APError.VpnNotPermitted.alertRes
                        ) else SecurityNotSupportedViewAction.GoToSecurityNotSupported(
                            "ip"
                        )
                    }
                    status.isCountryNotSupported -> {
                        if (defaultState.type == "country") SecurityNotSupportedViewAction
                            .ShowError(APError.CountryNotPermitted.alertRes) else
                            SecurityNotSupportedViewAction.GoToSecurityNotSupported("country")
                    }
                    status.isPhoneVerificationRequired -> {
                        logDebug("checkSecurityStatus() go to phone number confirmation")
                        SecurityNotSupportedViewAction.GoToPhoneNumberConfirmation(
                            countryCode = status.countryCode
                        )
                    }
                    else -> {
                        // Reached only when no flag blocks the user; the result chooses between
                        // the survey and home.
                        val showInitialSurvey = showInitialSurveyInteractor()
                        logDebug("checkSecurityStatus() showUserInitialSurvey=$showInitialSurvey")
                        logDebug(
                            if (showInitialSurvey) "checkSecurityStatus() go to onboarding " +
                                "survey" else "checkSecurityStatus() go to home"
                        )
                        if (showInitialSurvey) SecurityNotSupportedViewAction.GoToInitialSurvey
                        else SecurityNotSupportedViewAction.GoToHome
                    }
                }
                dispatchAction(action)
                // Ends the coroutine, so the error handling below runs only when the interactor
                // returned a failure.
                return@launch
            }
            // The wrapped cause supplies the alertRes shown to the user.
            val error = APError(cause)
            logError("checkSecurityStatus() error=$error", cause)
            setState(currentValue.copy(inProgress = false))
            dispatchAction(SecurityNotSupportedViewAction.ShowError(error.alertRes))
        }
    }

    // Debug builds only: writes to logcat and to the Crashlytics log.
    private fun logDebug(message: String) {
        val logTag: String? = this.logTag
        val type = APLogger.Type.Debug
        // Both switches come from Constants.isDebug, so in other builds this method writes
        // nothing.
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        if (logcatEnabled || crashlyticsEnabled) {
            try {
                // When APLogger.short is false, the message is prefixed with whether it runs on
                // the main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val resolvedTag = logTag ?: "APLogger"
                if (logcatEnabled) {
                    // type is fixed to Debug above, so only the Log.d branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> Unit
                    }
                }
                if (crashlyticsEnabled) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                // If logging throws, the raw message is printed instead, without the thread
                // prefix.
                if (logcatEnabled) {
                    println("[${logTag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    // Always sent to the Crashlytics log; logcat only in debug builds.
    private fun logError(message: String, cause: Throwable) {
        val logTag: String? = this.logTag
        val type = APLogger.Type.Error
        // Only logcat depends on the build; the Crashlytics line below is written in every build.
        val logcatEnabled = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = logTag ?: "APLogger"
            if (logcatEnabled) {
                // type is fixed to Error, so Log.e runs with the cause attached.
                when (type) {
                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                    APLogger.Type.Warning -> Log.w(resolvedTag, text, cause)
                    APLogger.Type.Error -> Log.e(resolvedTag, text, cause)
                    else -> Unit
                }
            }
            // The cause is appended through its string form, because the Crashlytics log line
            // carries no throwable.
            Firebase.crashlytics.log("$resolvedTag: $text" + ", cause=$cause")
        } catch (e: Throwable) {
            if (logcatEnabled) {
                // The fallback adds the cause's message only when it is non-null.
                println(
                    "[${logTag ?: "APLogger"}]: $message" +
                        (cause.message?.let { "; Cause: $it" } ?: "")
                )
            }
        }
    }
}
