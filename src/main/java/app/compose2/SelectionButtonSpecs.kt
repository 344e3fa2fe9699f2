/*
 * Gives the selection button its background and content colours from the theme's selectionButton
 * group. Here a press maps to the selected colours rather than to an alert colour.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.appColors

internal object SelectionButtonSpecs {

    @Composable
    fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // Pressed and enabled gives the selected colour. A pressed but disabled button falls to
        // the last branch, so it looks like any other disabled one.
        val targetColor = if (pressed && enabled) {
            appColors().selectionButton.enabledBackgroundSelected
        } else if (enabled) {
            appColors().selectionButton.enabledBackground
        } else {
            appColors().selectionButton.disabledBackground
        }
        // The colour switches at once on recomposition, with no animation between the three.
        return rememberUpdatedState(targetColor)
    }

    /**
     * This uses the same three-way choice as backgroundColor and draws from the same palette
     * group, picking different members.
     */
    @Composable
    fun actionColor(enabled: Boolean, pressed: Boolean): State<Color> {
        val targetColor = if (pressed && enabled) {
            appColors().selectionButton.enabledActionSelected
        } else if (enabled) {
            appColors().selectionButton.enabledAction
        } else {
            appColors().selectionButton.disabledAction
        }
        return rememberUpdatedState(targetColor)
    }
}
