/*
 * Extends TextPaint with setters that take the drawing library's brush, color, draw style, shadow
 * and decoration types and apply them through a wrapper around this paint. The last draw style,
 * shadow and decoration are kept in fields, so a repeated equal value skips the paint calls and a
 * null argument leaves the paint as it is.
 */
package text.render

import android.text.TextPaint
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import effects.BlurRadius
import geometry.Size
import graphics.Brush
import graphics.Color
import graphics.ColorValue
import graphics.PaintStyle
import graphics.PaintWrappers
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import textstyle.TextDecoration

class StyledTextPaint(flags: Int, density: Float) : TextPaint(flags) {

    init {
        this.density = density
    }

    private val delegate = PaintWrappers.wrap(this)

    private var fontFamily: DrawStyle? = null
    private var shadow: Shadow = Shadow.none
    private var textDecoration: TextDecoration = TextDecoration.none

    val paintColor: Int
        get() = delegate.colorInt

    fun setPaintColor(color: Int) {
        delegate.colorInt = color
    }

    /**
     * Only a specified solid color, or a shader brush with a specified size, is applied; a null
     * brush clears the shader, and any other brush changes nothing. A NaN alpha keeps the paint's
     * alpha, and other values are clamped, so 1.4 becomes 1.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when {
            (brush is SolidColor && brush.color != ColorValue.unspecified) || (brush is ShaderBrush && size != Size.unspecified) -> {
                brush?.applyTo(size, delegate, if (alpha.isNaN()) delegate.alpha else alpha.coerceIn(0f, 1f))
            }
            brush == null -> delegate.shader = null
        }
    }

    /**
     * A specified color also clears the shader, so the color is what gets drawn; an unspecified
     * one leaves the paint unchanged.
     */
    fun applyColor(color: Long) {
        if (color != ColorValue.unspecified) {
            delegate.color = color
            delegate.shader = null
        }
    }

    /**
     * Null keeps the current style, and re-applying an equal style is skipped. A stroke always
     * sets the path effect to its own.
     */
    fun applyFontFamily(fontFamily: DrawStyle?) {
        if (fontFamily == null) return
        if (this.fontFamily != fontFamily) {
            this.fontFamily = fontFamily
            if (fontFamily == Fill) {
                delegate.style = PaintStyle.fill
            } else if (fontFamily is Stroke) {
                delegate.style = PaintStyle.stroke
                delegate.strokeWidth = fontFamily.width
                delegate.strokeMiterLimit = fontFamily.miter
                delegate.strokeCap = fontFamily.cap
                delegate.strokeJoin = fontFamily.join
                // the stroke's path effect is applied as well
                delegate.pathEffect = fontFamily.pathEffect
            }
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            // Shadow.none clears the layer; any other shadow sets it with its blur radius passed
            // through BlurRadius.correct and its color converted to ARGB.
            if (shadow == Shadow.none) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    BlurRadius.correct(this.shadow.blurRadius),
                    this.shadow.offset.x,
                    this.shadow.offset.y,
                    Color.toArgb(this.shadow.color)
                )
            }
        }
    }

    fun applyTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) return
        if (this.textDecoration != decoration) {
            this.textDecoration = decoration
            // Both flags come from the one decoration, so one combining underline and line-through
            // turns both on.
            isUnderlineText = decoration.contains(TextDecoration.underline)
            isStrikeThruText = this.textDecoration.contains(TextDecoration.lineThrough)
        }
    }
}
