/*
 * Builds a styled string from a format pattern and argument pieces: the pieces' texts fill the
 * pattern, then the result passes through HtmlParser's quote, line-break, tag and click steps in
 * that order.
 */
package app.navigation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

data class AnnotatedText(
    val text: String,
    val spanStyle: SpanStyle,
    val onClick: (() -> Unit)? = null,
    val tag: String = ""
) {
    companion object {

        fun fromFormat(
            text: String,
            textArguments: List<AnnotatedText>
        ): AnnotatedString {
            // Placeholders take the pieces' texts in list order, so "%s or %s" with "a" and "b"
            // gives "a or b"; with no pieces the text is not formatted, so a lone % stays as
            // written.
            val formattedText =
                if (textArguments.isNotEmpty()) {
                    String.format(text, *(textArguments.map { it.text }.toTypedArray()))
                } else {
                    text
                }

            return HtmlParser.addClickAnnotations(
                HtmlParser.parseHtml(
                    HtmlParser.convertLineBreaks(
                        HtmlParser.replaceSmartQuotes(AnnotatedString(formattedText))
                    )
                ),
                textArguments
            )
        }
    }
}
