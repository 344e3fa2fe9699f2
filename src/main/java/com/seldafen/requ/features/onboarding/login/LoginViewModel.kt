/*
 * Drives the login screen: it validates the typed email, then either sends a sign-in link or
 * completes sign-in with a link already received, and it also completes Google sign-in from an
 * activity result. Both login paths end in checkSecurityAction, which routes to an alert with
 * silent logout, to account security, to the initial survey or to home, and then clears both busy
 * flags. Screen state is read through currentValue and written with setState from the base view
 * model, while one-off navigation and alerts go out through dispatchAction. onResume resets only
 * the private busy flag.
 */
package com.seldafen.requ.features.onboarding.login

import android.app.Activity.RESULT_CANCELED
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.login.email.LoginWithEmailRepository.EmailLoginState
import com.seldafen.base.account.login.email.SendLoginLinkToEmailInteractor
import com.seldafen.base.account.login.email.ValidateEmailInteractor
import com.seldafen.base.account.login.email.ValidateEmailInteractor.EmailResult
import com.seldafen.base.account.login.google.LoginWithGoogleIdTokenInteractor
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.account.security.GetSecurityActionInteractor
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger.logDebug
import com.seldafen.base.app.APLogger.logError
import com.seldafen.base.app.StringResource
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import com.seldafen.requ.features.onboarding.OnboardingSharedStateHolder
import app.compose.state.FeedbackType
import app.compose.state.StatusIcon
import kotlinx.coroutines.launch
import login.screen.LoginScreenState
import app.APViewModel

/**
 * Screen model for login by email link or Google. It keeps two busy flags: the private inProgress
 * field gates focus updates and the Google click, while the inProgress in screen state guards repeated clicks.
 */
