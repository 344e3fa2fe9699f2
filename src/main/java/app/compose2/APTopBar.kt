/*
 * Top bars for screens, built from three private helpers: a fixed-size ripple button, a title text
 * of up to three lines, and an animated progress track. Each public bar arranges these helpers in
 * a Column or Row and passes the caller's click lambdas into the buttons. Back and next buttons
 * are never removed from the layout. They fade to zero alpha instead, and their click lambdas
 * check the same flag, so the row keeps its width while a hidden button ignores taps.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import app.theme.AppColors2
import com.seldafen.requ.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.appColors
import app.theme.AppFonts

@Composable
fun closeTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showBackIcon: Boolean = false,
    onCloseClick: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        topBarButton(onClick = onCloseClick) {
            // Both branches sit inside the same button, so the close icon and the back icon both
            // call onCloseClick.
            if (!showBackIcon) APImage(R.drawable.ic_classpop_close_grey, false)
            else APBackIcon(AppColors2.iconBackground, AppColors2.iconTint)
        }
        // The title is drawn only when it is not null, and it sits below the button with extra top
        // padding.
        title?.also { titleText(it, modifier = Modifier.padding(top = AppDimens.space12)) }
    }
}

@Composable
fun handleTopBar(
    modifier: Modifier = Modifier,
    title: String? = null
) {
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space16),
            contentAlignment = Alignment.Center
        ) {
            // The drag handle is a 32 by 4 dp rounded rectangle whose corner radius equals its
            // height, centred in a padded full-width box.
            Canvas(modifier = Modifier.size(32.dp, 4.dp)) {
                drawRoundRect(
                    color = Color(0xFF79747E),
                    cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                )
            }
        }
        // Unlike closeTopBar, this title gets no extra top padding.
        title?.also { titleText(it) }
    }
}

@Composable
fun progressTopBar(
    progress: Int,
    modifier: Modifier = Modifier,
    min: Int = 0,
    max: Int = 100,
    backEnabled: Boolean = true,
    nextVisible: Boolean = true,
    nextAlways: Boolean = false,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // backAlpha fades towards 0 when the button is disabled. The button still takes space and
        // still receives taps, and the onClick guard below turns those taps into no-ops.
        val backAlpha by animateFloatAsState(targetValue = if (backEnabled) 1f else 0f, label = "Back Button Alpha")
        topBarButton(
            modifier = Modifier.alpha(backAlpha),
            onClick = { if (backEnabled) onBackClick() }
        ) {
            APBackIcon(AppColors2.iconBackground, AppColors2.iconTint)
        }
        // weight(1f) gives the track all the row width left between the two buttons.
        topBarProgress(
            progress = progress,
            min = min,
            max = max,
            modifier = Modifier.padding(horizontal = AppDimens.space8).weight(1f)
        )
        // Next is shown only while nextVisible holds and either nextAlways is set or progress is
        // below max. For example, with max 100 and nextAlways false, progress 99 enables it and
        // progress 100 hides it.
        val nextEnabled = nextVisible && (nextAlways || progress < max)
        val nextAlpha by animateFloatAsState(targetValue = if (nextEnabled) 1f else 0f, label = "Next Button Alpha")
        topBarButton(
            modifier = Modifier.alpha(nextAlpha),
            onClick = { if (nextEnabled) onNextClick() }
        ) {
            APNextIcon(AppColors2.iconBackground, AppColors2.iconTint)
        }
    }
}

@Composable
fun titleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    backEnabled: Boolean = true,
    onBackClick: () -> Unit
) {
    Row(modifier = modifier.fillMaxWidth()) {
        val backAlpha by animateFloatAsState(targetValue = if (backEnabled) 1f else 0f, label = "Back Button Alpha")
        topBarButton(
            modifier = Modifier.alpha(backAlpha),
            onClick = { if (backEnabled) onBackClick() }
        ) { APBackIcon(AppColors2.iconBackground, AppColors2.iconTint) }
        // The weighted title takes the width between the back button and the spacer, and the text
        // is centred within that width.
        titleText(title, Modifier.padding(horizontal = AppDimens.space8).weight(1f), TextAlign.Center)
        // This empty box has the same size as the back button, so the centred title stays centred
        // in the whole row.
        Box(Modifier.size(AppDimens.space28))
    }
}

@Composable
private fun titleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    // Long titles wrap to at most three lines and then end in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = appColors().topBar.title,
        textAlign = textAlign,
        maxLines = 3, overflow = TextOverflow.Ellipsis,
        style = AppFonts.topBarTitle
    )
}

@Composable
private fun topBarButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Remembering the interaction source keeps press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple radius is half the box size, so the bounded ripple fits the square button.
    Box(
        modifier = modifier
            .clickable(
                enabled = true,
                onClick = onClick,
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true, radius = AppDimens.space28 / 2)
            )
            .size(AppDimens.space28),
        contentAlignment = Alignment.Center
    ) { content() }
}

@Composable
private fun topBarProgress(
    progress: Int,
    min: Int,
    max: Int,
    modifier: Modifier
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Fill fraction is (progress - min) / (max - min), so progress 40 with min 0 and max 100
    // targets 0.4.
    val scaleX by animateFloatAsState(targetValue = (progress - min).toFloat() / (max - min), label = "Progress Scale X")
    // The clip is applied before the background and the child, so both the track and the fill are
    // cut to the rounded shape.
    Box(
        modifier = modifier
            .clip(AppShapes.circleShape)
            .background(appColors().topBar.track)
            .height(6.dp)
    ) {
        // The fill always lays out at full track size and is only scaled when drawn, so a change
        // in progress causes no relayout.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Grow the bar from the start edge of the current layout direction
                    transformOrigin = TransformOrigin(
                        pivotFractionX = if (isRtl) 1f else 0f,
                        pivotFractionY = if (isRtl) 1f else 0f
                    )
                    // Only the horizontal scale changes, so pivotFractionY has no visible effect
                    // and the RTL choice matters only for pivotFractionX.
                    this.scaleX = scaleX
                }
                .background(appColors().topBar.progress)
                .fillMaxSize()
        )
    }
}
