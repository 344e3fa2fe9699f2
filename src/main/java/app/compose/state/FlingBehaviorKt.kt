package app.compose.state

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * A new fling behaviour is built only when the decay spec differs from the remembered one.
 */
@Composable
fun rememberAPFlingBehavior(): FlingBehavior {
    val decaySpec = rememberAPSplineBasedDecay()
    return remember(decaySpec) { SplineFlingBehavior(decaySpec) }
}

@Composable
private fun rememberAPSplineBasedDecay(): DecayAnimationSpec<Float> {
    val density = LocalDensity.current
    // Keyed on the density number, so a new SplineDecaySpec is built only when that value
    // changes.
    return remember(density.density) { SplineDecaySpec(density).generateDecayAnimationSpec() }
}
