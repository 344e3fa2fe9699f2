package app.size

/** Either an [Int] pixel size or undefined. */
sealed class Dimension {

    /** A dimension that is undefined. */
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }

    /** A [Dimension] scaled to [px]. */
    data class Pixels(@JvmField val px: Int) : Dimension() {
        init {
            // Zero or negative sizes are rejected here; Undefined stands for a size that is not
            // known.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String = px.toString()
    }
}
