/*
 * Loads and presents active surveys, a legacy initial survey, the user balance and direct payment
 * options, and turns clicks into SurveysViewAction values. Loaded data goes to two places:
 * SurveysState, through setState on currentValue, and the Compose snapshot lists surveys and
 * paymentOptions, which the UI reads directly. The init block starts collecting unread-message
 * timestamps and runs a non-fresh refresh. onResume refreshes with fresh data only from its second
 * call on. Errors from the collected flows become ShowAlert actions with an error icon.
 */
package com.seldafen.requ.features.home.surveys

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.ButtonState
import app.compose.state.StatusIcon
import app.compose.state.SurveyItem
import app.compose.state.SurveyItemMapper
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.survey.SurveyEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.legacy_survey.initial.GetLegacyInitialSurveyInteractor
import com.seldafen.base.survey.GetUserActiveSurveysInteractor
import com.seldafen.base.survey.ShowWelcomeInteractor
import com.seldafen.base.survey.Survey
import com.seldafen.base.survey.SurveyType
import com.seldafen.base.user.balance.GetUserBalanceInteractor
import com.seldafen.base.user.messages.GetUnreadMessagesInteractor
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.filterDirectPaymentsOnly
import com.seldafen.base.user.payment.payoutMinimumCash
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import state.SurveysState

