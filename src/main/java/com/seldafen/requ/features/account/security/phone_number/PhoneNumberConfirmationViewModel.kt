/*
 * Runs the phone-number confirmation screen. It keeps a PhoneConfirmationState, seeded with a
 * country code read from the saved navigation arguments, and updates it as the user edits the
 * number, the country and the field focus. On continue, the number is first checked locally. Only
 * a valid number reaches the verification interactor, which runs in viewModelScope. The returned
 * status becomes a navigation action (code entry, initial survey or home) or an alert. The
 * inProgress flag is raised for the whole check-and-verify path, so repeated continue clicks are
 * ignored. Debug logs go to logcat and Crashlytics only when Constants.isDebug is true.
 */
package com.seldafen.requ.features.account.security.phone_number

import account.phone.confirm.PhoneConfirmationNavigation
import account.phone.confirm.PhoneConfirmationState
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.FeedbackType
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.createFromFullPhoneNumber
import com.seldafen.base.account.phone.createPhoneNumber
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor
import com.seldafen.base.account.phone.verify.PhoneNumberVerificationStatus
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import com.seldafen.requ.R
import kotlinx.coroutines.launch
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Reads state through currentValue and replaces it with setState. One-off events such as alerts,
 * navigation and keyboard hiding are sent with dispatchAction, so they are never stored in the
 * state.
 */
class PhoneNumberConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val verifyPhoneNumberInteractor: VerifyPhoneNumberInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
    private val validatePhoneNumberInteractor: ValidatePhoneNumberInteractor,
    private val logoutInteractor: LogoutInteractor,
) : APViewModel<PhoneConfirmationState, PhoneNumberConfirmationViewAction>() {

    override val logTag: String = "PhoneNumberConfirmationViewModel"

    /**
     * The starting phone number is built only from the country code found in the SavedStateHandle
     * through PhoneConfirmationNavigation.
     */
    override val defaultState = PhoneConfirmationState(
        phoneNumber = phoneNumberUtil.createPhoneNumber(
            countryCode = PhoneConfirmationNavigation.getCountryCode(savedStateHandle)
        )
    )

    init {
        logDebug("init()")
    }

    fun onContinueClick() {
        // Returns early while a check or verification is running, so a second tap cannot launch a
        // second verification request.
        if (currentValue.inProgress) {
            logDebug("onContinueClick() inProgress")
            return
        }
        logDebug("onContinueClick()")
        // verifyPhoneNumber runs only when validation gives Valid, and it receives the E.164 form
        // of the number rather than the raw text.
        validatePhoneNumber { verifyPhoneNumber(it) }
    }

    fun onPhoneNumberChange(text: String) {
        logDebug("onPhoneNumberChange() text=$text")
        val phoneNumber = currentValue.phoneNumber.copy(number = text)
        // Only a Valid result shows success feedback. Blank and Invalid both map to None, so no
        // error appears while the user is still typing. Any earlier alert is cleared because the
        // text has changed.
        val feedbackType = when (validatePhoneNumberInteractor(phoneNumber)) {
            is ValidatePhoneNumberInteractor.PhoneNumberResult.Valid -> FeedbackType.Success
            else -> FeedbackType.None
        }
        setState(
            currentValue.copy(
                phoneNumber = phoneNumber,
                alert = null,
                feedbackType = feedbackType,
            )
        )
    }

    fun onPhoneCountryChange(country: PhoneNumber.Country) {
        logDebug("onPhoneCountryChange() country=$country")
        // count goes up by one on each country change and is never reset in this class. From the
        // threshold onward, every further change repeats the warning.
        setState(
            currentValue.copy(
                phoneNumber = currentValue.phoneNumber.copy(country = country),
                alert = null,
                count = currentValue.count + 1,
            )
        )
        // Warn once the country has been changed two or more times
        if (currentValue.count >= 2) {
            // The warning is sent as an action, not stored in alert, so the alert = null above
            // does not hide it. The new country's phone code is passed as the string argument.
            dispatchAction(PhoneNumberConfirmationViewAction.ShowAlert(
                res = StringResource.Id(
                    id = R.string.phone_number_screen_action_alert_country_limit_reached,
                    args = listOf(country.phoneCode)
                ),
                type = StatusIcon.Warning
            ))
        }
    }

    fun onPhoneNumberFocusChange(isFocused: Boolean) {
        logDebug("onPhoneNumberFocusChange() isFocused=$isFocused")
        setState(currentValue.copy(focused = isFocused))
    }

    fun onBackClick() {
        logDebug("back()")
        // The keyboard is hidden first, then the suspend logout runs in viewModelScope. This
        // method dispatches no navigation action itself.
        dispatchAction(PhoneNumberConfirmationViewAction.HideKeyboard)
        viewModelScope.launch {
            logoutInteractor(LogoutType.FromPhoneVerification)
        }
    }

    private fun validatePhoneNumber(onSuccess: (PhoneNumber) -> Unit) {
        val phoneNumber = currentValue.phoneNumber
        logDebug("validatePhoneNumber() phoneNumber=$phoneNumber")
        // inProgress is raised before validating. The Blank and Invalid branches lower it again.
        // The Valid branch leaves it raised, so the flag stays up while verification runs.
        setState(currentValue.copy(inProgress = true))
        when (val result = validatePhoneNumberInteractor(phoneNumber)) {
            is ValidatePhoneNumberInteractor.PhoneNumberResult.Valid -> {
                logDebug("validatePhoneNumber() valid")
                onSuccess(result.e164PhoneNumber)
            }
            is ValidatePhoneNumberInteractor.PhoneNumberResult.Blank -> {
                logDebug("validatePhoneNumber() blank")
                setState(
                    currentValue.copy(
                        inProgress = false,
                        alert = StringResource.Id(R.string.general_field_alert_empty),
                        feedbackType = FeedbackType.Alert
                    )
                )
            }
            is ValidatePhoneNumberInteractor.PhoneNumberResult.Invalid -> {
                logDebug("validatePhoneNumber() invalid")
                setState(
                    currentValue.copy(
                        inProgress = false,
                        alert = StringResource.Id(R.string.general_field_alert_invalid),
                        feedbackType = FeedbackType.Alert
                    )
                )
            }
            else -> Unit
        }
    }

    private fun verifyPhoneNumber(phoneNumber: PhoneNumber) {
        logDebug("verifyPhoneNumber() phoneNumber=$phoneNumber")
        viewModelScope.launch {
            setState(currentValue.copy(inProgress = true))
            // The interactor returns a Result, so exactly one of the onFailure or onSuccess blocks
            // runs.
            verifyPhoneNumberInteractor(phoneNumber.fullNumber)
                .onFailure { throwable ->
                    val error = APError(throwable)
                    logError("verifyPhoneNumber() error=$error", throwable)
                    setState(currentValue.copy(inProgress = false))
                    dispatchAction(PhoneNumberConfirmationViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                }
                .onSuccess { result ->
                    setState(currentValue.copy(inProgress = false))
                    logDebug("verifyPhoneNumber() verificationStatus=${result.verificationStatus}")
                    // The when yields a Boolean only in the Verified branch. The other branches
                    // return from the lambda, so the survey-or-home choice below runs only after a
                    // successful verification.
                    val showInitialSurvey = when (result.verificationStatus) {
                        PhoneNumberVerificationStatus.Pending -> {
                            dispatchAction(
                                PhoneNumberConfirmationViewAction.GoToVerifyCode(
                                    phoneNumber = result.phoneNumber
                                        ?.let {
                                            // If the backend returns a full number, it is rebuilt
                                            // with the country the user picked. If not, the number
                                            // that was sent is passed to the code screen
                                            // unchanged.
                                            phoneNumberUtil.createFromFullPhoneNumber(
                                                countryCode = phoneNumber.country.countryCode,
                                                fullNumber = it
                                            )
                                        }
                                        ?: phoneNumber
                                )
                            )
                            return@onSuccess
                        }
                        PhoneNumberVerificationStatus.Verified -> {
                            // The onboarding analytics event is logged before asking whether the
                            // initial survey should be shown.
                            APEventLogger.log(OnboardingEvent.PhoneVerification.create())
                            showInitialSurveyInteractor()
                        }
                        PhoneNumberVerificationStatus.Blocked,
                        PhoneNumberVerificationStatus.Failed -> {
                            // A status description from the backend is wrapped as a backend error
                            // with code 200 to get its alert text. With no description, the
                            // generic unknown-error text is used instead.
                            val alertRes = result.statusDescription
                                ?.let { APError.FromBackend(it, 200) }
                                ?.alertRes
                                ?: StringResource.Id(R.string.general_message_error_unknown)
                            dispatchAction(PhoneNumberConfirmationViewAction.ShowAlert(alertRes, StatusIcon.Error))
                            return@onSuccess
                        }
                        else -> return@onSuccess
                    }
                    logDebug("verifyPhoneNumber() showUserInitialSurvey=$showInitialSurvey")
                    // true leads to the initial survey and false leads to home. Both are only
                    // reached for Verified.
                    if (showInitialSurvey) {
                        logDebug("verifyPhoneNumber() go to onboarding survey")
                        dispatchAction(PhoneNumberConfirmationViewAction.GoToInitialSurvey)
                    } else {
                        logDebug("verifyPhoneNumber() go to home")
                        dispatchAction(PhoneNumberConfirmationViewAction.GoToHome)
                    }
                }
        }
    }

    // Debug logging to logcat and Crashlytics, only in debug builds
    private fun logDebug(message: String) {
        // Both targets follow Constants.isDebug, so in a non-debug build this method does nothing
        // at all.
        val tag: String? = logTag
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // The text gets a main-thread flag as a prefix unless APLogger.short is set.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logcatTag = tag ?: "APLogger"
                if (logToConsole) {
                    Log.d(logcatTag, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logcatTag: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    // Error logging: logcat in debug builds, Crashlytics always
    private fun logError(message: String, cause: Throwable) {
        // Unlike logDebug, the Crashlytics log here is written in every build. Only the logcat
        // output depends on Constants.isDebug.
        val tag: String? = logTag
        val logToConsole = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val logcatTag = tag ?: "APLogger"
            if (logToConsole) {
                Log.e(logcatTag, text, cause)
            }
            // The cause is appended through its toString, so the exception type and message are
            // kept in the Crashlytics log.
            Firebase.crashlytics.log("$logcatTag: $text, cause=$cause")
        } catch (e: Throwable) {
            if (logToConsole) {
                // The fallback adds the cause's message only when it is non-null. Otherwise the
                // plain message is printed.
                println("[${tag ?: "APLogger"}]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }

    companion object
}
