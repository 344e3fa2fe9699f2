/*
 * Loads the cashout screen's payment and gift options from two interactor flows into observable
 * lists, and records in CashoutViewState whether each list loaded. Loading starts in init and
 * repeats on every onResume after the first. A failure clears the matching flag and sends a
 * ShowAlert action. Clicks and back presses become CashoutViewAction values through
 * dispatchAction. Each entry point first writes a debug log line to logcat and Crashlytics, but
 * only when Constants.isDebug is true.
 */
package com.seldafen.requ.features.cashout

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import features.cashout.CashoutViewState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.filterDirectPaymentsOnly
import com.seldafen.base.user.payment.gift.GetGiftOptionsInteractor
import com.seldafen.base.user.payment.gift.GiftOption
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CashoutViewModel(
    private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor,
    private val getGiftOptionsInteractor: GetGiftOptionsInteractor,
) : APViewModel<CashoutViewState, CashoutViewAction>() {

    /**
     * Backs logTag. It is declared before init, which reads logTag while logging, so it is already
     * set by then.
     */
    private val tagName = "CashoutViewModel"

    override val logTag: String
        get() = tagName

    /**
     * The single instance returned by defaultState; it must be initialized before init logs
     * defaultState.
     */
    private val state = CashoutViewState()

    override val defaultState: CashoutViewState
        get() = state

    /**
     * Counts onResume calls so that the first resume, which follows the load already started in
     * init, does not load a second time.
     */
    private var resumeCount: Int = 0

    /**
     * Example: init loads once; the first onResume sets resumeCount to 1 and skips; returning to
     * the screen later gives 2 and reloads both lists.
     */
    fun onResume() {
        resumeCount++
        val message = "onResume(), resumeCount=$resumeCount"
        val tag = logTag
        val type = APLogger.Type.Debug
        // Both sinks follow the same debug flag, so when isDebug is false the whole logging block
        // is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Debug logging to logcat and Crashlytics
        if (logToLogcat || logToCrashlytics) {
            try {
                // APLogger.short drops the thread prefix; otherwise the line is prefixed with the
                // isMainThread result.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTagValue = tag ?: "APLogger"
                if (logToLogcat) {
                    // type is fixed to Debug above, so this picks Log.d.
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                // Crashlytics gets the tag and text joined into one custom log line.
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                // Any failure while formatting or writing the log falls back to printing the raw
                // message without the thread prefix, and never reaches the caller.
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
        if (resumeCount > 1) {
            // Reloads both lists; each call starts new collections of the interactor flows.
            loadOptions()
        }
    }

    /**
     * A Compose-observable list, replaced in full on every payments emission. It is declared
     * before init so it exists when init calls loadOptions.
     */
    val paymentOptions = mutableStateListOf<PaymentOption>()

    /**
     * Gift counterpart of paymentOptions, with the same need to be declared before init.
     */
    val giftOptions = mutableStateListOf<GiftOption>()

    /**
     * Runs after the property initializers above it, logs the starting state and starts the first
     * load.
     */
    init {
        val message = "init(), with state=$defaultState"
        val tag = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Debug logging to logcat and Crashlytics
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTagValue = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
        // Starts the first load; onResume will not repeat it on its first call.
        loadOptions()
    }

    /**
     * Starts two independent collections in viewModelScope, so they end when the view model is
     * cleared; payments and gifts load, fail and set their flags separately.
     */
    private fun loadOptions() {

        getPaymentOptionsInteractor()
            .onEach {
                // Clearing before addAll replaces the list with the latest emission instead of
                // appending to it.
                paymentOptions.clear()
                paymentOptions.addAll(it.filterDirectPaymentsOnly)

                // copy keeps isGiftsLoaded as it is, so either flow can finish first.
                setState(currentValue.copy(isPaymentsLoaded = true))
            }
            .catch {
                // catch sits below onEach, so it also handles exceptions thrown while filling the
                // list; after it runs, this flow emits nothing more.
                val error = APError(it)

                // Resets the flag even if an earlier emission had set it to true.
                setState(currentValue.copy(isPaymentsLoaded = false))

                // The alert text comes from APError's alertRes and is shown with the error icon.
                dispatchAction(
                    CashoutViewAction.ShowAlert(
                        res = error.alertRes,
                        type = StatusIcon.Error,
                    )
                )
            }
            .launchIn(viewModelScope)

        // The gift flow mirrors the payments flow but fills giftOptions and isGiftsLoaded.
        getGiftOptionsInteractor()
            .onEach {
                giftOptions.clear()
                // Unlike payments, gift options are stored without filtering.
                giftOptions.addAll(it)

                setState(currentValue.copy(isGiftsLoaded = true))
            }
            .catch {
                // Same handling as the payments catch: the flag is cleared and an error alert is
                // dispatched.
                val error = APError(it)

                setState(currentValue.copy(isGiftsLoaded = false))

                dispatchAction(
                    CashoutViewAction.ShowAlert(
                        res = error.alertRes,
                        type = StatusIcon.Error,
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Logs a fixed text instead of a message variable, then dispatches GoBack for the screen's
     * action observer.
     */
    fun onBackClick() {
        val tag = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Debug logging to logcat and Crashlytics
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) "onBackClick()" else "isMain=${APLogger.isMainThread()}; onBackClick()"
                val logTagValue = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    // The fallback prints the bare method name when formatting the log line fails.
                    println("[${tag ?: "APLogger"}]: onBackClick()")
                }
            }
        }
        dispatchAction(CashoutViewAction.GoBack)
    }

    /**
     * Logs the clicked option's string form under the same debug rules as the other entry points.
     */
    fun onGiftOptionClick(giftOption: GiftOption) {
        val message = "onGiftOptionClick(), giftOption=${giftOption}"
        val tag = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Debug logging to logcat and Crashlytics
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTagValue = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
        dispatchAction(
            CashoutViewAction.ShowAlert(
                res = StringResource.Text("Not implemented!"),
                type = StatusIcon.Warning,
            )
        )
    }

    /**
     * Same flow as onGiftOptionClick, with the payment option in the logged message.
     */
    fun onPaymentOptionClick(paymentOption: PaymentOption) {
        val message = "onPaymentOptionClick(), paymentOption=${paymentOption}"
        val tag = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        // Debug logging to logcat and Crashlytics
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTagValue = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagValue, text)
                        APLogger.Type.Verbose -> Log.v(logTagValue, text)
                        APLogger.Type.Debug -> Log.d(logTagValue, text)
                        APLogger.Type.Warning -> Log.w(logTagValue, text, null)
                        APLogger.Type.Error -> Log.e(logTagValue, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagValue: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
        dispatchAction(
            CashoutViewAction.ShowAlert(
                res = StringResource.Text("Not implemented!"),
                type = StatusIcon.Warning,
            )
        )
    }
}
