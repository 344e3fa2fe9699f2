/*
 * Splash screen state; defaults mean loading, uninitialized, with no error.
 */
package splash

import com.seldafen.base.app.APError

data class SplashViewState(
        val initialized: Boolean = false,
        val progress: Boolean = true,
        val error: APError? = null
)
