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
 * Use ViewActionEffect() in your composable to collect actions with lifecycle awareness.
 */
abstract class APViewModel<ViewState, ViewAction> : ViewModel() {

    abstract val tag: String?

    fun currentValue(): ViewState = stateFlow.value ?: defaultViewState()

    @Composable
    fun ViewActionEffect(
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
                    // ViewActionEffect calls would split actions between them. collectLatest
                    // cancels an unfinished onAction when a newer action arrives.
                    actionChannel.receiveAsFlow().collectLatest { action ->
                        logDebug("onEffectAction() action=$action")
                        onAction(action)
                    }
                }
            }
        }
    }

    abstract fun defaultViewState(): ViewState

    fun setViewState(viewState: ViewState?) {
        logDebug("setValue() viewState=$viewState")
        // A null argument resets to defaultViewState(), so the flow never holds null from here.
        stateFlow.value = viewState ?: defaultViewState()
    }

    /**
     * The same action goes to both channels, one for ViewActionEffect and one for effects. A send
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
        val tag = tag
        val type = APLogger.Type.Debug
        val crashlytics = Constants.isDebug()
        val logcat = Constants.isDebug()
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
     * Lazy, so the abstract defaultViewState() runs on first use rather than while the base
     * constructor runs, before subclass fields exist.
     */
    private val stateFlow: MutableStateFlow<ViewState> by lazy {
        MutableStateFlow(
            defaultViewState()
        )
    }
    val viewState: StateFlow<ViewState> by lazy { stateFlow }


    //////////////////////////////////////
    // Channels

    /**
     * Channel for UI actions, collected by ViewActionEffect().
     */
    private val actionChannel = Channel<ViewAction>(Channel.BUFFERED)

    private val effectChannel = Channel<ViewAction>(Channel.BUFFERED)

    val effects: Flow<ViewAction> = effectChannel.receiveAsFlow()

}
