/*
 * Adapts FlingCalculator, with friction 0.01 and the given density, to FloatDecayAnimationSpec.
 * Duration, target, value and velocity all come from a velocity-only fling curve, and position is
 * offset by initialValue.
 */
package app.compose.state

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.ui.unit.Density

/** 스플라인 곡선을 이용해 곡선 속도 감소(애니메이션 감속, 감쇠)를 모델링 한다. */
internal class SplineDecaySpec(density: Density) : FloatDecayAnimationSpec {
    private val flingCalculator = FlingCalculator(0.01f, density)

    override val absVelocityThreshold: Float
        get() = lastValue
    private var lastValue: Float = 0f

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long {
        // Converts the calculator's milliseconds to nanoseconds: 250 ms becomes 250,000,000 ns.
        return flingCalculator.flingDuration(initialVelocity) * 1_000_000L
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        return initialValue + computeSignedDistance(initialVelocity)
    }

    override fun getValueFromNanos(time: Long, initialValue: Float, initialVelocity: Float): Float {
        // Truncates to whole milliseconds, the unit FlingInfo expects, so 1.5 ms reads as 1.
        val playTime: Long = (time / 1_000_000L)
        // FlingInfo is rebuilt on every call.
        val splineFlingInfo = flingCalculator.flingInfo(initialVelocity)
        return initialValue + splineFlingInfo.position(playTime)
    }

    override fun getVelocityFromNanos(time: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTime: Long = (time / 1_000_000L)
        val splineFlingInfo = flingCalculator.flingInfo(initialVelocity)
        return splineFlingInfo.velocity(playTime)
    }

    private fun computeSignedDistance(initialVelocity: Float): Float {
        // sign sets the direction, so a negative velocity lands below initialValue and zero
        // velocity leaves the target at initialValue.
        val direction = kotlin.math.sign(initialVelocity)
        return direction * flingCalculator.flingDistance(initialVelocity)
    }
}
