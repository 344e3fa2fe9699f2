/*
 * Holds the message list for the messages screen and turns user events into actions that
 * MessagesViewActionEffect carries out. The list loads once at construction and again on each
 * resume after the first. A successful load replaces messagesState with mapped items, and a failed
 * load clears it and dispatches an error alert. Back presses and links into the app both dispatch
 * GoBack. A private log helper writes to logcat in debug builds and to Crashlytics when asked.
 */
package com.seldafen.requ.features.messages

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.messages.ui.MessageItemsMapper
import app.messages.ui.MessageListItem
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.messages.GetStoredUserMessageInteractor
import kotlinx.coroutines.launch

class MessagesViewModel(
    private val getStoredUserMessageInteractor: GetStoredUserMessageInteractor,
) : APViewModel<Unit, MessagesViewAction>() {

    override val logTag: String = "MessagesViewModel"
    override val defaultState = Unit

    /**
     * The UI reads this observable list, and every load replaces its whole contents.
     */
    val messagesState = mutableStateListOf<MessageListItem>()
    private var resumeCount = 0


    init {
        log("init(), with state=$defaultState")
        loadData()
    }

    fun onResume() {
        resumeCount++
        log("onResume(), resumeCount=$resumeCount")
        // The first resume follows the load from init, so only later resumes reload: the first
        // resume gives count 1 and skips, and the second gives count 2 and reloads.
        if (resumeCount > 1) {
            loadData()
        }
    }

    fun onBackClick() {
        log("onBackClick()")
        dispatchAction(MessagesViewAction.GoBack)
    }

    fun onUrlClick(url: String) {
        log("onUrlClick(), url=$url", type = APLogger.Type.Info, remote = true)

        // Picks the first deep link whose full URL appears anywhere inside the clicked URL, and
        // with no match nothing is dispatched.
        val deepLink = Constants.DeepLink.entries.find { url.contains(it.fullUrl) }

        // A link into the app closes the messages screen.
        if (deepLink != null) {
            dispatchAction(MessagesViewAction.GoBack)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            getStoredUserMessageInteractor()
                .onSuccess { messages ->
                    log("loadData(), success=${messages.size}")
                    messagesState.clear()
                    messagesState.addAll(MessageItemsMapper.toItems(messages))
                }
                .onFailure { exception ->
                    log("loadData(), failure=$exception")
                    // Clearing on failure keeps stale items from showing behind the alert.
                    messagesState.clear()
                    val apError = APError(exception)
                    dispatchAction(MessagesViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
                }
        }
    }

    // Writes to logcat in debug builds and, when remote is set, to Crashlytics.
    private fun log(
        message: String,
        type: APLogger.Type = APLogger.Type.Debug,
        remote: Boolean = Constants.isDebug,
    ) {
        val local = Constants.isDebug
        val tag: String? = logTag
        // remote defaults to isDebug, so in release builds only calls that pass remote = true,
        // such as onUrlClick, get through, and those reach Crashlytics alone.
        if (!local && !remote) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = tag ?: "APLogger"
            if (local) {
                when (type) {
                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                    APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                    APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                    else -> {}
                }
            }
            if (remote) {
                Firebase.crashlytics.log("$resolvedTag: $text")
            }
        } catch (e: Throwable) {
            // If logging throws, debug builds fall back to printing the bare message without the
            // thread prefix.
            if (local) {
                println("[${tag ?: "APLogger"}]: $message")
            }
        }
    }
}
