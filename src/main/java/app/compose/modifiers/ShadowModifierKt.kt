/*
 * Provides shadow modifiers. advancedShadow paints a blurred, offset rounded-rect shadow through
 * the platform paint's shadow layer behind the content. mediumShadow and softShadow wrap Compose's
 * shadow with theme scrim colors and differ only in default elevation and color.
 */
package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.NativePaint
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors2
import app.theme.AppShapes

fun Modifier.advancedShadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = drawBehind {
    val shadowColor: Int = color.toArgb()
    val transparentColor: Int = color.copy(alpha = 0f).toArgb()
    val paint = Paint()
    val frameworkPaint: NativePaint = paint.asFrameworkPaint()
    // The paint itself is fully transparent, so the rectangle body is invisible and only the
    // shadow layer set below shows up.
    frameworkPaint.color = transparentColor
    frameworkPaint.setShadowLayer(blurRadius.toPx(),
        offsetX.toPx(),
        offsetY.toPx(),
        shadowColor)
    // The rectangle fills the whole bounds with equal corner radii, and drawBehind keeps it under
    // the content.
    drawContext.canvas.drawRoundRect(0f,
        0f,
        size.width,
        size.height,
        cornerRadius.toPx(),
        cornerRadius.toPx(),
        paint)
}

fun Modifier.mediumShadow(
    elevation: Dp = 6.dp,
    shape: Shape = AppShapes.dialogShape,
    clip: Boolean = false
): Modifier {
    // Setting clip to true adds an empty Modifier, so the chain is returned with no shadow added.
    val modifier = if (clip) Modifier else {
        Modifier.shadow(
            elevation = elevation,
            shape = shape,
            ambientColor = AppColors2.scrimDark,
            spotColor = AppColors2.scrimDark
        )
    }
    return then(modifier)
}

fun Modifier.softShadow(
    elevation: Dp = 3.dp,
    shape: Shape = AppShapes.dialogShape,
    clip: Boolean = false
): Modifier {
    val modifier = if (clip) Modifier else {
        Modifier.shadow(
            elevation = elevation,
            shape = shape,
            ambientColor = AppColors2.scrimLight,
            spotColor = AppColors2.scrimLight
        )
    }
    return then(modifier)
}
