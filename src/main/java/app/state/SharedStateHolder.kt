package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * One state that the view models of a flow share; the DI graph keeps one holder per retained
 * activity.
 */
abstract class SharedStateHolder<S : SharedStateHolder.State>(
    private val initialState: S,
    val tag: String,
) {
    abstract class State {
        abstract val consumed: Boolean

        abstract fun withConsumed(consumed: Boolean): State
    }

    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    fun update(transform: (S) -> S) = mutableState.update(transform)

    fun clear() {
        mutableState.value = initialState
    }
}
