package app.compose.modifiers

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import app.compose.isLargeScale
import app.theme.AppDimens
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars

/**
 * Adds animated extra space below the content:
 * - a small fixed space while the remembered visibility flag is set and [isEnabled] is true
 * - otherwise a larger fixed space that depends on the display scale
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.buttonBottomPadding(
    isEnabled: Boolean = true
): Modifier = composed {
    val density = LocalDensity.current
    val bottomInset = WindowInsets.navigationBars.getBottom(density)
    val imeVisible = WindowInsets.isImeVisible
    // Seeded with the first inset, so the first composition takes the unchanged-inset branch and
    // copies imeVisible.
    val lastBottomInset = remember { mutableIntStateOf(bottomInset) }
    val lastImeVisible = remember { mutableStateOf(imeVisible) }

    // Update the remembered flag from the direction in which the bottom inset changed
    if (bottomInset == 0 || lastBottomInset.intValue == bottomInset && bottomInset > 0) {
        // A zero or unchanged positive inset gives no direction, so the flag simply copies
        // imeVisible.
        lastImeVisible.value = imeVisible
    } else if (lastBottomInset.intValue < bottomInset) {
        // Inset increased
        lastImeVisible.value = true
    } else if (lastBottomInset.intValue > bottomInset) {
        // Inset decreased
        lastImeVisible.value = false
    }
    // Saved after the comparison so the next composition measures direction against this value.
    lastBottomInset.intValue = bottomInset

    // With isEnabled false the larger space is always used.
    val targetPadding = if (lastImeVisible.value && isEnabled) {
        AppDimens.space8
    } else {
        if (density.isLargeScale) AppDimens.space28 else AppDimens.space44
    }
    val animatedPadding by animateDpAsState(
        targetValue = targetPadding,
        label = "Button Bottom Padding"
    )

    this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val paddingPx = animatedPadding.roundToPx()
        // Width is kept and content sits at the top, so only the extra height adds space below.
        layout(placeable.width, placeable.height + paddingPx) {
            placeable.place(0, 0)
        }
    }
}
