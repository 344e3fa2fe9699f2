/*
 * Resolves a square size from the display: load returns a Size whose width and height both equal
 * the larger screen side, so 1080×2400 gives 2400×2400. Equality and hashing depend only on the
 * context.
 */
package app.size

import android.content.Context
import kotlin.math.max

/** An [ImageLoader] that computes the target size from of [Context.getResources].[Resources.getDisplayMetrics] */
internal class DisplayMetricsSizeResolver(
    private val context: Context,
) : ImageLoader {
    override suspend fun load(): Size? {
        val metrics = context.resources.displayMetrics
        val size = Dimension.Pixels(max(metrics.widthPixels, metrics.heightPixels))
        return app.size.Size(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplayMetricsSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
