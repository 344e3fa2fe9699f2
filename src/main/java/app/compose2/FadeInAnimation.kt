/*
 * Animates the value to 1 with a tween that waits 500 ms and then runs 1500 ms, so it ends 2000 ms
 * after starting.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

@Suppress("KotlinConstantConditions")
internal suspend fun FadeInAnimation(
    fadeIn1: Animatable<Float, AnimationVector1D>,
) {
    fadeIn1.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 2000 - 500,
            delayMillis = 500,
        )
    )
}
