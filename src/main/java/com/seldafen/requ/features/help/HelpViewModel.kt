/*
 * Loads help categories for the help screen and turns taps into navigation actions. The init block
 * collects the help-questions flow in viewModelScope and refills the observable categories list on
 * every emission. A flow error becomes an error alert. Taps on a category are routed by the
 * category's type, either to that category's own page or to the cases screen. The screen state is
 * Unit, so the screen reads its data from the categories list rather than from the view state.
 */
package com.seldafen.requ.features.help

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.help.GetHelpQuestionsInteractor
import com.seldafen.base.user.help.HelpCategory
import com.seldafen.base.user.help.HelpCategoryList
import com.seldafen.base.user.help.HelpQuestion
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HelpViewModel(getHelpQuestionsInteractor: GetHelpQuestionsInteractor) : APViewModel<Unit, HelpViewAction>() {

    override val logTag: String? = "HelpViewModel"
    override val defaultState = Unit

    /**
     * A Compose snapshot list, so composables that read it recompose when init replaces its
     * contents.
     */
    val categories = mutableStateListOf<HelpCategory>()

    init {
        logDebug("init()")
        // Each emission clears the list and then refills it, so the latest result replaces the
        // previous one instead of adding to it. An empty result leaves the list empty.
        getHelpQuestionsInteractor.invoke(false)
            .onEach { result ->
                categories.clear()
                categories.addAll(HelpCategoryList(result))
            }
            .catch {
                // catch only sees errors from upstream of it, and once it runs the flow completes.
                // After an error no further category updates arrive for the life of this
                // ViewModel.
                val error = APError(it)
                dispatchAction(HelpViewAction.ShowAlert(error.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(HelpViewAction.GoBack)
    }

    fun onHelpCategoryClick(helpCategory: HelpCategory) {
        logDebug("onHelpCategoryClick(), helpCategory=$helpCategory")
        // Every type except HelpCase, Unknown included, opens the category's own page. HelpCase
        // categories go to the cases screen instead, and the category is not passed along.
        when (helpCategory.type) {
            HelpQuestion.Type.Text,
            HelpQuestion.Type.SurveyList,
            HelpQuestion.Type.OpenEnded,
            HelpQuestion.Type.Unknown -> {
                dispatchAction(HelpViewAction.GoToCategory(helpCategory))
            }

            HelpQuestion.Type.HelpCase -> {
                dispatchAction(HelpViewAction.GoToCases)
            }
        }
    }

    // Debug log to logcat and Crashlytics; falls back to stdout if logging fails.
    private fun logDebug(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        // Logging only happens in debug builds, since both flags are read from Constants.isDebug.
        if (logcatEnabled || crashlyticsEnabled) {
            try {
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