class LoginViewModel(
    onboardingSharedStateHolder: OnboardingSharedStateHolder,
    getAccountInteractor: GetAccountInteractor,
    private val loginWithEmailRepository: LoginWithEmailRepository,
    private val sendLoginLinkToEmailInteractor: SendLoginLinkToEmailInteractor,
    private val loginWithGoogleIdTokenInteractor: LoginWithGoogleIdTokenInteractor,
    private val getSecurityActionInteractor: GetSecurityActionInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val logoutInteractor: LogoutInteractor,
) : APViewModel<LoginScreenState, LoginViewAction>() {

    override val logTag: String = "LoginViewModel"
    /**
     * Set when an email, back or Google attempt starts and cleared on failure or when the security
     * check ends; while it is true, focus changes are ignored and the Google button does nothing.
     */
    private var inProgress = false

    /**
     * Built once at construction from the shared onboarding state and the current account, so
     * later changes to either source are not seen through defaultState.
     */
    private val state = LoginScreenState(
        loginScreenType = onboardingSharedStateHolder.state.value.loginScreenType,
        account = getAccountInteractor(),
    )

    init {
        logDebug(logTag, "init()")
    }

    override val defaultState: LoginScreenState get() = state

    /**
     * Final step of every successful login. SyncDevice is dispatched before the result is
     * inspected, so it goes out even when the check reports an error. The login event is logged
     * only for SecurityCheck and Passed, not for Error. Both busy flags are cleared after the
     * when, whichever branch ran.
     */
    private suspend fun checkSecurityAction(loginMethod: LoginMethod) {
        val securityAction = getSecurityActionInteractor()
        logDebug(logTag, "checkSecurityAction(), action=$securityAction")
        dispatchAction(LoginViewAction.SyncDevice)
        when (securityAction) {
            is GetSecurityActionInteractor.SecurityAction.Error -> {
                dispatchAction(LoginViewAction.ShowAlert(securityAction.error.alertRes, StatusIcon.Error))
                // A failed check both shows the alert and logs the user out, so the user is not
                // left signed in.
                logoutInteractor(type = LogoutType.Silent)
            }
            is GetSecurityActionInteractor.SecurityAction.SecurityCheck -> {
                APEventLogger.log(OnboardingEvent.Login.create(loginMethod, currentValue.loginScreenType))
                dispatchAction(LoginViewAction.GoToAccountSecurity(securityAction.securityStatus))
            }
            is GetSecurityActionInteractor.SecurityAction.Passed -> {
                APEventLogger.log(OnboardingEvent.Login.create(loginMethod, currentValue.loginScreenType))
                val shouldShowInitialSurvey = showInitialSurveyInteractor()
                // Passed with a pending survey goes to the survey; otherwise it goes to home.
                val action = when (shouldShowInitialSurvey) {
                    true -> LoginViewAction.GoToInitialSurvey
                    false -> LoginViewAction.GoToHome
                }
                dispatchAction(action)
            }
        }
        setState(currentValue.copy(inProgress = false))
        inProgress = false
    }

    /**
     * Returns true when the result is a cancellation, which tells the caller to stop. A null
     * result returns false, because the safe call yields null, which never equals RESULT_CANCELED.
     * The status is read from the intent data, so a cancellation without data has a null status
     * and code and counts as a plain cancel. Only the error branch clears the private flag; a
     * plain cancel leaves it set until onResume.
     */
    private fun handleGoogleSignInResult(activityResult: ActivityResult?): Boolean {
        if (activityResult?.resultCode == RESULT_CANCELED) {
            val data = activityResult.data
            val signInResult = if (data != null) Auth.GoogleSignInApi.getSignInResultFromIntent(data) else null
            val googleSignInStatus = signInResult?.status
            val statusCode = googleSignInStatus?.statusCode
            val statusMessage = googleSignInStatus?.statusMessage
            // A cancellation caused by one of these failures is reported to the user as an error
            val cancelledWithError = googleSignInStatus == Status.RESULT_DEAD_CLIENT || when (statusCode) {
                CommonStatusCodes.INTERNAL_ERROR,
                CommonStatusCodes.TIMEOUT,
                CommonStatusCodes.NETWORK_ERROR,
                CommonStatusCodes.DEVELOPER_ERROR,
                CommonStatusCodes.REMOTE_EXCEPTION,
                CommonStatusCodes.API_NOT_CONNECTED,
                -> true
                else -> false
            }
            // For example, a cancel with status code NETWORK_ERROR shows an alert built from
            // GoogleSignInError, while a cancel with any code outside the list shows nothing.
            if (cancelledWithError) {
                val error = APError.GoogleSignInError(googleSignInStatus)
                logDebug(
                    logTag,
                    "onLoginWithGoogleIdResult() statusCode=$statusCode; statusMessage=$statusMessage, cancelled with an error=$error",
                )
                dispatchAction(LoginViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                inProgress = false
            }
            logDebug(logTag, "onLoginWithGoogleIdResult() statusCode=$statusCode; statusMessage=$statusMessage, cancelled")
            return true
        }
        return false
    }

    /**
     * Marks the screen busy before validating. A valid email is passed to onValid and the method
     * returns from inside the when, leaving both busy flags set for the next step to clear.
     * Invalid or blank input shows an alert under the field, using a different string for each
     * case, and clears both flags.
     */
    private fun validateEmail(onValid: (email: String) -> Unit) {
        val email = currentValue.email
        logDebug(logTag, "validateEmail() email=$email")
        setState(currentValue.copy(inProgress = true))
        val emailResult = validateEmailInteractor(email)
        val resourceId = when (emailResult) {
            EmailResult.Valid -> {
                logDebug(logTag, "validateEmail() email=$email, valid")
                // This return leaves validateEmail itself, so the setState below runs only for the
                // two failure cases.
                onValid(email)
                return
            }
            EmailResult.Invalid -> {
                logDebug(logTag, "validateEmail() email=$email, invalid")
                StringResource.Id(2131951778)
            }
            EmailResult.Blank -> {
                logDebug(logTag, "validateEmail() email=$email, blank")
                StringResource.Id(2131951656)
            }
        }
        setState(
            currentValue.copy(
                inProgress = false,
                emailFeedback = FeedbackType.Alert,
                alertStringId = resourceId,
            ),
        )
        inProgress = false
    }

    /**
     * The email is saved before the request, so it stays stored even if sending fails. On success
     * only the screen flag is cleared before going to the confirmation screen, and the private
     * flag stays set until onResume. On failure both flags are cleared and an alert is shown.
     */
    private fun sendSignInLinkToEmail(email: String) {
        logDebug(logTag, "sendSignInLinkToEmail() email=$email")
        loginWithEmailRepository.saveLastLoginEmail(email)
        viewModelScope.launch {
            sendLoginLinkToEmailInteractor(email).fold(
                onSuccess = {
                    logDebug(logTag, "sendSignInLinkToEmail() success")
                    setState(currentValue.copy(inProgress = false))
                    dispatchAction(LoginViewAction.GoToEmailConfirmation(email))
                },
                onFailure = { e ->
                    val error = APError(e)
                    logError(logTag, e, "sendSignInLinkToEmail() error=$error")
                    setState(currentValue.copy(inProgress = false))
                    dispatchAction(LoginViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                    inProgress = false
                },
            )
        }
    }

    /**
     * Used when a link sign-in is pending or a link arrived without an email. On success
     * checkSecurityAction runs in viewModelScope because it suspends. On failure the alert is
     * shown, the stored email state is cleared and a new link is sent to the same address, so the
     * flow falls back to the None path.
     */
    private fun loginWithEmailLink(email: String) {
        loginWithEmailRepository.saveLastLoginEmail(email)
        loginWithEmailRepository.signInWithEmailLink(
            onSuccess = {
                logDebug(logTag, "loginSignInWithEmail() success, signed in with email link")
                viewModelScope.launch {
                    checkSecurityAction(LoginMethod.Email)
                }
            },
            onFailure = { e ->
                val error = APError(e)
                logError(logTag, e, "loginSignInWithEmail() error")
                setState(currentValue.copy(inProgress = false))
                dispatchAction(LoginViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                loginWithEmailRepository.clearEmailState()
                sendSignInLinkToEmail(email)
            },
        )
    }

    /**
     * Ignored while the private flag is set, so the field keeps its focus state during an attempt
     * or while leaving the screen.
     */
    fun onEmailFocusChange(isFocused: Boolean) {
        logDebug(logTag, "onEmailFocusChange() isFocused=$isFocused")
        if (!inProgress) {
            setState(currentValue.copy(emailFocused = isFocused))
        }
    }

    fun onEmailTextChange(text: String) {
        logDebug(logTag, "onEmailTextChange() text=$text")
        // Runs on every change. A valid email shows success feedback, while invalid or blank text
        // shows no feedback rather than an alert, and any earlier alert text is removed. Alerts
        // appear only through validateEmail on continue.
        val emailFeedback = when (validateEmailInteractor(text)) {
            EmailResult.Valid -> FeedbackType.Success
            else -> FeedbackType.None
        }
        setState(
            currentValue.copy(
                email = text,
                emailFeedback = emailFeedback,
                alertStringId = null,
            ),
        )
    }

    fun onContinueClick() {
        // Only the screen-state flag is checked here, while the Google click checks both flags.
        if (currentValue.inProgress) {
            logDebug(logTag, "onContinueClick() inProgress")
            return
        }
        logDebug(logTag, "onContinueClick()")
        inProgress = true
        validateEmail { email ->
            when (loginWithEmailRepository.emailLoginState) {
                EmailLoginState.None -> sendSignInLinkToEmail(email)
                EmailLoginState.Pending,
                EmailLoginState.LinkWithoutEmail,
                -> loginWithEmailLink(email)
                else -> {
                    // no-op
                }
            }
        }
    }

    fun onBackClick() {
        logDebug(logTag, "onBackClick()")
        // On the email step, back leaves the screen: GoBack when the account email is null or
        // empty, CloseApp otherwise. The private flag is set so focus changes during the exit are
        // ignored. On any other step, back only removes focus from the field.
        if (currentValue.isEmailStep) {
            inProgress = true
            val action = if (currentValue.account.email.isNullOrEmpty()) LoginViewAction.GoBack else LoginViewAction.CloseApp
            dispatchAction(action)
        } else {
            setState(currentValue.copy(emailFocused = false))
            dispatchAction(LoginViewAction.ClearFocus)
        }
    }

    fun onLoginWithGoogleIdResult(activityResult: ActivityResult?) {
        // Cancellations stop here without marking the screen busy.
        if (handleGoogleSignInResult(activityResult)) {
            return
        }
        logDebug(logTag, "onLoginWithGoogleIdResult() activityResult=$activityResult")
        // Only the screen flag is set here; the private flag was already set in
        // onContinueWithGoogleClick.
        setState(currentValue.copy(inProgress = true))
        viewModelScope.launch {
            // The data is null when the activity result itself is null, and it is passed to the
            // interactor as is.
            loginWithGoogleIdTokenInteractor(data = activityResult?.data).fold(
                onSuccess = {
                    logDebug(logTag, "onLoginWithGoogleIdResult() loginWithGoogleIdTokenInteractor success")
                    checkSecurityAction(LoginMethod.Google)
                },
                onFailure = { e ->
                    val error = APError(e)
                    logError(logTag, e, "loginWithGoogleIdToken() loginWithGoogleIdTokenInteractor error=$error")
                    setState(currentValue.copy(inProgress = false))
                    dispatchAction(LoginViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                    inProgress = false
                },
            )
        }
    }

    fun onContinueWithGoogleClick() {
        // Checks both flags, so the click is refused while an email attempt, a Google attempt or a
        // back exit is underway.
        if (currentValue.inProgress || inProgress) {
            logDebug(logTag, "onContinueWithGoogleClick() inProgress")
            return
        }
        logDebug(logTag, "onContinueWithGoogleClick()")
        inProgress = true
        dispatchAction(LoginViewAction.SignInWithGoogle)
    }

    /**
     * Clears only the private flag, which lets focus updates and the Google button work again on
     * return; the screen-state flag is left as it was.
     */
    fun onResume() {
        logDebug(logTag, "onResume()")
        inProgress = false
    }
}
