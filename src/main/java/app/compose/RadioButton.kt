/*
 * Builds settings rows as a three-slot horizontal layout: a leading icon, flexible middle content
 * and a trailing element. RadioButton fills the middle with one title line and passes its enabled
 * flag and click handler straight through to SettingRow.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.modifiers.conditionalClickable
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors

/** A choice row: [icon], [title] and the [indicator] at the end. */
@Composable
fun RadioButton(
    title: String,
    icon: @Composable () -> Unit,
    indicator: @Composable () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
) = SettingRow(icon, indicator, enabled, onClick) {
    // Uses the toggle-switch title colour, so these rows match the switch rows.
    Text(title, style = AppFonts.body, color = appColors().toggleSwitch.titleText)
}

/**
 * A settings row: [icon], the [content] and [end]; it takes no clicks while [enabled] (loading) is set.
 */
@Composable
internal fun SettingRow(
    icon: @Composable () -> Unit,
    end: @Composable () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // With fillMaxWidth placed before the clickable modifier, the full row width responds to taps,
    // not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .conditionalClickable(onClick, !enabled)
            .padding(horizontal = AppDimens.space16, vertical = AppDimens.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // The weight gives the middle content all the width left after the icon and end slot, so
        // end stays at the right edge and long content wraps.
        Column(Modifier.weight(1f).padding(horizontal = AppDimens.space12), content = content)
        end()
    }
}
