/*
 * Draws a tertiary-styled button that shows text, an icon, or both. The public composable reads
 * the background, content color and border from TertiaryButtonSpecs for the current enabled and
 * pressed flags, and takes a fixed height and padding from AppDimens. It then passes these to a
 * private composable that builds a clickable Surface around a centered Row.
 */
package app.compose2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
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
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes

@Composable
fun DefaultTertiaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    buttonPressed: Boolean = false,
    onClick: () -> Unit
) {
    // The height also serves as the minimum width further down.
    val height = AppDimens.buttonHeight
    val horizontalPadding = AppDimens.space12

    // The pressed look comes from the caller's buttonPressed flag, which is not taken from the
    // Surface's own touch state.
    val color = TertiaryButtonSpecs.backgroundColor(
        isEnabled = enabled,
        isPressed = buttonPressed
    ).value

    val contentColor = TertiaryButtonSpecs.actionColor(
        isEnabled = enabled,
        isPressed = buttonPressed
    ).value

    val border = TertiaryButtonSpecs.border(
        isEnabled = enabled,
        isPressed = buttonPressed
    ).value

    TertiaryButton(
        text = text,
        icon = icon,
        height = height,
        horizontalPadding = horizontalPadding,
        containerColor = color,
        contentColor = contentColor,
        border = border,
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
private fun TertiaryButton(
    text: String?,
    @DrawableRes icon: Int?,
    height: Dp,
    horizontalPadding: Dp,
    containerColor: Color,
    contentColor: Color,
    border: BorderStroke?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The height is used as both minimum width and minimum height, so a button with only an icon
    // is at least square, and wider content grows past it.
    Surface(
        modifier = modifier
            .defaultMinSize(minWidth = height, minHeight = height),
        color = containerColor,
        shape = AppShapes.cardShape,
        onClick = onClick,
        border = border
    ) {
        // padding(horizontalPadding) applies the same inset on all four sides, not only left and
        // right.
        Row(
            modifier = Modifier.padding(horizontalPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (text != null) {
                Text(
                    text = text,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = AppFonts.buttonLabel
                )
            }

            // The spacer is added only when text comes before the icon, so an icon on its own
            // stays centered with no leading gap; with both null the Row is empty.
            if (icon != null) {
                if (text != null) {
                    Spacer(Modifier.width(horizontalPadding))
                }

                // A null contentDescription treats the icon as decorative, so the text alone
                // labels the button.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = contentColor
                )
            }
        }
    }
}
