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
import verifycode.resendDelayMillis
import app.APViewModel

class VerifyCodeViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val phoneNumberSharedStateHolder: PhoneNumberSharedStateHolder,
    private val verifyPhoneNumberInteractor: VerifyPhoneNumberInteractor,
    private val verifyPhoneNumberCodeInteractor: VerifyPhoneNumberCodeInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
) : APViewModel<VerifyCodeViewState, VerifyCodeAction>() {

    override val tag: String = "VerifyCodeViewModel"

    /**
     * The phone number comes from the navigation arguments held in the saved state, so it survives
     * process recreation.
     */
    override val initialState: VerifyCodeViewState = VerifyCodeViewState(
        phoneNumber = VerifyCodeNavigation.readPhoneNumber(savedStateHandle)
    )

    private var countdownJob: Job? = null

    init {
        log("init()")

        // Focus starts on the first digit as soon as the screen is created.
        dispatchAction(VerifyCodeAction.FocusField(VerifyCodeKind.CodeOne))

        startCountdown()

        // Resending is driven by the shared phone-number holder, not by a click here. Only states
        // with a non-blank number that are not mid-send reach onGalraLiaConfirmed.
        phoneNumberSharedStateHolder.stateFlow
            .nonBlankNotSending()
            .onEach { state -> onGalraLiaConfirmed(state.phoneNumber) }
            .launchIn(viewModelScope)
    }

    private fun onGalraLiaConfirmed(number: PhoneNumber) {
        log("onGalraLiaConfirmed() phoneNumber=$number")

        // The new number must be in state before sendCode, which reads state.phoneNumber. Digits
        // typed for the previous code are wiped.
        setState(state.copy(phoneNumber = number, code1 = "", code2 = "", code3 = "", code4 = ""))

        // Clearing happens only after the number has been copied into this screen's state.
        phoneNumberSharedStateHolder.clear()

        sendCode()
        startCountdown()
    }

    private fun sendCode() {
        log("sendCode()")
        setState(state.copy(isInProgress = true))
        viewModelScope.launch {
            verifyPhoneNumberInteractor.invoke(
                state.phoneNumber.fullNumber
            ).onSuccess { result ->
                log("sendCode() verificationStatus=${result.verificationStatus}")
                setState(state.copy(isInProgress = false))
                // Blocked, Verified and Failed all mean no code was sent and are shown as one
                // generic error. Any other status, such as Pending, is treated as sent.
                when (result.verificationStatus) {
                    PhoneNumberVerificationStatus.Blocked,
                    PhoneNumberVerificationStatus.Verified,
                    PhoneNumberVerificationStatus.Failed -> {
                        val error =
                            APError(IllegalStateException("Verification code could not be sent!"))
                        dispatchAction(VerifyCodeAction.ShowError(error.alertRes, StatusIcon.Error))
                    }

                    else -> {
                        // Code has been sent to user
                    }
                }
            }.onFailure { throwable ->
                val error = APError(throwable)
                log("sendCode() error=$error", APLogger.Type.Error, throwable)
                setState(state.copy(isInProgress = false))
                dispatchAction(VerifyCodeAction.ShowError(error.alertRes, StatusIcon.Error))
            }
        }
    }

    private fun startCountdown() {
        log("startCountdown()")
        // Remaining time is the resend delay minus the elapsed ticker duration; with a 30 s delay,
        // 12 s elapsed gives 18000 ms. isResendCodeTimePassed becomes true only on the tick where
        // this reaches exactly 0.
        countdownJob = tickerFlow(period = 1.seconds)
            .onEach { duration ->
                val countdownTime = resendDelayMillis.inWholeMilliseconds -
                    duration.inWholeMilliseconds
                setState(
                    state.copy(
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
            countdownJob?.cancel()
        } catch (e: Exception) {
            // a failed cancellation is ignored
        }
    }

    private fun checkCode() {
        // Guards against a second submission while a check or a send is running. sendCode also
        // sets isInProgress, so a check is refused during a resend.
        if (state.isInProgress) {
            log("checkCode() return isInProgress")
            return
        }
        log("checkCode()")
        setState(state.copy(isInProgress = true))
        viewModelScope.launch {
            verifyPhoneNumberCodeInteractor.invoke(
                state.phoneNumber.fullNumber,
                state.allCodes,
            ).onSuccess { result ->
                log("checkCode() verificationStatus=${result.verificationStatus}")
                setState(state.copy(isInProgress = false))
                when (result.verificationStatus) {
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
                            VerifyCodeAction.GoToOnboardingSurvey
                        else
                            VerifyCodeAction.GoToHome
                        dispatchAction(action)
                    }

                    PhoneNumberVerificationStatus.Pending,
                    PhoneNumberVerificationStatus.Failed,
                    PhoneNumberVerificationStatus.Blocked,
                    -> {
                        // A backend description is preferred when present. Otherwise a generic
                        // error is shown.
                        val error = result.statusDescription?.let { APError.FromBackend(it, 200) }
                            ?: APError(IllegalStateException("Code could not be checked"))
                        onCheckCodeError(error)
                    }

                    else -> {}
                }
            }.onFailure { throwable ->
                log("checkCode() error", APLogger.Type.Error, throwable)
                setState(state.copy(isInProgress = false))
                onCheckCodeError(APError(throwable))
            }
        }
    }

    private fun onCheckCodeError(error: APError) {
        log("onCheckCodeError()")
        // Any failed check empties all four fields and returns focus to the first, so the next
        // attempt starts from a blank code.
        setState(state.copy(isInProgress = false, code1 = "", code2 = "", code3 = "", code4 = ""))
        dispatchAction(VerifyCodeAction.ShowError(error.alertRes, StatusIcon.Error))
        dispatchAction(VerifyCodeAction.FocusField(VerifyCodeKind.CodeOne))
    }

    fun onBackClick() {
        log("onBackClick()")
        dispatchAction(VerifyCodeAction.Back)
    }

    fun onCodeEntryChange(field: VerifyCodeKind, value: String) {
        log("onCodeEntryChange() field=$field, value=$value")
        val newState = when (field) {
            VerifyCodeKind.CodeOne -> state.copy(code1 = value)
            VerifyCodeKind.CodeTwo -> state.copy(code2 = value)
            VerifyCodeKind.CodeThree -> state.copy(code3 = value)
            VerifyCodeKind.CodeFour -> state.copy(code4 = value)
        }
        setState(newState)
        // An empty value, such as from onCodeEntryPreviousClick, never moves focus forward. The
        // last field has no next entry, so getOrNull returns null there.
        if (value.isNotEmpty()) {
            val currentIndex = field.ordinal
            // Relies on VerifyCodeKind declaration order matching the on-screen field order.
            val nextField: VerifyCodeKind? = VerifyCodeKind.entries.getOrNull(currentIndex + 1)
            if (nextField != null) {
                dispatchAction(VerifyCodeAction.FocusField(nextField))
            }
        }

        // Submission is triggered only by the fourth field. A whitespace-only value still advances
        // focus above but does not submit.
        if (field == VerifyCodeKind.CodeFour && value.isNotBlank()) {
            checkCode()
            // ClearCode and HideKeyboard follow checkCode even when checkCode returned early
            // because a request was in flight.
            dispatchAction(VerifyCodeAction.ClearCode)
            dispatchAction(VerifyCodeAction.HideKeyboard)
        }
    }

    fun onCodeEntryNextClick(field: VerifyCodeKind) {
        log("onCodeEntryNextClick() field=$field")
        val action = when (field) {
            VerifyCodeKind.CodeOne -> {
                if (state.isSecondFieldEnabled) {
                    VerifyCodeAction.FocusField(VerifyCodeKind.CodeTwo)
                } else {
                    VerifyCodeAction.ShowError(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            VerifyCodeKind.CodeTwo -> {
                if (state.isThirdFieldEnabled) {
                    VerifyCodeAction.FocusField(VerifyCodeKind.CodeThree)
                } else {
                    VerifyCodeAction.ShowError(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            VerifyCodeKind.CodeThree -> {
                if (state.isFourthFieldEnabled) {
                    VerifyCodeAction.FocusField(VerifyCodeKind.CodeFour)
                } else {
                    VerifyCodeAction.ShowError(StringResource.Id(R.string.verify_code_error_field), StatusIcon.Error)
                }
            }
            // A filled fourth field yields no action, because submission already happened in
            // onCodeEntryChange.
            VerifyCodeKind.CodeFour -> {
                if (state.code4.isEmpty()) {
                    VerifyCodeAction.ShowError(StringResource.Id(R.string.verify_code_error_field_empty), StatusIcon.Error)
                } else {
                    null
                }
            }
        }
        if (action != null) {
            dispatchAction(action)
        }
    }

    fun onCodeEntryPreviousClick(field: VerifyCodeKind) {
        log("onCodeEntryPreviousClick() field=$field")
        // Passing "" clears this field without moving focus forward or submitting. On the first
        // field there is no previous entry, so focus stays put.
        onCodeEntryChange(field, "")
        val previous = VerifyCodeKind.entries.getOrNull(field.ordinal - 1)
        if (previous != null) {
            dispatchAction(VerifyCodeAction.FocusField(previous))
        }
    }

    fun onEditPhoneNumberClick() {
        log("onEditPhoneNumberClick()")
        dispatchAction(VerifyCodeAction.Back)
    }

    fun onResendCodeClick() {
        log("onResendCodeClick()")
        // No code is sent from here. sendCode runs only once a confirmed state comes back through
        // the shared holder collected in init.
        dispatchAction(VerifyCodeAction.ResendCode(state.phoneNumber))
    }

    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    // Writes to Logcat in debug builds; Crashlytics gets debug entries in debug builds and entries with a cause always.
    private fun log(message: String, type: APLogger.Type = APLogger.Type.Debug, cause: Throwable? = null) {
        val logTag: String? = tag
        val logToConsole = Constants.isDebug
        val logToCrashlytics = cause != null || Constants.isDebug
        // Release builds without a cause skip all work here.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // Outside short mode each line is prefixed with whether it ran on the main thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = logTag ?: "APLogger"
            if (logToConsole) {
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
                val causeSuffix = if (cause != null) ", cause=$cause" else ""
                Firebase.crashlytics.log("$resolvedTag: $text$causeSuffix")
            }
        } catch (e: Throwable) {
            // Logging must never throw into the caller. On failure it falls back to stdout, and
            // only in debug builds.
            if (logToConsole) {
                val causeText = cause?.message?.let { "; Cause: $it" } ?: ""
                println("[${logTag ?: "APLogger"}]: $message$causeText")
            }
        }
    }

    private class CodeStateFlowWrapper(
        private val source: Flow<PhoneNumberSharedStateHolder.State>,
    ) : Flow<PhoneNumberSharedStateHolder.State> {

        private class NonBlankCodeCollector(
            private val origin: FlowCollector<PhoneNumberSharedStateHolder.State>,
        ) : FlowCollector<PhoneNumberSharedStateHolder.State> {
            override suspend fun emit(value: PhoneNumberSharedStateHolder.State) {
                // Blank or in-flight states are dropped rather than passed downstream, so the
                // collector sees only confirmed numbers.
                if (value.phoneNumber.isBlank() || value.isSending) {
                    // don't pass since number is blank or sending is in progress
                } else {
                    origin.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<PhoneNumberSharedStateHolder.State>) {
            source.collect(NonBlankCodeCollector(collector))
        }
    }

    private fun Flow<PhoneNumberSharedStateHolder.State>.nonBlankNotSending(): Flow<PhoneNumberSharedStateHolder.State> {
        return CodeStateFlowWrapper(this)
    }
}
