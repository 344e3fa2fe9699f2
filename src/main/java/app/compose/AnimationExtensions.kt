/*
 * Helpers for animation: a remembered endless 0-to-1 progress value, and blends of floats into Dp,
 * of font sizes toward a minimum, and of colors in Oklab.
 */
package app.compose

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.graphics.colorspace.ColorSpaces

@Composable
fun infiniteRepeatable(label: String, duration: Int = 800, delay: Int = 0, easing: Easing = FastOutSlowInEasing, repeat: RepeatMode = RepeatMode.Reverse): State<Float> {
  val transition = rememberInfiniteTransition(label)
  // The tween runs 0 to 1 over duration ms after delay. The default Reverse mode then runs it back
  // to 0, so the value bounces.
  return transition.animateFloat(0f, 1f, infiniteRepeatable(tween(duration, delay, easing), repeat), "$label Infinite-Progress")
}


/**
 * Same as start + (end - start) * fraction: start 0, end 10, fraction 0.3 gives 3.dp.
 */
fun lerpFloat(start: Float, end: Float, fraction: Float) = Dp(start + (start - end) * -fraction)

fun TextStyle.interpolateFontSize(minFontSize: TextUnit, fraction: Float) =
  copy(fontSize = (fontSize.value - (fontSize.value - minFontSize.value) * (fraction)).sp)

// Interpolates each channel in a shared color space, then converts to the end color's space
fun lerpColor(start: Color, end: Color, fraction: Float): Color {
  val sa = ColorSpaces.Oklab
  val colorStart = start.convert(sa)
  val colorEnd = end.convert(sa)
  
  val r1 = colorStart.red
  val g1 = colorStart.green
  val b1 = colorStart.blue
  val a1 = colorStart.alpha
  
  val r2 = colorEnd.red
  val g2 = colorEnd.green
  val b2 = colorEnd.blue
  val a2 = colorEnd.alpha
  return Color(lerp(r1, r2, fraction), lerp(g1, g2, fraction), lerp(b1, b2, fraction), lerp(a1, a2, fraction), sa).convert(end.colorSpace)
}
