/*
 * Holds the read-document screen's state and turns startup and back events into navigation
 * actions. The first init block builds a DocumentViewState from the navigation arguments and from
 * the interactor's cached document, and defaultState returns it. Kotlin runs init blocks in
 * declaration order, so the second block runs after the first and sees that state. It logs the
 * state and sends GoBack when no document type could be resolved. Back clicks send the same GoBack
 * action.
 */
package com.seldafen.requ.features.document

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.config.document.GetDocumentInteractor
import document.screen.DocumentViewState
import document.screen.ReadDocumentNavigation

class ReadDocumentViewModel(
    savedStateHandle: SavedStateHandle,
    private val getDocumentInteractor: GetDocumentInteractor,
) : APViewModel<DocumentViewState, DocumentAction>() {

    override val logTag: String = "ReadDocumentViewModel"

    /**
     * Has no initializer and is assigned once, in the first init block, so it must be set before
     * the second block reads defaultState through logging.
     */
    private val state: DocumentViewState

    override val defaultState: DocumentViewState
        get() = state

    init {
        val documentType = ReadDocumentNavigation.resolveDocumentType(savedStateHandle)
        // The bound reference to cached is called only when a type was resolved. A null type gives
        // a null document without calling the interactor.
        val document = documentType?.let(getDocumentInteractor::cached)
        state = DocumentViewState(documentType = documentType, document = document)
    }

    init {
        logDebug("init(), with state=$defaultState")
        // Example: arguments with no resolvable type give state(documentType = null, document =
        // null), and the screen is told to leave at once.
        if (currentValue.documentType == null) {
            dispatchAction(DocumentAction.GoBack.INSTANCE)
        }
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(DocumentAction.GoBack.INSTANCE)
    }

    // Debug log to logcat and Crashlytics; falls back to stdout if logging fails.
    private fun logDebug(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        // Both switches read Constants.isDebug, so when it is false nothing is logged anywhere.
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
