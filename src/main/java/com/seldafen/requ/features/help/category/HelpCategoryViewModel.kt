/*
 * Loads help questions for one category, keeps them in an observable list for the screen, and
 * turns user clicks into view actions. The category id comes from saved-state arguments held in
 * the view state. Each emission of the questions flow rebuilds the list and sets the title. Load
 * failures and clicks are reported through dispatchAction, which the composable effect consumes
 * for navigation and alerts.
 */
package com.seldafen.requ.features.help.category

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import app.help.category.HelpCategoryArgs
import app.help.category.HelpCategoryViewState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.help.GetHelpQuestionsInteractor
import com.seldafen.base.user.help.HelpCategoryQuestion
import com.seldafen.base.user.help.HelpCategoryQuestionList
import com.seldafen.base.user.help.HelpQuestion
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class HelpCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    getHelpQuestionsInteractor: GetHelpQuestionsInteractor,
) : APViewModel<HelpCategoryViewState, HelpCategoryViewAction>() {

    /**
     * Used as the logcat tag and as the prefix of Crashlytics lines in logDebug.
     */
    override val logTag: String? = "HelpCategoryViewModel"

    /**
     * The state is built once from the saved-state arguments, so defaultState always holds
     * this same instance.
     */
    override val defaultState = HelpCategoryViewState(HelpCategoryArgs.fromSavedState(savedStateHandle))

    /**
     * Compose snapshot list read by the UI, so changes to its contents trigger recomposition of
     * its readers; it is cleared and refilled in place.
     */
    val items = mutableStateListOf<HelpCategoryQuestion>()

    init {
        logDebug("init()")

        // Collected in viewModelScope, so updates stop when the view model is cleared.
        getHelpQuestionsInteractor
            .invoke(loadOnlyFromMemory = true)
            .onEach { questions ->
                items.clear()
                // The list is cleared first so that a new emission replaces the previous questions
                // instead of appending to them.
                items.addAll(HelpCategoryQuestionList(questions, currentValue.categoryId))

                // The title is the categoryText of the first question in this category; with no
                // match or an empty list, it becomes an empty string.
                val title = questions.firstOrNull { it.categoryId == currentValue.categoryId }?.categoryText.orEmpty()
                setState(currentValue.copy(title = title))
            }
            .catch {
                // Because catch sits after onEach, failures in the update code are caught too; the
                // flow then completes and no further updates arrive.
                val apError = APError(it)
                dispatchAction(HelpCategoryViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(HelpCategoryViewAction.GoBack)
    }

    fun onHelpCategoryQuestionClick(helpCategoryQuestion: HelpCategoryQuestion) {
        logDebug("onHelpCategoryQuestionClick(), helpCategoryQuestion=$helpCategoryQuestion")

        // HelpCase, Text and Unknown questions all open the text answer screen for the current
        // category; SurveyList goes to survey selection instead.
        when (helpCategoryQuestion.questionType) {
            HelpQuestion.Type.SurveyList -> {
                dispatchAction(HelpCategoryViewAction.GoToSelectSurvey)
            }

            HelpQuestion.Type.HelpCase,
            HelpQuestion.Type.Text,
            HelpQuestion.Type.Unknown,
            -> {
                dispatchAction(HelpCategoryViewAction.GoToTextAnswer(currentValue.categoryId, helpCategoryQuestion))
            }

            HelpQuestion.Type.OpenEnded -> {
                dispatchAction(HelpCategoryViewAction.ShowAlert(StringResource.Text("OpenEnded not implemented!"), StatusIcon.Warning))
            }
        }
    }

    // Debug log to logcat and Crashlytics, only in debug builds; falls back to stdout if logging fails.
    private fun logDebug(message: String) {
        val tag = logTag
        // The type is fixed to Debug, so only the Log.d branch below runs here.
        val type = APLogger.Type.Debug
        // Both switches follow Constants.isDebug, so outside debug builds the whole body is
        // skipped.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                // With APLogger.short set, the thread prefix is left out.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                // A null tag falls back to APLogger for both logcat and Crashlytics.
                val logcatTag = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logcatTag, text)
                        APLogger.Type.Verbose -> Log.v(logcatTag, text)
                        APLogger.Type.Debug -> Log.d(logcatTag, text)
                        APLogger.Type.Warning -> Log.w(logcatTag, text, null)
                        APLogger.Type.Error -> Log.e(logcatTag, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    // The tag is folded into the text because the Crashlytics log call takes a
                    // single message.
                    Firebase.crashlytics.log("$logcatTag: $text")
                }
            } catch (e: Throwable) {
                // The fallback prints the raw message, without the thread prefix.
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
