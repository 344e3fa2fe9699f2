/*
 * Builds tinted icon composables from drawable resources. Most of them stack layers in a Box,
 * where later children draw over earlier ones. The visibility icon instead draws an animated slash
 * over a single icon. Every function here except APVisibilityIcon ends in APIcon, which flips its
 * drawable horizontally only when the layout is right-to-left and the caller asks for mirroring.
 */
package app.compose2

import com.seldafen.requ.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.modifiers.drawLayered
import app.theme.AppColors2
import kotlin.random.Random

@Composable
fun APVisibilityIcon(
    show: Boolean,
    modifier: Modifier = Modifier,
    tint: Color = AppColors2.surfaceAlpha204,
) {
    // The target is 0 when shown and 1 when hidden, and the value animates between them, so a
    // toggle passes through values such as 0.5.
    val strikethrough by animateFloatAsState(
        targetValue = if (show) 0f else 1f,
        label = "Strikethrough"
    )
    Icon(
        painter = painterResource(R.drawable.visibility_off_24px),
        contentDescription = null,
        tint = tint,
        modifier = modifier.drawLayered {
            drawContent()
            // The slash endpoints are absolute dp offsets from the top-left corner, so they do not
            // scale with the icon's drawn size.
            val start = Offset(5.dp.toPx(), 0.8.dp.toPx())
            val end = Offset(21.dp.toPx(), 16.8.dp.toPx())
            // Reveal the slash from the top as the strikethrough animates in
            withTransform({
                // The clip keeps only the top fraction of the height, so the slash grows downward;
                // at 0.5 on a 48px-tall icon, only rows 0 to 24 show.
                clipRect(bottom = size.height * strikethrough, clipOp = ClipOp.Intersect)
            }) {
                // Cut a gap around the slash, then draw the slash itself
                drawLine(
                    Color.Black,
                    start,
                    end,
                    strokeWidth = 3.75.dp.toPx(),
                    cap = StrokeCap.Round,
                    blendMode = BlendMode.Clear
                )
                // This stroke is 1.5dp inside the 3.75dp cleared band, which leaves a gap of about
                // 1.125dp on each side of the slash.
                drawLine(
                    tint,
                    start,
                    end,
                    strokeWidth = 1.5.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
    )
}

@Composable
fun APCompoundIcon(
    iconRes: List<Pair<Int, Color>>,
    modifier: Modifier = Modifier,
    mirror: Boolean = false
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // List order is drawing order, so the last pair ends up on top; an empty list draws
        // nothing.
        iconRes.forEach { (ico, col) ->
            APIcon(ico, col, mirror)
        }
    }
}

@Composable
fun APBackIcon(uncheckedColor: Color, checkedColor: Color, modifier: Modifier = Modifier) =
    Box(modifier.aspectRatio(1f)) {
        // Both layers pass mirror as true, so the pair flips together in RTL and stays aligned.
        APIcon(R.drawable.composite_drawable, uncheckedColor, true, Modifier.fillMaxSize())
        APIcon(R.drawable.arrow_forward_24px, checkedColor, true, Modifier.fillMaxSize())
    }

@Composable
fun APNextIcon(uncheckedColor: Color, checkedColor: Color, modifier: Modifier = Modifier) =
    Box(modifier.aspectRatio(1f)) {
        APIcon(R.drawable.composite_drawable, uncheckedColor, true, Modifier.fillMaxSize())
        APIcon(R.drawable.arrow_forward_24px_layer, checkedColor, true, Modifier.fillMaxSize())
    }

@Composable
private fun APCoinIcon(
    pair: Pair<Int, Color>,
    modifier: Modifier,
    rotation: Float
) {
    Box(modifier.aspectRatio(1f)) {
        APImage(
            resId = R.drawable.circle_2,
            mirrorInRtl = false,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Only the ring image rotates; the glyph drawn above it stays upright.
                    this.rotationZ = rotation
                }
        )
        APIcon(
            ico = pair.first,
            color = pair.second,
            mirror = false,
            modifier = Modifier
                .fillMaxSize()
        )
    }
}


@Composable
fun APDollarCoinIcon(modifier: Modifier = Modifier, rotation: Float = Random.nextFloat() * 45f) {
    APCoinIcon(
        Pair(R.drawable.circle_dollar, AppColors2.yellowLight238),
        modifier,
        rotation
    )
}

@Composable
fun APSelneTraCoinIcon(modifier: Modifier = Modifier, rotation: Float = Random.nextFloat() * 45f) {
    APCoinIcon(
        Pair(R.drawable.circle_a, AppColors2.yellowLight238),
        modifier,
        rotation
    )
}

@Composable
fun APIcon(ico: Int, color: Color, mirror: Boolean, modifier: Modifier = Modifier) {
    // Both conditions must hold, so a left-to-right layout never flips, even with mirror set.
    val flip = LocalLayoutDirection.current == LayoutDirection.Rtl && mirror
    Icon(
        painter = painterResource(ico),
        tint = color,
        contentDescription = null,
        modifier = modifier
            .graphicsLayer {
                // A 180° turn about the Y axis mirrors the icon horizontally about its centre.
                rotationY = if (flip) 180f else 0f
            },
    )
}
