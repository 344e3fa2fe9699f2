/*
 * Runs an account security status check as soon as the view model is created and turns the result
 * into one navigation or error action. checkAccountSecurity marks the state as loading and clears
 * the error, then fetches the status in viewModelScope. On failure it logs to Crashlytics and
 * stores the error. On success it clears loading and picks, in this order, the suspicious
 * notification, the initial survey or a home screen. refreshSecurityCheck reruns the same steps.
 */
package com.seldafen.requ.features.account.security.check

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import common.AppLogger
import common.toAppError
import featuretoggle.FeatureToggles
import featuretoggle.IsFeatureToggleEnabledInteractor
import kotlinx.coroutines.launch
import security.GetSecurityStatusInteractor
import securitycheck.AccountSecurityCheckState
import survey.ShowInitialSurveyInteractor

class AccountSecurityCheckViewModel(
    private val getSecurityStatusInteractor: GetSecurityStatusInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
) : BaseViewModel<AccountSecurityCheckAction, AccountSecurityCheckState>() {
    override val tag: String = "AccountSecurityCheckViewModel"

    private val state: AccountSecurityCheckState = AccountSecurityCheckState()

    override fun getState(): AccountSecurityCheckState = state

    init {
        checkAccountSecurity()
    }

    private fun checkAccountSecurity() {
        val errorBeforeCheck = currentState().error
        // The state shows no error while the check runs; only a new failure puts one back.
        updateState(currentState().copy(isLoading = true, error = null))
        viewModelScope.launch {
            getSecurityStatusInteractor
                .getStatus()
                .onFailure { e ->
                    val error = e.toAppError()
                    val message = "checkAccount() error=$error"
                    try {
                        // Adds the process info only when AppLogger does not hide it, giving for
                        // example "isMain=true; checkAccount() error=...".
                        val text = if (!AppLogger.hidesProcessInfo()) {
                            "isMain=${AppLogger.isMainProcess()}; $message"
                        } else {
                            message
                        }
                        // Logged as "<tag>: <text>, cause=<throwable>", so the raw throwable sits
                        // next to the converted error.
                        Firebase.crashlytics.log("$tag: $text, cause=$e")
                    } catch (ignored: Throwable) {
                        // Logging failures are ignored.
                    }
                    // Read before the loading state cleared it; updateState replaces it with the new one.
                    val previousError = errorBeforeCheck
                    // Example: on the first failure previousError is null, so only the state holds
                    // the error. If refreshSecurityCheck then fails again, the old error was
                    // non-null and ShowError is also sent.
                    updateState(currentState().copy(isLoading = false, error = error))
                    // The error is only sent as an action when one was already in the state.
                    if (previousError == null) return@launch
                    sendAction(AccountSecurityCheckAction.ShowError(error.displayMessage()))
                }
                .onSuccess { accountSecurityStatus ->
                    updateState(currentState().copy(isLoading = false))
                    // Suspicious activity takes priority over the survey and home routing, and
                    // only the first suspicious notification is passed on.
                    if (accountSecurityStatus.hasSuspiciousActivity()) {
                        val firstSuspiciousNotification = accountSecurityStatus.firstSuspiciousNotification()
                        sendAction(AccountSecurityCheckAction.ShowSuspiciousNotification(firstSuspiciousNotification))
                    } else {
                        // shouldShow is consulted only when no suspicious activity was found.
                        val showInitialSurvey = showInitialSurveyInteractor.shouldShow()
                        if (showInitialSurvey) {
                            sendAction(AccountSecurityCheckAction.OpenInitialSurvey)
                        } else {
                            chooseDestination()
                        }
                    }
                }
        }
    }

    private fun chooseDestination() {
        // The toggle is read when the check succeeds, not when the view model is created.
        val direction = if (isFeatureToggleEnabledInteractor.isEnabled(FeatureToggles.Feature.HomeV2)) {
            AccountSecurityCheckAction.OpenHomeV2
        } else {
            AccountSecurityCheckAction.OpenHome
        }
        sendAction(direction)
    }

    /**
     * Goes through the same loading and error reset, so the error from the last failed check
     * becomes the one the failure branch compares.
     */
    fun refreshSecurityCheck() {
        checkAccountSecurity()
    }

    fun onAcknowledge() {
        sendAction(AccountSecurityCheckAction.Acknowledged)
    }
}
