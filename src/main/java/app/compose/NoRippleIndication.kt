/*
 * Replaces the default ripple with a PressIndicator overlay that fades in on press and clears on
 * release or cancel, driven by the interaction stream of each interaction source.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.collectLatest

class NoRippleIndication : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        val indicator: PressIndicator = remember(interactionSource){ PressIndicator() }

        LaunchedEffect(interactionSource) {
            // collectLatest cancels a running press animation when the next interaction arrives.
            // Interactions other than press, release and cancel are ignored.
            interactionSource.interactions.collectLatest {
                when (it) {
                    is PressInteraction.Press -> indicator.animateToPressed(it.pressPosition)
                    is PressInteraction.Release -> indicator.animateToReleased()
                    is PressInteraction.Cancel -> indicator.animateToReleased()
                }
            }
        }
        return indicator
    }
}
