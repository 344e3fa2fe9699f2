/*
 * Renders a rounded primary button in two size variants. They differ in minimum size, inner
 * padding and whether the caller may override the content color. Both public functions resolve
 * colors by preferring an explicit argument and otherwise asking PrimaryButtonSpecs with the
 * enabled and pressed flags. They then hand everything to one private drawing function. That
 * function lays out optional text followed by either a progress spinner or an icon, never both.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.modifiers.conditionalClickable
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes

/**
 * The enabled and pressed flags are used only to pick colors through PrimaryButtonSpecs and are
 * not forwarded to the drawing function.
 */
@Composable
fun defaultPrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    pressed: Boolean = false,
    loading: Boolean = false,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    iconEnabled: Boolean = false,
    onClick: () -> Unit
) {
    val minSize = AppDimens.buttonHeight
    val padding = AppDimens.space12
    // An explicit backgroundColor always wins; for example, null with enabled false and pressed
    // false takes the spec's background for that state.
    val background =
        backgroundColor ?: PrimaryButtonSpecs.backgroundColor(enabled, pressed).value
    val content =
        contentColor ?: PrimaryButtonSpecs.actionColor(enabled, pressed).value
    /** Forward */
    drawPrimaryButton(
        text,
        icon,
        minSize,
        padding,
        background,
        content,
        loading,
        iconEnabled,
        modifier,
        onClick
    )
}

/**
 * Uses the list item height as minimum size and 16 spacing as padding, against the button height
 * and 12 spacing of the default variant.
 */
@Composable
fun largePrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    pressed: Boolean = false,
    loading: Boolean = false,
    backgroundColor: Color? = null,
    iconEnabled: Boolean = false,
    onClick: () -> Unit
) {
    val minSize = AppDimens.listItemHeight
    val padding = AppDimens.space16
    val background =
        backgroundColor ?: PrimaryButtonSpecs.backgroundColor(enabled, pressed).value
    // This variant has no contentColor parameter, so text, spinner and icon always take the spec's
    // action color.
    val content =
        PrimaryButtonSpecs.actionColor(enabled, pressed).value
    /** Forward */
    drawPrimaryButton(
        text,
        icon,
        minSize,
        padding,
        background,
        content,
        loading,
        iconEnabled,
        modifier,
        onClick
    )
}

/**
 * Expects already resolved colors and sizes, and the same padding value serves as both the Row
 * inset and the gap before trailing content. The clip set in graphicsLayer covers the modifiers
 * after it, so the background fills only the container shape.
 */
@Composable
private fun drawPrimaryButton(
    text: String?,
    icon: Int?,
    minSize: Dp,
    padding: Dp,
    background: Color,
    content: Color,
    loading: Boolean,
    iconEnabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    /** Modifier */
    val mod = modifier
        .defaultMinSize(
            minWidth = minSize,
            minHeight = minSize
        )
        .graphicsLayer {
            /** Container clip. */
            clip = true
            /** Container shape. */
            shape = AppShapes.cardShape
        }
        .conditionalClickable(onClick = onClick)
        .background(background)
    /**
     * Composable.
     *
     * The content row is centered inside the Box.
     */
    Box(
        modifier = mod,
        contentAlignment = Alignment.Center
    ) {
        // Padding sits on the Row rather than the Box, so it insets the content while the minimum
        // size and clipped background apply to the whole Box.
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            /** Text */
            if (text != null) {
                Text(
                    text = text,
                    color = content,
                    textAlign = TextAlign.Center,
                    style = AppFonts.button,
                )
            }
            /** Loading or Icon */
            if (loading) {
                // Loading takes priority over the icon, so a non-null icon is not shown while
                // loading. The spacer appears only when text precedes the spinner.
                if (text != null) Spacer(modifier = Modifier.width(padding))
                progress(
                    modifier = Modifier
                        .size(AppDimens.space16),
                    color = content,
                    strokeWidth = 2.dp
                )
            } else
                if (icon != null) {
                    // Same gap rule as the spinner, so an icon-only button gets no leading space.
                    if (text != null) Spacer(modifier = Modifier.width(padding))
                    icon(
                        icon = icon,
                        color = content,
                        enabled = iconEnabled
                    )
                }
        }
    }
}
