package app.compose.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import x.N_2
import x.P_2
import x.T_2
import x0.t_2

@Composable
private fun navigationBarHeightFromResources(): Int {
    val context = LocalContext.current
    val resources = context.resources

    // An id of 0 means the resource was not found, so the height is 0 px.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Modifier.screenPaddings(
    handleStatusBar: Boolean = false,
    includeNavigationBarPadding: Boolean = false
) =
    composed {
        val density = LocalDensity.current

        val imePadding = if (includeNavigationBarPadding) {
            val bottomInset = T_2.c(N_2.a).a(density)
            val bottomPadding = T_2.b(N_2.a).a(density)
            // Fall back to the system resource when the inset reports zero
            val actualBottomPadding = if (bottomPadding == 0) {
                navigationBarHeightFromResources()
            } else {
                bottomPadding
            }

            // Both values are pixels converted to dp, and the larger one becomes the bottom
            // padding.
            this.padding(
                bottom = maxOf(with(density) { actualBottomPadding.toDp() }, with(density) { bottomInset.toDp() })
            )
        } else {
            this
        }

        val statusBarsPadding = if (handleStatusBar) {
            this.padding(P_2.b(T_2.d(N_2.a), density))
        } else {
            this
        }

        // Status bar padding comes first in the chain and the bottom padding follows it.
        statusBarsPadding.then(imePadding).semantics(mergeDescendants = false) {
            t_2.a(this, true)
        }
    }
