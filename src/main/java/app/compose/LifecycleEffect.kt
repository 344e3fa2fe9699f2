/*
 * Connects a composable to the lifecycle of the current LocalLifecycleOwner. One observer is
 * registered while the effect is in composition and removed when it leaves. The observer forwards
 * resume and pause events to the newest callbacks.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onResume] each time the screen's lifecycle reaches RESUMED and [onPause] each time it leaves it. */
@Composable
fun LifecycleEffect(onResume: () -> Unit, onPause: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is created once per owner. These state holders let it call the lambdas from the
    // latest recomposition without registering again.
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    // A new lifecycle owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                else -> Unit
            }
        }
        // Adding an observer to an already resumed lifecycle replays the events up to RESUMED, so
        // onResume runs right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
