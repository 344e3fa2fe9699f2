/*
 * Checks a help-case request, builds a HelpCase with the install key and sends it through
 * CreateHelpCaseInteractor in viewModelScope. The view model keeps no state (Unit), so the outcome
 * reaches the screen only as a HelpCaseEvent: ShowHelpCase with the created case, or ShowError
 * with an alert resource. In debug builds each call first logs its entry to logcat and
 * Crashlytics.
 */
package com.seldafen.requ.features.help

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.network.APNetworkException
import com.seldafen.base.user.help.cases.CreateHelpCaseInteractor
import com.seldafen.base.user.help.cases.HelpCase
import kotlinx.coroutines.launch

class LegacyHelpCreateCaseViewModel(
    private val createHelpCaseInteractor: CreateHelpCaseInteractor,
    private val getInstallKeyInteractor: GetInstallKeyInteractor
) : APViewModel<Unit, HelpCaseEvent>() {

    override val logTag = "LegacyRalreMexViewModel"
    override val defaultState = Unit

    fun createHelpCase(
        issueDetails: String,
        questionId: String?,
        reference: Long?,
        referenceText: String?,
        email: String?
    ) {
        // Debug log to logcat and Crashlytics
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        // Both switches follow Constants.isDebug, so in release builds the whole logging block is
        // skipped.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // With APLogger.short off the thread is prefixed, for example "isMain=true;
                // onCreateHelpCaseRequest()".
                val message = if (APLogger.short) "onCreateHelpCaseRequest()" else "isMain=${APLogger.isMainThread()}; onCreateHelpCaseRequest()"
                val logTagOrDefault = tag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagOrDefault, message)
                        APLogger.Type.Verbose -> Log.v(logTagOrDefault, message)
                        APLogger.Type.Debug -> Log.d(logTagOrDefault, message)
                        APLogger.Type.Warning -> Log.w(logTagOrDefault, message, null)
                        APLogger.Type.Error -> Log.e(logTagOrDefault, message, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagOrDefault: $message")
                }
            } catch (e: Throwable) {
                // Any failure while logging is swallowed and falls back to println, so the request
                // itself still goes on.
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: onCreateHelpCaseRequest()")
                }
            }
        }
        // A free-text case needs non-blank text: trimming with it <= ' ' strips spaces and control
        // characters, so "  \n" counts as empty and the call returns with no event.
        if (questionId == null && issueDetails.trim { it <= ' ' }.isEmpty()) return
        // A question-based case needs referenceText, because it becomes optionText. Without it the
        // call also returns silently, while a blank issueDetails is allowed here.
        if (questionId != null && referenceText == null) return
        // For a free-text case the reference is the number as text, so 42 becomes "42". With a
        // questionId, referenceText is sent instead.
        // HelpCase has no email or question field: the question goes in optionId, the email in userId.
        val helpCase = HelpCase(
            id = "",
            language = "",
            caseText = issueDetails,
            caseTextTranslated = null,
            caseTitle = null,
            creationDate = null,
            installKey = getInstallKeyInteractor(),
            lastModifiedDate = null,
            optionId = questionId,
            optionText = if (questionId == null) reference?.toString() else referenceText,
            resolvedBy = null,
            responseText = null,
            responseTypeId = null,
            status = null,
            surveyId = null,
            userId = email,
        )
        // The method returns at once and the result arrives later as an event from this coroutine.
        viewModelScope.launch {
            val result = createHelpCaseInteractor(helpCase)
            result.exceptionOrNull()?.let {
                // Only a 409 network error that carries a backend error becomes
                // APError.FromBackend with the backend message. Any other failure, including other
                // status codes, is wrapped as a generic APError.
                val parsed = if (it is APNetworkException && it.statusCode == 409 && it.hasBackendError) {
                    APError.FromBackend(it.message, it.statusCode)
                } else {
                    APError(it)
                }
                dispatchAction(HelpCaseEvent.ShowError(parsed.alertRes))
                return@launch
            }
            // This is reached only on success, so getOrThrow does not throw here.
            dispatchAction(HelpCaseEvent.ShowHelpCase(result.getOrThrow()))
        }
    }
}
