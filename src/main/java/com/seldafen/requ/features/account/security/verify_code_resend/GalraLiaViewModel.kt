/*
 * Backs a screen where the user corrects a phone number. Its state starts from the number that
 * VerifyCodeNavigation reads out of the saved state, and creating it immediately shows a warning
 * alert. Each handler copies currentValue and passes the result to setState; one-off effects such
 * as alerts and GoBack go out through dispatchAction. Typing validates on the fly only to colour
 * the text box. Confirming runs full validation, writes the E.164 number into the shared phone
 * number holder and navigates back.
 */
package com.seldafen.requ.features.account.security.verify_code_resend

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.APViewModel
import app.compose.state.FeedbackType
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor.PhoneNumberResult
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.requ.R
import app.verifycode.VerifyCodeNavigation
import galralia.ui.GalraLiaViewState
import phonenumber.PhoneNumberSharedStateHolder

/**
 * savedStateHandle is read only once, to build defaultState. phoneNumberSharedStateHolder is where
 * a confirmed number is handed to other screens.
 */
class GalraLiaViewModel(
    savedStateHandle: SavedStateHandle,
    private val phoneNumberSharedStateHolder: PhoneNumberSharedStateHolder,
    private val validatePhoneNumberInteractor: ValidatePhoneNumberInteractor,
) : APViewModel<GalraLiaViewState, GalraLiaViewAction>() {

    override val logTag: String? get() = tag
    /**
     * Declared above the init block so the tag is already set when init logs through logTag.
     */
    private val tag = "GalraLiaViewModel"

    /**
     * Only phoneNumber is taken from navigation; every other field keeps GalraLiaViewState's
     * defaults.
     */
    override val defaultState: GalraLiaViewState = GalraLiaViewState(
        phoneNumber = VerifyCodeNavigation.readPhoneNumber(savedStateHandle),
    )

    init {
        logDebug("init()")
        // Runs on every construction, before any user input, so the screen always opens with the
        // incorrect-code warning.
        dispatchAction(
            GalraLiaViewAction.ShowAlert(
                res = StringResource.Id(R.string.registration_phone_number_incorrect_code_error_text),
                type = StatusIcon.Warning,
            )
        )
    }

    fun onBackPressed() {
        logDebug("onBackClick()")
        dispatchAction(GalraLiaViewAction.GoBack)
    }

    fun onPhoneCountryChange(country: PhoneNumber.Country) {
        logDebug("onPhoneCountryChange() country=$country")
        // Clearing the error text removes a stale Blank or Invalid message left by an earlier
        // confirm. The counter grows by one on every country change.
        setState(
            currentValue.copy(
                phoneNumber = currentValue.phoneNumber.copy(country = country),
                phoneNumberTextBoxErrorText = null,
                phoneNumberTextBoxClickCount = currentValue.phoneNumberTextBoxClickCount + 1
            )
        )
        // Starting from a count of 0, the first change makes it 1 and shows nothing. The second
        // makes it 2, and it and every later change show the country warning, formatted with the
        // newly selected country's phone code.
        if (currentValue.phoneNumberTextBoxClickCount >= 2) {
            dispatchAction(
                GalraLiaViewAction.ShowAlert(
                    res = StringResource.Id(
                        R.string.registration_phone_number_country_error_text,
                        listOf(currentValue.phoneNumber.country.phoneCode)
                    ),
                    type = StatusIcon.Warning,
                )
            )
        }
    }

    fun onPhoneNumberFocusChange(isFocused: Boolean) {
        logDebug("onPhoneNumberFocusChange() isFocused=$isFocused")
        setState(currentValue.copy(phoneNumberFocused = isFocused))
    }

    fun onPhoneNumberChange(text: String) {
        logDebug("onPhoneNumberChange() text=$text")
        val phoneNumber = currentValue.phoneNumber.copy(number = text)
        // The interactor runs on every keystroke only to pick the box style: Valid gives Success,
        // while Blank and Invalid both give None. Error texts are set only by validatePhoneNumber.
        val textState = if (validatePhoneNumberInteractor(phoneNumber) is PhoneNumberResult.Valid) {
            FeedbackType.Success
        } else {
            FeedbackType.None
        }
        setState(
            currentValue.copy(
                phoneNumber = phoneNumber,
                phoneNumberTextBoxErrorText = null,
                phoneNumberTextBoxState = textState,
            )
        )
    }

    fun onPhoneNumberIsCorrectClick() {
        // Drops repeated taps while a validation has isInProgress set.
        if (currentValue.isInProgress) {
            logDebug("onPhoneNumberIsCorrectClick() inProgress")
            return
        } else {
            logDebug("onPhoneNumberIsCorrectClick()")
        }
        // The holder receives the interactor's E.164 form, not the raw typed text, and only then
        // is GoBack dispatched.
        validatePhoneNumber { phoneNumber ->
            phoneNumberSharedStateHolder.update { it.copy(phoneNumber = phoneNumber) }
            dispatchAction(GalraLiaViewAction.GoBack)
        }
    }

    /**
     * Validation is synchronous. Blank and Invalid each set their own error text and the Alert
     * style and clear isInProgress. Valid leaves state untouched and passes the E.164 number to
     * onValid.
     */
    private fun validatePhoneNumber(onValid: (PhoneNumber) -> Unit) {
        // The number is captured before setState, so validation and logging use the value present
        // at the click.
        val phoneNumber = currentValue.phoneNumber
        logDebug("validatePhoneNumber() phoneNumber=$phoneNumber")
        setState(currentValue.copy(isInProgress = true))
        val result = validatePhoneNumberInteractor(phoneNumber)
        when (result) {
            is PhoneNumberResult.Blank -> {
                logDebug("validatePhoneNumber() blank")
                setState(
                    currentValue.copy(
                        phoneNumberTextBoxErrorText = StringResource.Id(R.string.registration_phone_number_blank_error_text),
                        phoneNumberTextBoxState = FeedbackType.Alert,
                        isInProgress = false,
                    )
                )
            }
            is PhoneNumberResult.Invalid -> {
                logDebug("validatePhoneNumber() invalid")
                setState(
                    currentValue.copy(
                        phoneNumberTextBoxErrorText = StringResource.Id(R.string.registration_phone_number_wrong_error_text),
                        phoneNumberTextBoxState = FeedbackType.Alert,
                        isInProgress = false,
                    )
                )
            }
            is PhoneNumberResult.Valid -> {
                logDebug("validatePhoneNumber() valid")
                onValid(result.e164PhoneNumber)
            }
        }
    }

    // Debug builds only: writes to Logcat and to the Crashlytics log.
    private fun logDebug(message: String) {
        val currentTag = logTag
        val type = APLogger.Type.Debug
        // Both flags come from the same Constants.isDebug, so either both outputs happen or
        // neither does.
        val toCrashlytics = Constants.isDebug
        val toConsole = Constants.isDebug
        if (toConsole || toCrashlytics) {
            try {
                // When APLogger.short is false, the message is prefixed with whether it runs on
                // the main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                // Falls back to "APLogger" when logTag is null.
                val logTagValue = currentTag ?: "APLogger"
                if (toConsole) {
                    // type is fixed to Debug above, so only the Log.d branch runs here.
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                if (toConsole) {
                    println("[${currentTag ?: "APLogger"}]: $message")
                }
            }
        }
    }

}
