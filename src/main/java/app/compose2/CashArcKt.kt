/*
 * Draws a round cash-progress gauge, and a button tinted to match, whose color steps through a
 * three-color palette each time cash passes another multiple of a separation amount. CashArc
 * divides cash by separationCash to get laps, animates that value and the colors, then stacks
 * canvas layers in a circle-clipped Box: a grey track, the first 270° arc, extra full-circle laps,
 * the end dot with its shadow, and a background disc over the middle. The first arc runs from 135°
 * to 45°, which is where the extra laps start and where the dot sits above one lap, so all layers
 * meet at one point.
 */
package app.compose2

import androidx.compose.ui.graphics.drawOutline
import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.lerpColor
import app.theme.AppColors2
import com.seldafen.base.user.payment.Cash
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import app.theme.appColors

/**
 * Palette indexed by whole multiples of the separation amount; any index past the end falls back
 * to the last color.
 */
private val arcColors = listOf(
    Color(68, 160, 115),
    AppColors2.yellow255,
    AppColors2.red217
)

@Composable
fun CashArc(
    cash: Float,
    separationCash: Float,
    modifier: Modifier = Modifier
) {
    // displayCash is measured in laps: cash 250 with separationCash 100 animates toward 2.5.
    val normalizer = 1 / separationCash
    val displayCash by animateFloatAsState(
        targetValue = cash * normalizer,
        animationSpec = tween(500),
        label = "Progress"
    )

    // Picks the two palette colors to blend. For cash 250 and separation 100, colorIndex is 2, so
    // the colors are arcColors[1] to arcColors[2] at fraction 0.5. For cash 50, both are
    // arcColors[0] because the lower index is held at zero. For cash 350, index 3 is missing, so
    // colorTo falls back to the last color.
    val colorIndex = floor(cash / separationCash).roundToInt()
    val colorFrom = arcColors.getOrNull((colorIndex - 1).coerceAtLeast(0)) ?: arcColors.last()
    val colorTo = arcColors.getOrNull(colorIndex) ?: arcColors.last()
    val arcColor by animateColorAsState(
        targetValue = lerpColor(colorFrom, colorTo, (cash % separationCash) * normalizer),
        animationSpec = tween(500),
        label = "Arc Color"
    )
    // Uses the same blend three times faster and caps it at 1, so the dot reaches colorTo once a
    // third of the current band is filled.
    val dotColor by animateColorAsState(
        targetValue = lerpColor(
            colorFrom,
            colorTo,
            ((cash % separationCash) * normalizer * 3f).coerceAtMost(1f)
        ),
        animationSpec = tween(500),
        label = "Dot Color"
    )
    // The dot shadow fades in only after displayCash exceeds 1.23, so it never appears during the
    // first lap.
    val shadingAlpha by animateFloatAsState(
        targetValue = if (displayCash > 1.23f) 1f else 0f,
        animationSpec = tween(500),
        label = "Shadow Alpha"
    )

    // The stroke stays at 14 up to three laps, then grows by 4 per lap and stops at 26 after six
    // laps. At 4.5 laps the stroke is 20.
    val arcStrokeSize = if(displayCash <= 3) 14f else 14f + 4f * ((displayCash - 3).coerceAtMost(3f))

    // Arcs are stroked on the padded bounds, so half the stroke lies outside them. Padding by half
    // the stroke keeps the ring inside the circular clip, and the clip cuts off the dot and shadow
    // where they reach past it.
    Box(
        modifier = modifier
            .graphicsLayer {
                shape = CircleShape
                clip = true
            }
            .padding((arcStrokeSize / 2).dp),
        contentAlignment = Alignment.Center
    ) {
        // Layers are painted in call order: the track first, and each later layer on top.
        placeholderArc(arcStrokeSize)
        firstArc(
            displayCash = displayCash,
            arcColor = arcColor,
            colorIndex = colorIndex,
            arcStrokeSize = arcStrokeSize
        )
        overlappingArcs(
            displayCash = displayCash,
            arcColor = arcColor,
            colorIndex = colorIndex,
            dotColor = dotColor,
            separationCash = separationCash,
            normalizer = normalizer,
            arcStrokeSize = arcStrokeSize
        )
        progressCircle(
            displayCash = displayCash,
            dotColor = dotColor,
            shadingAlpha = shadingAlpha,
            arcStrokeSize = arcStrokeSize
        )
        // Painted last, so it hides the inside of the ring and the inner half of the dot. The
        // extra half-stroke inset places its edge at the inner edge of the stroke.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding((arcStrokeSize / 2).dp)
                .background(appColors().windowBackground, CircleShape)
        )
    }
}

