/*
 * Loads the user's stored active legacy surveys for the help screen into an observable list and
 * turns taps into view actions. The load is launched once from init. On success it replaces the
 * list contents; on failure it sends an error alert. onBackClick sends GoBack and onSurveyClick
 * sends a warning ShowAlert, both carried out by HelpSelectSurveyViewActionEffect. Each entry
 * point first writes a debug line to logcat and Crashlytics, gated on Constants.isDebug; the base
 * state is Unit, so screen data lives only in surveys.
 */
package com.seldafen.requ.features.help.select_survey

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import app.compose.state.SurveyItem
import app.compose.state.toSurveyItem
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.legacy_survey.GetStoredUserActiveLegacySurveysInteractor
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewAction.GoBack
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewAction.ShowAlert
import kotlinx.coroutines.launch

class HelpSelectSurveyViewModel(
    getStoredUserActiveLegacySurveysInteractor: GetStoredUserActiveLegacySurveysInteractor,
) : APViewModel<Unit, HelpSelectSurveyViewAction>() {

    override val logTag: String = "HelpSelectSurveyViewModel"

    override val defaultState: Unit = Unit

    /**
     * A snapshot list, so Compose readers recompose when it changes. It starts empty and is
     * written only by the successful load in init, so it stays empty if the load fails.
     */
    val surveys: SnapshotStateList<SurveyItem> = mutableStateListOf()

    init {
        // Debug log to logcat and Crashlytics
        val logTag = this.logTag
        val message = "init()"
        val logger = APLogger
        val type = APLogger.Type.Debug
        // Both outputs follow Constants.isDebug, so when it is false the whole logging block is
        // skipped.
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                // When logger.short is false a thread prefix is added, giving for example
                // "isMain=true; init()".
                val text = if (logger.short) message else "isMain=${logger.isMainThread()}; $message"
                val resolvedTag = logTag ?: "APLogger"
                if (toLogcat) {
                    // type is fixed to Debug here, so only the Log.d branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (toCrashlytics) {
                    // Crashlytics gets the tag and text joined, for example
                    // "HelpSelectSurveyViewModel: init()" when short is on.
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[${logTag ?: "APLogger"}]: $message")
                }
            }
        }

        // Running in viewModelScope ties the load to this view model's lifetime. It runs once per
        // instance, and nothing here retries it. On failure, onFailure below wraps the throwable
        // in APError to choose the alert text and shows it with the Error icon, leaving the list
        // untouched.
        viewModelScope.launch {
            getStoredUserActiveLegacySurveysInteractor.getAllForHelp()
                .onSuccess { surveys ->
                    // Debug log to logcat and Crashlytics
                    val successMessage = "getAllHelpSurveys(), surveys=${surveys.size}"
                    val successTag = logTag
                    val successLogger = APLogger
                    val successType = APLogger.Type.Debug
                    // This repeats the init logging block, with a message such as
                    // "getAllHelpSurveys(), surveys=3" for three surveys.
                    val successToCrashlytics = Constants.isDebug
                    val successToLogcat = Constants.isDebug
                    if (successToLogcat || successToCrashlytics) {
                        try {
                            val text = if (successLogger.short) {
                                successMessage
                            } else {
                                "isMain=${successLogger.isMainThread()}; $successMessage"
                            }
                            val resolvedTag = successTag ?: "APLogger"
                            if (successToLogcat) {
                                when (successType) {
                                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                                    APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                                    APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                                    else -> {}
                                }
                            }
                            if (successToCrashlytics) {
                                Firebase.crashlytics.log("$resolvedTag: $text")
                            }
                        } catch (e: Throwable) {
                            if (successToLogcat) {
                                println("[${successTag ?: "APLogger"}]: $successMessage")
                            }
                        }
                    }
                    // The list is cleared before addAll so its contents match the latest load
                    // instead of growing. An empty result leaves an empty list.
                    this@HelpSelectSurveyViewModel.surveys.clear()
                    // Each stored survey is mapped to a SurveyItem for display.
                    this@HelpSelectSurveyViewModel.surveys.addAll(surveys.map { it.toSurveyItem() })
                }.onFailure { e ->
                    dispatchAction(ShowAlert(
                        res = APError(e).alertRes,
                        type = StatusIcon.Error
                    ))
                }
        }
    }

    /**
     * Logs the tapped item's toString, then always sends a Warning alert. It does not navigate or
     * change the list.
     */
    fun onSurveyClick(survey: SurveyItem) {
        // Debug log to logcat and Crashlytics
        val message = "onSurveyClick(), survey=$survey"
        val logTag = this.logTag
        val logger = APLogger
        val type = APLogger.Type.Debug
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                val text = if (logger.short) message else "isMain=${logger.isMainThread()}; $message"
                val resolvedTag = logTag ?: "APLogger"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[${logTag ?: "APLogger"}]: $message")
                }
            }
        }
        // The alert carries literal text through StringResource.Text rather than a resource
        // reference.
        dispatchAction(ShowAlert(
            res = StringResource.Text("Survey click not completed!"),
            type = StatusIcon.Warning
        ))
    }

    /**
     * Logs the tap, then sends GoBack, which the effect handles with
     * navController.finishIfNoBackStack on the current activity.
     */
    fun onBackClick() {
        // Debug log to logcat and Crashlytics
        val logTag = this.logTag
        val message = "onBackClick()"
        val logger = APLogger
        val type = APLogger.Type.Debug
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                val text = if (logger.short) message else "isMain=${logger.isMainThread()}; $message"
                val resolvedTag = logTag ?: "APLogger"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, text)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                        APLogger.Type.Debug -> Log.d(resolvedTag, text)
                        APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                        else -> {}
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[${logTag ?: "APLogger"}]: $message")
                }
            }
        }
        // With no activity in the composable's context, this action is dropped by the effect.
        dispatchAction(GoBack)
    }
}
