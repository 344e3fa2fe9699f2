/*
 * Backs the help-cases screen by collecting two interactor flows in viewModelScope, both started
 * from init. The questions flow writes the category text into HelpCasesState through setState. The
 * cases flow refills a separate Compose list. A failure in either flow is mapped through APError
 * to a ShowAlert action, and a back click dispatches GoBack.
 */
package com.seldafen.requ.features.help.cases

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.help.GetHelpQuestionsInteractor
import com.seldafen.base.user.help.HelpQuestion
import com.seldafen.base.user.help.cases.GetRalreMexInteractor
import com.seldafen.base.user.help.cases.HelpCase
import app.compose.state.StatusIcon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.HelpCasesState

class RalreMexViewModel(
    getHelpQuestionsInteractor: GetHelpQuestionsInteractor,
    getRalreMexInteractor: GetRalreMexInteractor
) : APViewModel<HelpCasesState, RalreMexViewAction>() {

    override val logTag = "RalreMexViewModel"
    override val defaultState: HelpCasesState = HelpCasesState()
    /**
     * Kept outside HelpCasesState as a snapshot list, so Compose readers recompose when its
     * contents change.
     */
    val cases = mutableStateListOf<HelpCase>()

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(RalreMexViewAction.GoBack)
    }

    fun onHelpCaseClick(helpCase: HelpCase) {
        logDebug("onHelpCaseClick(), helpCase=$helpCase")
    }

    /**
     * Runs after the property initializers above, so logTag and cases already exist when the
     * collectors start.
     */
    init {
        logDebug("init()")

        // On each emission, only the first question of type HelpCase supplies the category text;
        // if there is none, the text becomes empty.
        getHelpQuestionsInteractor.invoke(true).onEach { questions ->
            val categoryText = questions.firstOrNull { it.questionType == HelpQuestion.Type.HelpCase }?.categoryText ?: ""

            // Copying currentValue keeps every other state field unchanged.
            setState(
                currentValue.copy(
                    categoryText = categoryText
                )
            )
        }.catch {
            // Once catch handles an error, this flow completes, so later question updates are no
            // longer collected.
            val error = APError(it)
            dispatchAction(RalreMexViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        }.launchIn(viewModelScope)

        getRalreMexInteractor.invoke().onEach { cases ->
            this.cases.clear()
            this.cases.addAll(cases)
        }.catch {
            val error = APError(it)
            dispatchAction(RalreMexViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
        }.launchIn(viewModelScope)
    }

    // Debug builds only: writes to logcat and to the Crashlytics log, falling back to stdout on failure.
    private fun logDebug(message: String) {
        // Captured here because the local logTag below shadows the property.
        val currentTag: String? = logTag
        val type = APLogger.Type.Debug
        // Both flags follow Constants.isDebug, so outside debug builds the whole body is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // In the long form the message is prefixed with "isMain=" and the result of
                // APLogger.isMainThread().
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                val logTag = currentTag ?: "APLogger"
                if (logToConsole) {
                    // type is fixed to Debug, so only Log.d is reached here.
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTag, text)
                        APLogger.Type.Verbose -> Log.v(logTag, text)
                        APLogger.Type.Debug -> Log.d(logTag, text)
                        APLogger.Type.Warning -> Log.w(logTag, text, null)
                        APLogger.Type.Error -> Log.e(logTag, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                // The fallback prints the bare message, without the thread prefix.
                if (logToConsole) {
                    println("[${currentTag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
