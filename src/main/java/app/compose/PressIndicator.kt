/*
 * Draws the content, then a grey full-size rectangle whose alpha the press and release calls set.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.theme.AppColors2

internal class PressIndicator: IndicationInstance {
    private var pressTimestamp: Offset = Offset.Zero
    private val rippleAlpha = Animatable(0f)
    override fun ContentDrawScope.drawIndication() {
        drawContent()

        drawRect(
            color = AppColors2.grey177,
            size = size,
            alpha = rippleAlpha.value
        )
    }

    suspend fun animateToPressed(pressPosition: Offset) {
        pressTimestamp = pressPosition
        // Springs the overlay to 24% opacity. collectLatest in NoRippleIndication cancels this
        // when a release arrives mid-animation.
        rippleAlpha.animateTo(0.24f, spring())
    }

    suspend fun animateToReleased() {
        // Jumps straight to invisible with no fade.
        rippleAlpha.snapTo(0.0f)
    }

}
