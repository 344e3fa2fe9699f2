/*
 * Makes a modifier clickable and long-clickable only when a click handler is given, and uses a
 * ripple when no indication is passed.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.modifiers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.conditionalClickable(
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    indication: Indication? = null,
    onLongClick: (() -> Unit)? = null,
) = composed {
    if (onClick != null) {
        // Remembered so the same interaction source, and its press state, survives recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        combinedClickable(
            enabled = enabled,
            onClick = onClick,
            interactionSource = interactionSource,
            indication = indication ?: rememberRipple(),
            onLongClick = onLongClick,
        )
    } else {
        // Without a click handler the receiver is returned unchanged, so enabled, indication and
        // onLongClick have no effect.
        this
    }
}
