/*
 * Draws drawable images in Compose: APImage mirrors one horizontally in right-to-left layouts on
 * request, and APWowImage stacks two drawables whose slide, fade and scale come from three
 * Animatables. When shown turns true while the saved visible flag is false, three child coroutines
 * run the slide-in, the delayed fade and the keyframed scale in parallel. The scale coroutine then
 * calls onShown and sets visible, which starts the second effect. Nothing here sets visible back
 * to false, so the entrance does not replay while that saved state survives.
 */
package app.compose2

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch

@Composable
fun APImage(
    @DrawableRes resId: Int,
    mirrorInRtl: Boolean,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Mirrors only when both hold: an LTR layout, or mirrorInRtl = false, leaves the image
    // unflipped.
    val flip = layoutDirection == LayoutDirection.Rtl && mirrorInRtl
    val painter = painterResource(resId)
    // A 180 degree rotationY about the layer's center shows it back to front, which is a
    // horizontal mirror with no change in layout size.
    Image(
        painter,
        modifier = modifier.graphicsLayer { rotationY = if (flip) 180f else 0f },
        contentDescription = null,
        contentScale = contentScale
    )
}

@Composable
fun APWowImage(
    shown: Boolean,
    onShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Saveable, so it survives recreation, while the Animatables below are plain remember and
    // restart at 0.
    val visible = rememberSaveable {
        mutableStateOf(false)
    }
    val fadeIn1 = remember { Animatable(0f) }
    val fadeIn2 = remember { Animatable(0f) }
    val onShownAnim = remember { Animatable(0f) }
    // A change of shown cancels this effect and the coroutines launched in it, so values freeze
    // mid-animation and onShown is not called.
    LaunchedEffect(key1 = shown) {
        if (shown && !visible.value) {
            launch { FadeInAnimation(fadeIn1) }
            launch { SecondaryFadeAnimation(fadeIn2) }
            launch { OnShownAnimation(onShownAnim, onShown, visible) }
        }
    }
    // Once shown, slide the images back out after a delay and reset the other animations
    LaunchedEffect(visible.value) {
        if (!visible.value) return@LaunchedEffect
        // Waits 4000 ms, then takes 1000 ms to return fadeIn1 to 0, which moves both images down
        // again.
        fadeIn1.animateTo(0f, tween(1000, 4000))
        fadeIn2.snapTo(0f)
        onShownAnim.snapTo(0f)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            2131231263.loadAsync(),
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                // Offset by the layer's own height: fadeIn1 at 0 puts it one full height down, 0.5
                // puts it half a height down, and 1 puts it in place.
                translationY = this.size.height * (1f - fadeIn1.value)
            }
        )
        Image(
            2131231262.loadAsync(),
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                // Scaling pivots about a point 80% across and 25% down the image instead of its
                // center.
                transformOrigin = TransformOrigin(0.8f, 0.25f)
                translationY = this.size.height * (1f - fadeIn1.value)
                alpha = fadeIn2.value
                // Follows the keyframes, so the image grows from 0, peaks at 1.45 and settles at
                // 1.
                scaleX = onShownAnim.value
                scaleY = onShownAnim.value
            }
        )
    }
}

// In inspection mode the drawable is loaded through the async image painter
@Composable
private fun @receiver:DrawableRes Int.loadAsync(): Painter {
    return if (LocalInspectionMode.current) {
        rememberAsyncImagePainter(this)
    } else {
        painterResource(this)
    }
}
