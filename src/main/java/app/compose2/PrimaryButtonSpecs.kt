/*
 * Picks the primary button's background and content colours from the theme palette for its enabled
 * and pressed flags. Each colour is returned as a State that recomposition keeps current.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.appColors

internal object PrimaryButtonSpecs {

    @Composable
    fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // A press counts only on an enabled button. Pressed and disabled falls through to
        // disabledBackground, and pressed and enabled takes the alert colour.
        val targetColor = if (pressed && enabled) {
            appColors().primaryButton.alertBackground
        } else if (enabled) {
            appColors().primaryButton.enabledBackground
        } else {
            appColors().primaryButton.disabledBackground
        }
        return rememberUpdatedState(targetColor)
    }

    /**
     * This uses the same three-way choice as backgroundColor and draws from the same palette
     * group, picking different members.
     */
    @Composable
    fun actionColor(enabled: Boolean, pressed: Boolean): State<Color> {
        val targetColor = if (pressed && enabled) {
            appColors().primaryButton.alertAction
        } else if (enabled) {
            appColors().primaryButton.enabledAction
        } else {
            appColors().primaryButton.disabledAction
        }
        return rememberUpdatedState(targetColor)
    }
}
