/*
 * Holds the state of one payment request screen and answers its clicks with actions for
 * PaymentViewActionEffect. The request id comes from the saved state and the request itself from
 * the cached user balance. The initial state is built from that request even when it is null. The
 * help and share clicks run interactor flows on viewModelScope and dispatch either a navigation
 * action or a ShowAlert built from APError. A share that fails later in the UI comes back through
 * onShareError, and all logging goes through the private log helper.
 */
package com.seldafen.requ.features.home.wallet.payment

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import app.payment.screen.PaymentNavigation
import app.payment.screen.PaymentViewState
import app.payment.screen.PaymentViewStateMapper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.balance.GetCachedUserBalanceInteractor
import com.seldafen.base.user.help.GetHelpQuestionsInteractor
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.referral.GetUserReferralInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    getCachedUserBalanceInteractor: GetCachedUserBalanceInteractor,
    private val getUserReferralInteractor: GetUserReferralInteractor,
    private val getHelpQuestionsInteractor: GetHelpQuestionsInteractor,
) : APViewModel<PaymentViewState, NotSupportedNavigation>() {

    private val requestId = PaymentNavigation.getPaymentId(savedStateHandle)

    /**
     * Null when there is no cached balance or no request whose id, as text, equals requestId; for
     * example, id 42 matches "42".
     */
    private val paymentRequest: PaymentRequest? =
        getCachedUserBalanceInteractor()?.paymentRequests?.find { it.id.toString() == requestId }

    override val defaultState = PaymentViewStateMapper.create(paymentRequest)

    init {
        // This runs before the logTag initializer below, so log sees a null tag here and falls
        // back to "APLogger".
        log(APLogger.Type.Debug, "init(), with state=$defaultState")

        // A missing id still leaves the screen with a default state, but GoBack is dispatched at
        // once.
        if (requestId == null) {
            dispatchAction(NotSupportedNavigation.GoBack)
        }
    }

    override val logTag = "PaymentViewModel"

    fun onBackClick() {
        log(APLogger.Type.Debug, "onBackClick()")
        dispatchAction(NotSupportedNavigation.GoBack)
    }

    /**
     * Navigate to help for the payment screen
     */
    fun onHelpClick() {
        // The help flow runs only when the current state reports isExpired; otherwise a warning
        // that carries remainingLabel is shown.
        val enabled = currentValue.isExpired
        log(APLogger.Type.Debug, "onHelpClick(), enabled=$enabled")
        if (enabled) {
            // Every emission dispatches one action, and each click starts another collection in
            // viewModelScope. Because catch sits after onEach, it turns failures of both the
            // interactor and the lookup into an error alert.
            getHelpQuestionsInteractor(true)
                .onEach { questions ->
                    val question =
                        questions.find { it.categoryId == "200" && it.questionId == "280" }
                    if (question == null) {
                        dispatchAction(
                            NotSupportedNavigation.ShowAlert(
                                StringResource.Text("Could not find the payment question - what text should be shown here?"),
                                StatusIcon.Error
                            )
                        )
                    } else {
                        dispatchAction(
                            NotSupportedNavigation.GoToHelpPayments(
                                question.categoryId,
                                question.questionId
                            )
                        )
                    }
                }
                .catch { cause ->
                    val error = APError(cause)
                    dispatchAction(
                        NotSupportedNavigation.ShowAlert(
                            error.alertRes,
                            StatusIcon.Error
                        )
                    )
                }
                .launchIn(viewModelScope)
        } else {
            dispatchAction(
                NotSupportedNavigation.ShowAlert(
                    StringResource.Text("What text should be shown here? ${currentValue.remainingLabel}"),
                    StatusIcon.Warning
                )
            )
        }
    }

    fun onShareClick() {
        log(APLogger.Type.Debug, "onShareClick()")
        viewModelScope.launch {
            // first() takes the first referral value; an empty flow throws NoSuchElementException,
            // which lands in the Throwable branch as an alert.
            val referral = try {
                getUserReferralInteractor()
                    .first()
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                dispatchAction(
                    NotSupportedNavigation.ShowAlert(
                        APError(cause).alertRes,
                        StatusIcon.Error
                    )
                )
                return@launch
            }

            // A null referral becomes an error alert through an APError wrapping a
            // NullPointerException.
            if (referral != null) {
                dispatchAction(NotSupportedNavigation.Share(referral.refLink))
            } else {
                dispatchAction(
                    NotSupportedNavigation.ShowAlert(
                        APError(NullPointerException("Could not load user referral")).alertRes,
                        StatusIcon.Error
                    )
                )
            }
        }
    }

    /**
     * Called when sharing the referral link fails
     */
    fun onShareError(refLink: String, cause: Throwable) {
        val error = APError(cause)
        // Forced to Crashlytics even outside debug builds; Logcat output still follows
        // Constants.isDebug.
        log(
            APLogger.Type.Error,
            "onShareError() refLink=$refLink, error=$error",
            cause,
            sendToCrashlytics = true
        )

        dispatchAction(
            NotSupportedNavigation.ShowAlert(
                error.alertRes,
                StatusIcon.Error
            )
        )
    }

    /**
     * Writes the message to Logcat and/or Crashlytics; the text is prefixed
     * with the thread info unless short logging is on.
     */
    private fun log(
        type: APLogger.Type,
        message: String,
        cause: Throwable? = null,
        printToLogcat: Boolean = Constants.isDebug,
        sendToCrashlytics: Boolean = Constants.isDebug,
    ) {
        // Both targets default to Constants.isDebug, so outside debug builds only calls that pass
        // true explicitly produce output.
        if (!printToLogcat && !sendToCrashlytics) return
        // Typed nullable because it is still null when log runs from init.
        val tag: String? = logTag
        try {
            // Unless APLogger.short is set, the text gets a thread prefix, for example
            // "isMain=true; onBackClick()".
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val logcatTag = tag ?: "APLogger"
            if (printToLogcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(logcatTag, text)
                    APLogger.Type.Verbose -> Log.v(logcatTag, text)
                    APLogger.Type.Debug -> Log.d(logcatTag, text)
                    // Only warnings and errors pass the cause to Logcat; other levels log only the
                    // text, and any other type logs nothing.
                    APLogger.Type.Warning -> Log.w(logcatTag, text, cause)
                    APLogger.Type.Error -> Log.e(logcatTag, text, cause)
                    else -> Unit
                }
            }
            if (sendToCrashlytics) {
                // Crashlytics gets the tag, the text and, when present, the cause's toString.
                Firebase.crashlytics.log("$logcatTag: $text" + (if (cause != null) ", cause=$cause" else ""))
            }
        } catch (e: Throwable) {
            if (printToLogcat) {
                println("[${tag ?: "APLogger"}]: $message" + (cause?.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }
}