/**
 * Chooses colorFrom and colorTo the same way as CashArc, then animates the blend over 300 ms and
 * uses it as the button background.
 */
@Composable
fun CashArcButton(
    cash: Cash,
    payoutMinimumCash: Cash,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorIndex = floor(cash.amount / payoutMinimumCash.amount).roundToInt()
    val colorFrom = arcColors.getOrNull((colorIndex - 1).coerceAtLeast(0)) ?: arcColors.last()
    val colorTo = arcColors.getOrNull(colorIndex) ?: arcColors.last()
    val arcColor by animateColorAsState(
        targetValue = lerpColor(colorFrom, colorTo, (cash.amount % payoutMinimumCash.amount).toFloat()),
        animationSpec = tween(300),
        label = "Cashout Color"
    )
    largePrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        backgroundColor = arcColor,
        onClick = onClick
    )
}

@Composable
private fun firstArc(
    displayCash: Float,
    arcColor: Color,
    colorIndex: Int,
    arcStrokeSize: Float
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Once cash has passed the first band, the whole first lap uses arcColor. Otherwise the
        // lap blends from arcColor toward the first palette color.
        val startColor = if(colorIndex > 0) arcColor else arcColors.getOrNull(0) ?: arcColor
        drawArcGradient(displayCash.coerceAtMost(1f), arcColor, startColor, arcStrokeSize)
    }
}

@Composable
private fun overlappingArcs(
    displayCash: Float,
    arcColor: Color,
    colorIndex: Int,
    dotColor: Color,
    separationCash: Float,
    normalizer: Float,
    arcStrokeSize: Float
) {
    // Runs at least once. Pass zero draws nothing, because firstArc already covers the first lap.
    // For displayCash 2.4: pass 1 draws a full lap ending in upperColor because 0.4 remains, and
    // pass 2 draws 0.4 of a lap (144°) ending in dotColor. The loop then stops at -0.6.
    Canvas(modifier = Modifier.fillMaxSize()) {
        var arcProgress = displayCash
        var i = 0
        do {
            if (i > 0) {
                val upperColor = if (i < colorIndex) arcColor else arcColors.getOrNull(i) ?: arcColor
                val endColor = if (arcProgress-1 > 0) upperColor else dotColor
                // separationCash * normalizer equals 1, so each pass draws at most one full turn.
                drawColorSweep((arcProgress).coerceAtMost(separationCash * normalizer), listOf(arcColor, endColor), arcStrokeSize)
            }
            arcProgress--
            i++
        } while (arcProgress > 0)
    }
}

@Composable
private fun placeholderArc(arcStrokeSize: Float) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawArcGradient(1f, AppColors2.grey228, AppColors2.grey228, arcStrokeSize)
    }
}

