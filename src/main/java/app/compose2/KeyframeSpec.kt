/*
 * Builds a keyframes spec of four segments, each lasting n ms, that starts only after a fixed 2000
 * ms delay.
 */
package app.compose2

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

// Scale bounce: overshoots, dips, overshoots again and settles at 1
internal fun KeyframeSpec(
    n: Int,
): KeyframesSpec<Float> = keyframes {
    0f at 0
    1.45f at n with FastOutLinearInEasing
    1.15f at n * 2 with LinearEasing
    1.3f at n * 3 with LinearEasing
    1f at n * 4 with LinearOutSlowInEasing
    // With n = 400 the keyframes fall at 400, 800, 1200 and 1600 ms, and the duration of 1600 ends
    // on the last one.
    durationMillis = n * 4
    delayMillis = 2000
}
