package app.size

/** Returns true if this [Size] is [Size.ORIGINAL]. */
val Size.isOriginal get() = this == Size.ORIGINAL
