/*
 * Loads profile categories through the interactor in viewModelScope and reports the outcome to the
 * activity only through ProfileAction events. On success the categories go out in a ShowList. On
 * failure an empty ShowList is sent so the screen can still end its progress display, and the
 * error is logged. Each loadCategories call, made on every activity resume, starts a new load of
 * its own.
 */
package com.seldafen.requ.features.profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.profile.GetProfileCategoriesInteractor
import kotlinx.coroutines.launch

/**
 * With an internal constructor, only code in the same module can create this view model with its
 * interactor.
 */
class ProfileViewModel internal constructor(
        private val interactor: GetProfileCategoriesInteractor
) : APViewModel<Unit, ProfileAction>() {

    override val logTag = "ProfileViewModel"

    /**
     * The categories go to the activity as actions; the screen keeps no state here.
     */
    override val defaultState = Unit

    fun loadCategories() {

        // The logged text says onResume() because the activity calls this from its onResume; it is
        // written only in debug builds.
        val tag = logTag
        val type = APLogger.Type.Debug
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                val text = if (APLogger.short) "onResume()" else "isMain=" + APLogger.isMainThread() + "; onResume()"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(tag, text)
                        APLogger.Type.Verbose -> Log.v(tag, text)
                        APLogger.Type.Debug -> Log.d(tag, text)
                        APLogger.Type.Warning -> Log.w(tag, text, null)
                        APLogger.Type.Error -> Log.e(tag, text, null)
                        else -> {}
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log(tag + ": " + text)
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[" + tag + "]: onResume()")
                }
            }
        }

        // Work launched here is cancelled when the view model is cleared; overlapping calls may
        // each dispatch a ShowList.
        viewModelScope.launch {

            // The interactor is invoked as a function, and onSuccess and onFailure split its
            // result so that exactly one ShowList is dispatched per load.
            interactor().onSuccess { categories ->
                dispatchAction(ProfileAction.ShowList(categories))
            }.onFailure { throwable ->
                dispatchAction(ProfileAction.ShowList(emptyList()))

                val message = "Could not load profile categories"
                val errorTag = logTag
                val errorType = APLogger.Type.Error
                // Here the debug flag gates only the logcat output; the Crashlytics line below
                // runs in every build.
                val debug = Constants.isDebug
                try {
                    val text = if (APLogger.short) message else "isMain=" + APLogger.isMainThread() + "; " + message
                    if (debug) {
                        when (errorType) {
                            APLogger.Type.Info -> Log.i(errorTag, text)
                            APLogger.Type.Verbose -> Log.v(errorTag, text)
                            APLogger.Type.Debug -> Log.d(errorTag, text)
                            // The Warning and Error branches pass the throwable so its stack trace
                            // reaches logcat.
                            APLogger.Type.Warning -> Log.w(errorTag, text, throwable)
                            APLogger.Type.Error -> Log.e(errorTag, text, throwable)
                            else -> {}
                        }
                    }
                    // Errors always reach Crashlytics, logcat only in debug builds
                    Firebase.crashlytics.log(errorTag + ": " + text + ", cause=" + throwable)
                } catch (e: Throwable) {
                    if (debug) {
                        // For example, this prints "[ProfileViewModel]: Could not load profile
                        // categories; Cause: timeout", and drops the cause part when the throwable
                        // has no message.
                        println("[" + errorTag + "]: " + message +
                                (if (throwable.message == null) "" else "; Cause: " + throwable.message))
                    }
                }
            }
        }
    }
}
