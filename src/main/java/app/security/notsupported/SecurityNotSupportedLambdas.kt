/*
 * Holds the composable bodies for the navigation route and for previews. Previews render only the
 * content, with a fixed state and an empty retry action, and never create the view model.
 */
package app.security.notsupported

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

internal object SecurityNotSupportedLambdas {
    val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        showScreen()
    }
    /**
     * Each preview remembers its own state so it survives recomposition. The type string picks
     * which error the content shows.
     */
    val ipPreviewContent: @Composable () -> Unit = {
        showContent(
            remember { mutableStateOf(SecurityNotSupportedViewState(type = "ip")) },
        ) {}
    }
    val countryPreviewContent: @Composable () -> Unit = {
        showContent(
            remember { mutableStateOf(SecurityNotSupportedViewState(type = "country")) },
        ) {}
    }
}
