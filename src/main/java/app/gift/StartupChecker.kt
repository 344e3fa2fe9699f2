package app.gift

import android.content.Context

object StartupChecker {

    /**
     * Accepts any context and does nothing, so calls have no effect.
     */
    fun requireContext(context: Context) {
        // Nothing to check.
    }

}
