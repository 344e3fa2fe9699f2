package app.size

/** Represents the size of an image. */
class Size(/* The width of the image. */
val width: Dimension, /* The height of the image. */
val height: Dimension) {

    /**
     * Equality compares only width and height, so any Size with two Undefined dimensions equals
     * ORIGINAL and satisfies isOriginal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /** A size that represents the image's original size. */
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
