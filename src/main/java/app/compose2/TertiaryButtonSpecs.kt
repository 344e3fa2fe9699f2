package app.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens
import app.theme.appColors

internal object TertiaryButtonSpecs {

    /**
     * Pressed only counts when the button is enabled. Because the combined check comes first, a
     * pressed but disabled button gets the disabled color.
     */
    @Composable
    fun backgroundColor(isEnabled: Boolean, isPressed: Boolean): State<Color> {
        val targetColor = if (isPressed && isEnabled) {
            appColors().tertiaryButton.alertBackground
        } else if (isEnabled) {
            appColors().tertiaryButton.enabledBackground
        } else {
            appColors().tertiaryButton.disabledBackground
        }
        return rememberUpdatedState(targetColor)
    }

    /**
     * This uses the same three-way choice as backgroundColor and draws from the same palette
     * group, picking different members.
     */
    @Composable
    fun actionColor(isEnabled: Boolean, isPressed: Boolean): State<Color> {
        val targetColor = if (isPressed && isEnabled) {
            appColors().tertiaryButton.alertAction
        } else if (isEnabled) {
            appColors().tertiaryButton.enabledAction
        } else {
            appColors().tertiaryButton.disabledAction
        }
        return rememberUpdatedState(targetColor)
    }

    /**
     * Enabled buttons get a border of stroke1 width, colored alertBorder when pressed and
     * enabledBorder otherwise. Disabled buttons get a null target.
     */
    @Composable
    fun border(isEnabled: Boolean, isPressed: Boolean): State<BorderStroke?> {
        val targetBorder = if (!isEnabled || !isPressed) {
            if (!isEnabled) {
                // disabled buttons have no border
                null
            } else {
                BorderStroke(AppDimens.stroke1, appColors().tertiaryButton.enabledBorder)
            }
        } else {
            BorderStroke(AppDimens.stroke1, appColors().tertiaryButton.alertBorder)
        }
        // The target passed here is null for disabled buttons, so whatever reads the returned
        // state has to handle a missing border.
        return rememberUpdatedState(targetBorder)
    }
}
