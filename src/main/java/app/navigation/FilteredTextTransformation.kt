/*
 * Shows a text field's value through a subclass's character filter. The AnnotatedString overload
 * runs the CharSequence filter and keeps only the plain characters of its result, so input styles
 * are dropped. It pairs that text with an offset mapping that consults the subclass's shouldKeep
 * rule.
 */
package app.navigation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

abstract class FilteredTextTransformation : VisualTransformation {

    abstract fun shouldKeep(char: Char): Boolean

    abstract fun filter(sequence: CharSequence): CharSequence

    override fun filter(text: AnnotatedString): TransformedText {
        // The cast picks the character filter below, not this overload.
        val filteredCharSequence: CharSequence = filter(text as CharSequence)
        return TransformedText(
            text = AnnotatedString(filteredCharSequence.toString()),
            offsetMapping = FilteredOffsetMapping(filteredCharSequence, this)
        )
    }

    /**
     * Holds the filtered characters and the owning transformation, and rebuilds its index list on
     * every call, so each mapping costs time linear in the text length.
     */
    private class FilteredOffsetMapping(
        private val sequence: CharSequence,
        private val owner: FilteredTextTransformation,
    ) : OffsetMapping {

        override fun transformedToOriginal(offset: Int): Int {
            val filteredOutIndices = sequence.mapIndexedNotNull { index, char ->
                index.takeIf { owner.shouldKeep(char) }
            }

            val transformedToOriginal =
                filteredOutIndices.fold(0) { acc, index ->
                    if (index < offset) {
                        acc + 1
                    } else {
                        acc
                    }
                }
            return offset - transformedToOriginal
        }

        override fun originalToTransformed(offset: Int): Int {
            val indices = sequence.mapIndexedNotNull { index, char ->
                index.takeIf { !owner.shouldKeep(char) }?.plus(1)
            }
            // The leading 0 maps offset 0; for "ab" with only 'b' not kept, the list is [0, 2], so
            // offset 1 maps to 2.
            val transformedOffsets = listOf(0) + indices
            return transformedOffsets[offset]
        }
    }
}
