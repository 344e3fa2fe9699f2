/*
 * Draws a full-screen rectangle in the given color whose alpha fades between 0 and 1 as enabled
 * changes. While enabled, both a tap and the accessibility click action call onDismiss, and the
 * scrim carries the localized scrim description.
 */
package app.compose2

import com.seldafen.requ.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

@Composable
fun ScrimOverlay(
    enabled: Boolean,
    color: Color,
    onDismiss: () -> Unit,
) {
    // The alpha tweens toward 1 when enabled and toward 0 otherwise, so disabling fades the scrim
    // out over the tween instead of removing it at once.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f,
        animationSpec = tween(),
        label = "Scrim Alpha",
    )
    var modifier = Modifier
        .fillMaxSize()
    val scrimDescription = stringResource(R.string.scrim_description)
    // Only a visible scrim intercepts taps and exposes a dismiss action to accessibility
    if (enabled) {
        modifier = modifier
            .pointerInput(onDismiss) {
                detectTapGestures(onTap = { onDismiss() })
            }.semantics(
                mergeDescendants = true,
            ) {
                contentDescription = scrimDescription
                onClick {
                    onDismiss()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
    }
    Canvas(
        modifier = modifier,
    ) {
        drawRect(
            color = color,
            alpha = alpha,
        )
    }
}
