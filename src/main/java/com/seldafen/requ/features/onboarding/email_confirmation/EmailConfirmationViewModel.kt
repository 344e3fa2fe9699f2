/*
 * Runs the email-link confirmation screen of onboarding, turning taps into view actions and
 * tracking a loading flag in state. It starts from the login screen type held in the shared
 * onboarding state and the email read from saved navigation arguments. Resending saves the email,
 * sends the link in viewModelScope and reports the result as an alert. On each resume it checks
 * for a pending email-link sign-in; if one is pending it signs in, asks for a device sync, then
 * routes by the security check to account security, the initial survey or home. Two private
 * helpers send debug and error lines to logcat and Crashlytics.
 */
package com.seldafen.requ.features.onboarding.email_confirmation

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import app.onboarding.emailconfirmation.EmailConfirmationNavigation
import app.onboarding.emailconfirmation.EmailConfirmationState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.login.email.SendLoginLinkToEmailInteractor
import com.seldafen.base.account.security.GetSecurityActionInteractor
import com.seldafen.base.account.security.GetSecurityActionInteractor.SecurityAction
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import com.seldafen.requ.R
import com.seldafen.requ.features.onboarding.OnboardingSharedStateHolder
import kotlinx.coroutines.launch

class EmailConfirmationViewModel(
    onboardingSharedStateHolder: OnboardingSharedStateHolder,
    savedStateHandle: SavedStateHandle,
    private val sendLoginLinkToEmailInteractor: SendLoginLinkToEmailInteractor,
    private val loginWithEmailRepository: LoginWithEmailRepository,
    private val getSecurityActionInteractor: GetSecurityActionInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
) : APViewModel<EmailConfirmationState, EmailConfirmationViewAction>() {

    override val logTag = "EmailConfirmationViewModel"

    /**
     * Built once when the view model is created, so loginScreenType is a snapshot of the shared
     * holder at that moment; later changes to the holder do not reach this state.
     */
    override val defaultState = EmailConfirmationState(
        loginScreenType = onboardingSharedStateHolder.state.value.loginScreenType,
        email = EmailConfirmationNavigation.readEmail(savedStateHandle),
    )

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below defaultState or
     * it would log it before it is set.
     */
    init {
        logDebug("init(), with state=$defaultState")
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(EmailConfirmationViewAction.GoBack)
    }

    /**
     * Editing the address dispatches the same GoBack action as the back button; there is no
     * separate edit route.
     */
    fun onEditEmailAddressClick() {
        logDebug("onEditEmailAddressClick()")
        dispatchAction(EmailConfirmationViewAction.GoBack)
    }

    fun onResendEmailClick() {
        val email = currentValue.email
        logDebug("onResendEmailClick() email=$email")
        // Saved before the coroutine starts, so the email is stored even when the send then fails.
        loginWithEmailRepository.saveLastLoginEmail(email)
        viewModelScope.launch {
            sendLoginLinkToEmailInteractor
                .invoke(email)
                .onSuccess {
                    logDebug("onClickResendEmail() sendSignInLinkToEmailInteractor success")
                    dispatchAction(EmailConfirmationViewAction.ShowAlert(StringResource.Id(R.string.sent_sign_in_link_email_summary), StatusIcon.Success))
                }
                .onFailure { error ->
                    val apError = APError(error)
                    logError("onClickResendEmail() sendSignInLinkToEmailInteractor error=$apError", error)
                    // alertRes maps the wrapped error to alert text; open-email and sign-in
                    // failures reuse the same mapping.
                    dispatchAction(EmailConfirmationViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
                }
        }
    }

    fun onOpenEmailAppClick() {
        logDebug("onOpenEmailAppClick()")
        dispatchAction(EmailConfirmationViewAction.OpenEmailApp)
    }

    /**
     * Handles a failure to open the email app like a send failure: wrap in APError, log, show an
     * error alert.
     */
    fun onOpenEmailFailed(cause: Throwable) {
        val apError = APError(cause)
        logError("openEmail() error=$apError", cause)
        dispatchAction(EmailConfirmationViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
    }

    fun onResume() {
        logDebug("onResume()")
        // Runs on every resume, but does nothing unless the repository reports Pending.
        checkPendingSignInWithEmailLink()
    }

    private fun checkPendingSignInWithEmailLink() {
        val emailSignInState = loginWithEmailRepository.emailLoginState
        logDebug("checkPendingSignInWithEmailLink() emailSignInState=$emailSignInState")

        if (emailSignInState == LoginWithEmailRepository.EmailLoginState.Pending) {
            // Loading is set before sign-in and each path clears it: failure does so directly,
            // success at the end of checkSecurityAction.
            setState(currentValue.copy(isLoading = true))

            // checkSecurityAction suspends, so success launches it in viewModelScope; SyncDevice
            // is dispatched before the security result is known.
            loginWithEmailRepository.signInWithEmailLink(
                onSuccess = {
                    logDebug("checkPendingSignInWithEmailLink() success, signed in with email link")
                    dispatchAction(EmailConfirmationViewAction.SyncDevice)
                    viewModelScope.launch {
                        checkSecurityAction()
                    }
                },
                onFailure = { error ->
                    val apError = APError(error)
                    logError("checkPendingSignInWithEmailLink() error", error)
                    setState(currentValue.copy(isLoading = false))
                    dispatchAction(EmailConfirmationViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))

                    if (apError is APError.EmailSignInError) {
                        // Only an EmailSignInError clears the stored email state and leaves the
                        // screen; other errors keep the state, so if it is still Pending a later
                        // resume tries again.
                        loginWithEmailRepository.clearEmailState()
                        dispatchAction(EmailConfirmationViewAction.GoBack)
                    }
                },
            )
        }
    }

    private suspend fun checkSecurityAction() {
        val action = getSecurityActionInteractor()
        logDebug("checkSecurityAction(), action=$action")

        // An Error result shows an alert and logs no login event; both other branches log the same
        // Login event with LoginMethod.Email before navigating.
        when (action) {
            is SecurityAction.Error -> dispatchAction(EmailConfirmationViewAction.ShowAlert(action.error.alertRes, StatusIcon.Error))

            is SecurityAction.SecurityCheck -> {
                APEventLogger.log(OnboardingEvent.Login.create(LoginMethod.Email, currentValue.loginScreenType))
                dispatchAction(EmailConfirmationViewAction.GoToAccountSecurity(action.securityStatus))
            }

            is SecurityAction.Passed -> {
                APEventLogger.log(OnboardingEvent.Login.create(LoginMethod.Email, currentValue.loginScreenType))
                // A true result from showInitialSurveyInteractor picks GoToInitialSurvey, false
                // picks GoToHome.
                dispatchAction(if (showInitialSurveyInteractor()) EmailConfirmationViewAction.GoToInitialSurvey else EmailConfirmationViewAction.GoToHome)
            }
        }

        // Reached after every branch, including Error, so the spinner stops whatever the outcome.
        setState(currentValue.copy(isLoading = false))
    }

    // Debug output goes to logcat and to Crashlytics, both only in debug builds.
    private fun logDebug(message: String) {
        // The type is fixed as Debug, so the when below always takes the Log.d branch.
        val type = APLogger.Type.Debug
        val currentTag: String? = logTag
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        // Both flags equal Constants.isDebug, so outside debug builds the whole body is skipped.
        if (logToConsole || logToCrashlytics) {
            try {
                // Unless APLogger.short is set, the thread is prefixed, e.g. "isMain=true;
                // onResume()".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                // This local shadows the logTag property and falls back to "APLogger" when the tag
                // is null.
                val logTag = currentTag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTag, text)
                        APLogger.Type.Verbose -> Log.v(logTag, text)
                        APLogger.Type.Debug -> Log.d(logTag, text)
                        APLogger.Type.Warning -> Log.w(logTag, text, null)
                        APLogger.Type.Error -> Log.e(logTag, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    // Crashlytics gets the tag and text joined, e.g. "EmailConfirmationViewModel:
                    // isMain=true; onResume()".
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    // If any logging call throws, only the raw message is printed, without the
                    // thread prefix.
                    println("[${currentTag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    // Errors always reach Crashlytics; logcat only in debug builds.
    private fun logError(message: String, cause: Throwable) {
        // Fixed as Error, so the when below always takes Log.e, which receives the cause and its
        // stack trace.
        val type = APLogger.Type.Error
        val currentTag: String? = logTag
        val logToConsole = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val logTag = currentTag ?: "APLogger"
            if (logToConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(logTag, text)
                    APLogger.Type.Verbose -> Log.v(logTag, text)
                    APLogger.Type.Debug -> Log.d(logTag, text)
                    APLogger.Type.Warning -> Log.w(logTag, text, cause)
                    APLogger.Type.Error -> Log.e(logTag, text, cause)
                    else -> {}
                }
            }
            // Not gated by isDebug; the cause is appended through its toString, e.g. its class
            // name and message.
            Firebase.crashlytics.log("$logTag: $text" + ", cause=$cause")
        } catch (e: Throwable) {
            if (logToConsole) {
                // The cause's message is added only when it is non-null, so no "Cause: null" text
                // appears.
                println("[${currentTag ?: "APLogger"}]: $message" + (if (cause.message == null) "" else "; Cause: ${cause.message}"))
            }
        }
    }
}
