package app.compose2

import androidx.compose.ui.text.TextLayoutResult

data class MeasuredText(
    val character: String,
    val digit: Boolean,
    val textLayoutResult: TextLayoutResult,
    val maxNumberWidth: Int,
) {
    // Digits share the widest digit's width so they do not jump while rolling
    val width: Int = if (digit) maxNumberWidth else textLayoutResult.size.width
    /**
     * One row of the digit strip; the roll moves by this many pixels per unit of digit value.
     */
    val height: Int = textLayoutResult.size.height
    // Horizontal shift that centers the character within its width
    val offset: Float = (width - textLayoutResult.size.width) / 2f
}
