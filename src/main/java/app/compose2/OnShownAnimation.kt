/*
 * Runs the keyframed scale with n = 400, 1600 ms after a 2000 ms delay, then reports completion.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal suspend fun OnShownAnimation(
    onShownAnim: Animatable<Float, AnimationVector1D>,
    onShown: () -> Unit,
    visible: MutableState<Boolean>,
) {
    onShownAnim.animateTo(
        targetValue = 1f,
        animationSpec = KeyframeSpec(400),
    )
    // Runs only if animateTo completes; cancellation throws out of the suspend call and skips both
    // lines.
    onShown()
    visible.value = true
}
