/*
 * Runs the profiling survey fill-out screen. The survey id from the navigation arguments is looked
 * up through the cached-survey interactor while the default state is built. If no survey results,
 * init dispatches GoBack and records a SurveyNotFound exception to Crashlytics. onBackClick
 * dispatches the same GoBack action.
 */
package com.seldafen.requ.features.home.surveys.fill_out

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.GeneralException
import com.seldafen.base.app.APLogger
import com.seldafen.base.survey.GetCachedSurveyInteractor
import survey.profiling.ProfilingNavigation
import survey.profiling.SurveyFillOutProfilingViewState as SurveyFillOutViewState

class SurveyFillOutProfilingViewModel(
    savedStateHandle: SavedStateHandle,
    private val surveyInteractor: GetCachedSurveyInteractor,
) : APViewModel<SurveyFillOutViewState, FillOutSurveyAction>() {

    override val logTag: String? = "SurveyFillOutProfilingViewModel"

    /**
     * Nullable; a missing id leaves the survey null, so init navigates back.
     */
    private val surveyId: String? = ProfilingNavigation.getSurveyId(savedStateHandle)

    /**
     * Properties initialize in declaration order, so surveyId is set before this runs, and the
     * init block further down sees the finished state. A lookup failure turns into null through
     * getOrNull rather than throwing.
     */
    override val defaultState: SurveyFillOutViewState = SurveyFillOutViewState(
        survey = surveyId?.let { id ->
            surveyInteractor(id).getOrNull()
        },
    )

    fun onBackClick() {
        debugLog("onBackClick()")
        dispatchAction(FillOutSurveyAction.GoBack)
    }

    init {
        debugLog("init(), with state=$defaultState")
        val survey = currentValue.survey
        if (survey == null) {
            dispatchAction(FillOutSurveyAction.GoBack)
            // Without an id, the fixed text "with-no-id" is used so the exception still has a
            // value.
            Firebase.crashlytics.recordException(
                GeneralException.SurveyNotFound(
                    surveyId ?: "with-no-id"
                )
            )
        }
    }

    // Debug logging to logcat and Crashlytics; falls back to stdout if logging fails.
    private fun debugLog(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        // Both outputs depend on Constants.isDebug, so when it is false nothing is logged at all.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // In short mode the thread prefix is dropped, e.g. "init()" instead of
                // "isMain=true; init()".
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                val logTagOrDefault = tag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagOrDefault, text)
                        APLogger.Type.Verbose -> Log.v(logTagOrDefault, text)
                        APLogger.Type.Debug -> Log.d(logTagOrDefault, text)
                        APLogger.Type.Warning -> Log.w(logTagOrDefault, text, null)
                        APLogger.Type.Error -> Log.e(logTagOrDefault, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagOrDefault: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
