/*
 * Draws a horizontal divider in the theme's divider color by default, which can be hidden while
 * still occupying its place in the layout.
 */
package app.compose2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.theme.appColors

@Composable
public fun APDivider(
    modifier: Modifier = Modifier,
    isHidden: Boolean = false,
    color: Color = appColors().containerBoxDivider,
) {
    // Hiding only sets the layer alpha to 0, so the divider keeps its space.
    HorizontalDivider(
        modifier = modifier
            .graphicsLayer { alpha = if (isHidden) 0f else 1f },
        color = color,
    )
}
