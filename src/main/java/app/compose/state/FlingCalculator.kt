package app.compose.state

import androidx.compose.ui.unit.Density
import kotlin.math.exp

/**
 * 스플라인 곡선 계산에 따른 요소들(위치, 속도, duration) 계산
 *
 * @param friction 마찰 요소
 * @param density 디스플레이 밀도
 */
class FlingCalculator(
    private val friction: Float,
    private val density: Density,
) {
    /**
     * Computed once from density, so a density change needs a new calculator.
     */
    private val physicalCoefficient: Float = computePhysicalCoefficient(density)

    /** 디스플레이 밀도에 따른 물리적 계수 계산 */
    private fun computePhysicalCoefficient(density: Density): Float {
        return DecayMath.toDistance(density.density)
    }

    /** (초기 스크롤 속도에 따른) 감속율 계산 */
    private fun computeDeceleration(velocity: Float): Double {
        // The same friction product is a factor in both the log ratio and the distance.
        val frictionFactor = friction * physicalCoefficient
        return SplineTables.INSTANCE.computeLogRatio(velocity, frictionFactor)
    }

    /** 스크롤 이동 거리를 계산해 반환한다. */
    fun flingDistance(velocity: Float): Float {
        val deceleration = computeDeceleration(velocity)
        val decelerationRate = DecayMath.getDecayRate()
        val frictionFactor = friction * physicalCoefficient
        // Exponent scale rate / (rate - 1), applied to the log ratio to get distance.
        val decayFactor = decelerationRate / (decelerationRate - 1.0)
        val distance = frictionFactor * exp(decayFactor * deceleration)
        return distance.toFloat()
    }

    /** 스크롤 duration을 계산해 반환한다. */
    fun flingDuration(velocity: Float): Long {
        val deceleration = computeDeceleration(velocity)
        val decelerationRate = DecayMath.getDecayRate()
        val durationFactor = deceleration / (decelerationRate - 1.0)
        // The exponential gives seconds, and the factor 1000 turns them into whole milliseconds,
        // truncated.
        return (exp(durationFactor) * 1000.0).toLong()
    }

    /** fling 계산에 따른 [FlingInfo] 반환 */
    fun flingInfo(velocity: Float): FlingInfo {
        // The same formulas as flingDistance and flingDuration, so for a given velocity all three
        // agree.
        val deceleration = computeDeceleration(velocity)
        val decelerationRate = DecayMath.getDecayRate()
        val frictionFactor = friction * physicalCoefficient
        val decayFactor = decelerationRate / (decelerationRate - 1.0)
        val expFactor = deceleration / (decelerationRate - 1.0)
        val distance = frictionFactor * exp(decayFactor * deceleration)
        val durationMs = (exp(expFactor) * 1000.0).toLong()
        return FlingInfo(
            initialVelocity = velocity,
            distance = distance.toFloat(),
            duration = durationMs,
        )
    }

    /**
     * Fling에 따른 정보
     *
     * @param initialVelocity 초기 속도
     * @param distance 이동거리
     * @param duration 이동 시간(duration)
     */
    data class FlingInfo(
        private val initialVelocity: Float,
        private val distance: Float,
        private val duration: Long,
    ) {
        /**
         * 해당 시간에 따른 위치(distance)를 반환한다.
         *
         * @param time 지나간 시간
         * @return 이동한 거리
         */
        fun position(time: Long): Float {
            val fraction = when {
                // Elapsed share of the fling, not clamped here. 150 ms of 300 gives 0.5. A zero
                // duration counts as finished.
                duration > 0 -> time / duration.toFloat()
                else -> 1f
            }
            val interpolation = SplineTables.INSTANCE.lookupSpline(fraction)
            val position = interpolation.distanceCoefficient
            // distance is a magnitude, and the sign of the start velocity sets the direction. A
            // zero velocity gives position 0.
            val direction = kotlin.math.sign(initialVelocity)
            return direction * distance * position
        }

        /**
         * 해당 시간에 따른 속도(velocity)를 반환한다.
         *
         * @param time 지나간 시간
         * @return 현재 속도
         */
        fun velocity(time: Long): Float {
            val fraction = when {
                duration > 0 -> time / duration.toFloat()
                else -> 1f
            }
            val interpolation = SplineTables.INSTANCE.lookupSpline(fraction)
            val velocityScale = interpolation.velocityCoefficient
            val direction = kotlin.math.sign(initialVelocity)
            // The spline slope is scaled by distance per millisecond, and the factor 1000 turns it
            // into units per second.
            return velocityScale * direction * distance / duration * 1000.0f
        }
    }
}
