package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.appColors

internal object GhostButtonSpecs {

    /**
     * Enabled takes enabledAction and disabled takes disabledAction. Unlike the other button
     * specs, there is no pressed state here.
     */
    @Composable
    fun actionColor(enabled: Boolean): State<Color> {
        val targetColor = if (enabled) {
            appColors().ghostButton.enabledAction
        } else {
            appColors().ghostButton.disabledAction
        }
        return rememberUpdatedState(targetColor)
    }
}