@Composable
private fun progressCircle(
    displayCash: Float,
    dotColor: Color,
    shadingAlpha: Float,
    arcStrokeSize: Float
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Places the dot where the visible arc ends. At 0.5 laps the angle is 270°, straight up.
        // At exactly one lap it is 405°, the same point as 45°, where the laps above one continue.
        val angle = when {
            displayCash > 1 -> displayCash * 360f + 45f
            else -> {
                val arcProgress = displayCash
                arcProgress * 270f + 135f
            }
        }
        val radius = size.minDimension / 2 - 0f
        val arcEndVector = angle.polarOffset(radius)

        val innerPadding = arcStrokeSize / 2
        val dotPadding = arcStrokeSize * 1.3f

        // polarOffset gives an offset from the origin, so the translation moves the default canvas
        // center onto the arc end.
        withTransform({
            translate(left = arcEndVector.x, top = arcEndVector.y)
        }) {
            // Blurred shadow punched out around the dot
            drawCutoutShape(
                CircleShape,
                dotPadding + 1,
                AppColors2.darkSurface.copy(alpha = shadingAlpha),
                center = center
            )
            drawCircle(
                SolidColor(dotColor),
                dotPadding
            )
        }
        // Drawn after the shadow, this repaints the stretch of ring just before the dot in the dot
        // color. With stroke 14 it spans 11°, ending at the dot angle.
        if (shadingAlpha > 0) {
            drawArc(
                SolidColor(dotColor),
                ((angle % 360) - innerPadding) - 4f,
                innerPadding + 4f,
                false,
                size = this.size,
                style = Stroke(width = arcStrokeSize.dp.toPx()),
            )
        }
    }
}

/**
 * Rotating by 135° puts both the arc start and the gradient's zero stop at the lower left. Stop
 * positions are fractions of a full turn: at progress 1, arcColor holds for 90°, blends into
 * startColor by 240°, and the arc ends at 270°.
 */
private fun DrawScope.drawArcGradient(
    progress: Float,
    arcColor: Color,
    startColor: Color,
    arcStrokeSize: Float
) {
    rotate(135f) {
        drawArc(
            brush = Brush.sweepGradient(
                0f to arcColor,
                progress / 4f to arcColor,
                progress / 1.5f to startColor,
                progress to startColor,
                1f to startColor
            ),
            startAngle = 0f,
            sweepAngle = 270f * progress,
            useCenter = false,
            size = this.size,
            style = Stroke(width = arcStrokeSize.dp.toPx(), cap = StrokeCap.Round),
        )
    }
}

/**
 * The rotation and the start angle add up to 45°, where the first arc ends. At progress 1, the
 * first color holds for 120° and has fully blended into the second by 240°.
 */
private fun DrawScope.drawColorSweep(
    progress: Float,
    colors: List<Color>,
    arcStrokeSize: Float
) {
    val inset = arcStrokeSize / 2
    rotate(45f - inset) {
        drawArc(
            brush = Brush.sweepGradient(
                0f to colors.first(),
                progress / 3f to  colors.first(),
                progress / 1.5f to colors[1],
                progress to colors[1],
                1f to colors[1]
            ),
            startAngle = inset,
            sweepAngle = 360f * progress,
            useCenter = false,
            size = this.size,
            style = Stroke(width = arcStrokeSize.dp.toPx(), cap = StrokeCap.Round),
        )
    }
}

/**
 * Converts degrees to radians. Because screen y points down, angles grow clockwise: 90° gives (0,
 * radius), directly below the center.
 */
private fun Float.polarOffset(radius: Float): Offset {
    val rad = this * Math.PI / 180
    return Offset(x = cos(rad).toFloat() * radius, y = sin(rad).toFloat() * radius)
}

/**
 * The same Paint is used for the saved layer and, after it has been changed to SRC_OUT with a
 * blur, for the outline. restore() both composites the layer and undoes the translate, because
 * saveLayer also saves the canvas matrix.
 */
private fun DrawScope.drawCutoutShape(
    path: Shape,
    radius: Float,
    color: Color = AppColors2.darkSurface,
    space: Dp = 3.dp,
    center: Offset
) {
    val rect = Rect(offset = Offset.Zero, size = size)
    val paint = Paint().also {
        it.color = color
        it.isAntiAlias = true
    }

    val arcOutline = path.createOutline(
        size = Size(radius * 2, radius * 2),
        layoutDirection = layoutDirection,
        density = this
    )

    drawContext.canvas.apply {
        saveLayer(rect, paint)
        translate(center.x - radius, center.y - radius)
        paint.asFrameworkPaint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            // The blur is set only when space is positive, so space 0.dp leaves the edge sharp.
            if (space.toPx() > 0) maskFilter = BlurMaskFilter(space.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        paint.color = Color.Transparent
        drawOutline(
            outline = arcOutline,
            paint = paint
        )
        restore()
    }
}
