/*
 * Wraps the Material Switch in theme colors and a 64 dp minimum width. The thumb keeps one color
 * in both states, and only the track and the unchecked border change.
 */
package app.compose2

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors2
import app.theme.appColors

/**
 * Material switch
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onToggle: (() -> Unit)?
) {
    // Adapts the no-argument callback to the Switch's Boolean callback and drops the new value, so
    // the caller changes `checked` itself; a null onToggle stays null.
    val onCheckedChange = onToggle?.let {
        { _: Boolean -> it() }
    }

    val colors = SwitchDefaults.colors(
        checkedThumbColor = appColors().toggleSwitch.thumbColor,
        checkedTrackColor = appColors().toggleSwitch.trackSelectedColor,
        uncheckedThumbColor = appColors().toggleSwitch.thumbColor,
        uncheckedTrackColor = appColors().toggleSwitch.trackUnselectedColor,
        uncheckedBorderColor = AppColors2.switchBorder
    )

    Switch(
        modifier = Modifier
            .defaultMinSize(minWidth = 64.dp),
        colors = colors,
        checked = checked,
        onCheckedChange = onCheckedChange
    )
}
