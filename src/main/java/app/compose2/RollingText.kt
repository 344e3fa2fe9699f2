/*
 * Renders a string as a row of per-character canvases in which each digit rolls vertically to its
 * value. RollingText measures the widest digit and every character once per style and text, then
 * gives each character an Animatable whose value, from 0 to 9, sets how far its canvas is lifted.
 * Each digit's canvas is ten rows tall, with 0..9 stacked by drawTimes, and the Row clips it to
 * one row, so only the digit at the animated position shows. Non-digits target 0 and are drawn
 * once at the top.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastMaxBy
import app.theme.appColors

@Composable
fun RollingText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float> = tween(200),
    textColor: Color = appColors().text.default,
){
    // Empty text skips measuring and goes to APText; for an empty list fastMaxBy returns null, so
    // the !! below relies on this check.
    if(text.isNotEmpty()){
        val textMeasurer = rememberTextMeasurer()

        val maxNumberWidth = extractMaxNumberWidth(textMeasurer, style)
        val extractTextMeasurements = extractTextMeasurements(textMeasurer, text, style, maxNumberWidth)
        // The row is clipped to the tallest character
        val maxHeight = extractTextMeasurements.fastMaxBy { it.height }!!.height

        val isInspectionMode = LocalInspectionMode.current

        // One animatable per character, rolling towards the digit's value
        val animationTargetsX = text.map {
            // Non-digits target 0, so their canvas is never lifted.
            val target = if(it.isDigit()) it.digitToInt().toFloat() else 0f
            // In inspection mode the animatable starts at its target, so previews show the final
            // characters; otherwise each digit rolls up from 0 on first composition.
            val animatable = remember { Animatable(if (isInspectionMode) target else 0f) }
            // Keyed on the character, so the roll restarts only when the character at this
            // position changes; for example '3' becoming '8' animates from the current value to 8.
            LaunchedEffect(key1 = it) {
                animatable.animateTo(target, animationSpec)
            }
            animatable
        }

        // Left-to-right is forced so characters keep string order whatever the locale direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = modifier
                    .height(with(LocalDensity.current) { maxHeight.toDp() })
                    .clipToBounds()
            ) {
                extractTextMeasurements.forEachIndexed { index, item->

                    val offsetX by animateFloatAsState(
                        targetValue = item.offset,
                        animationSpec = tween(300),
                        label = "Offset X"
                    )

                    // wrapContentHeight with unbounded = true lets the canvas be ten rows tall
                    // inside a Row that is only maxHeight high; clipToBounds on the Row hides the
                    // other rows.
                    Canvas(
                        modifier = Modifier
                            .wrapContentHeight(Alignment.Top, unbounded = true)
                            .graphicsLayer {
                                // Lifting by value times character height brings row n of the
                                // strip to the top of the clipped Row. For example, value 7 and
                                // height 40px give translationY -280, and "7" was drawn at y =
                                // 280. Fractional values during the animation show parts of two
                                // neighbouring digits.
                                translationY = -(animationTargetsX[index].value * item.height)
                            }
                            .size(
                                with(LocalDensity.current) {
                                    // Ten rows of maxHeight, one for each digit 0..9 that
                                    // drawTimes stacks.
                                    DpSize(
                                        extractTextMeasurements[index].width.toDp(),
                                        (maxHeight * 10).toDp()
                                    )
                                }
                            )
                    ) {
                        // offsetX eases changes in item.offset with a fixed 300 ms tween, separate
                        // from animationSpec, which only drives the vertical roll.
                        drawChar(textMeasurer, style, textColor, item, offsetX)
                    }
                }
            }
        }

    }else{
        APText(text, style, modifier)
    }

}


@Composable
private fun extractTextMeasurements(
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle,
    maxNumberWidth: Int,
): List<MeasuredText> {
    // Keyed on text and style only; maxNumberWidth is derived from the style alone, so it cannot
    // change unless the style key changes too.
    return remember(textStyle, text){
        text.map { chr ->
            MeasuredText(
                character = chr.toString(),
                digit = chr.isDigit(),
                textLayoutResult = textMeasurer.measure(chr.toString(), textStyle),
                maxNumberWidth = maxNumberWidth
            )
        }
    }
}

@Composable
private fun extractMaxNumberWidth(
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
): Int {
    // Measures each digit 0..9 in the given style and keeps the largest pixel width; this is
    // recomputed only when the style changes.
    return remember(textStyle) {
        (0..9)
            .map { numberText ->
                textMeasurer
                    .measure(
                        numberText.toString(),
                        textStyle
                    )
            }
            .maxBy { it.size.width }
            .size.width
    }
}


fun DrawScope.drawChar(
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    textColor: Color,
    measuredText: MeasuredText,
    deltaX: Float
) = with(measuredText) {
    // Only delegates; deltaX is the horizontal draw offset that RollingText animates from
    // item.offset.
    drawTimes(textMeasurer, textStyle, textColor, measuredText, deltaX)
}


// Digits are drawn as a vertical strip of 0..9; other characters are drawn once
private fun DrawScope.drawTimes(
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    textColor: Color,
    measuredText: MeasuredText,
    deltaX: Float
) {
    // Digit n is drawn at y = n × height, which matches the translationY that RollingText applies
    // for value n.
    if(measuredText.digit){
        (0..9).forEachIndexed { index, number ->
            val txt = number.toString()
            drawText(
                textMeasurer = textMeasurer,
                text = txt,
                topLeft = Offset(
                    x = deltaX,
                    y = index.times(measuredText.height.toFloat()).coerceAtLeast(0f)
                ),
                style = textStyle.copy(color = textColor),
            )
        }
    }else{
        // A non-digit is drawn once at the canvas origin; deltaX is not applied here.
        drawText(
            textMeasurer = textMeasurer,
            text = measuredText.character,
            style = textStyle.copy(color = textColor)
        )
    }
}
