package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.appColors

internal object SecondaryButtonSpecs {

    /**
     * Selected only counts when the button is enabled. Because the combined check comes first, a
     * selected but disabled button gets the disabled color.
     */
    @Composable
    fun backgroundColor(enabled: Boolean, selected: Boolean): State<Color> {
        val targetColor = if (selected && enabled) {
            appColors().secondaryButton.alertBackground
        } else if (enabled) {
            appColors().secondaryButton.enabledBackground
        } else {
            appColors().secondaryButton.disabledBackground
        }
        return rememberUpdatedState(targetColor)
    }

    /**
     * This uses the same three-way choice as backgroundColor and draws from the same palette
     * group, picking different members.
     */
    @Composable
    fun actionColor(enabled: Boolean, selected: Boolean): State<Color> {
        val targetColor = if (selected && enabled) {
            appColors().secondaryButton.alertAction
        } else if (enabled) {
            appColors().secondaryButton.enabledAction
        } else {
            appColors().secondaryButton.disabledAction
        }
        return rememberUpdatedState(targetColor)
    }
}
