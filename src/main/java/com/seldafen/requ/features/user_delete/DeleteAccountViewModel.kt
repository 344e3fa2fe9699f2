/*
 * Starts account deletion for a screen that keeps no state: deleteAccount writes a debug trace,
 * then runs DeleteUserInteractor in viewModelScope. It emits ShowError through dispatchAction only
 * when the result is a failure. Success emits nothing from here.
 */
package com.seldafen.requ.features.user_delete

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.delete.DeleteUserInteractor
import kotlinx.coroutines.launch

/**
 * State is Unit, so outcomes reach callers only as DeleteAccountEvent values.
 */
class DeleteAccountViewModel internal constructor(private val deleteUserInteractor: DeleteUserInteractor) : APViewModel<Unit, DeleteAccountEvent>() {

    override val logTag: String = "DeleteAccountViewModel"

    override val defaultState: Unit = Unit

    fun deleteAccount() {
        // Debug log to logcat and Crashlytics
        val logTag: String? = this.logTag
        val type = APLogger.Type.Debug
        // Both outputs follow Constants.isDebug, so when it is false the whole block is skipped
        // and nothing is logged.
        val sendToCrashlytics = Constants.isDebug
        val printToLogcat = Constants.isDebug
        if (printToLogcat || sendToCrashlytics) {
            try {
                val message = if (APLogger.short) {
                    "onDeleteAccountClick()"
                } else {
                    "isMain=${APLogger.isMainThread()}; onDeleteAccountClick()"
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
                // Any throwable while building or sending the message falls back to a plain
                // println with the same tag and text.
                if (printToLogcat) {
                    println("[${logTag ?: "APLogger"}]: onDeleteAccountClick()")
                }
            }
        }
        viewModelScope.launch {
            val result = deleteUserInteractor()
            // A failure only raises ShowError; its exception is neither logged nor passed on.
            if (result.isFailure) {
                dispatchAction(DeleteAccountEvent.ShowError)
            }
        }
    }
}
