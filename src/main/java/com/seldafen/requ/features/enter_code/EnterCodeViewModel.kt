/*
 * Submits a referral code typed by the user and reports the outcome to the screen as a
 * ReferralResult action. onContinueClick starts a coroutine in viewModelScope and calls the
 * referral interactor. It then dispatches a ReferralSuccess for both a successful and a failed
 * Result, so the screen reads the outcome from the referral's status. The view state is a single
 * default EnterCodeViewState that this class never reassigns.
 */
package com.seldafen.requ.features.enter_code

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.referral.CreateUserReferralInteractor
import com.seldafen.base.user.referral.CreatedUserReferral
import enter_code.screen.EnterCodeViewState
import kotlinx.coroutines.launch

class EnterCodeViewModel(
    private val createUserReferralInteractor: CreateUserReferralInteractor
) : APViewModel<EnterCodeViewState, ReferralResult>() {

    override val logTag: String = "EnterCodeViewModel"

    private val state = EnterCodeViewState()

    override val defaultState: EnterCodeViewState
        get() = state

    fun onContinueClick(referralCode: String) {
        logDebug("onContinueClick(), referralCode=$referralCode")
        // The launch is tied to viewModelScope, so a request still running when the ViewModel is
        // cleared is cancelled and dispatches nothing.
        viewModelScope.launch {
            val createdReferralResult = createUserReferralInteractor.invoke(referralCode)
            // getOrThrow cannot throw on this path because isSuccess was checked first.
            if (createdReferralResult.isSuccess) {
                val createdReferral = createdReferralResult.getOrThrow()
                dispatchAction(ReferralResult.ReferralSuccess(createdReferral))
            } else {
                // A failed Result is reported through the same ReferralSuccess variant. It carries
                // a CreatedUserReferral with two null fields and Status.Failed, so observers must
                // check the status rather than the variant to tell the outcomes apart. The
                // exception inside the Result is not passed on.
                dispatchAction(
                    ReferralResult.ReferralSuccess(
                        referral = CreatedUserReferral(
                            null,
                            null,
                            CreatedUserReferral.Status.Failed
                        )
                    )
                )
            }
        }
    }

    // Debug log to logcat and Crashlytics; falls back to stdout if logging fails.
    private fun logDebug(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        // Both flags come from Constants.isDebug, so the whole body is skipped when it is false.
        if (logcatEnabled || crashlyticsEnabled) {
            try {
                // With APLogger.short off, each line gets a thread prefix, for example
                // "isMain=true; onContinueClick(), referralCode=ABC".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val resolvedTag = tag ?: "APLogger"
                if (logcatEnabled) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (crashlyticsEnabled) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                if (logcatEnabled) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
