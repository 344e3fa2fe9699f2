/*
 * Backs a balance and payment screen that keeps no state of its own (Unit) and reports every
 * result as a UserBalanceEvent through dispatchAction. Three independent entry points each start
 * work in viewModelScope: collecting payment options, refreshing the balance, and submitting a
 * payment request. The payment request combines the screen's inputs with the install key and the
 * logged-in account's email. Failures are mapped to events, either an error alert or a null
 * balance, rather than rethrown to the caller.
 */
package com.seldafen.requ.features.user_balance

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.user.balance.GetUserBalanceInteractor
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.request.RequestPaymentInteractor
import app.APViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserBalanceViewModel(
    private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor,
    private val getUserBalanceInteractor: GetUserBalanceInteractor,
    private val requestPaymentInteractor: RequestPaymentInteractor,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val getAccountInteractor: GetAccountInteractor
) : APViewModel<Unit, UserBalanceEvent>() {
    override val logTag: String = "UserBalanceViewModel"

    /**
     * The state is Unit, so the screen learns every result only from the dispatched events.
     */
    override val defaultState = Unit

    // Debug log to logcat and Crashlytics, only when debugging is enabled
    private fun logDebug(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        // Both flags read Constants.isDebug, so in release builds the whole block is skipped and
        // nothing is logged.
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                // When APLogger.short is off, each message is prefixed with whether it ran on the
                // main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTag = tag ?: "APLogger"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTag, text)
                        APLogger.Type.Verbose -> Log.v(logTag, text)
                        APLogger.Type.Debug -> Log.d(logTag, text)
                        APLogger.Type.Warning -> Log.w(logTag, text, null)
                        APLogger.Type.Error -> Log.e(logTag, text, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    fun loadPaymentOptions() {
        logDebug("onResume()")
        // Each emitted list is dispatched as it arrives; an error ends the flow and is mapped
        // through APError to its alert text. Calling this again starts another collector alongside
        // any still running.
        getPaymentOptionsInteractor()
            .onEach { manyPaymentOptions ->
                dispatchAction(UserBalanceEvent.ShowPaymentOptionList(manyPaymentOptions))
            }
            .catch { error ->
                dispatchAction(UserBalanceEvent.ShowError(APError(error).alertRes))
            }
            .launchIn(viewModelScope)
    }

    fun refreshBalance() {
        logDebug("onRefresh()")
        viewModelScope.launch {
            // Every balance the flow emits is shown, but any failure is reported as
            // ShowUserBalance(null) rather than as an error alert, so the screen must read null as
            // no balance.
            getUserBalanceInteractor(
                true, true
            )
                .onEach { userBalance ->
                    dispatchAction(UserBalanceEvent.ShowUserBalance(userBalance))
                }
                .catch {
                    dispatchAction(UserBalanceEvent.ShowUserBalance(null))
                }
                .collect()
        }
    }

    fun confirmPayment(
        paymentType: PaymentType,
        paymentOptionId: String?,
        paymentId: String?,
        description: String?,
        amount: Cash?,
        exchangeRate: Double?
    ) {
        viewModelScope.launch {
            // Only the values the screen supplies are filled in: the amount is unwrapped from
            // Cash, the status starts as Unknown, and the email is null unless the account is
            // Account.LoggedIn.
            val request = PaymentRequest(
                null,
                paymentId,
                amount?.amount,
                null,
                null,
                null,
                null,
                null,
                null,
                getInstallKeyInteractor(),
                null,
                paymentOptionId,
                exchangeRate,
                description,
                null,
                paymentType,
                null,
                PaymentRequest.PaymentStatus.Unknown,
                null,
                (getAccountInteractor() as? Account.LoggedIn)?.email
            )

            logDebug("onConfirmPaymentClick(), request=$request")
            // The interactor returns a Result, so failure is read from it instead of being caught.
            val result = requestPaymentInteractor(request)
            val error = result.exceptionOrNull()
            if (error != null) {
                val apError = APError(error, true)
                if (apError is APError.FromBackend) {
                    // A backend 400 or 403 uses the alert from the APError built with the extra
                    // flag. A backend 500 or a non-backend error instead falls through to the
                    // plain APError(error) alert below.
                    if (apError.statusCode == 403 || apError.statusCode == 400) {
                        dispatchAction(UserBalanceEvent.ShowError(apError.alertRes))
                        return@launch
                    }
                }
                dispatchAction(UserBalanceEvent.ShowError(APError(error).alertRes))
            } else {
                // On success the server's answer is dispatched, with the status it gave.
                dispatchAction(UserBalanceEvent.ShowPaymentRequested(
                    result.getOrNull()
                ))
            }
        }
    }
}
