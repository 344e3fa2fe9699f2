/*
 * Lays out a full-width list row as a column: a line of text with optional trailing content, then
 * optional content below. The whole column calls onClick. The text takes the width the trailing
 * content leaves. It wraps freely by default and is cut with an ellipsis only when the caller sets
 * maxLines.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors

/**
 * A list row of text that takes clicks, with optional content at its end (e.g. a next arrow) and
 * below the text.
 */
@Composable
fun APClickableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = appColors().text.default,
    style: TextStyle = AppFonts.body,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
    rightSideComposable: @Composable () -> Unit = {},
    bottomComposable: @Composable () -> Unit = {},
) {
    // The clickable modifier comes before padding, so the padded area around the text also takes
    // taps.
    Column(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(AppDimens.space16),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets rightSideComposable keep its own width while the text shrinks to
            // fit.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = color,
                style = style,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
            rightSideComposable()
        }
        // This content sits inside the clickable column, so taps on it call onClick unless it
        // handles them itself.
        bottomComposable()
    }
}
