/*
 * Drives the payment request screen. loadCharities reads the stored charities and confirmPayment
 * submits a new payment request, each in its own viewModelScope coroutine. Both report their
 * outcome as a RequestPaymentState through dispatchAction and keep no state between calls.
 * Debug-only logging goes to logcat and Crashlytics through a private helper.
 */
package com.seldafen.requ.features.request_payment

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.charity.GetStoredCharitiesInteractor
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.request.RequestPaymentInteractor
import kotlinx.coroutines.launch

class RequestPaymentViewModel (
    private val getStoredUserMessageInteractor: GetStoredCharitiesInteractor,
    private val requestPaymentInteractor: RequestPaymentInteractor,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val getAccountInteractor: GetAccountInteractor
): APViewModel<Unit, RequestPaymentState>() {
    private val tag = "RequestPaymentViewModel"

    override val logTag: String
        get() = tag

    /**
     * Unit because the view model keeps no state of its own; every result reaches the screen as a
     * dispatched RequestPaymentState.
     */
    override val defaultState = Unit


    fun loadCharities() {
        logMessage("onResume()")
        viewModelScope.launch {
            val charities = getStoredUserMessageInteractor()
            // A failed read is not shown as an error: the screen still gets ShowCharityList, just
            // with an empty list.
            if (charities.isSuccess) {
                val names = mutableListOf<String>()
                // Charities without a name are dropped, so three stored charities with one null
                // name give a two-item list in stored order.
                charities.getOrThrow().forEach {
                    val name = it.name
                    if (name != null) {
                        names.add(name)
                    }
                }
                dispatchAction(RequestPaymentState.ShowCharityList(names))
            } else {
                dispatchAction(RequestPaymentState.ShowCharityList(listOf()))
            }
        }
    }
    
    fun confirmPayment(
        paymentType: PaymentType,
        charityId: String?,
        address: String?,
        amount: Double?,
        email: String?,
        usdPerUnit: Double?
    ) {
        viewModelScope.launch {
            // The request is built from the caller's values, the install key and the account
            // email, which is null unless the account is LoggedIn; its status starts as Unknown.
            val paymentRequest = PaymentRequest(
                null, null, amount, null, email, null, null, null, null,
                getInstallKeyInteractor(), null, charityId, usdPerUnit, address, null, paymentType, null,
                PaymentRequest.PaymentStatus.Unknown, null,
                (getAccountInteractor() as? Account.LoggedIn)?.email
            )
            logMessage("onConfirmPaymentClick(), request=$paymentRequest")
            requestPaymentInteractor(request = paymentRequest)
                .onFailure { error ->
                    when (val apError = APError(error, mockedReturnBackendMessage = true)) {
                        is APError.FromBackend if apError.statusCode == 403 || apError.statusCode == 400 -> {
                            // Only backend errors with status 400 or 403 show the alert of the
                            // APError built with mockedReturnBackendMessage set.
                            dispatchAction(RequestPaymentState.ShowError(apError.alertRes))
                        }
                        else -> {
                            // Every other failure, including backend errors with other codes,
                            // shows the alert of a plain APError built from the same error.
                            dispatchAction(RequestPaymentState.ShowError(APError(error).alertRes))
                        }
                    }
                }.onSuccess {
                    // Sends back the request built above; the interactor's success value is not
                    // used.
                    dispatchAction(RequestPaymentState.ShowPaymentRequested(paymentRequest))
                }
        }
    }

    // Debug log to logcat and Crashlytics, falling back to stdout if logging fails
    private fun logMessage(message: String) {
        val logTag: String? = logTag
        val type = APLogger.Type.Debug
        // Both switches follow Constants.isDebug, so outside debug builds this method does
        // nothing.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // When APLogger.short is off, the text starts with whether the call runs on the
                // main thread.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                val resolvedTag = logTag ?: "APLogger"
                if (logToConsole) {
                    // type is fixed to Debug, so only Log.d runs here.
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                // If logcat or Crashlytics throws, the plain message, without the thread prefix,
                // goes to stdout instead.
                if (logToConsole) {
                    println("[${logTag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
