package app.compose2

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import s.I_2

// Scale bounce: overshoots, dips, overshoots again and settles at 1
internal fun KeyframeSpec(
    n: Int,
): KeyframesSpec<Float> = keyframes {
    0f at 0
    1.45f at n with I_2.m()
    1.15f at n * 2 with I_2.o()
    1.3f at n * 3 with I_2.o()
    1f at n * 4 with I_2.p()
    // Four equal steps; n = 400 gives 1600ms, played after the 2000ms delay.
    durationMillis = n * 4
    delayMillis = 2000
}
