/*
 * Lays out a clickable full-width row, vertically centered, with a leading icon, one weighted
 * title and a trailing icon.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppFonts

/** A list row with a [title] only, between [startIcon] and [endIcon]; the whole row takes the click. */
@Composable
fun MySectionTitleRow(
    title: String,
    startIcon: @Composable () -> Unit,
    endIcon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike in MySectionRow, the caller's modifier is chained after the fill, click and 16
    // padding, so it acts inside that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(AppDimens.space16)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        startIcon()
        // Weighted so the title fills the space between the icons.
        APText(title, AppFonts.body, Modifier.weight(1f))
        endIcon()
    }
}
