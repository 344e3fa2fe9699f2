/*
 * Shifts content by a fraction of its own drawn size, without affecting layout.
 */
package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.fractionalOffset(fractionX: Float, fractionY: Float) = graphicsLayer {
    translationX = size.width * fractionX
    translationY = size.height * fractionY
}
