/*
 * Draws a small radio-style toggle as a 28 dp image whose drawable is chosen from the enabled,
 * checked and pressed flags, and cross-fades when that choice changes. The public composable only
 * picks the icon and passes it, with the click handler, to a private helper that wraps the image
 * in a box made clickable through conditionalClickable with a bounded ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.compose.modifiers.conditionalClickable

@Composable
fun APSmallRadioButton(
    checked: Boolean,
    enabled: Boolean,
    pressed: Boolean,
    onClick: (() -> Unit)?,
) = drawRadioButton(
    iconRes = rememberUpdatedState(
        when {
            // Order matters: disabled wins over checked, so a disabled checked button still shows
            // the disabled-off icon, and the pressed icon appears only while unchecked.
            !enabled -> R.drawable.btn_toggle_off_disabled
            checked -> R.drawable.btn_toggle_on_normal
            pressed -> R.drawable.btn_toggle_off_pressed
            else -> R.drawable.btn_toggle_off_normal
        }
    ).value,
    size = 28.dp,
    checked = enabled,
    onClick = onClick,
)

@Composable
private fun drawRadioButton(
    @DrawableRes iconRes: Int,
    size: Dp,
    checked: Boolean,
    onClick: (() -> Unit)?,
) {
    // The ripple radius is half the icon size, 14 dp for the 28 dp button.
    Box(
        modifier = Modifier.conditionalClickable(onClick, checked, rememberRipple(bounded = true, radius = size / 2)),
        contentAlignment = Alignment.Center,
    ) {
        // Crossfade keys on the drawable id, so each icon change fades from the old image to the
        // new one over 150 ms instead of swapping at once.
        Crossfade(
            targetState = iconRes,
            animationSpec = tween(150),
            label = "Image Crossfade",
        ) { resource ->
            Image(
                painter = painterResource(resource),
                contentDescription = null,
                modifier = Modifier.size(size),
            )
        }
    }
}
