package app.compose2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.navigation.AnnotatedText

/**
 * [text] is a format whose arguments are the [annotations]' texts; a tap on one of them calls
 * [onClick] with that annotation's tag.
 */
@Composable
fun AnnotatedClickableText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    annotations: List<AnnotatedText>,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (String) -> Unit,
) {
    val annotated = AnnotatedText.fromFormat(text, annotations)
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = color, textAlign = textAlign),
        onClick = { offset ->
            annotated.getStringAnnotations("clicks", offset, offset).firstOrNull()?.let { onClick(it.item) }
        },
    )
}
