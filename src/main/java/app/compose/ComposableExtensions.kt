/*
 * Font-size adjustments that read the current font scale from LocalDensity, so they can only be
 * read inside composition.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val TextUnit.withLowerScale : TextUnit
  /**
   * Removes 80% of the boost from system font scaling: 20sp at font scale 2 becomes 12sp.
   */
  @Composable get() = scaleDown(this, LocalDensity.current.fontScale, 0.8f)

val TextStyle.withLowerScale : TextStyle
  @Composable get() = copy(fontSize = fontSize.withLowerScale)

val TextUnit.withoutScale : TextUnit
  @Composable get() = (value / LocalDensity.current.fontScale).sp

val TextStyle.withoutScale: TextStyle
  @Composable get() = copy(fontSize = fontSize.withoutScale)

val Density.isLargeScale : Boolean
  @Composable get() = fontScale >= 1.8f


// Moves the size toward its value without font scaling by the given factor
internal fun scaleDown(currentSize: TextUnit, currentScale: Float, targetScale: Float): TextUnit {
  val result = currentSize.value / currentScale
  // Distance between the scaled and unscaled size, times targetScale. At scale 1 this is 0 and the
  // size stays unchanged.
  val fraction = (currentSize.value - result) * targetScale
  return (currentSize.value - fraction).sp
}
