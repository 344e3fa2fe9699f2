/*
 * Renders a tappable selection row made of a stacked icon pair, a gap and a label inside a shaped
 * surface. The public entry takes the standard height and padding from AppDimens. It resolves the
 * background and label colors from SelectionButtonSpecs using enabled and selectable, then hands
 * everything to the private renderer. The renderer fades the upper icon in and out with the
 * selected flag, while the icon tint follows selectable.
 */
package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.appColors
import app.theme.AppFonts

@Composable
fun defaultSelectionButton(
    text: String, selected: Boolean, selectable: Boolean, modifier: Modifier = Modifier,
    enabled: Boolean = true, onClick: () -> Unit
) {
    val height = AppDimens.buttonHeight
    val padding = AppDimens.space12
    // In this function, enabled is used only by these two color lookups, and onClick is passed on
    // unchanged.
    showSelectionButton(
        modifier, text, selected, selectable, height, padding,
        SelectionButtonSpecs.backgroundColor(enabled, selectable).value,
        SelectionButtonSpecs.actionColor(enabled, selectable).value, onClick
    )
}

@Composable
private fun showSelectionButton(
    modifier: Modifier = Modifier, text: String, selected: Boolean, selectable: Boolean,
    height: Dp, padding: Dp, backgroundColor: Color, actionColor: Color,
    onClick: () -> Unit
) {
    // defaultMinSize gets height for both axes, so the surface is at least the standard button
    // height tall and that wide. The caller's modifier is applied before it.
    Surface(
        modifier = modifier.defaultMinSize(height, height), color = backgroundColor,
        shape = AppShapes.cardShape, onClick = onClick,
    ) {
        Row(
            Modifier.padding(padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val color = if (selectable) appColors().selectionButton.enabledSelection else appColors().selectionButton.disabledSelection
            // Both icon choices follow selected: when selected, the outline check circle sits
            // under the filled one; when not selected, the unchecked radio sits under the checked
            // radio.
            val imageResource = if (selected) R.drawable.ic_check_circle_outline else R.drawable.ic_radio_button_unchecked
            val iconResource = if (selected) R.drawable.ic_check_circle else R.drawable.ic_radio_button_checked
            Box(contentAlignment = Alignment.Center) {
                Icon(painterResource(imageResource), contentDescription = null, tint = color)
                // The filled icon fades in over the outline while selected is set
                Icon(
                    painterResource(iconResource), contentDescription = null,
                    modifier = Modifier.alpha(
                        animateFloatAsState(
                            if (selected) 1f else 0f, tween(250), label = "Selection Fill Alpha"
                        ).value
                    ),
                    tint = color
                )
            }
            Spacer(Modifier.width(padding))
            // weight(1f) gives the label all the row width left after the icons and spacer, so the
            // centering applies within that remaining space rather than across the whole button.
            Text(text = text, style = AppFonts.button, color = actionColor, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
        }
    }
}
