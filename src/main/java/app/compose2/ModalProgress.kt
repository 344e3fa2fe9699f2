/*
 * Shows a full-screen fading overlay with a centered progress element, either directly in a layout
 * or injected into the host activity's window. ModalProgress fades its whole Box between
 * transparent and opaque as `visible` changes, with a ScrimOverlay behind the progress element.
 * ModalProgressEffect wraps ModalProgress in a tagged ComposeView, adds it to the decor view on
 * entry and removes it by the same tag on disposal. The tag is the only link between adding and
 * removing the view.
 */
package app.compose2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.theme.AppColors2
import app.theme.AppTheme
import app.logging2.findFragmentActivity
import app.theme.appColors

@Composable
fun ModalProgress(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Alpha runs from 0 to 1 when shown and back when hidden, over 300 ms after a 125 ms delay. A
    // brief show/hide therefore never becomes visible.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(300, 125),
        label = "Scrim Alpha"
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(scrimAlpha),
        contentAlignment = Alignment.Center
    ) {
        // The scrim's enabled flag follows `visible` at once, not the animated alpha, so it turns
        // off while the fade-out is still running.
        ScrimOverlay(
            enabled = visible,
            color = appColors().modalProgressBackground,
            onDismiss = onClick
        )
        progress(
            color = AppColors2.red217
        )
    }
}


// Adds a tagged progress overlay to the activity's decor view and removes it when leaving composition.
@Composable
fun ModalProgressEffect(visible: Boolean, tag: String) {
    val activity = LocalContext.current.findFragmentActivity()
    // The injected view's content is set only once, so it reads this State. Reading `.value`
    // inside setContent makes that view recompose when `visible` changes.
    val currentVisible = rememberUpdatedState(visible)

    // Keyed on Unit, this runs once per entry into composition. Later changes to `tag` do not add
    // a new view.
    LaunchedEffect(Unit) {
        val canBeInjected = activity != null
        if (!canBeInjected) return@LaunchedEffect
        val decorView = activity.findDecorView()
        val composeView = ComposeView(activity)
        composeView.tag = tag
        composeView.setContent {
            AppTheme {
                ModalProgress(visible = currentVisible.value)
            }
        }
        // With no ViewGroup decor view, nothing is added, and removal below is skipped as well.
        decorView?.addView(composeView)
    }

    DisposableEffect(Unit) {
        onDispose {
            val canBeInjected = activity != null
            if (!canBeInjected) return@onDispose
            val decorView = activity.findDecorView()
            // findViewWithTag returns the first matching view, so two effects sharing a tag can
            // remove each other's overlay.
            val view = decorView?.findViewWithTag<View>(tag)
            decorView?.removeView(view)
        }
    }
}

/**
 * Returns null when the window's decor view is not a ViewGroup.
 */
private fun Activity.findDecorView(): ViewGroup? = window.decorView as? ViewGroup
