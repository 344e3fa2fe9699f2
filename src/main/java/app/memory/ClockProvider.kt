/*
 * Returns current epoch milliseconds through a private clock function defaulting to
 * System.currentTimeMillis.
 */
package app.memory

object ClockProvider {
    private object CurrentTimeSupplier : () -> Long {
        override fun invoke(): Long {
            return System.currentTimeMillis()
        }
    }

    private var clock: () -> Long =
        CurrentTimeSupplier

    fun now(): Long {
        return clock()
    }
}
