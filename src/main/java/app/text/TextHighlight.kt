package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/** The parts of a text that are drawn in bold. */
data class TextHighlight(val parts: List<String>)

/** [text] in [style], with every occurrence of each highlighted part in bold. */
@Composable
fun HighlightedText(text: String, style: TextStyle, modifier: Modifier = Modifier, highlights: List<TextHighlight>) {
    val annotated = buildAnnotatedString {
        append(text)
        highlights.flatMap { it.parts }.filter { it.isNotEmpty() }.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + part.length)
                start = text.indexOf(part, start + part.length)
            }
        }
    }
    Text(annotated, modifier, style = style)
}
