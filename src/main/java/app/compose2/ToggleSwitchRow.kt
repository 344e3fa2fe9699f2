package app.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.SettingRow
import app.theme.AppFonts
import app.theme.appColors

/** A switch row: [icon], [title] over [description], and the [switch] at the end. */
@Composable
fun ToggleSwitch(
    title: String,
    description: String,
    icon: @Composable () -> Unit,
    switch: @Composable () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
) = SettingRow(icon, switch, enabled, onClick) {
    Text(title, style = AppFonts.body, color = appColors().toggleSwitch.titleText)
    Text(description, style = AppFonts.caption, color = appColors().toggleSwitch.complementaryText)
}
