/*
 * Builds styled text from the text and its annotations and draws it as a single clickable text. A
 * tap finds the annotation under the touched character and passes its value to onClick. The built
 * text is remembered until the text or the annotation contents change.
 */
package app.compose2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.navigation.AnnotatedText

/**
 * [text] with the [annotations] styled inside it; a tap on one of them hands its tag to [onClick].
 */
@Suppress("DEPRECATION")
@Composable
fun AnnotatedClickableText(
    text: String,
    style: TextStyle,
    annotations: List<AnnotatedText>,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    onClick: (String) -> Unit,
) {
    // toList makes a fresh copy for the key, so the text is rebuilt when the list's contents
    // differ and not just when a new list object is passed.
    val annotated = remember(text, annotations.toList()) { AnnotatedText.fromFormat(text, annotations) }
    // Only the first "clicks" annotation covering the tapped character is reported; a tap outside
    // any annotation does nothing.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.merge(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
    ) { offset ->
        annotated.getStringAnnotations("clicks", offset, offset).firstOrNull()?.let { onClick(it.item) }
    }
}
