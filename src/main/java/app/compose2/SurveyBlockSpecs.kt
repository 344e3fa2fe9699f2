/*
 * Gives animated scales for a pressed survey block, which shrinks more vertically (to 90%) than
 * horizontally (to 95%).
 */
package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal object SurveyBlockSpecs {

    @Composable
    fun animatedScaleX(pressed: Boolean): State<Float> {
        val targetScale = if (pressed) 0.95f else 1.0f
        // Each change of pressed animates for 300 ms from the current value, so a quick release
        // turns back midway.
        return animateFloatAsState(targetScale, tween(300), label = "ScaleX")
    }

    @Composable
    fun animatedScaleY(pressed: Boolean): State<Float> {
        val targetScale = if (pressed) 0.9f else 1.0f
        return animateFloatAsState(targetScale, tween(300), label = "ScaleY")
    }
}
