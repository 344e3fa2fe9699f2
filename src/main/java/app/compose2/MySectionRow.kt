/*
 * Lays out a clickable full-width row, vertically centered, with a leading icon, a weighted
 * two-line text column and a trailing icon.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors

/** A list row: [startIcon], the [title] over its [subtitle], and [endIcon]; the whole row takes the click. */
@Composable
fun MySectionRow(
    title: String,
    subtitle: String,
    startIcon: @Composable () -> Unit,
    endIcon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes before the fill, click and 16 padding, so it wraps the whole
    // clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(AppDimens.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        startIcon()
        // The weight gives the text all the width the icons leave, which pushes endIcon to the far
        // end.
        Column(Modifier.weight(1f)) {
            APText(title, AppFonts.body)
            APText(subtitle, AppFonts.caption.copy(color = appColors().text.subtitleText))
        }
        endIcon()
    }
}
