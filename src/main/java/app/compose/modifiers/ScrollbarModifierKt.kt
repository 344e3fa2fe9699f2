/*
 * Draws a fading vertical scrollbar thumb over content that scrolls with a ScrollState.
 * verticalScrollbar reads the scroll offset during composition and passes it to
 * shouldShowScrollbar, which restarts a hide timer. It turns the visibility into an animated
 * alpha, and at draw time hands the scroll fraction and that alpha to drawThumb, which places and
 * paints a rounded rectangle.
 */
package app.compose.modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

private fun DrawScope.drawThumb(
    scrollFraction: Float,
    color: Color,
    padding: PaddingValues,
    thickness: Dp,
    alpha: Float,
    layoutDirection: LayoutDirection
) {
    val topPaddingPx: Float = padding.calculateTopPadding().toPx()
    val bottomPaddingPx: Float = padding.calculateBottomPadding().toPx()
    val endPaddingPx: Float = padding.calculateEndPadding(layoutDirection).toPx()
    val thicknessPx: Float = thickness.toPx()

    // Thumb is at most 256dp tall and never more than half of the visible height
    val relativeMaxScrollbarHeight: Float = size.height * 0.5f
    val absoluteMaxScrollbarHeight: Float = 256.dp.toPx()
    // The smaller of the two caps wins: a 1000 px tall view at density 1 gives 500 px and 256 px,
    // so the thumb is 256 px tall.
    val scrollbarHeight: Float = minOf(absoluteMaxScrollbarHeight, relativeMaxScrollbarHeight)
    val scrollbarY: Float = size.height * scrollFraction
    val topOffsetAdjustment: Float = -(scrollbarHeight * scrollFraction)
    val paddingTop: Float = topPaddingPx
    val paddingBottom: Float = bottomPaddingPx + paddingTop
    val bottomOffsetAdjustment: Float = -(paddingBottom * scrollFraction)
    // The position moves from the top padding at fraction 0 to a point where the thumb's bottom
    // meets the bottom padding at fraction 1. With height 1000, thumb 256, top 10 and bottom 20,
    // fraction 1 gives 1000 - 256 + 10 - 30 = 724, so the thumb ends at 980.
    val updatedTop: Float = scrollbarY + topOffsetAdjustment + paddingTop + bottomOffsetAdjustment
    val isRightToLeft = layoutDirection == LayoutDirection.Ltr
    // When the layout direction is Ltr, the thumb sits at the right edge, inset by the end padding
    // and its own thickness. Otherwise it sits endPaddingPx from the left edge.
    val updatedStartPadding: Float = if (isRightToLeft) size.width - endPaddingPx - thicknessPx else endPaddingPx
    drawRoundRect(
        color = color.copy(alpha = 0.5f),
        topLeft = Offset(updatedStartPadding, updatedTop),
        size = Size(thicknessPx, scrollbarHeight),
        cornerRadius = CornerRadius(thicknessPx, thicknessPx),
        alpha = alpha
    )
}

// Shows the scrollbar on every scroll change and hides it again after 600 ms
@Composable
private fun shouldShowScrollbar(scrollOffset: Float): Boolean {
    var visible by remember { mutableStateOf(true) }
    // Keying on the offset cancels the running delay on every scroll change, so the thumb stays
    // visible while scrolling continues and hides 600 ms after the last change.
    LaunchedEffect(scrollOffset) {
        visible = true
        delay(600)
        visible = false
    }
    return visible
}

fun Modifier.verticalScrollbar(
    scrollState: ScrollState,
    color: Color = Color.Black,
    thickness: Dp = 6.dp,
    padding: PaddingValues = PaddingValues()
) = composed {
    val layoutDirection: LayoutDirection = LocalLayoutDirection.current
    // Content that cannot scroll gets the modifier back unchanged, so nothing is drawn and no
    // timer or animation runs.
    return@composed if (scrollState.maxValue > 0) {
        val scrollOffset = scrollState.value.toFloat()
        val show: Boolean = shouldShowScrollbar(scrollOffset)
        // Fades in to 0.6 over 200 ms and fades out over 500 ms; drawThumb applies it on top of
        // the color's 0.5 alpha.
        val shimmerAlpha: Float by animateFloatAsState(
            targetValue = if (show) 0.6f else 0f,
            animationSpec = tween(
                durationMillis = if (show) 200 else 500
            ),
            label = "Scrollbar Alpha"
        )
        drawWithContent {
            drawContent()
            // This branch only runs when maxValue is above zero, so the fraction runs from 0 at
            // the top to 1 at the end of the scroll range.
            val fraction: Float = scrollOffset / scrollState.maxValue
            drawThumb(fraction, color, padding, thickness, shimmerAlpha, layoutDirection)
        }
    } else this
}
