/*
 * Draws a Material circular progress indicator, falling back to the theme's progress color when no
 * color is given.
 */
package app.compose2

import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.appColors

@Composable
fun progress(
    modifier: Modifier = Modifier,
    color: Color? = null,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
) {
    // No progress value is passed, so the indicator uses its indeterminate spinning form.
    androidx.compose.material.CircularProgressIndicator(
        modifier = modifier,
        color = color ?: appColors().progress,
        strokeWidth = strokeWidth
    )
}
