/*
 * Holds the transaction list for the more-transactions screen and refreshes it from the
 * transactions interactor's flow. Construction starts the first load, and later resumes start new
 * ones, each replacing the previous collection. Every emitted list is grouped by month into the
 * observable list the UI reads. Failures and back clicks become view actions that the screen's
 * effect performs.
 */
package com.seldafen.requ.features.home.wallet.more_transactions

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.payment.transactions.GetTransactionsInteractor
import com.seldafen.requ.features.home.wallet.WalletItem
import com.seldafen.requ.features.home.wallet.groupByMonth
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MoreTransactionsViewModel(
    private val getTransactionsInteractor: GetTransactionsInteractor,
) : APViewModel<Unit, MoreTransactionsViewAction>() {

    override val logTag: String = "MoreTransactionsViewModel"

    override val defaultState: Unit = Unit

    /**
     * Each emission clears this list and refills it in place, so it is never partly updated.
     */
    val transactions: SnapshotStateList<WalletItem.ActivityItem> = mutableStateListOf()

    /**
     * Counts onResume calls so the first one, which comes right after the load started by init,
     * can be skipped.
     */
    private var resumeCount: Int = 0

    private var loadJob: Job? = null

    fun onResume() {
        resumeCount++
        logDebug("onResume(), resumeCount=$resumeCount")
        // Example: the first resume sets the count to 1 and does nothing, while the second and
        // later resumes each reload.
        if (resumeCount > 1) {
            loadTransactions()
        }
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * source order. Placed earlier, the later `loadJob = null` initializer would overwrite the
     * started job, and the list would not exist yet.
     */
    init {
        logDebug("init(), with state=$defaultState")
        loadTransactions()
    }

    /**
     * Each call cancels the previous collection and starts a new one in viewModelScope. Collections
     * end when the ViewModel is cleared.
     */
    private fun loadTransactions() {
        // Cancelling first keeps at most one collection writing to the list at a time.
        loadJob?.cancel()
        loadJob = getTransactionsInteractor()
            .onEach { list ->
                transactions.apply {
                    clear()
                    addAll(groupByMonth(list))
                }
            }
            .catch {
                // The catch operator also covers exceptions thrown in onEach. After it handles
                // one, the flow completes, so the list stays as it was until the next reload.
                dispatchAction(
                    MoreTransactionsViewAction.ShowAlert(
                        APError(it).alertRes,
                        StatusIcon.Error
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(MoreTransactionsViewAction.GoBack)
    }

    // Writes a debug message to logcat and Crashlytics when debugging is enabled
    private fun logDebug(message: String) {
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        // Both targets follow the same debug flag, so outside debug builds the method does nothing
        // at all.
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                // In the longer format, the message is prefixed with whether it was logged on the
                // main thread.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                val resolvedTag = tag ?: "APLogger"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                // If logging fails, a plain stdout line with the tag is written instead, and only
                // in debug builds.
                if (toLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
