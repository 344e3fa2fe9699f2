/*
 * Produces loading placeholders. shimmerBackground paints a shimmerBrush behind the content and
 * fades the content out while shimmer is enabled and back in when it is disabled. shimmerBrush
 * returns a moving diagonal gradient while shimmering and a solid color otherwise. It can animate
 * the switch between the shimmer color and the background color.
 */
package app.compose.modifiers

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.animateFloatAsState
import app.compose.infiniteRepeatable
import app.theme.appColors

@Composable
fun Modifier.shimmerBackground(
    enabled: Boolean,
    shape: Shape = RectangleShape,
    alphaDurationMillis: Int = 0,
    colorDurationMillis: Int = 0,
    backgroundColor: Color = Color.White
) = composed {
    val shimmerAlpha by animateFloatAsState(
        targetValue = if (enabled) 0.0f else 1.0f,
        animationSpec = tween(
            durationMillis = alphaDurationMillis
        ),
        label = "Shimmer Alpha"
    )
    val shimmerBrush = shimmerBrush(
        showShimmer = enabled,
        colorDurationMillis = colorDurationMillis,
        backgroundColor = backgroundColor
    )
    // The background is drawn outside the graphics layer, so it stays fully opaque. The alpha only
    // hides what comes after it in the chain, and with the default alphaDurationMillis of 0 the
    // switch happens at once.
    background(
        brush = shimmerBrush,
        shape = shape
    ).graphicsLayer { alpha = shimmerAlpha }
}

@Composable
fun shimmerBrush(
    showShimmer: Boolean,
    color: Color = appColors().shimmerProgressBackground,
    shimmerWidth: Float = 1000f,
    colorDurationMillis: Int = 0,
    delayMillis: Int = 0,
    durationMillis: Int = 800,
    backgroundColor: Color = Color.White,
    repeatMode: RepeatMode = RepeatMode.Reverse
): Brush {
    // A duration of 0 swaps the color immediately. Any other value animates toward the target over
    // that many milliseconds.
    val newColor: Color = when (colorDurationMillis) {
        0 -> {
            if (showShimmer) color else backgroundColor
        }
        else -> {
            val targetColor = when (showShimmer) {
                true -> color
                false -> backgroundColor
            }
            animateColorAsState(
                targetValue = targetColor,
                animationSpec = tween(colorDurationMillis),
                label = "Shimmer Color"
            ).value
        }
    }
    return when (showShimmer) {
        true -> {
            val colors = listOf(
                newColor.copy(alpha = 1.0f),
                newColor.copy(alpha = 0.2f),
                newColor.copy(alpha = 1.0f)
            )
            val translateAnimation by infiniteRepeatable(
                label = "Shimmer",
                duration = durationMillis,
                delay = delayMillis,
                repeat = repeatMode
            )
            // The gradient's end point slides along the diagonal; an animation value of 0.5 with
            // the default width of 1000 puts it at (500, 500). Past the end point the default
            // clamp repeats the last color.
            val animationOffset = translateAnimation * shimmerWidth
            Brush.linearGradient(
                colors = colors,
                start = Offset.Zero,
                end = Offset(x = animationOffset, y = animationOffset)
            )
        }
        // When not shimmering this is the background color, or a color still animating toward it.
        false -> SolidColor(newColor)
    }
}
