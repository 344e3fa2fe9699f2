package app.compose2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult

@Immutable
data class MeasuredText(
    val char: String,
    val digit: Boolean,
    val textLayoutResult: TextLayoutResult,
    val maxNumberWidth: Int,
) {
    val height = textLayoutResult.size.height
    /**
     * Digits all take maxNumberWidth so they do not jiggle. With max 20 and glyph width 14, offset
     * is 3f, which centres the glyph.
     */
    val width = if (digit) maxNumberWidth else textLayoutResult.size.width
    val offset = if (digit) (maxNumberWidth - textLayoutResult.size.width) / 2f else 0f
}
