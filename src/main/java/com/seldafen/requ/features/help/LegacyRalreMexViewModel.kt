package com.seldafen.requ.features.help

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.help.cases.GetRalreMexInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds no state (Unit). Loaded cases reach the screen only as RalreMexEvent actions.
 */
class LegacyRalreMexViewModel(
    private val getRalreMexInteractor: GetRalreMexInteractor
) : APViewModel<Unit, RalreMexEvent>() {

    override val logTag = "LegacyRalreMexViewModel"
    override val defaultState = Unit

    private var loadJob: Job? = null

    fun loadCases() {
        // Debug log to logcat and Crashlytics
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        // Both flags come from Constants.isDebug, so this logging runs only in debug builds.
        if (logToConsole || logToCrashlytics) {
            try {
                val message = if (APLogger.short) "onResume()" else "isMain=${APLogger.isMainThread()}; onResume()"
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
                // A failure while logging is swallowed so it never blocks the load below.
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: onResume()")
                }
            }
        }
        // Every emission becomes a ShowRalreMex event until viewModelScope is cancelled, and each
        // call replaces the previous collector. Only errors whose alertRes is a StringResource.Id are
        // shown; other errors end the flow with no event.
        loadJob?.cancel()
        loadJob = getRalreMexInteractor()
            .onEach { dispatchAction(RalreMexEvent.ShowRalreMex(it)) }
            .catch { APError(it).alertRes.let { r -> if (r is StringResource.Id) dispatchAction(RalreMexEvent.ShowError(r)) } }
            .launchIn(viewModelScope)
    }
}
