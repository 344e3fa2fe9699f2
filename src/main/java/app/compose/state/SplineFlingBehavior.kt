package app.compose.state

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException

/**
 * 스플라인 곡선을 사용한 fling애니메이션 수행 [FlingBehavior]
 *
 * @param flingDecay 주어진 속도에 대해 목표 값(해당 값에 도달했을 때 애니메이션이 중지됨), 애니메이션 지속시간,
 * 애니메이션 중 임의의 지점에서 속도를 계산하기 위한 DecayAnimationSpec
 */
class SplineFlingBehavior(
    private var flingDecay: DecayAnimationSpec<Float>,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(
        initialVelocity: Float,
    ): Float {
        // Velocities of 1 px/s or less are returned whole, without animating.
        if (kotlin.math.abs(initialVelocity) > 1f) {
            var velocityLeft = initialVelocity
            // The decay runs in absolute values, so the last value is kept to turn each frame into
            // a delta.
            var lastValue = 0f
            val animationState = AnimationState(
                initialValue = 0f,
                initialVelocity = initialVelocity,
            )
            try {
                animationState.animateDecay(flingDecay) {
                    val delta = value - lastValue
                    val consumed = scrollBy(delta)
                    lastValue = value
                    velocityLeft = velocity
                    // avoid rounding errors and stop if anything is unconsumed
                    if (kotlin.math.abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            } catch (exception: CancellationException) {
                velocityLeft = animationState.velocity
            }
            // Velocity not used by this fling, whether it ran to the end or stopped on an
            // unconsumed delta, so a parent can continue with it.
            return velocityLeft
        } else {
            return initialVelocity
        }
    }
}