class SurveysViewModel(
    getUnreadMessagesInteractor: GetUnreadMessagesInteractor,
    showWelcomeInteractor: ShowWelcomeInteractor,
    private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor,
    private val getUserBalanceInteractor: GetUserBalanceInteractor,
    private val getUserActiveSurveysInteractor: GetUserActiveSurveysInteractor,
    private val getLegacyInitialSurveyInteractor: GetLegacyInitialSurveyInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
) : APViewModel<SurveysState, SurveysViewAction>() {
    override val logTag: String = "SurveysViewModel"
    override val defaultState: SurveysState = SurveysState()

    /**
     * Counts onResume calls. Only counts above 1 trigger a refresh, because init has already
     * loaded once.
     */
    private var resumeCount = 0

    val paymentOptions = mutableStateListOf<PaymentOption>()
    /**
     * The value from showWelcomeInteractor is read as a flag in first, and onWelcomeDialogDismiss
     * replaces it with false to Cash.undefined. While the flag is true, refresh skips the balance.
     */
    val cashoutState = mutableStateOf(showWelcomeInteractor())

    /**
     * Pairs each item with its button state. onSurveyClick swaps in Pressed, and the next
     * updateSurveys resets every entry to Default.
     */
    val surveys = mutableStateListOf<Pair<SurveyItem, ButtonState>>()

    init {
        APLogger.logDebug(logTag, "init(), with state=$defaultState")
        // Each emitted timestamp is copied into lastUpdated. The empty catch swallows errors,
        // which ends this collection without any alert.
        getUnreadMessagesInteractor()
            .mapLatest { timestamp ->
                setState(currentValue.copy(lastUpdated = timestamp))
            }
            .catch { }
            .launchIn(viewModelScope)
        refresh(fresh = false)
    }

    private fun refresh(fresh: Boolean) {
        loadLegacyInitialSurvey()
        loadSurveys(fresh)
        // With the welcome flag set, the balance is started later by onWelcomeDialogDismiss
        // instead.
        if (!cashoutState.value.first) {
            observeBalance()
        }
        observePaymentOptions()
    }

    private fun loadLegacyInitialSurvey() {
        viewModelScope.launch {
            getLegacyInitialSurveyInteractor()
                .onSuccess {
                    // A null result or a null survey leaves mappedSurvey null, which clears any
                    // initialSurvey already in state.
                    val survey = it?.first
                    val mappedSurvey = survey?.let { it1 ->
                        SurveyItemMapper.toSurveyItem(it1)
                    }.run {
                        this?.let { this to ButtonState.Default }
                    }
                    setState(currentValue.copy(
                        isLegacyLoading = false,
                        initialSurvey = mappedSurvey,
                    ))
                }
                .onFailure {
                    // A failure only ends loading and keeps whatever initialSurvey was there
                    // before.
                    setState(currentValue.copy(isLegacyLoading = false))
                }
        }
    }

    private fun observePaymentOptions() {
        getPaymentOptionsInteractor()
            .map { it.filterDirectPaymentsOnly }
            .mapLatest { payments ->
                paymentOptions.clear()
                // Clear then addAll replaces the whole list on every emission. payoutMinimum is
                // derived from the same filtered list.
                paymentOptions.addAll(payments)

                setState(currentValue.copy(
                    isPaymentsLoading = false,
                    payoutMinimum = payments.payoutMinimumCash,
                ))
            }
            .catch { error ->
                val apError = APError(error)
                setState(currentValue.copy(isPaymentsLoading = false))
                dispatchAction(SurveysViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * onResult sees every emitted result, plus the synthetic one built in catch, so callers can
     * detect completion.
     */
    private fun loadSurveys(fresh: Boolean, onResult: (GetUserActiveSurveysInteractor.UserSurveysResult) -> Unit = {}) {
        setState(currentValue.copy(isLoading = true))
        getUserActiveSurveysInteractor(fresh)
            .mapLatest { result ->
                onResult(result)
                // && binds tighter than ||, so both forbidden checks need a fresh result. A
                // forbidden result marks isForbidden and leaves the survey list untouched.
                val error = result.error
                // Access to the surveys was refused by the backend
                if (result.fresh && error is APError.FromBackend && error.statusCode == 403 ||
                    result.fresh && error is APError.NetworkError.HttpForbidden) {
                    setState(currentValue.copy(isLoading = false, hasData = true, isForbidden = true))
                } else if (result.fresh && error != null) {
                    // Any other error on a fresh result still shows the returned list, then
                    // alerts.
                    setState(currentValue.copy(isLoading = false, hasData = true))
                    updateSurveys(result.surveyList)
                    dispatchAction(SurveysViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
                } else {
                    // Non-fresh results keep isLoading true and hasData unchanged. For example, a
                    // non-fresh emission followed by a fresh one without error shows the list
                    // first, then sets isLoading false and hasData true, and clears isForbidden.
                    setState(currentValue.copy(
                        isLoading = !result.fresh,
                        hasData = if (result.fresh) true else currentValue.hasData,
                        isForbidden = false,
                    ))
                    updateSurveys(result.surveyList)
                }
            }
            .catch { error ->
                val apError = APError(error)
                // The synthetic result has fresh set and an error, so refreshSurveys' callback
                // still stops its indicator. The survey list keeps its previous contents.
                onResult(
                    GetUserActiveSurveysInteractor.UserSurveysResult(
                        surveyList = emptyList(),
                        error = apError,
                        fresh = true,
                    ),
                )
                setState(currentValue.copy(isLoading = false))
                dispatchAction(SurveysViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    private fun observeBalance() {
        getUserBalanceInteractor(false, true)
            .mapLatest { balance ->
                setState(currentValue.copy(isBalanceLoading = false, cash = balance.cash))
            }
            .catch { error ->
                val apError = APError(error)
                setState(currentValue.copy(isBalanceLoading = false))
                dispatchAction(SurveysViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Marketing surveys are built from only id, type and url. Every other type goes through
     * SurveyItemMapper.
     */
    private fun updateSurveys(surveys: List<Survey>) {
        this.surveys.clear()
        this.surveys.addAll(
            surveys
                .map { survey ->
                    if (survey.type == SurveyType.Marketing) {
                        SurveyItem.Marketing(
                            id = survey.id,
                            type = survey.type,
                            url = survey.url,
                        )
                    } else {
                        SurveyItemMapper.toSurveyItem(survey)
                    }
                }
                .map { survey ->
                    survey to ButtonState.Default
                },
        )
    }

    fun onBackClick() {
        APLogger.logDebug(logTag, "onBackClick()")
        dispatchAction(SurveysViewAction.GoBack)
    }

    fun onCashoutClick() {
        APLogger.logDebug(logTag, "onCashoutClick()")
        // The WalletV2 toggle chooses which wallet destination to navigate to.
        val action = if (isFeatureToggleEnabledInteractor(FeatureToggle.Type.WalletV2)) {
            SurveysViewAction.GoToWallet
        } else {
            SurveysViewAction.GoToLegacyWallet
        }
        dispatchAction(action)
        // The event records cash, payoutMinimum and the list size as they are at click time.
        APEventLogger.log(
            SurveyEvent.BalanceClicked(
                currentValue.cash,
                currentValue.payoutMinimum,
                surveys.size,
            ),
        )
    }

    fun onNotificationClick() {
        APLogger.logDebug(logTag, "onNotificationClick()")
        dispatchAction(SurveysViewAction.GoToUserMessages)
    }

    fun onNotifyAboutSurveysClick() {
        APLogger.logDebug(logTag, "onNotifyAboutSurveysClick()")
        dispatchAction(SurveysViewAction.GoToNotificationSettings)
        APEventLogger.log(SurveyEvent.SurveyNotifyClicked)
    }

    fun refreshSurveys() {
        // StopRefreshing is dispatched once a fresh result or an error arrives. A non-fresh result
        // without an error leaves the indicator running.
        loadSurveys(fresh = false) { result ->
            if (result.fresh || result.error != null) {
                dispatchAction(SurveysViewAction.StopRefreshing)
            }
        }
        // Unlike refresh, this starts the balance regardless of the welcome flag.
        observeBalance()
    }

    fun onResume(permissionState: PermissionState?) {
        resumeCount++
        APLogger.logDebug(logTag, "onResume(), resumeCount=$resumeCount")

        // The permission state is stored on every resume, including null.
        setState(currentValue.copy(permissionState = permissionState))
        if (resumeCount > 1) {
            refresh(fresh = true)
        }
    }

    fun onSurveyClick(survey: SurveyItem) {
        // Uses equality against the stored initial item, whose pair holds the item as first.
        val isInitial = (currentValue.initialSurvey?.first == survey)
        APLogger.logDebug(logTag, "onSurveyClick(), initial=$isInitial, survey=$survey")

        // indexOfFirst returns -1 for items not in the list, such as the initial survey, which
        // lives only in state.
        val surveyIndex = surveys.indexOfFirst { it.first == survey }
        if (surveyIndex != -1) {
            surveys[surveyIndex] = survey to ButtonState.Pressed
        }
        if (isInitial) {
            setState(currentValue.copy(initialSurvey = survey to ButtonState.Pressed))
        }

        viewModelScope.launch {
            // Navigation runs in a coroutine after a 200 ms delay, so the Pressed states set above
            // are already in place. The analytics event below is logged before navigation.
            delay(200)
            // The V2 route needs three things: a Regular item, profiling enabled and the
            // SurveyProfilingV2 toggle. Otherwise the whole item is passed to GoToSurvey.
            if (survey is SurveyItem.Regular && survey.isProfilingEnabled && isFeatureToggleEnabledInteractor(FeatureToggle.Type.SurveyProfilingV2)) {
                dispatchAction(SurveysViewAction.GoToSurveyFillOutV2(survey.id))
            } else {
                dispatchAction(SurveysViewAction.GoToSurvey(survey))
            }
        }
        // Only Regular items are logged, because the event needs their conversionStats and
        // feature.
        if (survey is SurveyItem.Regular) {
            APEventLogger.log(SurveyEvent.SurveyClicked(survey.id, survey.conversionStats, survey.feature))
        }
    }

    fun onVerifyClick() {
        APLogger.logDebug(logTag, "onVerifyClick()")
        dispatchAction(SurveysViewAction.GoToLegacyVerification)
    }

    fun onWelcomeDialogDismiss() {
        APLogger.logDebug(logTag, "onWelcomeDialogDismiss()")
        // This clears the welcome flag and resets cash to undefined, then starts the balance
        // observation that refresh skipped while the flag was set.
        cashoutState.value = false to Cash.undefined
        observeBalance()
    }
}
