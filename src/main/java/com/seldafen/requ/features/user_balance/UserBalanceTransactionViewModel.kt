/*
 * Backs the transaction list screen with no screen state (Unit); everything reaches the UI as
 * events. On construction it writes one debug log line in debug builds, then collects the
 * transaction stream for the life of viewModelScope. Each emitted list becomes
 * ShowTransactionList, and a stream failure becomes ShowError.
 */
package com.seldafen.requ.features.user_balance

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.transactions.GetTransactionsInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserBalanceTransactionViewModel(getTransactionsInteractor: GetTransactionsInteractor): APViewModel<Unit, TransactionListEvent>() {
    override val logTag: String =  "UserBalanceTransactionViewModel"

    override val defaultState: Unit = Unit

    init {
        // Debug log of the view model's creation, to logcat and Crashlytics
        val tag: String? = logTag
        val logType = APLogger.Type.Debug
        // Both targets follow Constants.isDebug, so in non-debug builds the guard below skips all
        // logging.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // The short form leaves out the main-thread flag.
                val message = if (APLogger.short) {
                    "init()"
                } else {
                    "isMain=${APLogger.isMainThread()}; init()"
                }
                val logTagOrDefault = tag ?: "APLogger"
                if (logToConsole) {
                    // logType is fixed to Debug above, so only the Log.d branch runs here.
                    when (logType) {
                        APLogger.Type.Info -> Log.i(logTagOrDefault, message)
                        APLogger.Type.Verbose -> Log.v(logTagOrDefault, message)
                        APLogger.Type.Debug -> Log.d(logTagOrDefault, message)
                        APLogger.Type.Warning -> Log.w(logTagOrDefault, message, null)
                        APLogger.Type.Error -> Log.e(logTagOrDefault, message, null)
                        else -> { }
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagOrDefault: $message")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    // If logcat or Crashlytics logging throws, the message still goes to stdout
                    // under the same tag fallback.
                    println("[${tag ?: "APLogger"}]: init()")
                }
            }
        }

        // catch sits after onEach, so it also receives failures thrown while dispatching. Once it
        // runs, the flow completes and no later lists arrive. Only errors whose alert resource is
        // a StringResource.Id reach the UI; any other kind is dropped silently.
        getTransactionsInteractor()
            .onEach {
                // Each emission is sent as a separate event, so the UI gets every list even though
                // the view model stores no state.
                dispatchAction(TransactionListEvent.ShowTransactionList(it))
            }
            .catch { err ->
                when (val res = APError(err).alertRes) {
                    is StringResource.Id -> dispatchAction(TransactionListEvent.ShowError(res))
                    else -> { }
                }
            }.launchIn(viewModelScope)
    }
}
