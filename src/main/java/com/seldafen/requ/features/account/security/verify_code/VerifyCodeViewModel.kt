/*
 * Drives a screen where a phone verification code is typed into four single-entry fields, each
 * held as its own string in VerifyCodeViewState. Typing a digit moves focus to the next field, and
 * a non-blank fourth entry sends the number and the joined code to the check interactor. That
 * check either navigates on to the initial survey or home, or clears all four fields and shows an
 * alert. A one-second ticker counts down the resend delay in state, and countdownJob holds the
 * single live ticker. A resend comes back through the shared phone-number holder collected in
 * init, which stores the new number, requests a code and restarts the countdown.
 */
package com.seldafen.requ.features.account.security.verify_code

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.verify.PhoneNumberVerificationStatus
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeInteractor
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import com.seldafen.base.util.tickerFlow
import com.seldafen.requ.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlin.time.Duration.Companion.seconds
import phonenumber.PhoneNumberSharedStateHolder
import app.compose.state.StatusIcon
import app.verifycode.VerifyCodeKind
import app.verifycode.VerifyCodeNavigation
import app.verifycode.VerifyCodeViewState
import app.verifycode.resendDelayMillis
import app.APViewModel

/**
 * UI events leave as VerifyCodeViewAction values through dispatchAction. State changes go through
 * setState on copies of currentValue, so each update builds on the state at that moment rather
 * than on a captured copy.
 */
class VerifyCodeViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val phoneNumberSharedStateHolder: PhoneNumberSharedStateHolder,
    private val verifyPhoneNumberInteractor: VerifyPhoneNumberInteractor,
    private val verifyPhoneNumberCodeInteractor: VerifyPhoneNumberCodeInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
) : APViewModel<VerifyCodeViewState, VerifyCodeViewAction>() {

    override val logTag: String = "VerifyCodeViewModel"

    /**
     * The phone number starts from the navigation arguments in the saved state; code fields and
     * flags keep VerifyCodeViewState's defaults until setState changes them.
     */
    override val defaultState: VerifyCodeViewState = VerifyCodeViewState(
        phoneNumber = VerifyCodeNavigation.readPhoneNumber(savedStateHandle)
    )

    /**
     * Null before the first startCountdown; each restart cancels the old ticker before storing the
     * new one here.
     */
    private var countdownJob: Job? = null

    init {
        log("init()")

        // Creation focuses the first field and starts the countdown, but sends no code itself;
        // sendCode runs only from onGalraLiaConfirmed.
        dispatchAction(VerifyCodeViewAction.Focus(VerifyCodeKind.CodeOne))

        startCountdown()

        // Resending is driven by the shared phone-number holder, not by a click here. Only states
        // with a non-blank number that are not mid-send reach onGalraLiaConfirmed.
        phoneNumberSharedStateHolder.state
            .nonBlankNotSending()
            .onEach { state -> onGalraLiaConfirmed(state.phoneNumber) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs once for each holder state that passes nonBlankNotSending, in this order: state update,
     * holder clear, send, countdown restart.
     */
    private fun onGalraLiaConfirmed(number: PhoneNumber) {
        log("onGalraLiaConfirmed() phoneNumber=$number")

        // The new number must be in state before sendCode, which reads currentValue.phoneNumber. Digits
        // typed for the previous code are wiped.
        setState(currentValue.copy(phoneNumber = number, code1 = "", code2 = "", code3 = "", code4 = ""))

        // sendCode reads the number from this ViewModel's state, so clearing the holder here does
        // not change the send that follows.
        phoneNumberSharedStateHolder.clear()

        sendCode()
        // startCountdown cancels the previous ticker first, so the resend timer starts again from
        // the full delay.
        startCountdown()
    }

    /**
     * isInProgress stays true until the request returns, and while it is true checkCode returns
     * early.
     */
    private fun sendCode() {
        log("sendCode()")
        setState(currentValue.copy(isInProgress = true))
        viewModelScope.launch {
            verifyPhoneNumberInteractor.invoke(
                currentValue.phoneNumber.fullNumber
            ).onSuccess { result ->
                log("sendCode() verificationStatus=${result.verificationStatus}")
                setState(currentValue.copy(isInProgress = false))
                // Blocked, Verified and Failed all count as a failed send here and show a generic
                // error alert; any other status means the code went out and nothing more happens.
                when (result.verificationStatus) {
                    PhoneNumberVerificationStatus.Blocked,
                    PhoneNumberVerificationStatus.Verified,
                    PhoneNumberVerificationStatus.Failed -> {
                        val error =
                            APError(IllegalStateException("Verification code could not be sent!"))
                        dispatchAction(VerifyCodeViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                    }

                    else -> {
                        // Code has been sent to user
                    }
                }
            }.onFailure { throwable ->
                val error = APError(throwable)
                log("sendCode() error=$error", APLogger.Type.Error, throwable)
                setState(currentValue.copy(isInProgress = false))
                // On a thrown failure the progress flag is reset first, then the alert text comes
                // from the APError built around the throwable.
                dispatchAction(VerifyCodeViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
            }
        }
    }

    /**
     * Each emitted duration is subtracted from resendDelayMillis to give the remaining
     * milliseconds. With a 30-second delay, a 5-second emission gives countdownTime 25000. The
     * 30-second emission gives 0 and sets isResendCodeTimePassed, because onEach runs before
     * takeWhile; takeWhile then stops the flow and the job ends.
     */
    private fun startCountdown() {
        log("startCountdown()")
        // Cancelling first keeps a single ticker writing countdownTime; two live tickers would
        // overwrite each other's values.
        cancelCountdown()
        // flowOn runs the ticker, the state update and the stop check on mainDispatcher, while
        // launchIn ties the collection to viewModelScope.
        countdownJob = tickerFlow(period = 1.seconds)
            .onEach { duration ->
                val countdownTime = resendDelayMillis.inWholeMilliseconds -
                    duration.inWholeMilliseconds
                // isResendCodeTimePassed is true only when the remaining time is exactly zero;
                // every other tick leaves it false.
                setState(
                    currentValue.copy(
                        countdownTime = countdownTime,
                        isResendCodeTimePassed = countdownTime == 0L,
                    )
                )
            }
            .takeWhile { duration ->
                duration.inWholeMilliseconds != resendDelayMillis.inWholeMilliseconds
            }
            .flowOn(mainDispatcher)
            .launchIn(viewModelScope)
    }

    private fun cancelCountdown() {
        log("cancelCountdown()")
        try {
            // Does nothing when no countdown has been started yet.
            countdownJob?.cancel()
        } catch (e: Exception) {
            // a failed cancellation is ignored
        }
    }

    /**
     * Sends the number and the state's allCodes to the code interactor. It returns at once while a
     * send or an earlier check is in progress, so a repeated fourth-field entry does not start a
     * second request.
     */
    private fun checkCode() {
        if (currentValue.isInProgress) {
            log("checkCode() return isInProgress")
            return
        }
        log("checkCode()")
        setState(currentValue.copy(isInProgress = true))
        viewModelScope.launch {
            verifyPhoneNumberCodeInteractor.invoke(
                currentValue.phoneNumber.fullNumber,
                currentValue.allCodes,
            ).onSuccess { result ->
                log("checkCode() verificationStatus=${result.verificationStatus}")
                // isInProgress is cleared before the status is handled, and onCheckCodeError
                // clears it again along with the digits.
                setState(currentValue.copy(isInProgress = false))
                when (result.verificationStatus) {
                    // Only Verified moves on. It logs the phone verification analytics event, then
                    // showInitialSurveyInteractor picks the destination: true leads to
                    // GoToInitialSurvey and false to GoToHome.
                    PhoneNumberVerificationStatus.Verified -> {
                        APEventLogger.log(OnboardingEvent.PhoneVerification.create())

                        val showUserInitialSurvey = showInitialSurveyInteractor()
                        log("checkCode() showUserInitialSurvey=$showUserInitialSurvey")

                        val iCannotShowSurveyView = if (showUserInitialSurvey)
                            "checkCode() go to onboarding survey"
                        else
                            "checkCode() go to home"
                        log(iCannotShowSurveyView)
                        val action = if (showUserInitialSurvey)
                            VerifyCodeViewAction.GoToInitialSurvey
                        else
                            VerifyCodeViewAction.GoToHome
                        dispatchAction(action)
                    }

                    PhoneNumberVerificationStatus.Pending,
                    PhoneNumberVerificationStatus.Failed,
                    PhoneNumberVerificationStatus.Blocked,
                    -> {
                        // A backend status description becomes the alert text through
                        // APError.FromBackend with 200; without one, a generic error is used.
                        // Statuses other than Verified, Pending, Failed and Blocked do nothing.
                        val error = result.statusDescription?.let { APError.FromBackend(it, 200) }
                            ?: APError(IllegalStateException("Code could not be checked"))
                        onCheckCodeError(error)
                    }

                    else -> {}
                }
            }.onFailure { throwable ->
                log("checkCode() error", APLogger.Type.Error, throwable)
                setState(currentValue.copy(isInProgress = false))
                // A thrown failure goes through the same reset and alert path as a rejected code.
                onCheckCodeError(APError(throwable))
            }
        }
    }

    /**
     * Handles both rejected and failed checks. It wipes all four entries so the next code is typed
     * fresh, shows the alert, then returns focus to the first field.
     */
    private fun onCheckCodeError(error: APError) {
        log("onCheckCodeError()")
        setState(currentValue.copy(isInProgress = false, code1 = "", code2 = "", code3 = "", code4 = ""))
        dispatchAction(VerifyCodeViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        dispatchAction(VerifyCodeViewAction.Focus(VerifyCodeKind.CodeOne))
    }

    fun onBackClick() {
        log("onBackClick()")
        dispatchAction(VerifyCodeViewAction.GoBack)
    }

    /**
     * Stores the value in the matching field. A non-empty value moves focus to the next kind in
     * entries order, found by ordinal, and getOrNull gives null after the last kind. For example,
     * CodeTwo at ordinal 1 focuses entries[2], while CodeFour moves focus nowhere.
     */
    fun onCodeEntryChange(field: VerifyCodeKind, value: String) {
        log("onCodeEntryChange() field=$field, value=$value")
        val newState = when (field) {
            VerifyCodeKind.CodeOne -> currentValue.copy(code1 = value)
            VerifyCodeKind.CodeTwo -> currentValue.copy(code2 = value)
            VerifyCodeKind.CodeThree -> currentValue.copy(code3 = value)
            VerifyCodeKind.CodeFour -> currentValue.copy(code4 = value)
        }
        setState(newState)
        if (value.isNotEmpty()) {
            val currentIndex = field.ordinal
            val nextField: VerifyCodeKind? = VerifyCodeKind.entries.getOrNull(currentIndex + 1)
            if (nextField != null) {
                dispatchAction(VerifyCodeViewAction.Focus(nextField))
            }
        }

        // A non-blank fourth entry starts the check and dismisses focus and the keyboard; a
        // whitespace-only fourth entry does neither.
        if (field == VerifyCodeKind.CodeFour && value.isNotBlank()) {
            checkCode()
            dispatchAction(VerifyCodeViewAction.ClearFocus)
            dispatchAction(VerifyCodeViewAction.HideKeyboard)
        }
    }

    /**
     * Moving forward from the first three fields depends on the state's enabled flag for the next
     * field. When that flag is false, an alert is shown instead of moving focus.
     */
    fun onCodeEntryNextClick(field: VerifyCodeKind) {
        log("onCodeEntryNextClick() field=$field")
        val action = when (field) {
            VerifyCodeKind.CodeOne -> {
                if (currentValue.isSecondFieldEnabled) {
                    VerifyCodeViewAction.Focus(VerifyCodeKind.CodeTwo)
                } else {
                    VerifyCodeViewAction.ShowAlert(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            VerifyCodeKind.CodeTwo -> {
                if (currentValue.isThirdFieldEnabled) {
                    VerifyCodeViewAction.Focus(VerifyCodeKind.CodeThree)
                } else {
                    VerifyCodeViewAction.ShowAlert(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            VerifyCodeKind.CodeThree -> {
                if (currentValue.isFourthFieldEnabled) {
                    VerifyCodeViewAction.Focus(VerifyCodeKind.CodeFour)
                } else {
                    VerifyCodeViewAction.ShowAlert(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            // The last field has nowhere to go. An empty entry shows the empty-field alert, and a
            // filled one produces no action, since the check starts from onCodeEntryChange.
            VerifyCodeKind.CodeFour -> {
                if (currentValue.code4.isEmpty()) {
                    VerifyCodeViewAction.ShowAlert(StringResource.Id(R.string.verify_code_error_field_empty), StatusIcon.Error)
                } else {
                    null
                }
            }
        }
        if (action != null) {
            dispatchAction(action)
        }
    }

    /**
     * Clears the given field through onCodeEntryChange, whose empty value moves no focus and
     * starts no check. Focus then moves to the previous kind; CodeOne has none, because ordinal -1
     * gives null.
     */
    fun onCodeEntryPreviousClick(field: VerifyCodeKind) {
        log("onCodeEntryPreviousClick() field=$field")
        onCodeEntryChange(field, "")
        val previous = VerifyCodeKind.entries.getOrNull(field.ordinal - 1)
        if (previous != null) {
            dispatchAction(VerifyCodeViewAction.Focus(previous))
        }
    }

    /**
     * Dispatches the same GoBack action as onBackClick.
     */
    fun onEditPhoneNumberClick() {
        log("onEditPhoneNumberClick()")
        dispatchAction(VerifyCodeViewAction.GoBack)
    }

    /**
     * Only navigates, passing the current number. The code is sent later, when the shared holder
     * emits a confirmed number to the collector started in init.
     */
    fun onResendCodeClick() {
        log("onResendCodeClick()")
        dispatchAction(VerifyCodeViewAction.GoToVerifyResend(currentValue.phoneNumber))
    }

    /**
     * Cancels the ticker before the base class clears the ViewModel.
     */
    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    // Writes to Logcat in debug builds; Crashlytics gets debug entries in debug builds and entries with a cause always.
    private fun log(message: String, type: APLogger.Type = APLogger.Type.Debug, cause: Throwable? = null) {
        val logTag: String? = this.logTag
        val logToConsole = Constants.isDebug
        val logToCrashlytics = cause != null || Constants.isDebug
        // Outside debug builds, calls without a cause return here before any text is built.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // When APLogger.short is false, the text is prefixed with whether the call runs on the
            // main thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = logTag ?: "APLogger"
            if (logToConsole) {
                // Only Warning and Error pass the cause to Logcat, and any other type writes
                // nothing to the console.
                when (type) {
                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                    APLogger.Type.Warning -> Log.w(resolvedTag, text, cause)
                    APLogger.Type.Error -> Log.e(resolvedTag, text, cause)
                    else -> Unit
                }
            }
            if (logToCrashlytics) {
                // The cause is appended to the Crashlytics entry as text.
                val causeSuffix = if (cause != null) ", cause=$cause" else ""
                Firebase.crashlytics.log("$resolvedTag: $text$causeSuffix")
            }
        } catch (e: Throwable) {
            // If building or writing the log throws, the error is swallowed; in debug builds the
            // message and the cause's message are printed to standard output instead.
            if (logToConsole) {
                val causeText = cause?.message?.let { "; Cause: $it" } ?: ""
                println("[${logTag ?: "APLogger"}]: $message$causeText")
            }
        }
    }

    /**
     * Filters the shared holder's states without the filter operator. Collecting the wrapper
     * collects the source through a NonBlankCodeCollector, which forwards only some values to the
     * real collector.
     */
    private class CodeStateFlowWrapper(
        private val source: Flow<PhoneNumberSharedStateHolder.State>,
    ) : Flow<PhoneNumberSharedStateHolder.State> {

        private class NonBlankCodeCollector(
            private val origin: FlowCollector<PhoneNumberSharedStateHolder.State>,
        ) : FlowCollector<PhoneNumberSharedStateHolder.State> {
            override suspend fun emit(value: PhoneNumberSharedStateHolder.State) {
                // A state is dropped when its number is blank or a send is still in progress;
                // every other state is passed on unchanged.
                if (value.phoneNumber.isBlank() || value.isSending) {
                    // don't pass since number is blank or sending is in progress
                } else {
                    origin.emit(value)
                }
            }
        }

        /**
         * Each collection wraps the caller's collector anew, so the source is collected once per
         * collector.
         */
        override suspend fun collect(collector: FlowCollector<PhoneNumberSharedStateHolder.State>) {
            source.collect(NonBlankCodeCollector(collector))
        }
    }

    private fun Flow<PhoneNumberSharedStateHolder.State>.nonBlankNotSending(): Flow<PhoneNumberSharedStateHolder.State> {
        return CodeStateFlowWrapper(this)
    }
}
