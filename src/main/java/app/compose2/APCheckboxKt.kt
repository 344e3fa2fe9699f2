/*
 * Picks a checkbox drawable from the enabled, checked and indeterminate flags and shows it in a
 * clickable box with a ripple. APSmallCheckbox chooses the resource and a 28dp size, and
 * APCheckbox draws it with a 150ms crossfade whenever the resource changes.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.modifiers.conditionalClickable
import com.seldafen.requ.R

@Composable
fun APSmallCheckbox(
    checked: Boolean,
    enabled: Boolean,
    indeterminate: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order of checks sets precedence: disabled wins over checked, and checked over
    // indeterminate. For example, enabled=false with checked=true shows checkbox_disabled, and
    // checked=true with indeterminate=true shows checkbox_on.
    val imageResource by rememberUpdatedState(
        if (!enabled) R.drawable.checkbox_disabled
        else if (checked) R.drawable.checkbox_on
        else if (indeterminate) R.drawable.checkbox_indeterminate
        else R.drawable.checkbox_off
    )
    // The 28dp value sets both the image size and the ripple radius.
    APCheckbox(imageResource, 28.dp, enabled, onClick, modifier)
}

@Composable
private fun APCheckbox(
    @DrawableRes imageResource: Int,
    contentPadding: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The ripple radius matches the image size, so the ripple covers the drawn icon.
    val boxModifier = modifier.conditionalClickable(
        onClick = onClick,
        enabled = enabled,
        indication = rememberRipple(radius = contentPadding)
    )
    Box(boxModifier, contentAlignment = Alignment.Center) {
        // Crossfade is keyed on the resource id, so it animates only when the chosen drawable
        // changes.
        Crossfade(
            imageResource,
            animationSpec = tween(durationMillis = 150),
            label = "Image Crossfade",
        ) { resource ->
            Image(
                painterResource(resource),
                contentDescription = null,
                modifier = Modifier.size(contentPadding),
            )
        }
    }
}
