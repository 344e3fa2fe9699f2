package app

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel for Compose-based screens with proper lifecycle awareness.
 * 
 * This ViewModel provides:
 * - State management with StateFlow
 * - Action channel for UI events, collected while the lifecycle is at least STARTED
 * - Effect channel for one-time events
 * 
 * Use observeActions() in your composable to collect actions with lifecycle awareness.
 */
abstract class APViewModel<ViewState, ViewAction> : ViewModel() {

    abstract val logTag: String?

    val currentValue: ViewState get() = stateFlow.value ?: defaultState

    @Composable
    fun observeActions(
        onAction: suspend (ViewAction) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle = lifecycleOwner.lifecycle

        // Keying on this and lifecycle restarts collection when either changes; repeatOnLifecycle
        // cancels it below STARTED and resumes it on returning.
        LaunchedEffect(this, lifecycle) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // receiveAsFlow hands each action to only one collector, so two active
                    // observeActions calls would split actions between them. collectLatest
                    // cancels an unfinished onAction when a newer action arrives.
                    actionChannel.receiveAsFlow().collectLatest { action ->
                        logDebug("onEffectAction() action=$action")
                        onAction(action)
                    }
                }
            }
        }
    }

    abstract val defaultState: ViewState

    fun setState(viewState: ViewState?) {
        logDebug("setValue() viewState=$viewState")
        // A null argument resets to defaultState, so the flow never holds null from here.
        stateFlow.value = viewState ?: defaultState
    }

    /**
     * The same action goes to both channels, one for observeActions and one for actions. A send
     * suspends only if that channel's buffer is full.
     */
    fun dispatchAction(action: ViewAction) {
        viewModelScope.launch {
            actionChannel.send(action)
            effectChannel.send(action)
        }
    }

    // Debug logging to logcat and Crashlytics, only in debug builds
    private fun logDebug(message: String) {
        val tag = logTag
        val type = APLogger.Type.Debug
        val crashlytics = Constants.isDebug
        val logcat = Constants.isDebug
        if (logcat || crashlytics) {
            try {
                // A short logger drops the thread prefix.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTag = tag ?: "APLogger"
                if (logcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTag, text)
                        APLogger.Type.Verbose -> Log.v(logTag, text)
                        APLogger.Type.Debug -> Log.d(logTag, text)
                        APLogger.Type.Warning -> Log.w(logTag, text, null)
                        APLogger.Type.Error -> Log.e(logTag, text, null)
                        else -> Unit
                    }
                }
                if (crashlytics) {
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                if (logcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    /**
     * Lazy, so the abstract defaultState is read on first use rather than while the base
     * constructor runs, before subclass fields exist.
     */
    private val stateFlow: MutableStateFlow<ViewState> by lazy {
        MutableStateFlow(
            defaultState
        )
    }
    val viewState: StateFlow<ViewState> by lazy { stateFlow }


    //////////////////////////////////////
    // Channels

    /**
     * Channel for UI actions, collected by observeActions().
     */
    private val actionChannel = Channel<ViewAction>(Channel.BUFFERED)

    private val effectChannel = Channel<ViewAction>(Channel.BUFFERED)

    val actions: Flow<ViewAction> = effectChannel.receiveAsFlow()

}
