package units

/** Represents velocity in pixels/second. Stores a Velocity as (velocityX, velocityY). */
@JvmInline
public value class Velocity
/** Creates a new instance of [Velocity] that stores [packedValue]. */
internal constructor(@PublishedApi internal val packedValue: Long) {
  /** Horizontal component of the velocity in pixels per second. */
  public val x: Float
    // The high 32 bits hold the float bits of x. Shifting right by 32 and truncating to Int keeps
    // exactly those bits. For example, x = 1f has bits 0x3F800000.
    inline get() = Float.fromBits((packedValue shr 32).toInt())
  /** Vertical component of the velocity in pixels per second. */
  public val y: Float
    // The mask keeps only the low 32 bits, where y is stored. The sign of x cannot leak into y.
    inline get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

  /** Returns a copy of this [Velocity] with the given components replaced. */
  public fun copy(x: Float = this.x, y: Float = this.y): Velocity = pack(x, y)

  /** Subtract another [Velocity] from this and return the resulting [Velocity]. */
  public inline operator fun minus(other: Velocity): Velocity = pack(x - other.x, y - other.y)

  /** Add another [Velocity] to this and return the result as a new [Velocity]. */
  public inline operator fun plus(other: Velocity): Velocity = pack(x + other.x, y + other.y)

  /** Multiply this [Velocity] by a scalar, returning a new [Velocity]. */
  public inline operator fun times(scalar: Float): Velocity = pack(x * scalar, y * scalar)

  public companion object {
    /** A velocity with zero magnitude. */
    public val Zero: Velocity = pack(0f, 0f)
  }

  // The components are printed as floats, so the output reads "(1.0, 2.0) px/sec".
  public override fun toString(): String = "($x, $y) px/sec"
}
