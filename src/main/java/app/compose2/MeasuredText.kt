/*
 * Holds one laid-out character and the box it takes up, and gives digits a shared width so numbers
 * line up.
 */
package app.compose2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult

@Immutable
data class MeasuredText(
    val character: String,
    val digit: Boolean,
    val textLayoutResult: TextLayoutResult,
    val maxNumberWidth: Int,
) {
    val height: Int = textLayoutResult.size.height
    /**
     * For example, a digit glyph 14px wide with maxNumberWidth 20 gets width 20 and offset 3.
     */
    val width: Int = if (digit) maxNumberWidth else textLayoutResult.size.width
    // Horizontal shift that centers the character within its width
    val offset: Float = (width - textLayoutResult.size.width) / 2f
}
