/*
 * Animates the value to 1 over 500 ms after a 2000 ms delay, starting as FadeInAnimation's tween
 * ends and finishing at 2500 ms.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun SecondaryFadeAnimation(
    fadeIn2: Animatable<Float, AnimationVector1D>,
) {
    fadeIn2.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 1000 - 500,
            delayMillis = 2000,
        )
    )
}
