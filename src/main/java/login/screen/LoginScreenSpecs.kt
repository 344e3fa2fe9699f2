/*
 * Turns one socialsVisible flag into animated offsets and alphas for two panels, a socials block
 * and an email block. The alphas cross-fade: the panel being hidden fades out over 150 ms, while
 * the panel being shown fades in over 500 ms. Vertical offsets come from measured heights passed
 * in as MutableIntState, where 0 means not yet measured.
 */
package login.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

internal object LoginScreenSpecs {
    @Composable
    fun socialsTranslationY(
        socialsVisible: Boolean,
        socialsHeight: MutableIntState
    ): State<Int> {
        val animationSpec = tween<Int>(durationMillis = 300)
        // When visible, the block sits at offset 0. When hidden, it is shifted by its own height,
        // so a 240 px block animates between 0 and 240 over 300 ms.
        val value = if (socialsVisible) 0 else socialsHeight.intValue
        return animateIntAsState(
            targetValue = value,
            animationSpec = animationSpec,
            label = "Socials Translation Y"
        )
    }

    @Composable
    fun socialsAlpha(socialsVisible: Boolean): State<Float> {
        // Fading in is slower than fading out, at 500 ms against 150 ms.
        val animationSpec = tween<Float>(
            durationMillis = if (socialsVisible) 500 else 150,
        )
        val value = if (socialsVisible) 1f else 0f
        return animateFloatAsState(
            targetValue = value,
            animationSpec = animationSpec,
            label = "Socials Alpha"
        )
    }

    @Composable
    fun emailTranslationY(
        socialsVisible: Boolean,
        emailExplanatoryTextHeight: MutableIntState,
        socialsHeight: MutableIntState
    ): State<Int>? {
        // Reading intValue during composition makes this recompose once the height is measured.
        val socialsHeightCurrent = socialsHeight.intValue
        // No animation until the socials block has been measured
        if (socialsHeightCurrent == 0) {
            // The caller gets no offset here, and the animation is only created once the height
            // becomes nonzero.
            return null
        }
        // If visible, the email block moves by the socials height (e.g. 240); if hidden, it moves
        // by the explanatory text height (e.g. 60). The 300 ms timing matches socialsTranslationY.
        val value1 = if (socialsVisible) {
            socialsHeightCurrent
        } else {
            emailExplanatoryTextHeight.intValue
        }
        return animateIntAsState(
            targetValue = value1,
            animationSpec = tween<Int>(durationMillis = 300),
            label = "Email Translation Y"
        )
    }

    @Composable
    fun emailAlpha(socialsVisible: Boolean): State<Float> {
        // This mirrors socialsAlpha, so the email block is transparent while the socials block
        // shows.
        val value = if (socialsVisible) 0f else 1f
        return animateFloatAsState(
            targetValue = value,
            animationSpec = tween<Float>(
                durationMillis = if (socialsVisible) 150 else 500,
            ),
            label = "Email Alpha"
        )
    }
}
