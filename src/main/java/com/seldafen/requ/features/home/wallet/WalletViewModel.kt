/*
 * Keeps the wallet screen's state: cash balance, recent payment requests, payment options and
 * transactions. Creating the view model, and every resume after the first, runs loadWallet. It
 * restarts three flow collectors in a cancellable child scope. Each emission either copies the
 * current state or refills a Compose snapshot list, and each failure is dispatched as an error
 * alert. The click handlers only log and dispatch actions; onCashoutClick picks between two alerts
 * and the cashout route from state flags.
 */
package com.seldafen.requ.features.home.wallet

import android.util.Log
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.app.rating.ShowAppRatingInteractor
import com.seldafen.base.user.balance.GetUserBalanceInteractor
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.payoutMinimumCash
import com.seldafen.base.user.payment.transactions.GetTransactionsInteractor
import com.seldafen.requ.R
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class WalletViewModel(
  private val getUserBalanceInteractor: GetUserBalanceInteractor,
  private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor,
  private val getTransactionsInteractor: GetTransactionsInteractor,
  private val showAppRatingInteractor: ShowAppRatingInteractor,
) : APViewModel<WalletViewState, WalletViewAction>() {

  /**
   * Counts onResume calls. The first resume comes right after the load started in init, so only
   * later resumes reload.
   */
  private var resumeCount: Int = 0

  /**
   * Holds the Job of the current load scope. Cancelling it stops all three collectors of the
   * previous load at once.
   */
  private var loadJob: Job? = null

  override val logTag: String = "WalletViewModel"

  override val defaultState: WalletViewState = WalletViewState()

  /**
   * These are snapshot state lists, so clearing or adding to them triggers recomposition. Each
   * list is replaced wholesale on every emission.
   */
  val paymentOptions = mutableStateListOf<PaymentOption>()
  val transactions = mutableStateListOf<WalletItem>()
  val paymentRequests = mutableStateListOf<WalletItem.Payment>()

  init {
    logDebug("init(), with state=$defaultState")
    loadWallet(refresh = true)
  }

  // Writes a debug message to logcat and Crashlytics when debugging is enabled.
  private fun logDebug(message: String) {
    // The type is fixed to Debug, so only the Log.d branch can run. Both outputs depend on
    // Constants.isDebug, so non-debug builds log nothing.
    val tag: String? = logTag
    val type = APLogger.Type.Debug
    val logToCrashlytics = Constants.isDebug
    val logToLogcat = Constants.isDebug
    if (logToLogcat || logToCrashlytics) {
      try {
        // When APLogger.short is false, the text is prefixed with whether the call ran on the main
        // thread.
        val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
        val resolvedTag = tag ?: "APLogger"
        if (logToLogcat) {
          when (type) {
            APLogger.Type.Info -> Log.i(resolvedTag, text)
            APLogger.Type.Verbose -> Log.v(resolvedTag, text)
            APLogger.Type.Debug -> Log.d(resolvedTag, text)
            APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
            APLogger.Type.Error -> Log.e(resolvedTag, text, null)
            else -> Unit
          }
        }
        if (logToCrashlytics) {
          Firebase.crashlytics.log("$resolvedTag: $text")
        }
      } catch (e: Throwable) {
        // If logging throws, the message falls back to println without the thread prefix, but only
        // when logcat output is enabled.
        if (logToLogcat) {
          println("[${tag ?: "APLogger"}]: $message")
        }
      }
    }
  }

  private fun applyPaymentOptions(list: List<PaymentOption>) {
    paymentOptions.clear()
    paymentOptions += list
    // The minimum payout is derived from the new list and stored in state, so the state matches
    // paymentOptions.
    setState(currentValue.copy(payoutMinimumCash = list.payoutMinimumCash))
  }

  /**
   * Each call cancels the previous load and starts three independent collectors in a child scope of
   * viewModelScope: balance, payment options and transactions.
   */
  private fun loadWallet(refresh: Boolean, onLoaded: () -> Unit = {}) {
    loadJob?.cancel()
    // The new Job's parent is viewModelScope's Job. Clearing the view model therefore also cancels
    // it, while cancelling loadJob leaves viewModelScope running.
    val loadScope = viewModelScope + Job(viewModelScope.coroutineContext[Job]).also { loadJob = it }
    getUserBalanceInteractor.invoke(true, refresh)
      .onEach { balance ->
        setState(currentValue.copy(paymentsLoading = false, cash = balance.cash))
        if (showAppRatingInteractor(balance)) dispatchAction(WalletViewAction.ShowRating)

        paymentRequests.clear()
        // Only the first DISPLAY_REQUEST_ITEMS items are kept. For example, 10 requests show as 6.
        paymentRequests += toPaymentItems(balance.paymentRequests).take(DISPLAY_REQUEST_ITEMS)

        onLoaded()
      }
      .catch { throwable ->
        setState(currentValue.copy(paymentsLoading = false))
        APError(throwable).also { error ->
          dispatchAction(WalletViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        }
        onLoaded()
      }
      .launchIn(loadScope)

    getPaymentOptionsInteractor.invoke()
      .onEach { list -> applyPaymentOptions(list) }
      .catch { throwable ->
        APError(throwable).also { error ->
          dispatchAction(WalletViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        }
      }
      .launchIn(loadScope)

    getTransactionsInteractor.invoke()
      .onEach { list ->
        setState(currentValue.copy(transactionsLoading = false))

        transactions.clear()
        transactions += groupByMonth(list)
      }
      .catch { throwable ->
        APError(throwable).also { error ->
          dispatchAction(WalletViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        }
      }
      .launchIn(loadScope)
  }

  fun onAllActivityClick() {
    logDebug("onAllActivityClick()")
    dispatchAction(WalletViewAction.GoToMoreTransactions)
  }

  fun onBackClick() {
    logDebug("onBackClick()")
    dispatchAction(WalletViewAction.GoBack)
  }

  fun onCashoutClick() {
    logDebug("onCashoutClick()")
    when {
      // Order matters here. When both flags are false, the canCashout alert wins over the fee
      // warning.
      currentValue.canCashout.not() ->
        WalletViewAction.ShowAlert(StringResource.Id(R.string.cash_label_please_note), StatusIcon.Error)

      currentValue.cashoutAvailable.not() ->
        WalletViewAction.ShowAlert(
          StringResource.Id(R.string.cash_payments_fee, listOf(paymentOptions.payoutMinimumCash.format())),
          StatusIcon.Warning,
        )

      else -> WalletViewAction.GoToCashout
    }.also { action -> dispatchAction(action) }
  }

  fun onPaymentItemClick(payment: WalletItem.Payment) {
    logDebug("onPaymentItemClick(), payment=$payment")
    dispatchAction(WalletViewAction.GoToPayment(payment.id))
  }

  fun onRefresh() {
    logDebug("onRefresh()")
    // StopRefreshing runs inside the balance flow's onEach and catch, so it is dispatched once per
    // emitted balance and also when that flow fails.
    loadWallet(refresh = false) { dispatchAction(WalletViewAction.StopRefreshing) }
  }

  fun onResume() {
    // Because of the pre-increment, the first resume logs 1 and skips the reload.
    logDebug("onResume(), resumeCount=${++resumeCount}")
    if (resumeCount > 1) loadWallet(refresh = true)
  }

  companion object {
    private const val DISPLAY_REQUEST_ITEMS = 6
  }
}
