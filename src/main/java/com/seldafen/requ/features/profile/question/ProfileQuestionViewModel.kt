/*
 * Loads one profile question by an id read from saved state and saves the user's answer, turning
 * each interactor result into a ProfileQuestionEvent dispatched to the screen. onResume fetches
 * again on every call, so the screen gets a fresh ShowQuestion each time it resumes.
 * submitResponse saves an answer and reports either ShowProfileUpdated or ShowSubmitError. Both
 * run in viewModelScope, so pending work is cancelled when the view model is cleared. The state
 * type is Unit, so all output to the screen goes through events.
 */
package com.seldafen.requ.features.profile.question

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.profile.question.GetProfileQuestionInteractor
import com.seldafen.base.user.profile.question.ProfileQuestion
import com.seldafen.base.user.profile.question.SaveProfileQuestionInteractor
import kotlinx.coroutines.launch

class ProfileQuestionViewModel(
    savedStateHandle: SavedStateHandle,
    private val getProfileQuestionInteractor: GetProfileQuestionInteractor,
    private val saveProfileQuestionInteractor: SaveProfileQuestionInteractor,
) : APViewModel<Unit, ProfileQuestionEvent>() {

    override val logTag: String = "ProfileQuestionViewModel"

    override val defaultState = Unit

    /**
     * This is read once at construction, so every load made by this view model uses the same id.
     */
    private val questionId = ProfileQuestionActivity.readQuestionId(savedStateHandle)

    fun onResume() {
        logDebug("onResume(), questionId=$questionId")
        viewModelScope.launch {
            getProfileQuestionInteractor(questionId)
                .onSuccess { question ->
                    dispatchAction(ProfileQuestionEvent.ShowQuestion(question))
                }
                .onFailure { e ->
                    dispatchAction(ProfileQuestionEvent.ShowQuestion(null))
                    logError("Could not load profile question", e)
                }
        }
    }

    fun submitResponse(profileQuestionResponse: ProfileQuestion) {
        logDebug("onSubmitResponse(), response=$profileQuestionResponse")
        viewModelScope.launch {
            saveProfileQuestionInteractor(profileQuestionResponse)
                .onSuccess {
                    dispatchAction(ProfileQuestionEvent.ShowProfileUpdated)
                }
                .onFailure { e ->
                    logError("Could not update profile question", e)
                    // The failure is logged before the error event is dispatched, which is the
                    // reverse of the order used for a failed load.
                    dispatchAction(ProfileQuestionEvent.ShowSubmitError)
                }
        }
    }

    // Debug message to logcat and Crashlytics, only in debug builds
    private fun logDebug(message: String) {
        // Both switches follow Constants.isDebug, so in release builds nothing is logged and the
        // main-thread check is skipped.
        val tagOrNull: String? = logTag
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        if (logcatEnabled || crashlyticsEnabled) {
            try {
                // When APLogger.short is off, the text gains a thread prefix, for example
                // "isMain=true; onResume(), questionId=…".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val tag = tagOrNull ?: "APLogger"
                if (logcatEnabled) {
                    Log.d(tag, text)
                }
                if (crashlyticsEnabled) {
                    Firebase.crashlytics.log("$tag: $text")
                }
            } catch (t: Throwable) {
                if (logcatEnabled) {
                    println("[${tagOrNull ?: "APLogger"}]: $message")
                }
            }
        }
    }

    // Error message to logcat in debug builds, always to Crashlytics
    private fun logError(message: String, e: Throwable) {
        val tagOrNull: String? = logTag
        val logcatEnabled = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val tag = tagOrNull ?: "APLogger"
            if (logcatEnabled) {
                Log.e(tag, text, e)
            }
            // Unlike logDebug, this line goes to Crashlytics in every build, with the exception's
            // toString appended as the cause.
            Firebase.crashlytics.log("$tag: $text, cause=$e")
        } catch (t: Throwable) {
            if (logcatEnabled) {
                // The fallback appends only the exception message, and leaves out the cause part
                // entirely when that message is null.
                println(
                    "[${tagOrNull ?: "APLogger"}]: $message" +
                        (if (e.message == null) "" else "; Cause: ${e.message}")
                )
            }
        }
    }
}
