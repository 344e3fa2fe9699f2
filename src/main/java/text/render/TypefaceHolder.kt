package text.render

import android.graphics.Typeface
import runtime.AnimatedFloat

internal class TypefaceHolder(
    private val font: AnimatedFloat,
    private val parent: TypefaceHolder?
) {
    val typeface: Typeface get() = initialValue as Typeface

    /**
     * This value is captured once at construction. The typeface getter casts it and throws if it
     * is not a Typeface.
     */
    private val initialValue: Any? = font.value

    // true once this font or any parent font has changed since creation
    val isStale: Boolean
        get() {
            return font.value !== initialValue || parent?.isStale == true
        }
}
