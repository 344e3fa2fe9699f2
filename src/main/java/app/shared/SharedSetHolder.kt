/*
 * Exposes one static composition local holding a nullable set; reading it outside any provider
 * yields null.
 */
package app.shared

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SharedSetHolder {

    // Composition local whose default value is no set
    private val sharedSet: ProvidableCompositionLocal<Set<*>?> = staticCompositionLocalOf(
        EmptySetSupplier,
    )

    /**
     * Every call returns the same instance, so providing and reading code share one key.
     */
    fun getSharedSet(): ProvidableCompositionLocal<Set<*>?> {
        return sharedSet
    }

    private object EmptySetSupplier : () -> Set<*>? {

        override fun invoke(): Set<*>? {
            return null
        }
    }
}
