/*
 * DefaultSecondaryButton resolves theme defaults and hands them to the private SecondaryButton,
 * which draws the button. The defaults are buttonHeight, space12 for padding and gap, and colors
 * from SecondaryButtonSpecs chosen by enabled and selected. SecondaryButton renders a clickable
 * Surface in the card shape. Inside it, a centered Row shows an optional text label followed by an
 * optional icon, and both are tinted with the resolved content color.
 */
package app.compose2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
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
fun DefaultSecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    contentPadding: PaddingValues? = null,
    backgroundColor: Color? = null,
    actionColor: Color? = null,
    onClick: () -> Unit,
) {
    val defaultHeight = AppDimens.buttonHeight
    val padding = AppDimens.space12
    SecondaryButton(
        modifier = modifier,
        text = text,
        iconRes = iconRes,
        height = defaultHeight,
        spacing = padding,
        backgroundColor = backgroundColor
            ?: SecondaryButtonSpecs.backgroundColor(
                enabled = enabled,
                selected = selected,
            ).value,
        contentColor = actionColor
            ?: SecondaryButtonSpecs.actionColor(
                enabled = enabled,
                selected = selected,
            ).value,
        onClick = onClick,
        contentPadding = contentPadding ?: PaddingValues(padding),
    )
}

@Composable
private fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    @DrawableRes iconRes: Int?,
    height: Dp,
    spacing: Dp,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(spacing),
) {
    Surface(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = height,
            minHeight = height,
        ),
        shape = AppShapes.cardShape,
        color = backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (text != null) {
                Text(
                    text = text,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = AppFonts.buttonLabel,
                )
            }
            if (iconRes != null) {
                // The gap is added only when a label precedes the icon, so a lone icon stays
                // centered without extra space.
                if (text != null) {
                    Spacer(
                        modifier = Modifier.width(spacing),
                    )
                }
                Icon(
                    painterResource(iconRes),
                    null,
                    tint = contentColor,
                )
            }
        }
    }
}
