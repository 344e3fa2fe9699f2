/*
 * Runs two separate coroutine tasks for the verification screen and reports each outcome as a
 * VerificationEvent. fetchStatus asks GetVerificationStatusInteractor for the security status and
 * forwards it, with null on failure. verify passes the activity, location and three check flags to
 * the legacy interactor. It logs the raw status when debugging is on and reduces it to a verified
 * flag. Each task's Job is kept so the screen can cancel the two separately.
 */
package com.seldafen.requ.features.verification

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.verify.legacy.LegacyVerifySecurityStatusInteractor
import verify.VerificationState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.security.GetVerificationStatusInteractor
import com.seldafen.base.app.APLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VerificationViewModel(
    private val getVerificationStatusInteractor: GetVerificationStatusInteractor,
    private val legacyVerifySecurityStatusInteractor: LegacyVerifySecurityStatusInteractor,
) : APViewModel<VerificationState, VerificationEvent>() {

    companion object

    /**
     * Holds only the latest fetchStatus job; each call overwrites it without cancelling the
     * previous one, so cancelStatusJob reaches only the newest.
     */
    private var statusJob: Job? = null

    private var verifyJob: Job? = null

    override val logTag: String = "VerificationViewModel"

    override val defaultState: VerificationState = VerificationState()

    /**
     * Does nothing when verify has not run yet, since verifyJob is then null.
     */
    fun cancelVerifyJob() {
        verifyJob?.cancel()
    }

    fun cancelStatusJob() {
        statusJob?.cancel()
    }

    fun fetchStatus() {
        statusJob = viewModelScope.launch {
            val result = getVerificationStatusInteractor()
            // A failed lookup is turned into null, so the screen gets
            // VerificationStatusReceived(null) rather than a separate error event.
            val status = result.getOrNull()
            dispatchAction(VerificationEvent.VerificationStatusReceived(status))
        }
    }

    /**
     * The activity is handed to the interactor inside a coroutine, so this ViewModel's job holds a
     * reference to it until the job ends or is cancelled.
     */
    fun verify(
        verificationActivity: VerificationActivity,
        location: Location?,
        checkDevMode: Boolean,
        checkJailbroken: Boolean,
        checkMockLocation: Boolean,
    ) {
        // Debug log to logcat and Crashlytics
        val logTag: String? = this.logTag
        val type = APLogger.Type.Debug
        val sendToCrashlytics = Constants.isDebug
        val printToLogcat = Constants.isDebug
        // Same gate as in DeleteAccountViewModel: both outputs follow Constants.isDebug, and any
        // throwable falls back to println.
        if (printToLogcat || sendToCrashlytics) {
            try {
                val message = if (APLogger.short) {
                    "onVerifySecurityStatus()"
                } else {
                    "isMain=${APLogger.isMainThread()}; onVerifySecurityStatus()"
                }
                val resolvedTag = logTag ?: "APLogger"
                if (printToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, message)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, message)
                        APLogger.Type.Debug -> Log.d(resolvedTag, message)
                        APLogger.Type.Warning -> Log.w(resolvedTag, message, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, message, null)
                        else -> Unit
                    }
                }
                if (sendToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $message")
                }
            } catch (e: Throwable) {
                if (printToLogcat) {
                    println("[${logTag ?: "APLogger"}]: onVerifySecurityStatus()")
                }
            }
        }
        // Launching a new verify overwrites verifyJob without cancelling an earlier run, which may
        // still dispatch its own result.
        verifyJob = viewModelScope.launch {
            val result = legacyVerifySecurityStatusInteractor(
                verificationActivity,
                location,
                checkDevMode,
                checkJailbroken,
                checkMockLocation
            )
            // Failure becomes null here, which later counts as not verified.
            val verificationStatus = result.getOrNull()

            // The status is interpolated as is, so a failure logs verificationStatus=null.
            val statusMessage = "onVerifySecurityStatus() verificationStatus=$verificationStatus"
            val statusLogTag: String? = logTag
            val statusType = APLogger.Type.Debug
            val statusToCrashlytics = Constants.isDebug
            val statusToLogcat = Constants.isDebug
            if (statusToLogcat || statusToCrashlytics) {
                try {
                    val message = if (APLogger.short) {
                        statusMessage
                    } else {
                        "isMain=${APLogger.isMainThread()}; $statusMessage"
                    }
                    val resolvedTag = statusLogTag ?: "APLogger"
                    if (statusToLogcat) {
                        when (statusType) {
                            APLogger.Type.Info -> Log.i(resolvedTag, message)
                            APLogger.Type.Verbose -> Log.v(resolvedTag, message)
                            APLogger.Type.Debug -> Log.d(resolvedTag, message)
                            APLogger.Type.Warning -> Log.w(resolvedTag, message, null)
                            APLogger.Type.Error -> Log.e(resolvedTag, message, null)
                            else -> Unit
                        }
                    }
                    if (statusToCrashlytics) {
                        Firebase.crashlytics.log("$resolvedTag: $message")
                    }
                } catch (e: Throwable) {
                    if (statusToLogcat) {
                        println("[${statusLogTag ?: "APLogger"}]: $statusMessage")
                    }
                }
            }

            // Only an exact match with VERIFIED counts; null, other strings and different letter
            // case all give false. For example, a failed call yields null, then false.
            val isVerified = verificationStatus == "VERIFIED"
            // A result is dispatched on every completed run, whether success or failure, unless
            // the job is cancelled first.
            dispatchAction(VerificationEvent.VerificationResultReceived(isVerified))
        }
    }
}
