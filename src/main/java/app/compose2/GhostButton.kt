/*
 * Two public ghost buttons differ only in minimum size and spacing, and both delegate to one
 * private composable that draws a transparent surface holding optional text followed by an
 * optional icon. The public wrappers resolve the enabled state: they pick the content color from
 * GhostButtonSpecs.actionColor(enabled) and wrap the click so that a disabled button ignores it.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes

@Composable
fun APDefaultGhostButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Uses the button height as both minimum width and height, and space12 as both padding and
    // text-to-icon gap.
    APGhostButton(
        text = text,
        iconRes = iconRes,
        minSize = AppDimens.buttonHeight,
        spacing = AppDimens.space12,
        color = GhostButtonSpecs.actionColor(enabled).value,
        modifier = modifier,
        onClick = { if (enabled) onClick() }
    )
}

@Composable
fun APLargeGhostButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same as the default variant, but with the list item height as the minimum size and space16
    // as the spacing.
    APGhostButton(
        text = text,
        iconRes = iconRes,
        minSize = AppDimens.listItemHeight,
        spacing = AppDimens.space16,
        color = GhostButtonSpecs.actionColor(enabled).value,
        modifier = modifier,
        onClick = { if (enabled) onClick() }
    )
}

/**
 * Clickable surface showing an optional text and an optional trailing icon,
 * separated and padded by [spacing].
 */
@Composable
private fun APGhostButton(
    text: String?,
    iconRes: Int?,
    minSize: Dp,
    spacing: Dp,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The Surface stays clickable when the button is disabled, because only the wrapped callback
    // checks the enabled flag. defaultMinSize lets longer content grow the button past the
    // minimum.
    Surface(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = minSize, minHeight = minSize),
        shape = AppShapes.cardShape,
        color = AppColors.transparent
    ) {
        Row(
            modifier = Modifier.padding(spacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null text together with a null iconRes leaves only the padded empty surface.
            if (text != null) {
                Text(
                    text = text,
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AppFonts.ButtonFont()
                )
            }
            if (iconRes != null) {
                // The gap is added only when text precedes the icon, so an icon-only button stays
                // centered without extra space.
                if (text != null) {
                    Spacer(modifier = Modifier.width(spacing))
                }
                // With a null content description, the icon carries no accessibility label of its
                // own.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = color
                )
            }
        }
    }
}
